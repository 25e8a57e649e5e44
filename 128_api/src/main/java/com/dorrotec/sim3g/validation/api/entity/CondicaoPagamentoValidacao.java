/*
 * Declares rules for a CondicaoPagamento. The id and the flags idnRequerDataEntrega,
 * idnDispPrimeiroPedido and idnPadrao use NotNullValidator rather than IdnValidator. descricao
 * pairs a maximum of 80 with NotEmptyStringValidator, while codigo (20) and sglTipoCondicao (10)
 * carry only maximums.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link CondicaoPagamento}.
 */
public class CondicaoPagamentoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // A non-CondicaoPagamento argument throws ClassCastException at this cast.
        CondicaoPagamento entity = (CondicaoPagamento) object;

        //Validação de todos atributos
        get("idCondicaoPagamento").add(new NotNullValidator()).value(entity.getIdCondicaoPagamento());
        get("idnRequerDataEntrega").add(new NotNullValidator()).value(entity.getIdnRequerDataEntrega());
        get("idnDispPrimeiroPedido").add(new NotNullValidator()).value(entity.getIdnDispPrimeiroPedido());
        get("idnPadrao").add(new NotNullValidator()).value(entity.getIdnPadrao());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
        get("sglTipoCondicao").add(new LengthValidator().max(10)).value(entity.getSglTipoCondicao());

    }
}
