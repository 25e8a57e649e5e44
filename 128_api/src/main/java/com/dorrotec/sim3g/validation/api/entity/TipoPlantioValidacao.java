/*
 * Defines the field checks for a TipoPlantio: a non-null id, an IdnValidator on idnAtivo, a
 * non-empty descricao capped at 80, and a max(20) cap on codigo with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoPlantio;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoPlantioValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // A null pojo passes this cast and throws NullPointerException at getIdTipoPlantio.
        TipoPlantio entity = (TipoPlantio) pojo;

        get("idTipoPlantio").add(new NotNullValidator()).value(new Long(entity.getIdTipoPlantio()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("codigo").add(new LengthValidator().max(20)). value(entity.getCodigo());
    }
}
