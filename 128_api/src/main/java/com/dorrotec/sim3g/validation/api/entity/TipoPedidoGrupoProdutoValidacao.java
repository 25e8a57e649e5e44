/*
 * Checks a TipoPedidoGrupoProduto with null checks alone, on its id, its tipoPedido and its
 * grupoProduto.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoPedidoGrupoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoPedidoGrupoProdutoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // Only the presence of the tipoPedido and grupoProduto objects is checked, not any of
        // their fields.
        TipoPedidoGrupoProduto entity = (TipoPedidoGrupoProduto) pojo;

        get("idTipoPedidoGrupoProduto").add(new NotNullValidator()).value(new Long(entity.getIdTipoPedidoGrupoProduto()));
        get("tipoPedido").add(new NotNullValidator()).value(entity.getTipoPedido());
        get("grupoProduto").add(new NotNullValidator()).value(entity.getGrupoProduto());
    }
}
