/*
 * Registers the checks for a TipoCronograma entity: a not-null id, descricao up to 80 characters,
 * sglTipoCronograma up to 10, and the idnAtivo flag under IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoCronograma;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoCronogramaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object instance) {
        // The cast fails with ClassCastException for any other type, so the caller must pass a
        // TipoCronograma. Unlike TipoContatoValidacao, descricao here has no non-empty check.
        TipoCronograma entity = (TipoCronograma) instance;

        get("idTipoCronograma")
            .add(new NotNullValidator())
            .value(new Long(entity.getIdTipoCronograma()));

        get("descricao")
            .add(new LengthValidator().max(80))
            .value(entity.getDescricao());

        get("sglTipoCronograma")
            .add(new LengthValidator().max(10))
            .value(entity.getSglTipoCronograma());

        get("idnAtivo")
            .add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
	}
}
