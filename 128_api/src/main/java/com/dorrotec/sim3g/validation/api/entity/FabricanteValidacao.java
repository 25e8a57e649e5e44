/*
 * Registers attribute checks for a Fabricante. For each of four keys, configure attaches
 * validators and then passes the value, wrapping the id in a new Long and the two flags in new
 * Byte objects.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Fabricante;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 *
 * Validacao de atributos da entidade Fabricante
 *
 */
public class FabricanteValidacao extends EntityValidatorTemplate {

    protected void configure (Object target) {
        // A non-Fabricante target throws ClassCastException here; a null one fails at the first
        // getter.
        Fabricante fabricante = (Fabricante)target;

        get ("idFabricante")
        .add (new NotNullValidator())
        .value (new Long (fabricante.getIdFabricante()));


        get ("descricao")
        .add (new LengthValidator() .max (80))
        .add (new NotEmptyStringValidator())
        .value (fabricante.getDescricao());


        // idnAtivo uses IdnValidator, while idnExportadoErp below gets only a null check, so
        // changing one flag's rule does not affect the other.
        get ("idnAtivo")
        .add (new IdnValidator())
        .value (new Byte (fabricante.getIdnAtivo()));


        get ("idnExportadoErp")
        .add (new NotNullValidator())
        .value (new Byte (fabricante.getIdnExportadoErp()));

    }

}
