/*
 * Connects the WAgrPedido entity to the serialization-based PocketDAO. It contributes only the
 * entity class and a validator, and inherits its reads and writes.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAgrPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.WAgrPedido;
import com.dorrotec.sim3g.validation.api.entity.WAgrPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WAgrPedidoDAO extends PocketDAO implements IWAgrPedidoDAO{

    public WAgrPedidoDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WAgrPedido.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Returns a fresh WAgrPedidoValidacao per call, so no validator state carries over between
        // calls of this method.
        return new WAgrPedidoValidacao();
    }
}
