/*
 * Persists and loads FlexEntity through the Flex DAO obtained from DAOFactory, wrapping DAO and
 * validation failures in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IFlexDAO;
import com.dorrotec.sim3g.entity.api.model.Flex;
import com.dorrotec.validation.api.exception.ValidationException;

public class FlexEntityRepository implements IRepository<FlexEntity> {

    @Override
    public void add(FlexEntity entity) throws RepositoryException, LogicException {
        try {
            IFlexDAO dao = (IFlexDAO) DAOFactory.getDao(Flex.class);
            Flex flex;
            // pk 0 means a new record; any other pk loads the stored one so its three fields are
            // overwritten.
            if (entity.pk == 0L) {
                flex = new Flex();
            } else {
                flex = (Flex) dao.findByPk(entity.pk);
            }

            flex.setDescricao(entity.descricao);
            flex.setDataInicioVigencia(entity.dataInicioVigencia);
            flex.setDataFimVigencia(entity.dataFimVigencia);
            dao.persist(flex);
            // Copies the key assigned on persist back into the entity, so a new entity leaves with
            // its real pk.
            entity.pk = flex.getPK();
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public void remove(FlexEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public FlexEntity getByPk(long pk) throws RepositoryException {
        try {
            Flex flex = (Flex) DAOFactory.getDao(Flex.class).findByPk(pk);
            // Converts the loaded Flex into an entity through the factory.
            return (new FlexEntityFactory()).createFrom(flex);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public FlexEntity get(Identity<FlexEntity> idEntity) throws RepositoryException {
        // A null identity yields null without a DAO call.
        return idEntity == null ? null : this.getByPk(idEntity.longValue());
    }
}
