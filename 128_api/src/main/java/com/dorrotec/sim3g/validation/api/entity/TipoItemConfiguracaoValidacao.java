/*
 * Declares the field checks for a TipoItemConfiguracao record through the inherited template, each
 * field name receiving its validators before the value read from the record. descricao must be
 * non-empty and at most 80 characters, while the abbreviation is capped at 10 but may be empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoItemConfiguracao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoItemConfiguracaoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Requires a TipoItemConfiguracao; any other type throws here.
        TipoItemConfiguracao vo = (TipoItemConfiguracao) obj;
        get("idTipoItemConfiguracao").add(new NotNullValidator()).value(new Long(vo.getIdTipoItemConfiguracao()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoItemConfiguracao").add(new LengthValidator().max(10)).value(vo.getSglTipoItemConfiguracao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
    }
}
