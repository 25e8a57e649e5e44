/*
 * Declares rules for a Comissao. The id gets NotNullValidator, and every other listed property
 * gets only a LengthValidator maximum, so none is checked for emptiness here. Limits are 10 for
 * sglTipoComissao and sglTipoCalculoComissao, 12 for sglTipoDocumento, and 80 for descricao,
 * serie, numeroTitulo and numeroParcela. observacaoIntegracao gets the largest, 4000.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Comissao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link Comissao}.
 */
public class ComissaoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Other types raise ClassCastException before any getter runs.
        Comissao entity = (Comissao) object;

        //Validação de todos atributos
        get("idComissao").add(new NotNullValidator()).value(entity.getIdComissao());
        get("sglTipoComissao").add(new LengthValidator().max(10)).value(entity.getSglTipoComissao());
        get("sglTipoCalculoComissao").add(new LengthValidator().max(10)).value(entity.getSglTipoCalculoComissao());
        get("observacaoIntegracao").add(new LengthValidator().max(4000)).value(entity.getObservacaoIntegracao());
        get("descricao").add(new LengthValidator().max(80)).value(entity.getDescricao());
        get("sglTipoDocumento").add(new LengthValidator().max(12)).value(entity.getSglTipoDocumento());
        get("serie").add(new LengthValidator().max(80)).value(entity.getSerie());
        get("numeroTitulo").add(new LengthValidator().max(80)).value(entity.getNumeroTitulo());
        get("numeroParcela").add(new LengthValidator().max(80)).value(entity.getNumeroParcela());
    }
}
