/*
 * Checks a TipoPedidoTipoCobranca by requiring non-null values for its id and its tipoPedido and
 * tipoCobranca references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoPedidoTipoCobranca;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoPedidoTipoCobrancaValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // A pojo of another type makes this cast throw ClassCastException.
        TipoPedidoTipoCobranca entity = (TipoPedidoTipoCobranca) pojo;

        get("idTipoPedidoTipoCobranca").add(new NotNullValidator()).value(new Long(entity.getIdTipoPedidoTipoCobranca()));
        get("tipoPedido").add(new NotNullValidator()).value(entity.getTipoPedido());
        get("tipoCobranca").add(new NotNullValidator()).value(entity.getTipoCobranca());
    }
}
