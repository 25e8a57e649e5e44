/*
 * Configures checks on a TipoChamado. configure casts the argument and chains get, add and value
 * for five fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoChamado;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoChamadoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // The id and ordem are both wrapped in new Long with a NotNullValidator. descricao pairs
        // max 80 with NotEmptyStringValidator, while sglTipoChamado has only a LengthValidator
        // with max 10. idnAtivo is checked by IdnValidator.
        TipoChamado tipoChamado = (TipoChamado) objeto;
        get("idTipoChamado").add(new NotNullValidator()).value(new Long(tipoChamado.getIdTipoChamado()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoChamado.getDescricao());
        get("sglTipoChamado").add(new LengthValidator().max(10l)).value(tipoChamado.getSglTipoChamado());
        get("ordem").add(new NotNullValidator()).value(new Long(tipoChamado.getOrdem()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoChamado.getIdnAtivo()));
    }
}
