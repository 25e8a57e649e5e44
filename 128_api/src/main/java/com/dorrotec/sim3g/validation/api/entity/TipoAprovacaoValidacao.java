/*
 * Configures checks on a TipoAprovacao. configure casts the incoming object and, for six fields,
 * names the field with get, attaches validators with add and supplies the field content with
 * value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAprovacaoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // descricao and sglTipoAprovacao each pair a LengthValidator (max 80 and max 40) with
        // NotEmptyStringValidator. codigo (max 8) and observacao (max 4000) get only a
        // LengthValidator. idnAtivo is the one field checked by IdnValidator.
        TipoAprovacao tipoAprovacao = (TipoAprovacao) objeto;
        get("idTipoAprovacao").add(new NotNullValidator()).value(new Long(tipoAprovacao.getIdTipoAprovacao()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoAprovacao.getDescricao());
        get("sglTipoAprovacao").add(new LengthValidator().max(40l)).add(new NotEmptyStringValidator()).value(tipoAprovacao.getSglTipoAprovacao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoAprovacao.getIdnAtivo()));
        get("codigo").add(new LengthValidator().max(8l)).value(tipoAprovacao.getCodigo());
        get("observacao").add(new LengthValidator().max(4000l)).value(tipoAprovacao.getObservacao());
    }
}
