/*
 * Registers the checks for a TipoDesconto entity: a not-null id, two length-limited text
 * properties and three flags.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoDesconto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * codigo is capped at 20 characters and descricao at 80, and neither has a non-empty check.
 * idnAtivo uses IdnValidator, while idnEditavel and idnAplicaMaximo use only NotNullValidator,
 * with each value boxed in a Byte.
 */
public class TipoDescontoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // Passing anything but a TipoDesconto throws ClassCastException.
        TipoDesconto entity = (TipoDesconto) instance;

        get("idTipoDesconto")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoDesconto()));

        get("codigo")
            .add(new LengthValidator().max(20))
            .value(entity.getCodigo());
        
        get("descricao")
            .add(new LengthValidator().max(80))
            .value(entity.getDescricao());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("idnEditavel")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnEditavel()));

        get("idnAplicaMaximo")
            .add(new NotNullValidator())
            .value(new Byte(entity.getIdnAplicaMaximo()));
	}
}
