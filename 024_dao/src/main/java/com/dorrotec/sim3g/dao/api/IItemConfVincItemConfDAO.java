/*
 * Declares a paged, filtered list, a count, the id set for one item configuration, and the single
 * id for a pair of item configuration ids.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface IItemConfVincItemConfDAO extends IDAO {


	/**
	 * Paging arguments are boxed Integer here, so null can be passed.
	 */
	public List getList(String nome, String sigla, Byte[] situacoes, Integer inicio, Integer quantidade, Long idTipo, Set<Long> setIdUsuarioHierarquia, Class classe);
	public int getCountItensVinculadosItemConfiguracao(String nome, String sigla, Long id, Byte[] situacoes);
	public Set<Long> getIdsPorItemConfiguracao(long id);
	public long getIdPorItemConfiguracaoAndItemConfiguracaoVinculado(long idItemConf, long idItemConfVinculado);
	
}
