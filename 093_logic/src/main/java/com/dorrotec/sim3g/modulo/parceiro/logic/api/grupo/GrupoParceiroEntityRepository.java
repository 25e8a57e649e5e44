/*
 * Reads partner groups through the GrupoParceiro DAO and turns them into GrupoParceiroEntity
 * objects or ComboTO pairs, while add and remove are not supported. Single reads go by primary
 * key, and list reads run the query object that a GrupoParceiroQueryBuilder produces. Any
 * DAOException from a DAO call is rethrown wrapped in RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.sim3g.entity.api.model.GrupoParceiro;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.querybuilder.GrupoParceiroQueryBuilder;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.List;

public class GrupoParceiroEntityRepository
        extends EntityRepository<GrupoParceiroEntity>
        implements IRepository<GrupoParceiroEntity> {

    public GrupoParceiroEntityRepository()
            throws RepositoryException {
        super(GrupoParceiro.class,
                new GrupoParceiroEntityFactory());
    }

    @Override
    public void add(GrupoParceiroEntity grupoParceiroEntity)
            throws RepositoryException, LogicException {
        // Always throws, so no group can be added through this repository; remove below behaves
        // the same way.
        throw new RepositoryException("Não implementado");
    }

    @Override
    public void remove(GrupoParceiroEntity grupoParceiroEntity)
            throws RepositoryException {
        throw new RepositoryException("Não implementado");
    }

    @Override
    public GrupoParceiroEntity getByPk(long idGrupo)
            throws RepositoryException {
        try {
            // Loads the row by key and maps it with a new factory, which reads getPK, getIdnAtivo
            // and getDescricao from the loaded row.
            GrupoParceiro grupo = (GrupoParceiro) DAOFactory.getDao(GrupoParceiro.class).findByPk(idGrupo);
            GrupoParceiroEntity entityGrupo = new GrupoParceiroEntityFactory().createFrom(grupo);
            return entityGrupo;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    @Override
    public GrupoParceiroEntity get(Identity<GrupoParceiroEntity> grupoId)
            throws RepositoryException {
        // A null identity yields null without a lookup; otherwise its long value is the key passed
        // to getByPk.
        return grupoId == null ? null : getByPk(grupoId.longValue());
    }

    public List<GrupoParceiroEntity> getEntityList(GrupoParceiroQueryBuilder qb)
            throws RepositoryException {
        try {
            // The builder's query object is run as it stands, and each returned row is mapped in
            // the order the DAO returns them, so an empty result gives an empty list.
            List<GrupoParceiro> list = DAOFactory.
                    getDao(GrupoParceiro.class).
                    execute(qb.getQueryObject());

            // Capacity 0 only sets the starting size, and the list grows as rows are added.
            List<GrupoParceiroEntity> retorno = new ArrayList<GrupoParceiroEntity>(0);
            GrupoParceiroEntityFactory factory = new GrupoParceiroEntityFactory();

            for (GrupoParceiro grupo : list) {
                retorno.add(factory.createFrom(grupo));
            }
            return retorno;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    public List<ComboTO> getComboTOList(GrupoParceiroQueryBuilder qb)
            throws RepositoryException {
        try {
            List<GrupoParceiro> list = DAOFactory.
                    getDao(GrupoParceiro.class).
                    execute(qb.getQueryObject());

            List<ComboTO> retorno = new ArrayList<ComboTO>(0);

            for (GrupoParceiro grupo : list) {
                // Each ComboTO pairs the group key with its description; the active flag is not
                // carried over.
                retorno.add(new ComboTO(grupo.getPK(), grupo.getDescricao()));
            }
            return retorno;

        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }
}
