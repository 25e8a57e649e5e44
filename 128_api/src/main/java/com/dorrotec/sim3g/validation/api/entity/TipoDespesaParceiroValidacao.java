/*
 * Registers the checks for a TipoDespesaParceiro entity, attaching only NotNullValidator to every
 * one of its five properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoDespesaParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * parceiro, tipoDespesa and valorLimite are passed as their getters return them, while the id and
 * idnExportadoErp are boxed in Long and Byte first.
 */
public class TipoDespesaParceiroValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Any other argument type throws ClassCastException before a rule is registered.
        TipoDespesaParceiro entity = (TipoDespesaParceiro) instance;

        get("idTipoDespesaParceiro")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoDespesaParceiro()));

        get("parceiro")
            .add(new NotNullValidator())
            .value(entity.getParceiro());

        get("tipoDespesa")
            .add(new NotNullValidator())
            .value(entity.getTipoDespesa());

        get("valorLimite")
            .add(new NotNullValidator())
            .value(entity.getValorLimite());

        get("idnExportadoErp")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnExportadoErp()));
	}
}
