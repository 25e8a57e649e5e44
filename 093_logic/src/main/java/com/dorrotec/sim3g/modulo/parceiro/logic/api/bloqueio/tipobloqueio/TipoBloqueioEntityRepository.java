/*
 * Sits between lock type entities and the DAO taken from DAOFactory. Writes copy an entity onto a
 * looked-up or new model and persist it. Reads run a TipoBloqueioQueryBuilder's query object
 * through the DAO and map the rows to entities, combo entries or raw models. Each DAOException,
 * and each ValidationException on write, is rethrown as a RepositoryException.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.api.bloqueio.tipobloqueio;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.model.api.IRepository;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.sim3g.dao.api.ITipoBloqueioDAO;
import com.dorrotec.sim3g.entity.api.model.TipoBloqueio;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.List;

public class TipoBloqueioEntityRepository implements IRepository<TipoBloqueioEntity> {

    private ITipoBloqueioDAO dao;

    /**
     * The DAO is looked up by the model class and cast, so building the repository fails with
     * RepositoryException if no DAO can be found.
     */
    public TipoBloqueioEntityRepository() throws RepositoryException {
        try {
            dao = (ITipoBloqueioDAO) DAOFactory.getDao(TipoBloqueio.class);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }

    }

    /**
     * Works as insert or update. If findByPk finds a row for the entity's pk, that row is
     * overwritten. If not, a fresh model is filled instead. After persist, entity.pk is set to the
     * model's PK, so an entity that had no stored row ends up holding the key it was saved under.
     */
    @Override
    public void add(TipoBloqueioEntity entity) throws RepositoryException {
        try {
            TipoBloqueio tpb = (TipoBloqueio) dao.findByPk(entity.getId().longValue());
            if (tpb == null) {
                tpb = new TipoBloqueio();
            }
                entity.toTipoBloqueio(tpb);
                dao.persist(tpb);
                entity.pk = tpb.getPK();
        } catch (DAOException e) {
            throw new RepositoryException(e);
        } catch (ValidationException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * Returns null when no row matches, because the factory maps a null model to null.
     */
    @Override
    public TipoBloqueioEntity getByPk(long pk) throws RepositoryException {
        try {
            TipoBloqueio tipoBloqueio = (TipoBloqueio) dao.findByPk(pk);
            return new TipoBloqueioEntityFactory().create(tipoBloqueio);
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }
    }

    /**
     * A null entity is ignored. Otherwise the row is looked up again by pk and handed to the DAO
     * for removal.
     */
    @Override
    public void remove(TipoBloqueioEntity entity) throws RepositoryException {
        if(entity != null) {
            try {
                TipoBloqueio tpb = (TipoBloqueio) dao.findByPk(entity.getId().longValue());
                dao.remove(tpb);
            } catch (DAOException e) {
                throw new RepositoryException(e);
            }
        }
    }

    /**
     * Each row becomes a ComboTO of its PK and description, in the order the DAO returns them. A
     * query with no matches gives an empty list.
     */
    public List<ComboTO> getComboTOList(TipoBloqueioQueryBuilder query) throws RepositoryException {

        try {
            List<TipoBloqueio> tipoBloqueioList = dao.execute(query.getQueryObject());
            List<ComboTO> retorno = new ArrayList<>(0);
            for(TipoBloqueio e : tipoBloqueioList) {
                retorno.add(new ComboTO(e.getPK(), e.getDescricao()));
            }

            return retorno;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }

    }


	/**
	 * Returns the persistence models as they are, with no mapping to entities.
	 */
	public List<TipoBloqueio> getListTipoBloqueioPorQueryBuilder(TipoBloqueioQueryBuilder query) throws RepositoryException {
		List<TipoBloqueio> tipoBloqueioList;

		try {
			tipoBloqueioList = dao.execute(query.getQueryObject());
		} catch (DAOException e) {
		    throw new RepositoryException(e);
		}
		return tipoBloqueioList;
	}

	/**
	 * Same query path as the combo list, but each row is turned into a full entity through the
	 * factory.
	 */
	public List<TipoBloqueioEntity> getList(TipoBloqueioQueryBuilder query) throws RepositoryException {

	    List<TipoBloqueioEntity> tpList = new ArrayList<>();

        try {
            List<TipoBloqueio> tipoBloqueioList = dao.execute(query.getQueryObject());
            for (TipoBloqueio tb : tipoBloqueioList) {
                tpList.add(new TipoBloqueioEntityFactory().create(tb));
            }
            return tpList;
        } catch (DAOException e) {
            throw new RepositoryException(e);
        }

	}

    @Override
    public TipoBloqueioEntity get(Identity<TipoBloqueioEntity> tipoBloqueio) throws RepositoryException {
        return getByPk(tipoBloqueio.longValue());
    }
}
