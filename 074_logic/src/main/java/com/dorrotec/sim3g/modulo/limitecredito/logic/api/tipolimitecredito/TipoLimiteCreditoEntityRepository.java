/*
 * Bridges credit-limit type entities and DAO records obtained from DAOFactory. Reads load a record
 * by key and copy its key and description into a new entity. add and remove look the record up by
 * the entity's key and hand it to persist or remove. DAO failures are rethrown wrapped in
 * RepositoryException, and get and getComboTO return null for a null identity without touching the
 * DAO.
 */
package com.dorrotec.sim3g.modulo.limitecredito.logic.api.tipolimitecredito;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoLimiteCreditoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

public class TipoLimiteCreditoEntityRepository implements IRepository<TipoLimiteCreditoEntity> {

    public void add(final TipoLimiteCreditoEntity entity) throws ValidationException, WSException {
        try {
            ITipoLimiteCreditoDAO dao = this.getDAO();
            // The stored record is re-fetched by key and that record is persisted, so nothing from
            // the entity besides its key reaches the DAO.
            IPrimaryKey pk = dao.findByPk(entity.getId().longValue());
            dao.persist(pk);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    public void remove(final TipoLimiteCreditoEntity entity) throws RepositoryException {
        try {
            ITipoLimiteCreditoDAO dao = this.getDAO();
            IPrimaryKey pk = dao.findByPk(entity.getId().longValue());
            dao.remove(pk);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }


    public TipoLimiteCreditoEntity getByPk(final long pk) throws RepositoryException {
        try {
            // The cast relies on this DAO's findByPk yielding TipoLimiteCredito records; only key
            // and description are carried over.
            TipoLimiteCredito tlc = (TipoLimiteCredito) getDAO().findByPk(pk);
            return new TipoLimiteCreditoEntity(tlc.getPK(), tlc.getDescricao());
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public TipoLimiteCreditoEntity get(final Identity<TipoLimiteCreditoEntity> idEntity) throws RepositoryException {
        // A null identity short-circuits to null; otherwise the key is unwrapped and passed to
        // getByPk.
        return idEntity == null ? null : this.getByPk(idEntity.longValue());
    }

    /**
     * Each repository operation asks DAOFactory again for the DAO registered under
     * TipoLimiteCredito.
     */
    private ITipoLimiteCreditoDAO getDAO() throws DAOException {
        return (ITipoLimiteCreditoDAO) DAOFactory.getDao(TipoLimiteCredito.class);
    }

    public ComboTO getComboTO(final Identity<TipoLimiteCreditoEntity> idTipoLimiteCredito) throws RepositoryException {
        TipoLimiteCreditoEntity tlc = this.get(idTipoLimiteCredito);
        // With no identity, no combo is built; otherwise the combo pairs the key with the
        // description, e.g. key 3 with the description stored for key 3.
        return tlc != null ? new ComboTO(tlc.getId().longValue(), tlc.getDescricao()) : null;
    }
}
