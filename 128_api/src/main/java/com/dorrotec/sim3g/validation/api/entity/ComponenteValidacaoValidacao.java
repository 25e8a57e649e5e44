/*
 * Declares rules for a ComponenteValidacao. Besides NotNullValidator on the id, descricao,
 * sglTipoCampo and sglComponenteValidacao each combine a maximum of 80 with
 * NotEmptyStringValidator, so all three text properties are checked for content.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ComponenteValidacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ComponenteValidacao}.
 */
public class ComponenteValidacaoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Casting narrows the Object argument; another type throws ClassCastException and null
        // fails at the first getter.
        ComponenteValidacao entity = (ComponenteValidacao) object;

        //Validação de todos atributos
        get("idComponenteValidacao").add(new NotNullValidator()).value(entity.getIdComponenteValidacao());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("sglTipoCampo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getSglTipoCampo());
        get("sglComponenteValidacao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getSglComponenteValidacao());

    }
}
