/*
 * Read-only repository for bank locations: add and remove always throw, and every lookup loads
 * Local rows through the DAO and converts them, wrapping a DAOException in a RepositoryException.
 * Single-result lookups return a value only when the query matches exactly one row.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.banco.localbanco.query.LocalBancoQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class LocalBancoEntityRepository implements IRepository<LocalBancoEntity> {
	
	public void add(LocalBancoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	public void remove(LocalBancoEntity entity) throws RepositoryException {
		throw new RepositoryException("Não implementado.");
	}

	/**
	 * Loads the Local by key and converts it with LocalBancoEntityFactory, so a key that finds
	 * nothing gives null.
	 */
	public LocalBancoEntity getByPk(long pk) throws RepositoryException {
		try {
			Local filial = (Local)DAOFactory.getDao(Local.class).findByPk(pk);
			return new LocalBancoEntityFactory().createFrom(filial);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}

	public LocalBancoEntity get(Identity<LocalBancoEntity> idEntity) throws RepositoryException {
		// A null identity gives null without touching the DAO.
		return idEntity == null ? null : getByPk(idEntity.longValue());
	}

	public Identity<LocalBancoEntity> getIdentity(LocalBancoQueryBuilder query) throws RepositoryException {
		try {
			List<Local> filialList = (List<Local>)DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			// Returns an identity only for exactly one match: with 0 rows, or 2 or more, the
			// result is null.
			return filialList.size()>0 && filialList.size() == 1 ? Identity.createFrom(filialList.get(0)) : null;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public LocalBancoEntity getEntity(LocalBancoQueryBuilder query) throws RepositoryException {
		try {
			List<Local> filialList = (List<Local>)DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			// The single match is loaded a second time through getByPk, which means two DAO calls.
			return filialList.size()>0 && filialList.size() == 1 ? getByPk((filialList.get(0)).getPK()) : null;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	public List<ComboTO> getComboTOList(LocalBancoQueryBuilder query) throws RepositoryException {
		try {
			List<Local> locais = (List<Local>)DAOFactory.getDao(Local.class).execute(query.getQueryObject());
			// Every matched row becomes a ComboTO; an empty result gives whatever ModelUtil
			// returns for an empty list.
			return ModelUtil.iDescricaoToComboTO(locais);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
}
