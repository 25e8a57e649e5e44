/*
 * Declares rules for a ClassificacaoFinTitulo. The id gets NotNullValidator and idnAtivo goes
 * through IdnValidator. sglClassificacao has only a maximum of 10, while descricao has a maximum
 * of 80 plus NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ClassificacaoFinTitulo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link ClassificacaoFinTitulo}.
 */
public class ClassificacaoFinTituloValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // The cast must succeed before the getters below run. A null object passes it and then
        // fails at getIdClassificacaoFinTitulo.
        ClassificacaoFinTitulo entity = (ClassificacaoFinTitulo) object;

        //Validação de todos atributos
        get("idClassificacaoFinTitulo").add(new NotNullValidator()).value(entity.getIdClassificacaoFinTitulo());
        get("idnAtivo").add(new IdnValidator()).value(entity.getIdnAtivo());
        get("sglClassificacao").add(new LengthValidator().max(10)).value(entity.getSglClassificacao());
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());

    }
}
