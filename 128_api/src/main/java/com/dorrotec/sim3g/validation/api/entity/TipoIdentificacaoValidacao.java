/*
 * Binds validators to the fields of a TipoIdentificacao record through the inherited template.
 * None of its three text fields has to be non-empty; each is only capped: descricao at 80
 * characters, observacao at 4000 and sigla at 20.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoIdentificacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoIdentificacaoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // The argument must be a TipoIdentificacao or this cast throws.
        TipoIdentificacao vo = (TipoIdentificacao) obj;
        get("idTipoIdentificacao").add(new NotNullValidator()).value(new Long(vo.getIdTipoIdentificacao()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).value(vo.getDescricao());
        get("observacao").add(new LengthValidator().max(4000)).value(vo.getObservacao());
        get("sigla").add(new LengthValidator().max(20)).value(vo.getSigla());
    }
}
