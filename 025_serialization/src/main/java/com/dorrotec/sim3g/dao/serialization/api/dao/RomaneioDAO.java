/*
 * Data access for Romaneio entities on the PocketDAO base. It names Romaneio as the handled class
 * and gives out a new RomaneioValidacao on each request. It also adds one query that filters by
 * local, cultura and safra through a Search from the inherited manager, and it rewraps persistence
 * failures as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IRomaneioDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.validation.api.entity.RomaneioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco
 * de dados de RomaneioDAO.
 *
 */
public class RomaneioDAO extends PocketDAO implements IRomaneioDAO {

	/**
	 * Construtor vazio
	 */
	public RomaneioDAO() throws DAOException {
	}

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		return Romaneio.class;
	}

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// A new validator is built on every call, so no validation state is shared between
		// callers.
		return new RomaneioValidacao();
	}

	/**
	 * Metodo que vai pesquisar Romaneios por Local, Cultura e Safra
	 **/
	public List busca(Local local, Cultura cultura, Safra safra) throws DAOException{
		try {
			// The Search comes from the inherited manager field, and all three equality criteria
			// below are added to this one Search before list() runs it.
			Search search = this.manager.createSearch();
			search.add(CriterionUtil.eq("local", local));
			search.add(CriterionUtil.eq("cultura", cultura));
			search.add(CriterionUtil.eq("safra", safra));
			return search.list();
		} catch (PersistenceException e) {
			throw new DAOException(e);
		}
	}
}
