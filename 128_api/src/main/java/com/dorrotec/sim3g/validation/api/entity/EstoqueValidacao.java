/*
 * Registers attribute checks for an Estoque. configure casts the target and, for each attribute
 * key, attaches validators and then supplies the getter's value. The id is wrapped in a new Long,
 * while quantidade and tipoEstoque are passed exactly as their getters return them.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Estoque;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade Estoque
 *
 */
public class EstoqueValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // A target that is not an Estoque throws ClassCastException here; a null target fails
        // later, at the first getter call.
        Estoque estoque = (Estoque)target;

        get ("idEstoque")
        .add (new NotNullValidator())
        .value (new Long (estoque.getIdEstoque()));


        get ("quantidade")
        .add (new NotNullValidator())
        .value (estoque.getQuantidade());


        // Of the three hora fields, only horaPosicao also requires a non-empty string; all three
        // are capped at 8 characters.
        get ("horaPosicao")
        .add (new LengthValidator() .max (8))
        .add (new NotEmptyStringValidator())
        .value (estoque.getHoraPosicao());


        get ("horaUltimaEntrada")
        .add (new LengthValidator() .max (8))
        .value (estoque.getHoraUltimaEntrada());


        get ("horaUltimaSaida")
        .add (new LengthValidator() .max (8))
        .value (estoque.getHoraUltimaSaida());


        get ("tipoEstoque")
        .add (new NotNullValidator())
        .value (estoque.getTipoEstoque());


        get ("codigo")
        .add (new LengthValidator() .max (80))
        .value (estoque.getCodigo());

    }

}
