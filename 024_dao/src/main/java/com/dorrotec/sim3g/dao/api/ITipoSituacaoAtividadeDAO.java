/*
 * Extends IDAO with a filtered count, a matching paged list, a list fetched by id into a
 * caller-chosen class, and a next-order value.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoSituacaoAtividadeDAO extends IDAO {

	public int getCountTipoSituacaoAtividade(String nome, String sigla, Byte[] ativos);

	public List getTO(long id, Class classe);

	public List getTipoSituacaoAtividadeList(String nome, String sigla, Byte[] ativos, int pagina, int tamanho, Class classe);

	/**
	 * Returns a primitive long, so it cannot signal absence with null.
	 */
	public long getProximaOrdem();

}
