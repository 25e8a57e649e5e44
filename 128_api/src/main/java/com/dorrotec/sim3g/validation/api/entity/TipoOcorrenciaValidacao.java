/*
 * Defines the field checks for a TipoOcorrencia: a non-null id, an IdnValidator on idnAtivo, and a
 * non-empty descricao of at most 80. codigo and sglTipoOcorrencia get only length caps, of 20 and
 * 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoOcorrencia;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoOcorrenciaValidacao extends EntityValidatorTemplate {

    protected void configure(Object pojo) {
        // The field names passed to get are string literals separate from the getter calls, so
        // renaming an entity property means updating both the string and the getter call.
        TipoOcorrencia entity = (TipoOcorrencia) pojo;

        get("idTipoOcorrencia").add(new NotNullValidator()).value(new Long(entity.getIdTipoOcorrencia()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(entity.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        get("codigo").add(new LengthValidator().max(20)).value(entity.getCodigo());
        get("sglTipoOcorrencia").add(new LengthValidator().max(10)).value(entity.getSglTipoOcorrencia());
    }
}
