/*
 * Data access for Regra entities over PocketDAO: it gives the entity class and a fresh
 * RegraValidacao, and looks up a single rule by its chave through a Search from the inherited
 * manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IRegraDAO;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Regra;
import com.dorrotec.sim3g.validation.api.entity.RegraValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class RegraDAO extends PocketDAO implements IRegraDAO {

	@Override
	public Class getAcessedClass() {
		return Regra.class;
	}

	public EntityValidator getValidador() {
		return new RegraValidacao();
	}

	@Override
	public List busca(PerfilAcesso perfilAcesso) throws DAOException {
		throw new DAOException("nao implementado");
	}

	/**
	 * Returns a rule only when the key matches exactly one row; no match, a null list or several
	 * matches (for example two rules sharing one key) all give null, so a missing key and a
	 * duplicated key look the same to the caller.
	 */
	@Override
	public Regra busca(String chave) throws DAOException {

		try {
			Search s = manager.createSearch();
			s.add(CriterionUtil.eq("chave", chave));

			List temp = s.list();

			return temp != null && temp.size() == 1? (Regra) temp.get( 0 ) : null;
		} catch (PersistenceException e) {
			// Rethrows persistence failures with the accessed entity class name in the message and
			// the original exception as cause.
			throw new DAOException("Erro ao obter os objetos para a entidade " + this.getAcessedClass().getName(), e);
		}
	}

	@Override
	public List busca(Long[] idPerfis) throws DAOException {
		throw new DAOException("nao implementado");
	}

	@Override
	public List buscaPrimeiroNivel() throws DAOException {
		throw new DAOException("nao implementado");
	}

	@Override
	public List<Regra> buscaList(List<String> chaveList) throws DAOException {
		throw new DAOException("nao implementado");
	}

	@Override
	public List<String> buscaChavePorPerfilACesso(PerfilAcesso perfilAcesso) throws DAOException {
		throw new DAOException("nao implementado");
	}

}
