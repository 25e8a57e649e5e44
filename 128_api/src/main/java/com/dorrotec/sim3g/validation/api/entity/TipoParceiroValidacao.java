/*
 * Defines the field checks for a TipoParceiro, the only validator shown whose sigla must also be
 * non-empty: sglTipoParceiro gets max(10) plus NotEmptyStringValidator. descricao must be
 * non-empty and at most 80, and idnAtivo goes through IdnValidator. idnDisponivelCadastro is
 * null-checked, and sglAgrupamento has only a max of 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoParceiroValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // The cast to TipoParceiro throws ClassCastException for other entity types.
        TipoParceiro entity = (TipoParceiro) pojo;

        get("idTipoParceiro").add(new NotNullValidator()).value(new Long(entity.getIdTipoParceiro()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("sglTipoParceiro").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(entity.getSglTipoParceiro());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("idnDisponivelCadastro").add(new NotNullValidator()).value(new Byte(entity.getIdnDisponivelCadastro()));
        get("sglAgrupamento").add(new LengthValidator().max(10)). value(entity.getSglAgrupamento());
    }
}
