/*
 * Checks a TipoPedidoTipologia by requiring non-null values for its id, its tipoPedido and its
 * tipologia.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipologia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoPedidoTipologiaValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // Only the references are checked; the fields of the tipologia object are not examined
        // here.
        TipoPedidoTipologia entity = (TipoPedidoTipologia) pojo;

        get("idTipoPedidoTipologia").add(new NotNullValidator()).value(new Long(entity.getIdTipoPedidoTipologia()));
        get("tipoPedido").add(new NotNullValidator()).value(entity.getTipoPedido());
        get("tipologia").add(new NotNullValidator()).value(entity.getTipologia());
    }
}
