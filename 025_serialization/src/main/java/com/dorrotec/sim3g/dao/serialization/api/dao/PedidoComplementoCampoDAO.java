/*
 * Ties this DAO to the PedidoComplementoCampo class and a fresh PedidoComplementoCampoValidacao
 * through the two overrides; all other behaviour is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoComplementoCampoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoComplementoCampo;
import com.dorrotec.sim3g.validation.api.entity.PedidoComplementoCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse PedidoComplementoCampo - Camada DAO
 */
public class PedidoComplementoCampoDAO extends PocketDAO implements IPedidoComplementoCampoDAO {

	@Override
    public EntityValidator getValidador() {
        // A separate validator instance is returned on each call.
        return new PedidoComplementoCampoValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return PedidoComplementoCampo.class;
    }

}
