/*
 * Sets up validation of a TipoViagem with three field entries, id, descricao and idnAtivo, each
 * given its validators through get and add and then its value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoViagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoViagemValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        TipoViagem entity = (TipoViagem) obj;
        this.get("idTipoViagem").add(new NotNullValidator())
            .value(new Long(entity.getIdTipoViagem()));
        // Descricao must be non-empty and within the length cap of 80.
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
    }
}
