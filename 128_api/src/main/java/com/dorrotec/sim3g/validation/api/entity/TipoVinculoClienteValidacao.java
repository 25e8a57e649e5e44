/*
 * Sets up validation of a TipoVinculoCliente: configure casts obj, then chains onto each field
 * name's entry the validators and the current value, boxing numeric fields as Long or Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoVinculoClienteValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        TipoVinculoCliente entity = (TipoVinculoCliente) obj;
        this.get("idTipoVinculoCliente").add(new NotNullValidator())
            .value(new Long(entity.getIdTipoVinculoCliente()));
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        // The sigla allows up to 10 by its max and has no NotEmptyStringValidator, so only its
        // length is constrained.
        this.get("sglTipoVinculoCliente").add(
            new LengthValidator().max(10L)).value(entity.getSglTipoVinculoCliente());
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
    }
}
