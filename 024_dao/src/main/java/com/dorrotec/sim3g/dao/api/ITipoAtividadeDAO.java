/*
 * Declares a filtered count and a paged list of TipoAtividade records.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;

import java.util.List;

public interface ITipoAtividadeDAO extends IDAO {

	int getCountTipoAtividade(String descricao, String codigo, Byte[] situacoesFiltro);

	/**
	 * Takes the same three filters as getCountTipoAtividade, then the page start, the page size
	 * and the result class.
	 */
	List getTipoAtividadeList(String descricao, String codigo, Byte[] situacoesFiltro, int inicio, int quatidade, Class classe);

}
