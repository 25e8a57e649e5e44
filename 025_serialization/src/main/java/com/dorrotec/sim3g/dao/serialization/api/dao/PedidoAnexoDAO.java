/*
 * Ties this DAO to the PedidoAnexo class and a fresh PedidoAnexoValidacao through the getValidador
 * and getAcessedClass overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoAnexo;
import com.dorrotec.sim3g.validation.api.entity.PedidoAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse PedidoAnexo - Camada DAO
 */
public class PedidoAnexoDAO extends PocketDAO implements IPedidoAnexoDAO {

	@Override
    public EntityValidator getValidador() {
        // Each call builds a new validator.
        return new PedidoAnexoValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return PedidoAnexo.class;
    }

}
