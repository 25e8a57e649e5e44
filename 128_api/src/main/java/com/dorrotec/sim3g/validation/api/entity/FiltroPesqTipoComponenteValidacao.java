/*
 * Registers attribute checks for a FiltroPesqTipoComponente: a null check on the id, wrapped in a
 * new Long, and two required text keys, each with a length cap and a non-empty check.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FiltroPesqTipoComponente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade FiltroPesqTipoComponente
 *
 */
public class FiltroPesqTipoComponenteValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // The target must be a FiltroPesqTipoComponente; a null target passes the cast and fails
        // at the first getter.
        FiltroPesqTipoComponente filtropesqtipocomponente = (FiltroPesqTipoComponente)target;

        get ("idFiltroPesqTipoComponente")
        .add (new NotNullValidator())
        .value (new Long (filtropesqtipocomponente.getIdFiltroPesqTipoComponente()));


        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (filtropesqtipocomponente.getDescricao());


        // sglTipoDado must be non-empty and at most 10 characters, a tighter cap than the 80 on
        // descricao.
        get ("sglTipoDado")
        .add (new LengthValidator() .max (10))
        .add (new NotEmptyStringValidator())
        .value (filtropesqtipocomponente.getSglTipoDado());

    }

}
