/*
 * Ties WAliPedido to the serialization-based PocketDAO by returning the entity class and a
 * validator. Persistence is inherited.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IWAliPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.alimento.WAliPedido;
import com.dorrotec.sim3g.validation.api.entity.WAliPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class WAliPedidoDAO extends PocketDAO implements IWAliPedidoDAO {

    public Class getAcessedClass() {
        return WAliPedido.class;
    }

    public EntityValidator getValidador() {
        // A fresh WAliPedidoValidacao is returned on every call.
        return new WAliPedidoValidacao();
    }
}
