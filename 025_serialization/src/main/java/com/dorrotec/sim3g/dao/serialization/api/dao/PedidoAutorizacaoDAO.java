/*
 * Ties this DAO to the PedidoAutorizacao class and a new PedidoAutorizacaoValidacao per call,
 * through the getValidador and getAcessedClass overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoAutorizacaoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoAutorizacao;
import com.dorrotec.sim3g.validation.api.entity.PedidoAutorizacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

/**
 * Data Access Object da Superclasse PedidoAutorizacao - Camada DAO
 */
public class PedidoAutorizacaoDAO extends PocketDAO implements IPedidoAutorizacaoDAO {

	@Override
    public EntityValidator getValidador() {
        // A fresh validator is returned on every call.
        return new PedidoAutorizacaoValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return PedidoAutorizacao.class;
    }

}
