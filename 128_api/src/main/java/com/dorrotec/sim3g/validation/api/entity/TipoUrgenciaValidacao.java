/*
 * Sets up validation of a TipoUrgencia by chaining validators onto each named field entry returned
 * by get and passing the entity's value, with id and ordem boxed to Long and idnAtivo to Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoUrgencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoUrgenciaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        // A non-TipoUrgencia obj makes this cast throw ClassCastException.
        TipoUrgencia entity = (TipoUrgencia) obj;
        this.get("idTipoUrgencia").add(new NotNullValidator())
            .value(new Long(entity.getIdTipoUrgencia()));
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        // Cor and sglTipoUrgencia have only length caps, 20 and 10, so they get no non-empty
        // check.
        this.get("cor").add(new LengthValidator().max(20L))
            .value(entity.getCor());
        this.get("sglTipoUrgencia").add(
            new LengthValidator().max(10L)).value(entity.getSglTipoUrgencia());
        this.get("ordem").add(new NotNullValidator())
            .value(new Long(entity.getOrdem()));
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
    }
}
