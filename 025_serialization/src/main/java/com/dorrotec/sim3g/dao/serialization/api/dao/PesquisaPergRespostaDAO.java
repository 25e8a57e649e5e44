/*
 * DAO for survey-question answer options on the PocketDAO base, bound to PesquisaPergResposta and
 * a new PesquisaPergRespostaValidacao per getValidador call. The per-question lookups read the
 * question entity's own answer list instead of searching. The active-only lookup calls the plain
 * one and filters its result on idnAtivo, so both stay in step with whatever the question holds.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.sim3g.dao.api.IPesquisaPergRespostaDAO;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergResposta;
import com.dorrotec.sim3g.entity.api.model.PesquisaPergunta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.PesquisaPergRespostaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class PesquisaPergRespostaDAO extends PocketDAO implements IPesquisaPergRespostaDAO {

	/**
	 * Calls super() while declaring DAOException, so code constructing this DAO has to handle that
	 * checked exception.
	 */
	public PesquisaPergRespostaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return PesquisaPergResposta.class;
	}

	public EntityValidator getValidador() {
		return new PesquisaPergRespostaValidacao();
	}


	public List buscaPesqPergRespostaAtivasPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException {
		// Takes its input from buscaPesqPergRespostaPorPergunta. If the question's answer list is
		// null, the iterator() call below throws a NullPointerException before any filtering
		// happens.
		List pesquisaPerguntas = buscaPesqPergRespostaPorPergunta(pesquisaPergunta);
		// keeps only the entries whose idnAtivo is 1
		return BuscaByte.filtraPorCampo(pesquisaPerguntas.iterator(),
				(byte) 1, new ByteComparator(
						new ReturnIdnAtivo()));
	}

	/**
	 * Returns the question entity's getPesqPergRespostaList result as is, with no query. A null
	 * pesquisaPergunta therefore fails with a NullPointerException, not a DAOException.
	 */
	public List buscaPesqPergRespostaPorPergunta(PesquisaPergunta pesquisaPergunta) throws DAOException {
		return pesquisaPergunta.getPesqPergRespostaList();
	}

	public void removeTodosPesqPergRespostaPorPergunta(
			PesquisaPergunta pesquisaPergunta) throws DAOException {
		throw new UnsupportedOperationException("Not implemented yet");
	}

	public List buscaIdRespostaEQtdeRespondidaPorPeriodo(PesquisaPergunta pesquisaPergunta,
			Date dataInicioRespostas, Date dataFimRespostas, Usuario usuario) throws DAOException {
		throw new UnsupportedOperationException("Not implemented yet");
	}

	public List busca(Usuario usuario, Byte idnEnviaClient, Date dataAlvo) throws DAOException {
		throw new UnsupportedOperationException("Not implemented yet");
	}


}
