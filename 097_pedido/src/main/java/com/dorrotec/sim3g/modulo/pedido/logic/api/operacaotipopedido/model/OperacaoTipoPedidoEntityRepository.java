/*
 * Offers read-only access to OperacaoTipoPedidoEntity through the DAO obtained from DAOFactory,
 * with each row mapped by OperacaoTipoPedidoEntityFactory. Any DAOException is rethrown wrapped in
 * a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipopedido.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacaotipopedido.query.OperacaoTipoPedidoQueryBuilder;

import java.util.List;
import java.util.Set;

public class OperacaoTipoPedidoEntityRepository implements IRepository<OperacaoTipoPedidoEntity> {

    /**
     * Writes are not supported: add and remove always throw RepositoryException.
     */
    @Override
    public void add(OperacaoTipoPedidoEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(OperacaoTipoPedidoEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public OperacaoTipoPedidoEntity getByPk(long pk) throws RepositoryException {

        OperacaoTipoPedidoEntity entity;
        try {

            // Whatever the DAO returns is passed to the factory, so a null result maps to a null
            // entity.
            OperacaoTipoPedido operacaoTipoPedido = DAOFactory.getDao(OperacaoTipoPedido.class).findByPk(pk);
            entity = new OperacaoTipoPedidoEntityFactory().createFrom(operacaoTipoPedido);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
        return entity;
    }

    @Override
    public OperacaoTipoPedidoEntity get(Identity<OperacaoTipoPedidoEntity> idEntity) throws RepositoryException {
        // A null identity returns null without querying the DAO.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    public OperacaoTipoPedidoEntity getEntity(OperacaoTipoPedidoQueryBuilder query) throws RepositoryException {
        OperacaoTipoPedidoEntity entity;
        try {
            // Only the first returned row is mapped, in DAO order. A null or empty list yields
            // null.
            List<OperacaoTipoPedido> opTpList = DAOFactory.getDao(OperacaoTipoPedido.class).execute(query.getQueryObject());
            entity = opTpList != null && opTpList.size() > 0 ? new OperacaoTipoPedidoEntityFactory().createFrom(opTpList.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
        return entity;
    }

    /**
     * Fetches only the matching ids instead of full rows and returns an identity for the first
     * one, or null if no id matches. Which id counts as first depends on the iteration order of
     * the Set the DAO returns.
     */
    public Identity<OperacaoTipoPedidoEntity> getIdentity(OperacaoTipoPedidoQueryBuilder query) throws RepositoryException {
        Identity<OperacaoTipoPedidoEntity> identity = null;
        try {
            Set<Long> ids = DAOFactory.getDao(OperacaoTipoPedido.class).getIdSet(query.getQueryObject());
            if (ids != null && ids.size() > 0) {
                // only the first id is used
                for (Long id : ids) {
                    // The loop stops after the first element, so at most one identity is created.
                    identity = new Identity<OperacaoTipoPedidoEntity>(id.longValue());
                    break;
                }
            }
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
        return identity;
    }
}
