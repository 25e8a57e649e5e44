/*
 * Repository for invoice type entities that asks DAOFactory for the TipoNotaFiscal DAO on each
 * call and looks records up by primary key. It converts results with TipoNotaFiscalEntityFactory
 * or into combo items. Every DAOException, and in add a ValidationException as well, is wrapped in
 * a RepositoryException, so callers handle one exception type.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.tiponotafiscal;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.dao.api.ITipoNotaFiscalDAO;
import com.dorrotec.sim3g.entity.api.model.TipoNotaFiscal;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

public class TipoNotaFiscalEntityRepository implements IRepository<TipoNotaFiscalEntity> {

    @Override
    public void add(TipoNotaFiscalEntity entity) throws RepositoryException, LogicException {
        try {
            ITipoNotaFiscalDAO dao = DAOFactory.getDao(TipoNotaFiscal.class);
            // Persists the record loaded by the entity's id; a ValidationException from persist is
            // wrapped in the same way as a DAO failure.
            TipoNotaFiscal tipoNF = dao.findByPk(entity.getId().longValue());
            dao.persist(tipoNF);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void remove(TipoNotaFiscalEntity entity) throws RepositoryException {
        try {
            ITipoNotaFiscalDAO dao = DAOFactory.getDao(TipoNotaFiscal.class);
            // Removal goes through the stored record found by id rather than through the entity
            // object.
            TipoNotaFiscal tipoNF = dao.findByPk(entity.getId().longValue());
            dao.remove(tipoNF);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public TipoNotaFiscalEntity getByPk(long pk) throws RepositoryException {
        try {
            ITipoNotaFiscalDAO dao = DAOFactory.getDao(TipoNotaFiscal.class);
            TipoNotaFiscal tipoNF = dao.findByPk(pk);
            // The factory returns null for a null record, so getByPk can return null.
            return new TipoNotaFiscalEntityFactory().createFrom(tipoNF);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public TipoNotaFiscalEntity get(Identity<TipoNotaFiscalEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO; otherwise the identity's long
        // value is passed to getByPk.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }
    
    /**
     * Runs the builder's query object through the DAO and converts the result list with ModelUtil.
     * For example, new TipoNotaFiscalQueryBuilder().somenteAtivos() yields combo items for active
     * types only.
     */
    public List<ComboTO> buscaListComboTO(TipoNotaFiscalQueryBuilder query) throws RepositoryException {
		try {
			ITipoNotaFiscalDAO dao = DAOFactory.getDao(TipoNotaFiscal.class);
			List<TipoNotaFiscal> tipoNF = dao.execute(query.getQueryObject());
			return ModelUtil.iDescricaoToComboTO(tipoNF);
		} catch (DAOException e) {
			throw new RepositoryException(e);
		}
	}
}
