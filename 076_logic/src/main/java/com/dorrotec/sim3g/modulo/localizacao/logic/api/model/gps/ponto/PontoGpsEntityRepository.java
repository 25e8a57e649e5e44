/*
 * Stores and loads PontoGpsEntity through the IPontoGpsDao from DAOFactory. Reads translate with
 * PontoGpsEntityFactory and writes with toPontoGPS. It also assembles an AreaGpsEntity from the
 * PontoGps rows linked to an area. DAO failures surface as RepositoryException.
 */
package com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.ponto;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.querybuilder.IQueryBuilder;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.IPontoGpsDao;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.model.gps.area.AreaGpsEntity;
import com.dorrotec.util.api.lang.Validate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class PontoGpsEntityRepository implements IRepository<PontoGpsEntity> {

    @Override
    public void add(PontoGpsEntity entity) throws RepositoryException {
        // A null entity is ignored without error.
        if (entity != null) {
            try {
                IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
                // The entity's pk looks up an existing row, and a new PontoGps is filled when none
                // is found, so one call both inserts and updates.
                PontoGps pontoGps = dao.findByPk(entity.getId().longValue());
                if (pontoGps == null) {
                    pontoGps = new PontoGps();
                }
                entity.toPontoGPS(pontoGps);
                dao.persist(pontoGps);
                // Writes the persisted object's key back into the entity, so a later add or remove
                // addresses the same row.
                entity.pk = pontoGps.getPK();

            } catch (DAOException e) {
                throw new RepositoryException(e);

            } catch (ValidationException e) {
                throw new RepositoryException(e);
            }
        }
    }

    @Override
    public void remove(PontoGpsEntity entity) throws RepositoryException {
        try {
            // Unlike add, remove rejects a null entity before touching the DAO.
            Validate.notNull(entity);
            IPontoGpsDao dao = (IPontoGpsDao) DAOFactory.getDao(PontoGps.class);
            PontoGps ponto = dao.findByPk(entity.getId().longValue());
            dao.remove(ponto);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public PontoGpsEntity getByPk(long pk) throws RepositoryException {
        try {
            PontoGps pontoGps = DAOFactory.getDao(PontoGps.class).findByPk(pk);

            // If findByPk yields null, the factory returns null instead of an entity.
            return new PontoGpsEntityFactory().create(pontoGps);

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public PontoGpsEntity get(Identity<PontoGpsEntity> idEntity) throws RepositoryException {
        // A null identity yields null without any DAO call.
        return (idEntity == null) ? null : getByPk(idEntity.longValue());
    }

    /**
     * Monta a área GPS.
     *
     * @param idAreaGps - id.
     * @return área.
     * @throws RepositoryException - exceção do repositório.
     */
    public AreaGpsEntity getAreaGps(Identity<AreaGpsEntity> idAreaGps) throws RepositoryException {
        try {
            IQueryBuilder qb = new QueryBuilder(PontoGps.class);
            qb.field("pontoGpsArea.idPontoGpsArea", idAreaGps.longValue());
            // Rows keep the order getLista returns, with no sorting by ordem here, and that order
            // becomes the ring order in distanciaDe.
            List<PontoGps> pontosGps = qb.getLista();

            List<PontoGpsEntity> pontos = new ArrayList<>(pontosGps.size());

            for (PontoGps p : pontosGps) {
                pontos.add(new PontoGpsEntityFactory().create(p));
            }

            AreaGpsEntity areaGps = new AreaGpsEntity();
            areaGps.setPontos(pontos);
            // The pk is set to the requested id even when no rows match, which gives an area with
            // an empty point list.
            areaGps.setPk(idAreaGps.longValue());

            return areaGps;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

}
