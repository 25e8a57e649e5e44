/*
 * Checks a CondPagtoGrupoCondPagto by giving NotNullValidator to idCondPagtoGrupoCondPagto;
 * nothing else gets a rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CondPagtoGrupoCondPagto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link CondPagtoGrupoCondPagto}.
 */
public class CondPagtoGrupoCondPagtoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Other types throw ClassCastException here.
        CondPagtoGrupoCondPagto entity = (CondPagtoGrupoCondPagto) object;

        //Validação de todos atributos
        get("idCondPagtoGrupoCondPagto").add(new NotNullValidator()).value(entity.getIdCondPagtoGrupoCondPagto());

    }
}
