/*
 * Ties this DAO to the PedidoCabecalhoCampo class and a fresh PedidoCabecalhoCampoValidacao
 * through the two overrides; all other behaviour is inherited from PocketDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoCabecalhoCampoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoCabecalhoCampo;
import com.dorrotec.sim3g.validation.api.entity.PedidoCabecalhoCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse PedidoCabecalhoCampo - Camada DAO
 */
public class PedidoCabecalhoCampoDAO extends PocketDAO implements IPedidoCabecalhoCampoDAO {

	@Override
    public EntityValidator getValidador() {
        // A new validator instance is created per call.
        return new PedidoCabecalhoCampoValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return PedidoCabecalhoCampo.class;
    }

}
