/*
 * Checks a ChamadoVinculoChamado by giving NotNullValidator to its id and to both ticket
 * references, chamado and chamadoVinculado.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoVinculoChamado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados do {@link ChamadoVinculoChamado}.
 */
public class ChamadoVinculoChamadoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // A wrong type throws ClassCastException here. A null argument fails at the first getter.
        ChamadoVinculoChamado entity = (ChamadoVinculoChamado) object;

        //Validação de todos atributos
        get("idChamadoVinculoChamado").add(new NotNullValidator()).value(entity.getIdChamadoVinculoChamado());
        get("chamado").add(new NotNullValidator()).value(entity.getChamado());
        get("chamadoVinculado").add(new NotNullValidator()).value(entity.getChamadoVinculado());
    }
}
