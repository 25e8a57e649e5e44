/*
 * Ties this DAO to the PedidoColecao class and a fresh PedidoColecaoValidacao through the
 * getAcessedClass and getValidador overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoColecaoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoColecao;
import com.dorrotec.sim3g.validation.api.entity.PedidoColecaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoColecaoDAO extends PocketDAO implements IPedidoColecaoDAO {

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return PedidoColecao.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new validator is built on every call.
        return new PedidoColecaoValidacao();
    }

}
