/*
 * Defines the field checks for a TipoPedido across eight fields. The id must be non-null, idnAtivo
 * goes through IdnValidator, and descricao must be non-empty with max 80. idnConsomeFlexIntegral
 * and idnAssinaturaObrigatoria are null-checked. sglTipoPedido and sglTipoTes are capped at 10,
 * and codigo at 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Besides idnAtivo, neither of the two idn flags goes through IdnValidator; each gets only a null
 * check.
 */
public class TipoPedidoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        TipoPedido entity = (TipoPedido) pojo;

        get("idTipoPedido").add(new NotNullValidator()).value(new Long(entity.getIdTipoPedido()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("idnConsomeFlexIntegral").add(new NotNullValidator()).value(new Byte(entity.getIdnConsomeFlexIntegral()));
        get("sglTipoPedido").add(new LengthValidator().max(10)). value(entity.getSglTipoPedido());
        get("idnAssinaturaObrigatoria").add(new NotNullValidator()).value(new Byte(entity.getIdnAssinaturaObrigatoria()));
        get("sglTipoTes").add(new LengthValidator().max(10)). value(entity.getSglTipoTes());
        get("codigo").add(new LengthValidator().max(20)). value(entity.getCodigo());
    }
}
