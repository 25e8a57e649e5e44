/*
 * Data access object for TipoClassificacaoPedido records on the PocketDAO base: getAcessedClass
 * names the entity class the inherited operations work on, and getValidador creates a new
 * TipoClassificacaoPedidoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoClassificacaoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoClassificacaoPedido;
import com.dorrotec.sim3g.validation.api.entity.TipoClassificacaoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoClassificacaoPedidoDAO extends PocketDAO implements ITipoClassificacaoPedidoDAO {

    @Override
    public Class getAcessedClass() {
        return TipoClassificacaoPedido.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new TipoClassificacaoPedidoValidacao();
    }


}
