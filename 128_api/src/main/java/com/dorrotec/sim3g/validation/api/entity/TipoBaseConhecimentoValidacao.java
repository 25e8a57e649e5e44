/*
 * Configures checks on a TipoBaseConhecimento. configure casts the incoming object and, for five
 * fields, calls get with the field name, adds validators and passes the field content to value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoBaseConhecimento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoBaseConhecimentoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // The id and ordem are both wrapped in new Long and given a NotNullValidator. descricao
        // (max 80) is the only field that also gets NotEmptyStringValidator, and the sgl field has
        // a LengthValidator with max 10 alone. The cast throws ClassCastException on any other
        // type.
        TipoBaseConhecimento tipoBaseConhecimento = (TipoBaseConhecimento) objeto;
        get("idTipoBaseConhecimento").add(new NotNullValidator()).value(new Long(tipoBaseConhecimento.getIdTipoBaseConhecimento()));
        get("ordem").add(new NotNullValidator()).value(new Long(tipoBaseConhecimento.getOrdem()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoBaseConhecimento.getDescricao());
        get("sglTipoBaseConhecimento").add(new LengthValidator().max(10l)).value(tipoBaseConhecimento.getSglTipoBaseConhecimento());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoBaseConhecimento.getIdnAtivo()));
    }
}
