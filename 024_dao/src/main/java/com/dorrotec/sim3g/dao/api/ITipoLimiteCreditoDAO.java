/*
 * Extends IDAO with a filtered query that returns a SearchReturn, a per-client sigla count and a
 * list keyed by an empresa id String.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface ITipoLimiteCreditoDAO extends IDAO {

	public SearchReturn getList(String nome, String sigla, String descricao, Byte[] padrao, Byte[] ativo, String idsEmpresas, int i, int paginationLimit, Class class1);

	/**
	 * Returns a boxed Long, unlike the int counts elsewhere, and takes the client id as a
	 * primitive long.
	 */
	public Long getCountSglTipoLimiteCredito(long idCliente, String sigla);

	public List getTipoLimiteCreditoByCliente(String idsEmpresasSelecionadas, Class classE);

}
