/*
 * Declares validation for a TipoLocacao record through the inherited template: a not-null rule on
 * the Long-wrapped id, IdnValidator on idnAtivo, a required descricao of at most 80 characters and
 * an optional sglTipoExploracao of at most 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoLocacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoLocacaoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Any other type makes this cast throw.
        TipoLocacao vo = (TipoLocacao) obj;
        get("idTipoLocacao").add(new NotNullValidator()).value(new Long(vo.getIdTipoLocacao()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoExploracao").add(new LengthValidator().max(10)).value(vo.getSglTipoExploracao());
    }
}
