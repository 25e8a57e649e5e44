/*
 * Declares Tamanho queries: the highest order value, a filtered count and list, and the ids of
 * Tamanho records in a grupo.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;
import java.util.Set;

public interface ITamanhoDAO extends IDAO {

	long getMaxOrder();

	int getCountTamanho(String descricao, String codigo, Byte[] situacoes);

	/**
	 * Paging takes boxed Integer values here. getCountTamanho has no idGrupoTamanho or
	 * exclusion-set parameters.
	 */
	List getList(String descricao, String codigo, Byte[] situacoes, Integer inicio, Integer quantidade, Long idGrupoTamanho, Set<Long> idsTamanhosDesconsiderar, Class classe);

	Set<Long> getIdsTamanhoPorGrupoTamanho(long idGrupoTamanho);
}
