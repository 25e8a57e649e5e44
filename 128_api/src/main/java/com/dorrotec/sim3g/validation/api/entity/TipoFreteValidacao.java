/*
 * Declares the field rules for a TipoFrete record by filling the inherited template: each named
 * field gets its validators chained on, then the value read from the record. Only descricao must
 * be non-empty and may hold up to 80 characters, while sglTipoFrete is capped at 10 but may be
 * empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoFreteValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Any argument that is not a TipoFrete makes this cast throw ClassCastException.
        TipoFrete vo = (TipoFrete) obj;
        get("idTipoFrete").add(new NotNullValidator()).value(new Long(vo.getIdTipoFrete()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoFrete").add(new LengthValidator().max(10)).value(vo.getSglTipoFrete());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(vo.getIdnPadrao()));
        get("idnSomarFrete").add(new NotNullValidator()).value(new Byte(vo.getIdnSomarFrete()));
    }
}
