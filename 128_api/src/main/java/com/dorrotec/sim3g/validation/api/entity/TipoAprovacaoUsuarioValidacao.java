/*
 * Configures checks on a TipoAprovacaoUsuario. configure casts the argument, then attaches a
 * NotNullValidator to each of the id, the tipoAprovacao reference and the usuario reference, with
 * one get-add-value chain per field.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAprovacaoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAprovacaoUsuarioValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // tipoAprovacao and usuario go to value unwrapped, as their getters return them, while the
        // id is wrapped in new Long.
        TipoAprovacaoUsuario tipoAprovacaoUsuario = (TipoAprovacaoUsuario) objeto;
        get("idTipoAprovacaoUsuario").add(new NotNullValidator()).value(new Long(tipoAprovacaoUsuario.getIdTipoAprovacaoUsuario()));
        get("tipoAprovacao").add(new NotNullValidator()).value(tipoAprovacaoUsuario.getTipoAprovacao());
        get("usuario").add(new NotNullValidator()).value(tipoAprovacaoUsuario.getUsuario());
    }
}
