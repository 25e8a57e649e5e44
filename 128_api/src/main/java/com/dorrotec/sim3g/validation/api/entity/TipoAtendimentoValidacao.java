/*
 * Configures checks on a TipoAtendimento. configure casts the argument and, for nine fields, calls
 * get with the field name, adds validators and supplies the value. IdnValidator is not imported
 * here; each idn field, such as idnEditavel and idnCancela, gets a NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAtendimentoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // The four idn values are each wrapped in new Byte and the id in new Long. Only descricao
        // is also checked by NotEmptyStringValidator. codigo (max 20), sglTipoAtendimento and
        // profile (max 10 each) have a LengthValidator alone.
        TipoAtendimento tipoAtendimento = (TipoAtendimento) objeto;
        get("idTipoAtendimento").add(new NotNullValidator()).value(new Long(tipoAtendimento.getIdTipoAtendimento()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoAtendimento.getDescricao());
        get("idnSolicitaJustificativa").add(new NotNullValidator()).value(new Byte(tipoAtendimento.getIdnSolicitaJustificativa()));
        get("idnEditavel").add(new NotNullValidator()).value(new Byte(tipoAtendimento.getIdnEditavel()));
        get("idnCancela").add(new NotNullValidator()).value(new Byte(tipoAtendimento.getIdnCancela()));
        get("codigo").add(new LengthValidator().max(20l)).value(tipoAtendimento.getCodigo());
        get("sglTipoAtendimento").add(new LengthValidator().max(10l)).value(tipoAtendimento.getSglTipoAtendimento());
        get("idnJustSemPedido").add(new NotNullValidator()).value(new Byte(tipoAtendimento.getIdnJustSemPedido()));
        get("profile").add(new LengthValidator().max(10l)).value(tipoAtendimento.getProfile());
    }
}
