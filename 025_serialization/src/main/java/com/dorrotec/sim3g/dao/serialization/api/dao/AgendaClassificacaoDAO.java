/*
 * Serialization-layer DAO for AgendaClassificacao records. buscaClassificacoesAtivas loads every
 * classification through the manager's getAll. It then filters them in memory with BuscaByte,
 * keeping those whose idnAtivo, read through ReturnIdnAtivo, matches the byte 1. The validator and
 * entity class go to PocketDAO as in the other DAOs.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.util.api.comparator.ByteComparator;
import com.dorrotec.entity.util.api.engine.BuscaByte;
import com.dorrotec.entity.util.api.fieldreturn.ReturnIdnAtivo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.SearchReturn;
import com.dorrotec.sim3g.dao.api.IAgendaClassificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaClassificacao;
import com.dorrotec.sim3g.validation.api.entity.AgendaClassificacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AgendaClassificacaoDAO extends PocketDAO implements
		IAgendaClassificacaoDAO {
	public AgendaClassificacaoDAO() throws DAOException {
	}

	public Class getAcessedClass() {
		return AgendaClassificacao.class;
	}

	public EntityValidator getValidador() {
		return new AgendaClassificacaoValidacao();
	}

	/**
	 * Filtra, entre todas as classificacoes, as que tem idnAtivo igual a 1.
	 * 
	 * @return
	 * @throws DAOException
	 */
	public List buscaClassificacoesAtivas() throws DAOException {
		// new Byte("1") parses the string to a Byte, which is then unboxed into the primitive used
		// as the filter value.
		byte idnAtivo = new Byte("1");

		try {
			// Filtering happens in memory after all records are loaded, so the work grows with the
			// total number of classifications, not with the number of active ones.
			return BuscaByte.filtraPorCampo(manager.getAll(), idnAtivo,
					new ByteComparator(new ReturnIdnAtivo()));
		} catch (PersistenceException e) {
			// Reported under the "exception.dao" key with the label "Classificacao agenda".
			throw new DAOException("exception.dao",
					new Object[] { "Classificacao agenda" }, e);
		}
	}

	public AgendaClassificacao busca(String sigla) throws DAOException {
		throw new DAOException("nao implementado!");
	}

	public SearchReturn getList(String termo, String descricao,
			Byte[] idnAtivo, int first, int rowsPg, Class clazz) {
		throw new UnsupportedOperationException("Not implemented, yet!");
	}
}
