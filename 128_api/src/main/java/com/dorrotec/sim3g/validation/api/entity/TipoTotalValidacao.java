/*
 * Sets up validation of a TipoTotal: configure casts the object, then for each named field chains
 * validators onto the entry get returns and supplies the field's value, boxed as Long or Byte for
 * numeric fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoTotal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoTotalValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        TipoTotal entity = (TipoTotal) obj;
        this.get("idTipoTotal").add(new NotNullValidator())
            .value(new Long(entity.getIdTipoTotal()));
        // Descricao gets both a length cap of 80 and a non-empty check, while idnAtivo below is
        // the only flag given IdnValidator.
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        this.get("idnContar").add(new NotNullValidator())
            .value(new Byte(entity.getIdnContar()));
        this.get("idnSomar").add(new NotNullValidator())
            .value(new Byte(entity.getIdnSomar()));
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
        this.get("idnPadrao").add(new NotNullValidator())
            .value(new Byte(entity.getIdnPadrao()));
    }
}
