/*
 * Registers attribute checks for a FiltroPesquisaOpcao. configure casts the target and sets up
 * seven keys: the id and ordem are wrapped in new Long objects, the two flags in new Byte objects,
 * descricao must be non-empty, valor is only length-capped, and filtroPesquisa is passed as
 * returned.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FiltroPesquisaOpcao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade FiltroPesquisaOpcao
 *
 */
public class FiltroPesquisaOpcaoValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // A non-FiltroPesquisaOpcao target throws ClassCastException here.
        FiltroPesquisaOpcao filtropesquisaopcao = (FiltroPesquisaOpcao)target;

        get ("idFiltroPesquisaOpcao")
        .add (new NotNullValidator())
        .value (new Long (filtropesquisaopcao.getIdFiltroPesquisaOpcao()));


        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (filtropesquisaopcao.getDescricao());


        // valor is capped at 80 characters but has no non-empty check, so an option with an empty
        // value passes these rules.
        get ("valor")
        .add (new LengthValidator() .max (80))
        .value (filtropesquisaopcao.getValor());


        get ("ordem")
        .add (new NotNullValidator())
        .value (new Long (filtropesquisaopcao.getOrdem()));


        get ("idnAtivo")
        .add (new IdnValidator())
        .value (new Byte (filtropesquisaopcao.getIdnAtivo()));


        // idnPadrao gets only a null check, while idnAtivo above uses IdnValidator.
        get ("idnPadrao")
        .add (new NotNullValidator())
        .value (new Byte (filtropesquisaopcao.getIdnPadrao()));


        // The owning filtroPesquisa reference must be present.
        get ("filtroPesquisa")
        .add (new NotNullValidator())
        .value (filtropesquisaopcao.getFiltroPesquisa());

    }

}
