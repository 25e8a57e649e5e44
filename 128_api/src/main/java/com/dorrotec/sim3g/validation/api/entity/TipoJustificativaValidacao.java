/*
 * Binds checks to a TipoJustificativa record through the inherited template. The id is wrapped in
 * a Long for a not-null rule, descricao must be non-empty within 80 characters, and
 * sglNivelCriticidade may be empty but must not exceed 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoJustificativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoJustificativaValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        TipoJustificativa vo = (TipoJustificativa) obj;
        get("idTipoJustificativa").add(new NotNullValidator()).value(new Long(vo.getIdTipoJustificativa()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglNivelCriticidade").add(new LengthValidator().max(10)).value(vo.getSglNivelCriticidade());
    }
}
