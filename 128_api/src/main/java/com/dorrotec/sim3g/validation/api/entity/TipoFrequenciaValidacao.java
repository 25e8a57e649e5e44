/*
 * Registers the checks for a TipoFrequencia entity: a not-null id, four text properties and the
 * idnAtivo flag under IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoFrequencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * descricao (80) and sglTipoFrequencia (10) each combine a non-empty check with a length limit,
 * while diasSemana (80) and codigo (20) carry only a maximum length.
 */
public class TipoFrequenciaValidacao extends EntityValidatorTemplate {

    /**
     * Every block follows get, then one or more add calls, then value with the current property
     * value.
     */
    @Override
    protected void configure(Object instance) {
        // Throws ClassCastException for any other type.
        TipoFrequencia entity = (TipoFrequencia) instance;

        get("idTipoFrequencia")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoFrequencia()));
        
        get("descricao")
            .add(new LengthValidator().max(80))
            .add(new NotEmptyStringValidator())
            .value(entity.getDescricao());

        get("sglTipoFrequencia")
            .add(new LengthValidator().max(10))
            .add(new NotEmptyStringValidator())
            .value(entity.getSglTipoFrequencia());

        get("diasSemana")
            .add(new LengthValidator().max(80))
            .value(entity.getDiasSemana());

        get("codigo")
            .add(new LengthValidator().max(20))
            .value(entity.getCodigo());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
	}
}
