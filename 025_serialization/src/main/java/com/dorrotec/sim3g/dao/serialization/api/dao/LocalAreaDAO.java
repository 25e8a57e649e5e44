/*
 * Stores and finds LocalArea entities. Before delegating to PocketDAO.persist, a lazy instance
 * that reports modificado() has its idnExportaDoErp flag set to 0, so the change is recorded on
 * the entity before it is saved. Lookup by Local runs a Search on the LocalArea EntityManager and
 * takes the first match.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.lazy.ILazy;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ILocalAreaDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalArea;
import com.dorrotec.sim3g.validation.api.entity.LocalAreaValidacao;
import com.dorrotec.validation.api.EntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class LocalAreaDAO extends PocketDAO implements ILocalAreaDAO {

	@Override
	public IPrimaryKey persist(IPrimaryKey element) throws DAOException, ValidationException {
		// Only lazily loaded instances that report a change get the flag reset; other objects keep
		// the value they carry. The cast requires the element to be a LocalArea.
		if (element instanceof ILazy && ((ILazy) element).modificado()) {
			((LocalArea) element).setIdnExportaDoErp((byte) 0);
		}
		return super.persist(element);
	}

	public LocalAreaDAO() throws DAOException {
		super();
	}

	public Class getAcessedClass() {
		return LocalArea.class;
	}

	public EntityValidator getValidador() {
		return new LocalAreaValidacao();
	}

	/**
	 * The local criterion is compared with the Local object itself, not its key; a null or empty
	 * result list gives null, and with several matches only the first is returned.
	 */
	public LocalArea busca(Local parceiroLocal) throws DAOException {
		try {
			Search srch = factory.getEntityManager(this.getAcessedClass()).createSearch();
			srch.add(CriterionUtil.eq("local", parceiroLocal));
			List itens = srch.list();
			return itens == null || itens.size() == 0 ? null : (LocalArea) itens.get(0);
		} catch (PersistenceException e) {
			throw new DAOException();
		}
	}

	public List<LocalArea> buscaDuplicados(Long idLocal) throws DAOException {
		throw new DAOException("Método não implementado");
	}

	public List<Local> buscaLocaisComLocalAreaDuplicado() throws DAOException {
		throw new DAOException("Método não implementado");
	}
}
