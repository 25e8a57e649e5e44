/*
 * Serialization-side query for package products. Its constructor passes the EntityManager straight
 * to SerializationConsulta, and the class keeps no state of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.sim3g.dao.api.consulta.IPacoteProdutoConsulta;
import com.dorrotec.sim3g.entity.api.model.Produto;

/**
 * <p>
 * Implementação serialization de {@link IPacoteProdutoConsulta}.
 * </p>
 */
public class PacoteProdutoConsulta extends SerializationConsulta implements IPacoteProdutoConsulta {

    /**
     * <p>
     * Cria uma instância da classe
     * </p>
     * @throws DAOException 
     */
    public PacoteProdutoConsulta(EntityManager iPersistenceManager) throws DAOException {
        // Pure delegation, so the new instance holds whatever list and manager setup the
        // superclass constructor establishes.
        super(iPersistenceManager);
    }

    /**
     * @see com.dorrotec.sim3g.dao.api.consulta.IPacoteProdutoConsulta#produto(com.dorrotec.sim3g.entity.api.model.Produto)
     */
    public void produto(Produto produto) throws DAOException {
        throw new DAOException("nao foi implementado");

    }

}
