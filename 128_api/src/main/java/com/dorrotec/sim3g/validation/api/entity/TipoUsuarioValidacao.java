/*
 * Sets up validation of a TipoUsuario: configure casts the object and registers, per field name,
 * validators plus the field's value, boxing id and idnAtivo into Long and Byte objects.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoUsuarioValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        TipoUsuario entity = (TipoUsuario) obj;
        this.get("idTipoUsuario").add(new NotNullValidator())
            .value(new Long(entity.getIdTipoUsuario()));
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        // The sigla is only length-capped at 10, unlike descricao, which must also be non-empty.
        this.get("sglTipoUsuario").add(
            new LengthValidator().max(10L)).value(entity.getSglTipoUsuario());
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
    }
}
