/*
 * Declares rules for a Cnae. Unlike the other codigo properties in these validators, codigo here
 * adds NotEmptyStringValidator to a maximum of 80, matching descricao. The id gets
 * NotNullValidator and idnAtivo uses IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Cnae;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link Cnae}.
 */
public class CnaeValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // A null argument passes the cast and fails at getIdCnae with NullPointerException; other
        // types throw ClassCastException.
        Cnae entity = (Cnae) object;

        //Validação de todos atributos
        get("idCnae").add(new NotNullValidator()).value(entity.getIdCnae());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("codigo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getCodigo());
        get("idnAtivo").add(new IdnValidator()).value(entity.getIdnAtivo());
    }
}
