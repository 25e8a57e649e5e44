/*
 * Configures the checks on a TipoAnexo. configure casts the incoming object and, for each field
 * name passed to get, attaches validators with add and supplies the field's content with value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAnexo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAnexoValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // Only idnAtivo uses IdnValidator. descricao and sglContexto each take a LengthValidator
        // with max 80 plus a NotEmptyStringValidator, while the id gets only NotNullValidator.
        TipoAnexo tipoAnexo = (TipoAnexo) objeto;
        get("idTipoAnexo").add(new NotNullValidator()).value(new Long(tipoAnexo.getIdTipoAnexo()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoAnexo.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoAnexo.getDescricao());
        get("sglContexto").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoAnexo.getSglContexto());
    }
}
