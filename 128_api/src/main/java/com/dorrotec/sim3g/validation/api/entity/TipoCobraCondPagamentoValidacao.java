/*
 * Configures checks on a TipoCobraCondPagamento. configure casts the argument and chains get, add
 * and value for five fields, with no IdnValidator or NotEmptyStringValidator among them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoCobraCondPagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoCobraCondPagamentoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // condicaoPagamento and tipoCobranca are passed to value as their getters return them,
        // each with a NotNullValidator. idnPadrao is wrapped in new Byte and checked only with
        // NotNullValidator. observacao has a LengthValidator with max 80.
        TipoCobraCondPagamento tipoCobraCondPagamento = (TipoCobraCondPagamento) objeto;
        get("idTipoCobraCondPagamento").add(new NotNullValidator()).value(new Long(tipoCobraCondPagamento.getIdTipoCobraCondPagamento()));
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(tipoCobraCondPagamento.getIdnPadrao()));
        get("condicaoPagamento").add(new NotNullValidator()).value(tipoCobraCondPagamento.getCondicaoPagamento());
        get("tipoCobranca").add(new NotNullValidator()).value(tipoCobraCondPagamento.getTipoCobranca());
        get("observacao").add(new LengthValidator().max(80l)).value(tipoCobraCondPagamento.getObservacao());
    }
}
