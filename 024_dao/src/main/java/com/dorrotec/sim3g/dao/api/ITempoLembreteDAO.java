/*
 * Declares TempoLembrete queries: the active records and a paged, filtered search returning a
 * SearchReturn.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;

public interface ITempoLembreteDAO extends IDAO {

	List buscaAtivos() throws DAOException;

	/**
	 * Unlike buscaAtivos, declares no checked exception; it takes both situacoesFiltro and filtro3
	 * as Byte[] filters.
	 */
	SearchReturn getList(String descricao, String codigo, Long idAplicacao, Byte[] situacoesFiltro, Byte[] filtro3, int inicio, int quantidade, Class class1);

}
