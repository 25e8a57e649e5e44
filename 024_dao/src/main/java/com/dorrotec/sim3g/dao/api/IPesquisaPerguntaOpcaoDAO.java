/*
 * Extends IDAO with option lookups for a PesquisaPergunta: a list that also takes a List<Long> of
 * ids, and a single match by line and column position.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;

import java.util.List;

public interface IPesquisaPerguntaOpcaoDAO extends IDAO {

	public abstract List buscaPorPesquisaPergunta(PesquisaPergunta pesquisaPergunta, List<Long> idsPesqPerguntaOpcExcluidasCont) throws DAOException;
	
	/**
	 * Returns a plain Object, so callers must cast the result.
	 */
	public abstract Object buscaPorPesquisaPerguntaPosicaoLinhaPosicaoColuna(PesquisaPergunta pesquisaPergunta, int posicaoLinha, int posicaoColuna) throws DAOException;
	
}
