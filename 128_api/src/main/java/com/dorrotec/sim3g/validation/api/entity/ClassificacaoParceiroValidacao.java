/*
 * Declares rules for a ClassificacaoParceiro. The id and ordem get NotNullValidator, and idnAtivo
 * goes through IdnValidator. descricao pairs a maximum of 80 with NotEmptyStringValidator.
 * sglClassificacao and scoreClassificacao each get only a maximum of 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ClassificacaoParceiro;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ClassificacaoParceiro}.
 */
public class ClassificacaoParceiroValidacao extends EntityValidatorTemplate {

    /**
     * Template hook; its Object parameter is narrowed by the cast below.
     */
    @Override
    protected void configure(Object object) {
        // Another type raises ClassCastException here before any rule is declared.
        ClassificacaoParceiro entity = (ClassificacaoParceiro) object;

        //Validação de todos atributos
        get("idClassificacaoParceiro").add(new NotNullValidator()).value(entity.getIdClassificacaoParceiro());
        get("idnAtivo").add(new IdnValidator()).value(entity.getIdnAtivo());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("sglClassificacao").add(new LengthValidator().max(10)).value(entity.getSglClassificacao());
        get("scoreClassificacao").add(new LengthValidator().max(10)).value(entity.getScoreClassificacao());
        get("ordem").add(new NotNullValidator()).value(entity.getOrdem());
    }
}
