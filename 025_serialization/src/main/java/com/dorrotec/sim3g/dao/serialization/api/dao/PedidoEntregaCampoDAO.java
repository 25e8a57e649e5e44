/*
 * Ties this DAO to the PedidoEntregaCampo class and a fresh PedidoEntregaCampoValidacao through
 * the getValidador and getAcessedClass overrides.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IPedidoEntregaCampoDAO;
import com.dorrotec.sim3g.entity.api.model.PedidoEntregaCampo;
import com.dorrotec.sim3g.validation.api.entity.PedidoEntregaCampoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class PedidoEntregaCampoDAO extends PocketDAO implements IPedidoEntregaCampoDAO {

    @Override
    public EntityValidator getValidador() {
        // A new validator is created per call.
        return new PedidoEntregaCampoValidacao();
    }

    @Override
    @SuppressWarnings("rawtypes")
    public Class getAcessedClass() {
        return PedidoEntregaCampo.class;
    }

}
