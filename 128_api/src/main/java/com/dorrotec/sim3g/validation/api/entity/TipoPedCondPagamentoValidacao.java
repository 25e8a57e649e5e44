/*
 * Checks a TipoPedCondPagamento only by requiring non-null values for its id and its tipoPedido
 * and condicaoPagamento references; no length or idn rules apply.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoPedCondPagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoPedCondPagamentoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // A null pojo passes this cast and fails on the first getter.
        TipoPedCondPagamento entity = (TipoPedCondPagamento) pojo;

        get("idTipoPedCondPagamento").add(new NotNullValidator()).value(new Long(entity.getIdTipoPedCondPagamento()));
        get("tipoPedido").add(new NotNullValidator()).value(entity.getTipoPedido());
        get("condicaoPagamento").add(new NotNullValidator()).value(entity.getCondicaoPagamento());
    }
}
