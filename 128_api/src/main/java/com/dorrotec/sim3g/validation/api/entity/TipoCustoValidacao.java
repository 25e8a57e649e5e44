/*
 * Registers three checks for a TipoCusto entity: the id, wrapped in a Long, must not be null;
 * descricao must be non-empty and at most 80 characters; and idnAtivo, wrapped in a Byte, goes
 * through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoCusto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoCustoValidacao extends EntityValidatorTemplate {

    /**
     * Each property block starts with get, adds its validators and ends with value, so a new
     * property follows the same chain.
     */
    @Override
    protected void configure(Object instance) {
        TipoCusto entity = (TipoCusto) instance;
        
        get("idTipoCusto")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoCusto()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
	}
}
