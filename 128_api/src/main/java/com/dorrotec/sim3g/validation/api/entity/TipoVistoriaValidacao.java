/*
 * Sets up validation of a TipoVistoria, registering an id not-null check and length caps on
 * descricao (80) and sglTipoVistoria (10).
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoVistoria;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoVistoriaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        TipoVistoria entity = (TipoVistoria) obj;
        this.get("idTipoVistoria").add(new NotNullValidator())
            .value(new Long(entity.getIdTipoVistoria()));
        // Descricao has no NotEmptyStringValidator here, so only its length is constrained.
        this.get("descricao").add(
            new LengthValidator().max(80L)).value(entity.getDescricao());
        this.get("sglTipoVistoria").add(
            new LengthValidator().max(10L)).value(entity.getSglTipoVistoria());
    }
}
