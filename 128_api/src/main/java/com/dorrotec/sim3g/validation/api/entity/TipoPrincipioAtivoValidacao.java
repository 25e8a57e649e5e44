/*
 * Defines the field checks for a TipoPrincipioAtivo: a non-null id, and length caps of 80 on
 * descricao and 20 on codigo, with no emptiness rule on either.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoPrincipioAtivo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Unlike most validators in this package, no idnAtivo field is checked.
 */
public class TipoPrincipioAtivoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        TipoPrincipioAtivo entity = (TipoPrincipioAtivo) pojo;

        get("idTipoPrincipioAtivo").add(new NotNullValidator()).value(new Long(entity.getIdTipoPrincipioAtivo()));
        get("descricao").add(new LengthValidator().max(80)). value(entity.getDescricao());
        get("codigo").add(new LengthValidator().max(20)). value(entity.getCodigo());
    }
}
