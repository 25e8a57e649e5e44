/*
 * Filters typologies by location through the LocalTipologia link entity rather than through
 * typology records. The search runs on an entity manager for LocalTipologia, fetched from the
 * global DAO factory. Each link that matches the location's primary key is then projected to its
 * tipologia value through this query's own manager, and the projected list is stored with
 * setaLista.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.serialization.api.PocketDaoFactory;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.consulta.ITipologiaConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipologia;

public class TipologiaConsulta extends SerializationConsulta implements
        ITipologiaConsulta {

    public TipologiaConsulta(EntityManager em) throws DAOException {
        super(em);
    }

    /**
     * Busca os registros de LocalTipologia do local e projeta a tipologia.
     */
    public void local(Local local) throws DAOException {
        Search srch;
        try {
            // The search targets LocalTipologia, not the typology class this query's manager
            // serves, so it needs a separate manager.
            srch = createSearch(LocalTipologia.class);
            // The link's local field is compared with the location's primary key, not with the
            // Local object.
            srch.add(CriterionUtil.eq("local", local.getPK()));
            // The projection uses this query's manager to turn each matching link into its
            // tipologia.
            srch.setProjection("tipologia", manager);
            setaLista(srch.list());
        } catch (PersistenceException e) {
            // Persistence failures are wrapped in a DAOException so callers deal with one
            // exception type.
            throw new DAOException("erro ao filtrar por local", e);
        }
    }

    private Search createSearch(Class entityClass) throws DAOException,
            PersistenceException {
        return getEntityManager(entityClass).createSearch();
    }

    private EntityManager getEntityManager(Class entityClass)
            throws DAOException, PersistenceException {
        // The cast expects the active DAO factory to be a PocketDaoFactory, since only that type
        // offers getEntityManagerFactory here.
        PocketDaoFactory factory = (PocketDaoFactory) DAOFactory.getFactory();
        EntityManager entityManager = factory.getEntityManagerFactory()
                .getEntityManager(entityClass);
        return entityManager;
    }
}
