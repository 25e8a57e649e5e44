/*
 * Looks up local/tipoLocal records through an EntityManager. Each filter method builds one eq
 * criterion on a single property, runs it with manager.search and passes the whole result to
 * setaLista from SerializationConsulta. A PersistenceException is rewrapped as DAOException, so
 * callers handle one checked type.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.ILocalTipoLocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;

/**
 * <p>
 * Implementação serialização de {@link ILocalTipoLocalConsulta}
 * </p>
 */
public class LocalTipoLocalConsulta extends SerializationConsulta implements ILocalTipoLocalConsulta {

    /**
     * Constrói uma instância de <code>LocalTipoLocalConsulta</code>
     * @param manager
     */
    public LocalTipoLocalConsulta(EntityManager manager) {
        super(manager);
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.ILocalTipoLocalConsulta#local(com.dorrotec.sim3g.entity.api.model.Local)
     */
    public void local(Local local) throws DAOException {
        try {
            // Equality match on the local property against the given entity, with the full search
            // result handed to setaLista.
            setaLista(manager.search(CriterionUtil.eq("local", local)));
        } catch (PersistenceException e) {
            // The original PersistenceException is kept as the cause, so the persistence error
            // stays reachable from the DAOException.
            throw new DAOException(e);
        }
        
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.ILocalTipoLocalConsulta#tipoLocal(com.dorrotec.sim3g.entity.api.model.TipoLocal)
     */
    public void tipoLocal(TipoLocal tipoLocal) throws DAOException {
        try {
            // Same pattern as local, but the equality criterion is on the tipoLocal property.
            setaLista(manager.search(CriterionUtil.eq("tipoLocal", tipoLocal)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
        
    }

}
