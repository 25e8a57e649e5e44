/*
 * Configures checks on a TipoArea. configure casts the argument and runs one get-add-value chain
 * for each of its four fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoArea;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAreaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // Only descricao carries NotEmptyStringValidator; sglTipoArea has just a LengthValidator
        // with max 10. The id and flag are wrapped in new Long and new Byte before being passed to
        // value.
        TipoArea tipoArea = (TipoArea) objeto;
        get("idTipoArea").add(new NotNullValidator()).value(new Long(tipoArea.getIdTipoArea()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoArea.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoArea.getDescricao());
        get("sglTipoArea").add(new LengthValidator().max(10l)).value(tipoArea.getSglTipoArea());
    }
}
