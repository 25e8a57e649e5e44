/*
 * Reads billing locations from the DAO layer and exposes them as entities, identities or ComboTO
 * pairs. Query-driven methods take a LocalCobrancaQueryBuilder, execute its QueryObject against
 * Local, and convert the rows. Single-result methods accept only exactly one match. Every
 * DAOException is rethrown wrapped in a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.query.LocalCobrancaQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class LocalCobrancaEntityRepository implements IRepository<LocalCobrancaEntity> {
    /**
     * Writing is not supported here: add and remove always throw RepositoryException.
     */
    @Override
    public void add(LocalCobrancaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(LocalCobrancaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public LocalCobrancaEntity getByPk(long pk) throws RepositoryException {
        try {
            Local cobranca = (Local) DAOFactory.getDao(Local.class).findByPk(pk);
            return new LocalCobrancaEntityFactory().createFrom(cobranca);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }

    }

    @Override
    public LocalCobrancaEntity get(Identity<LocalCobrancaEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO; otherwise the call delegates to
        // getByPk.
        return idEntity == null ? null : getByPk(idEntity.longValue());
    }

    /**
     * Returns an identity only when the query matches exactly one row. Zero rows or, for example,
     * two rows both give null, so ambiguity is not reported as an error.
     */
    public Identity<LocalCobrancaEntity> getIdentity(LocalCobrancaQueryBuilder query) throws RepositoryException {
        try {
            List<Local> cobrancaList = (List<Local>) DAOFactory.getDao(Local.class).execute(query.getQueryObject());
            return cobrancaList.size() > 0 && cobrancaList.size() == 1 ? Identity.createFrom(cobrancaList.get(0)) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Uses the same exactly-one rule as getIdentity, but loads the row a second time through
     * getByPk so the factory builds the full entity.
     */
    public LocalCobrancaEntity getEntity(LocalCobrancaQueryBuilder query) throws RepositoryException {
        try {
            List<Local> cobrancaList = (List<Local>) DAOFactory.getDao(Local.class).execute(query.getQueryObject());
            return cobrancaList.size() > 0 && cobrancaList.size() == 1 ? getByPk(cobrancaList.get(0).getPK()) : null;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }


    /**
     * Maps every matching Local to a ComboTO through ModelUtil, keeping the order the DAO
     * returned.
     */
    public List<ComboTO> getListPorQueryBuilder(LocalCobrancaQueryBuilder query) throws RepositoryException {
        try {
            List<Local> cobrancaList = (List<Local>) DAOFactory.getDao(Local.class).execute(query.getQueryObject());
            return ModelUtil.iDescricaoToComboTO(cobrancaList);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * A null identity gives null. Otherwise the ComboTO pairs the Local's key with its
     * description, without building the full entity.
     */
    public ComboTO getComboTO(Identity<LocalCobrancaEntity> localCobranca) throws RepositoryException {
        if (localCobranca != null) {
            try {
                Local local = (Local) DAOFactory.getDao(Local.class).findByPk(localCobranca.longValue());
                return new ComboTO(local.getPK(), local.getDescricao());
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }
        }
        return null;
    }
}
