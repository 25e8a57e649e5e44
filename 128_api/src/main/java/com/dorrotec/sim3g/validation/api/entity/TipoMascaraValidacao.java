/*
 * Fills the inherited template with checks for a TipoMascara record, naming each field, adding its
 * validators and then handing over the record's value. Besides a required descricao of at most 80
 * characters, it holds six Byte flags. idnAtivo goes through IdnValidator, while idnData,
 * idnUnidadeMedida, idnIndexador, idnTexto and idnPadrao get only not-null checks.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoMascara;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoMascaraValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // The cast throws for any other type.
        TipoMascara vo = (TipoMascara) obj;
        get("idTipoMascara").add(new NotNullValidator()).value(new Long(vo.getIdTipoMascara()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("idnData").add(new NotNullValidator()).value(new Byte(vo.getIdnData()));
        get("idnUnidadeMedida").add(new NotNullValidator()).value(new Byte(vo.getIdnUnidadeMedida()));
        get("idnIndexador").add(new NotNullValidator()).value(new Byte(vo.getIdnIndexador()));
        get("idnTexto").add(new NotNullValidator()).value(new Byte(vo.getIdnTexto()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(vo.getIdnPadrao()));
    }
}
