/*
 * Registers attribute checks for an Estagio: configure casts the target, then, for each of five
 * attribute keys, calls get, attaches validators with add and supplies the current value with
 * value. Numeric and flag getters are wrapped in new Long and new Byte before being passed, while
 * object-valued attributes such as cultura go through unwrapped.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.Estagio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade Estagio
 *
 */
public class EstagioValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The cast needs target to be an Estagio, or it throws ClassCastException; a null target
        // passes the cast but then throws NullPointerException at the first getter.
        Estagio estagio = (Estagio)target;

        get ("idEstagio")
        .add (new NotNullValidator())
        .value (new Long (estagio.getIdEstagio()));


        get ("idnAtivo")
        .add (new IdnValidator())
        .value (new Byte (estagio.getIdnAtivo()));


        // descricao gets both an 80-character cap and a non-empty check, but sglEstagio below gets
        // only a cap of 20 and no non-empty check.
        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (estagio.getDescricao());


        get ("sglEstagio")
        .add (new LengthValidator() .max (20))
        .value (estagio.getSglEstagio());


        get ("cultura")
        .add (new NotNullValidator())
        .value (estagio.getCultura());

    }

}
