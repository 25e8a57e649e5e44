/*
 * Configures checks on a TipoBemPatrimonial. configure casts its argument and chains get, add and
 * value for five fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoBemPatrimonial;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoBemPatrimonialValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // codigo and the sgl field take only a LengthValidator, with max 20 and max 10, so neither
        // has an emptiness check. descricao combines max 80 with NotEmptyStringValidator. idnAtivo
        // goes through IdnValidator after being wrapped in new Byte.
        TipoBemPatrimonial tipoBemPatrimonial = (TipoBemPatrimonial) objeto;
        get("idTipoBemPatrimonial").add(new NotNullValidator()).value(new Long(tipoBemPatrimonial.getIdTipoBemPatrimonial()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoBemPatrimonial.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoBemPatrimonial.getDescricao());
        get("codigo").add(new LengthValidator().max(20l)).value(tipoBemPatrimonial.getCodigo());
        get("sglTipoBemPatrimonial").add(new LengthValidator().max(10l)).value(tipoBemPatrimonial.getSglTipoBemPatrimonial());
    }
}
