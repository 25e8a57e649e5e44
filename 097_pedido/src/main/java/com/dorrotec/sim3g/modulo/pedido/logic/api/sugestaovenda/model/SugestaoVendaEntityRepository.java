/*
 * Repository for sale suggestions that registers SugestaoVenda with its entity factory and loads
 * single rows straight from the DAO.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

public class SugestaoVendaEntityRepository extends EntityRepository<SugestaoVendaEntity> {
	public SugestaoVendaEntityRepository() throws RepositoryException{
		super(SugestaoVenda.class, new SugestaoVendaEntityFactory());
	}

	@Override
	public SugestaoVendaEntity getByPk(long pk) throws RepositoryException{
		try {
			// Looks the row up by PK through the DAO and wraps the result with a fresh factory;
			// DAO failures surface as RepositoryException.
			SugestaoVenda sv = (SugestaoVenda)DAOFactory.getDao(SugestaoVenda.class).findByPk(pk);
			return new SugestaoVendaEntityFactory().createFrom(sv);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
