/*
 * Extends IDAO with operations on responses keyed by a PesquisaPergunta: two lists, one limited to
 * active records, and a bulk removal.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.List;

public interface IPesqPergRespostaDAO extends IDAO {

	public abstract List buscaPesqPergRespostaAtivasPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException;
	public abstract List buscaPesqPergRespostaPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException;
	/**
	 * Returns nothing, so callers learn of a failure only through DAOException.
	 */
	public void removeTodosPesqPergRespostaPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException;

}
