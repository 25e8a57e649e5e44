package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IPacoteConsulta;

/**
 * <p>
 * Implementação serialization de {@link IPacoteConsulta}.
 * </p>
 */
public class PacoteConsulta extends SerializationConsulta implements IPacoteConsulta {

    /**
     * <p>
     * Cria uma instância da classe
     * </p>
     * @throws DAOException 
     */
    public PacoteConsulta(EntityManager iPersistenceManager) throws DAOException {
        // Adds no criteria of its own; only the inherited query behaviour applies.
        super(iPersistenceManager);
    }

}
