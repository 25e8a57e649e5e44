/*
 * Reads suppliers as Parceiro rows through the DAO layer and turns them into FornecedorEntity
 * objects or combo entries. Writes are not supported, since add and remove always throw. Each read
 * wraps a DAOException in a RepositoryException, and get and getEntity both end in getByPk.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.fornecedor.model;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.fornecedor.query.FornecedorQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class FornecedorEntityRepository implements IRepository<FornecedorEntity> {

    @Override
    public void add(FornecedorEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(FornecedorEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public FornecedorEntity getByPk(long pk) throws RepositoryException {
        try {
            Parceiro fornecedor = (Parceiro) DAOFactory.getDao(Parceiro.class).findByPk(pk);
            // If the DAO returns null, the factory passes null through as the result.
            return new FornecedorEntityFactory().createFrom(fornecedor);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public FornecedorEntity get(Identity<FornecedorEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO.
        return (idEntity == null ? null : getByPk(idEntity.longValue()));
    }


    public FornecedorEntity getEntity(FornecedorQueryBuilder query) throws RepositoryException {
        try {
            List<Parceiro> fornecedorList = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
            // Only a query matching exactly one row gives an entity; zero or several matches give
            // null. The single row is then read again by key through getByPk.
            return (fornecedorList.size() > 0 && fornecedorList.size() == 1 ? getByPk(fornecedorList.get(0).getPK()) : null);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }


    public List<ComboTO> getComboTOList(FornecedorQueryBuilder query) throws RepositoryException {
        try {
            List<ComboTO> retorno = new ArrayList<ComboTO>(0);

            List<Parceiro> fornecedorList = DAOFactory.getDao(Parceiro.class).execute(query.getQueryObject());
            for(Parceiro fornecedor : fornecedorList) {
                // Each row becomes one ComboTO in DAO order, with the key as a decimal string for
                // its value and the legal name as its label. An empty result gives an empty list.
                retorno.add(new ComboTO(String.valueOf(fornecedor.getPK()), fornecedor.getNomeParceiro()));
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
