/*
 * Configures validation of a TipoJustificativaPonto record via the inherited template, pairing
 * each field name with its validators and then the record's value. idnAtivo goes through
 * IdnValidator, while idnExportadoErp, also a Byte flag, only gets a not-null check. descricao is
 * required and capped at 80 characters.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoJustificativaPonto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoJustificativaPontoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        TipoJustificativaPonto vo = (TipoJustificativaPonto) obj;
        get("idTipoJustificativaPonto").add(new NotNullValidator()).value(new Long(vo.getIdTipoJustificativaPonto()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("idnExportadoErp").add(new NotNullValidator()).value(new Byte(vo.getIdnExportadoErp()));
    }
}
