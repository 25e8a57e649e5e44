/*
 * Registers the checks for a TipoEquipamento entity: a not-null id, the idnAtivo flag under
 * IdnValidator, and a descricao that must be non-empty and at most 80 characters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoEquipamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoEquipamentoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // The entity class comes from the agricola model package; passing any other type throws
        // ClassCastException.
        TipoEquipamento entity = (TipoEquipamento) instance;

        get("idTipoEquipamento")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoEquipamento()));

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

	}
}
