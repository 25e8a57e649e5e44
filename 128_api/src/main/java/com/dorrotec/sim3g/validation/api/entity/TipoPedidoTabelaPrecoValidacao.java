/*
 * Checks a TipoPedidoTabelaPreco with null checks alone, on its id and on its tipoPedido and
 * tabelaPreco references.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoPedidoTabelaPreco;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoPedidoTabelaPrecoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // The field names are plain string literals, so a misspelling compiles without error.
        TipoPedidoTabelaPreco entity = (TipoPedidoTabelaPreco) pojo;

        get("idTipoPedidoTabelaPreco").add(new NotNullValidator()).value(new Long(entity.getIdTipoPedidoTabelaPreco()));
        get("tipoPedido").add(new NotNullValidator()).value(entity.getTipoPedido());
        get("tabelaPreco").add(new NotNullValidator()).value(entity.getTabelaPreco());
    }
}
