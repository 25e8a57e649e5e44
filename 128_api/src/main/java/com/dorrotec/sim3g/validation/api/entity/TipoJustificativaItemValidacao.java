/*
 * Sets the two checks for a TipoJustificativaItem record through the inherited template: a
 * not-null rule on the id, which is wrapped in a Long, and a required description of at most 80
 * characters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoJustificativaItem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoJustificativaItemValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Throws ClassCastException for other types.
        TipoJustificativaItem vo = (TipoJustificativaItem) obj;
        get("idTipoJustificativaItem").add(new NotNullValidator()).value(new Long(vo.getIdTipoJustificativaItem()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
    }
}
