/*
 * Registers attribute checks for a FaixaDesempenhoVenda. configure casts the target and then
 * attaches validators to eight keys. cor and descricao need non-empty strings of at most 80
 * characters. The two percentages are passed as returned with null checks, and the id, ordem and
 * two flags are wrapped in new Long or new Byte objects.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.FaixaDesempenhoVenda;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade FaixaDesempenhoVenda
 *
 */
public class FaixaDesempenhoVendaValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // A non-FaixaDesempenhoVenda target throws ClassCastException; a null target fails at the
        // first getter.
        FaixaDesempenhoVenda faixadesempenhovenda = (FaixaDesempenhoVenda)target;

        get ("idFaixaDesempenhoVenda")
        .add (new NotNullValidator())
        .value (new Long (faixadesempenhovenda.getIdFaixaDesempenhoVenda()));


        get ("cor")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (faixadesempenhovenda.getCor());


        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (faixadesempenhovenda.getDescricao());


        // Only presence is checked for percentualInicial and percentualFinal; nothing in this
        // method compares the two values, so a start above the end passes here.
        get ("percentualInicial")
        .add (new NotNullValidator())
        .value (faixadesempenhovenda.getPercentualInicial());


        get ("percentualFinal")
        .add (new NotNullValidator())
        .value (faixadesempenhovenda.getPercentualFinal());


        // Both approval flags get null checks, not IdnValidator.
        get ("idnRequerAprovacao")
        .add (new NotNullValidator())
        .value (new Byte (faixadesempenhovenda.getIdnRequerAprovacao()));


        get ("idnPermiteFinalizarPedido")
        .add (new NotNullValidator())
        .value (new Byte (faixadesempenhovenda.getIdnPermiteFinalizarPedido()));


        get ("ordem")
        .add (new NotNullValidator())
        .value (new Long (faixadesempenhovenda.getOrdem()));

    }

}
