/*
 * Configures a single check for a TipoAprovacaoControle: configure casts the argument and attaches
 * a NotNullValidator to its id, wrapped in new Long.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoControle;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAprovacaoControleValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        TipoAprovacaoControle tipoAprovacaoControle = (TipoAprovacaoControle) objeto;
        get("idTipoAprovacaoControle").add(new NotNullValidator()).value(new Long(tipoAprovacaoControle.getIdTipoAprovacaoControle()));
    }
}
