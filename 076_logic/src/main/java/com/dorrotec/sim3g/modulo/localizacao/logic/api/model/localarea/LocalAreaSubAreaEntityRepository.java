/*
 * Reads sub-areas through the DAO layer and turns each row into a LocalAreaSubAreaEntity with
 * LocalAreaSubAreaEntityFactory. Lookups go by primary key, by Identity, or by owning local area
 * through LocalAreaSubAreaQueryBuilder. DAOException is rethrown wrapped in RepositoryException,
 * so callers handle a single exception type.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.localarea;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.entity.api.model.agricola.LocalAreaSubArea;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class LocalAreaSubAreaEntityRepository implements IRepository<LocalAreaSubAreaEntity> {

    @Override
    public void add(LocalAreaSubAreaEntity entity) throws ValidationException, WSException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public void remove(LocalAreaSubAreaEntity entity) throws RepositoryException {
        throw new RepositoryException("Não implementado.");
    }

    @Override
    public LocalAreaSubAreaEntity getByPk(long pk) throws RepositoryException {
        try {
            // findByPk is cast to the concrete row class before it is handed to the factory.
            LocalAreaSubArea asa = (LocalAreaSubArea) DAOFactory.getDao(LocalAreaSubArea.class).findByPk(pk);
            return new LocalAreaSubAreaEntityFactory().create(asa);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public LocalAreaSubAreaEntity get(Identity<LocalAreaSubAreaEntity> idEntity) throws RepositoryException {
        // A null identity returns null without touching the DAO; otherwise its long value goes
        // through getByPk.
        return ((idEntity == null)) ? null : this.getByPk(idEntity.longValue());
    }

    public List<LocalAreaSubAreaEntity> buscarLocalAreaSubAreaPorLocalArea(Long idLocalArea)
            throws RepositoryException {
        try {
            LocalAreaSubAreaQueryBuilder qb = new LocalAreaSubAreaQueryBuilder();
            // Adds one equality restriction on localArea.idLocalArea; a null id is passed into the
            // restriction unchanged.
            qb.idLocalArea(idLocalArea);
            List<LocalAreaSubArea> localAreaSubAreaList = DAOFactory.getDao(LocalAreaSubArea.class)
                    .execute(qb.getQueryObject());
            return this.toLocalAreaSubAreaEntityList(localAreaSubAreaList);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    private List<LocalAreaSubAreaEntity> toLocalAreaSubAreaEntityList(List<LocalAreaSubArea> localAreaSubAreaList)
            throws RepositoryException {
        // Presizes the result to the row count. Rows keep the DAO's order, and an empty input
        // gives an empty list.
        List<LocalAreaSubAreaEntity> result = new ArrayList<LocalAreaSubAreaEntity>(localAreaSubAreaList.size());
        for (LocalAreaSubArea lasa : localAreaSubAreaList)
            result.add(new LocalAreaSubAreaEntityFactory().create(lasa));
        return result;
    }
}
