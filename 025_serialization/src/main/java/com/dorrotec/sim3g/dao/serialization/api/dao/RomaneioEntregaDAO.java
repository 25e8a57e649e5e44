package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IRomaneioEntregaDAO;
import com.dorrotec.sim3g.entity.api.model.Romaneio;
import com.dorrotec.sim3g.entity.api.model.RomaneioEntrega;
import com.dorrotec.sim3g.validation.api.entity.RomaneioEntregaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Classe responsavel pela implementacao de cada metodo relacionado a banco
 * de dados de RomaneioEntregaDAO.
 *
 */
public class RomaneioEntregaDAO extends PocketDAO implements IRomaneioEntregaDAO {

	/**
	 * Padrao Template
	 *
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getAcessedClass()
	 */
	@Override
	public Class getAcessedClass() {
		// Always RomaneioEntrega.class, the type this DAO reports through the template method.
		return RomaneioEntrega.class;
	}

	/**
	 * @see com.dorrotec.dao.serialization.api.PocketDAO#getValidador()
	 */
	@Override
	public EntityValidator getValidador() {
		// A fresh validator on every call; nothing is kept on the DAO between calls.
		return new RomaneioEntregaValidacao();
	}

	/** Metodo para pesquisar as Entregas de um Romaneio **/
	public List busca(Romaneio romaneio) throws DAOException{
		try {
			// The search is built with the Search constructor on the manager, where the sibling
			// DAOs call manager.createSearch().
			Search srch = new Search(this.manager);
			srch.add(CriterionUtil.eq("romaneio", romaneio));
			return srch.list();
		} catch (PersistenceException e) {
			// The persistence failure is wrapped so callers handle only DAOException.
			throw new DAOException(e);
		}
	}
}
