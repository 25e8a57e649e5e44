/*
 * Defines the field checks for a TipoProdutoRuptura: a non-null id, a non-empty descricao capped
 * at 80, and an IdnValidator on idnAtivo. It has no sigla or codigo rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoProdutoRupturaValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // Any pojo that is not a TipoProdutoRuptura throws ClassCastException at this cast.
        TipoProdutoRuptura entity = (TipoProdutoRuptura) pojo;

        get("idTipoProdutoRuptura").add(new NotNullValidator()).value(new Long(entity.getIdTipoProdutoRuptura()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
    }
}
