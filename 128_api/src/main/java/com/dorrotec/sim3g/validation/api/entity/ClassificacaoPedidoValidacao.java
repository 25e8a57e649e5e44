/*
 * Declares rules for a ClassificacaoPedido. The id gets NotNullValidator, and descricao pairs a
 * maximum of 80 with NotEmptyStringValidator. codigo has a maximum of 20 and no emptiness check,
 * and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ClassificacaoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ClassificacaoPedido}.
 */
public class ClassificacaoPedidoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // The cast binds this validator to ClassificacaoPedido; other types throw
        // ClassCastException.
        ClassificacaoPedido entity = (ClassificacaoPedido) object;

        //Validação de todos atributos
        get("idClassificacaoPedido").add(new NotNullValidator()).value(entity.getIdClassificacaoPedido());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
        get("idnAtivo").add(new IdnValidator()).value(entity.getIdnAtivo());
    }
}
