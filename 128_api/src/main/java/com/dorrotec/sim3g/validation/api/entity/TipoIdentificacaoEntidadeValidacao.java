/*
 * Configures validation of a TipoIdentificacaoEntidade record via the inherited template. The id
 * and three flags are wrapped as Long or Byte objects under not-null checks. The two text fields
 * are only capped at 80 characters, and this set has no non-empty rule and no IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoIdentificacaoEntidade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoIdentificacaoEntidadeValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Fails with ClassCastException if obj is of another type.
        TipoIdentificacaoEntidade vo = (TipoIdentificacaoEntidade) obj;
        get("idTipoIdentificacaoEntidade").add(new NotNullValidator()).value(new Long(vo.getIdTipoIdentificacaoEntidade()));
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(vo.getIdnPadrao()));
        get("nomeEntidade").add(new LengthValidator().max(80)).value(vo.getNomeEntidade());
        get("siglaTipoPessoa").add(new LengthValidator().max(80)).value(vo.getSiglaTipoPessoa());
        get("idnExibeDataExpedicao").add(new NotNullValidator()).value(new Byte(vo.getIdnExibeDataExpedicao()));
        get("idnExibeDataVencimento").add(new NotNullValidator()).value(new Byte(vo.getIdnExibeDataVencimento()));
    }
}
