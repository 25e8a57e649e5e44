/*
 * Sets up validation of a TransacaoFiscal by registering, per field name, validators and the
 * entity's value; only the id is boxed, as a Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TransacaoFiscal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TransacaoFiscalValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        TransacaoFiscal entity = (TransacaoFiscal) obj;
        this.get("idTransacaoFiscal").add(new NotNullValidator())
            .value(new Long(entity.getIdTransacaoFiscal()));
        // Here descricao is only capped at 80, while sglOperacao, capped at 20, is the field that
        // must be non-empty.
        this.get("descricao").add(
            new LengthValidator().max(80L)).value(entity.getDescricao());
        this.get("sglOperacao").add(
            new LengthValidator().max(20L)).add(new NotEmptyStringValidator()).value(entity.getSglOperacao());
        this.get("codigo").add(new LengthValidator().max(10L))
            .value(entity.getCodigo());
    }
}
