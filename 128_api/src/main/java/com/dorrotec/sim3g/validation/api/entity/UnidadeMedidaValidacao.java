/*
 * Sets up validation of a UnidadeMedida: configure casts obj and chains validators and values onto
 * seven field entries, boxing the id to Long and the two flags to Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UnidadeMedida;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UnidadeMedidaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        // A non-UnidadeMedida argument makes the cast throw ClassCastException before any entry is
        // set.
        UnidadeMedida entity = (UnidadeMedida) obj;
        this.get("idUnidadeMedida").add(new NotNullValidator())
            .value(new Long(entity.getIdUnidadeMedida()));
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
        // IdnDisponivelParaCota gets only NotNullValidator, while idnAtivo above uses
        // IdnValidator.
        this.get("idnDisponivelParaCota").add(new NotNullValidator())
            .value(new Byte(entity.getIdnDisponivelParaCota()));
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        this.get("codigo").add(new LengthValidator().max(20L))
            .value(entity.getCodigo());
        // Both siglas must be non-empty and at most 10 by their caps; codigo, capped at 20, has no
        // non-empty check.
        this.get("sglUnidadeMedida").add(
            new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(
            entity.getSglUnidadeMedida());
        this.get("sglTipoUnidadeMedida").add(
            new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(
            entity.getSglTipoUnidadeMedida());
    }
}
