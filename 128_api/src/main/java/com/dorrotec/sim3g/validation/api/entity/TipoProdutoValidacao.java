/*
 * Defines the field checks for a TipoProduto: a non-null id, an IdnValidator on idnAtivo, a
 * non-empty descricao capped at 80, and a cap of 10 on sglTipoProduto with no emptiness rule.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoProdutoValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // Follows the same shape as TipoNotaFiscalValidacao. The cast throws ClassCastException
        // for other types, and a null pojo fails at the first getter with a NullPointerException.
        TipoProduto entity = (TipoProduto) pojo;

        get("idTipoProduto").add(new NotNullValidator()).value(new Long(entity.getIdTipoProduto()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("sglTipoProduto").add(new LengthValidator().max(10)). value(entity.getSglTipoProduto());
    }
}
