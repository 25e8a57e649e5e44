/*
 * Declares rules for a Colecao. Here the short code sglColecao (max 10) is the property with
 * NotEmptyStringValidator, while descricao (max 80) and codigo (max 20) get only maximums. The id
 * and idnExportadoERP get NotNullValidator, and idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Colecao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

/**
 * Validação de dados da {@link Colecao}.
 */
public class ColecaoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object object) {
        // Other types throw ClassCastException at this cast.
        Colecao entity = (Colecao) object;

        //Validação de todos atributos
        get("idColecao").add(new NotNullValidator()).value(entity.getIdColecao());
        get("descricao").add(new LengthValidator().max(80)).value(entity.getDescricao());
        get("sglColecao").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(entity.getSglColecao());
        get("idnAtivo").add(new IdnValidator()).value(entity.getIdnAtivo());
        get("idnExportadoERP").add(new NotNullValidator()).value(entity.getIdnExportadoERP());
        get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
    }
}
