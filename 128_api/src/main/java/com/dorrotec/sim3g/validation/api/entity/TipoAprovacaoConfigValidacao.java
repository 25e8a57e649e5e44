/*
 * Configures checks on a TipoAprovacaoConfig by casting the argument in configure and chaining
 * get, add and value once per field, five fields in all.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAprovacaoConfigValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // tipoAprovacao is passed to value as its getter returns it, unlike the id and ordem,
        // which are wrapped in new Long. observacao gets only a LengthValidator with max 4000, so
        // no emptiness check applies to it.
        TipoAprovacaoConfig tipoAprovacaoConfig = (TipoAprovacaoConfig) objeto;
        get("idTipoAprovacaoConfig").add(new NotNullValidator()).value(new Long(tipoAprovacaoConfig.getIdTipoAprovacaoConfig()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoAprovacaoConfig.getIdnAtivo()));
        get("tipoAprovacao").add(new NotNullValidator()).value(tipoAprovacaoConfig.getTipoAprovacao());
        get("observacao").add(new LengthValidator().max(4000l)).value(tipoAprovacaoConfig.getObservacao());
        get("ordem").add(new NotNullValidator()).value(new Long(tipoAprovacaoConfig.getOrdem()));
    }
}
