/*
 * Stores and loads user types through the DAO that DAOFactory returns for TipoUsuario. To save an
 * entity, the repository loads the record with the entity's key, copies the entity's values onto
 * it and persists it. Reads wrap a found record with the factory. Query reads run a
 * TipoUsuarioQueryBuilder's query object and return either raw records or ComboTO entries. DAO
 * failures are rethrown as RepositoryException, and so are validation failures in add.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipousuario.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.tipousuario.query.TipoUsuarioQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class TipoUsuarioEntityRepository implements IRepository<TipoUsuarioEntity>{

	@Override
	public void add(TipoUsuarioEntity entity) throws RepositoryException, LogicException {
		try {
			ITipoUsuarioDAO dao = (ITipoUsuarioDAO)DAOFactory.getDao(TipoUsuario.class);
			TipoUsuario tipoUsuario = (TipoUsuario)dao.findByPk(entity.pk);
			// When the lookup finds no record, a new one is filled instead, so the same call
			// inserts a new user type or updates an existing one.
			if(tipoUsuario==null){
				tipoUsuario = new TipoUsuario();
			}
			entity.toTipoUsuario(tipoUsuario);
			dao.persist(tipoUsuario);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		} catch (ValidationException e) {
			throw new RepositoryException(e);
		}
		
	}

	@Override
	public void remove(TipoUsuarioEntity entity) throws RepositoryException {
		try {
			ITipoUsuarioDAO dao = (ITipoUsuarioDAO)DAOFactory.getDao(TipoUsuario.class);
			// The record is loaded by key first, so the DAO is given the stored instance and not a
			// record rebuilt from the entity's values.
			TipoUsuario tipoUsuario = (TipoUsuario)dao.findByPk(entity.pk);
			dao.remove(tipoUsuario);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
		
	}

	@Override
	public TipoUsuarioEntity getByPk(long pk) throws RepositoryException {
		try {
			TipoUsuario tipoUsuario = (TipoUsuario)DAOFactory.getDao(TipoUsuario.class).findByPk(pk);
			// The factory turns a null lookup result into null, so a missing key gives null
			// instead of an exception.
			TipoUsuarioEntity entity = new TipoUsuarioEntityFactory().create(tipoUsuario);
			return entity;
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
	
	@Override
	public TipoUsuarioEntity get(Identity<TipoUsuarioEntity> idEntity) throws RepositoryException {
		// A null identity returns null without touching the DAO; otherwise its long value is used
		// as the key.
		if(idEntity==null)return null;
		return getByPk(idEntity.longValue());
	}

    public List<ComboTO> getComboTOList(TipoUsuarioQueryBuilder query) throws RepositoryException{
        try {
            List<TipoUsuario> list = DAOFactory.getDao(TipoUsuario.class).execute(query.getQueryObject());
            // Converts the matching records to ComboTO entries through ModelUtil, for callers that
            // need selection entries and not records.
            return ModelUtil.iDescricaoToComboTO(list);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<TipoUsuario> getTipoUsuarioList(TipoUsuarioQueryBuilder query) throws RepositoryException{
        try {
            List<TipoUsuario> list = DAOFactory.getDao(TipoUsuario.class).execute(query.getQueryObject());
            // Returns the records as the DAO produced them, without wrapping them as entities.
            return list;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
