/*
 * Configures checks on a TipoAnimal. configure casts its argument and, for the id, the active flag
 * and the description, names the field in get, adds validators and supplies the value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoAnimal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAnimalValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // A non-TipoAnimal argument makes this cast throw ClassCastException before any field is
        // configured.
        TipoAnimal tipoAnimal = (TipoAnimal) objeto;
        get("idTipoAnimal").add(new NotNullValidator()).value(new Long(tipoAnimal.getIdTipoAnimal()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoAnimal.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoAnimal.getDescricao());
    }
}
