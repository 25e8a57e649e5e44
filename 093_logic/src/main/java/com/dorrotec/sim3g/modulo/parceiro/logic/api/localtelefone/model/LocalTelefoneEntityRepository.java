/*
 * Repository for LocalTelefoneEntity built on the generic EntityRepository, which receives the
 * LocalTelefone class and a LocalTelefoneEntityFactory to map records. It adds a lookup that runs
 * a LocalTelefoneQueryBuilder through the DAO and returns light ComboTO pairs instead of entities.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localtelefone.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.LocalTelefone;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localtelefone.query.LocalTelefoneQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class LocalTelefoneEntityRepository extends EntityRepository<LocalTelefoneEntity> implements IRepository<LocalTelefoneEntity>{
	
	
	public LocalTelefoneEntityRepository() throws RepositoryException{
		super(LocalTelefone.class, new LocalTelefoneEntityFactory());
	}
	
	/**
	 * Each matched row becomes one ComboTO holding its id and phone number, kept in the order the
	 * DAO returns them. No matches give an empty list, and a DAOException is rethrown wrapped in
	 * RepositoryException.
	 */
	public List<ComboTO> buscaListComboTO(LocalTelefoneQueryBuilder query) throws RepositoryException {
		try {
			List<LocalTelefone> localTelefoneList = DAOFactory.getDao(LocalTelefone.class).execute(query.getQueryObject());
			List<ComboTO> retorno = new ArrayList<ComboTO>();
			for (LocalTelefone lt : localTelefoneList) {
				retorno.add(new ComboTO(lt.getIdLocalTelefone(), lt.getTelefone()));
			}
			return retorno;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

}
