/*
 * Sets up validation of a Tipologia: configure casts obj and, for five field names, attaches
 * validators and the field value to the entry from get, boxing id to Long and idnAtivo to Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Tipologia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipologiaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        Tipologia entity = (Tipologia) obj;
        this.get("idTipologia").add(new NotNullValidator())
            .value(new Long(entity.getIdTipologia()));
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        // Codigo and sglTipologia carry only length caps of 20 and 10; descricao alone must also
        // be non-empty.
        this.get("codigo").add(new LengthValidator().max(20L))
            .value(entity.getCodigo());
        this.get("sglTipologia").add(
            new LengthValidator().max(10L)).value(entity.getSglTipologia());
    }
}
