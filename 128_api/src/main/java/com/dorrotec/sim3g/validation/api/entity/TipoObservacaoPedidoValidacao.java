/*
 * Defines the field checks for a TipoObservacaoPedido. NotNullValidator is applied to the id and
 * to ordem, and IdnValidator to idnAtivo. descricao and siglaTipoObsPedido get only length caps,
 * of 80 and 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoObservacaoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Unlike most sibling validators in this package, descricao carries no NotEmptyStringValidator
 * here.
 */
public class TipoObservacaoPedidoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // The cast throws ClassCastException for any other type.
        TipoObservacaoPedido entity = (TipoObservacaoPedido) pojo;

        get("idTipoObservacaoPedido").add(new NotNullValidator()).value(new Long(entity.getIdTipoObservacaoPedido()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).value(entity.getDescricao());
        get("siglaTipoObsPedido").add(new LengthValidator().max(10)).value(entity.getSiglaTipoObsPedido());
        get("ordem").add(new NotNullValidator()).value(new Long(entity.getOrdem()));
    }
}
