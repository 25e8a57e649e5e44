/*
 * Sets up validation of a UsuarioImagem: configure casts obj and registers the id and ordem as
 * Long, descricao with a cap of 80 and a non-empty check, and the two image fields with length
 * caps.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioImagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioImagemValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UsuarioImagem entity = (UsuarioImagem) obj;
        this.get("idUsuarioImagem").add(new NotNullValidator())
            .value(new Long(entity.getIdUsuarioImagem()));
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        this.get("ordem").add(new NotNullValidator())
            .value(new Long(entity.getOrdem()));
        // Imagem and miniatura share the same cap of 5242880 and neither gets a not-null or
        // non-empty check.
        this.get("imagem").add(new LengthValidator().max(5242880L))
            .value(entity.getImagem());
        this.get("miniatura").add(new LengthValidator().max(5242880L))
            .value(entity.getMiniatura());
    }
}
