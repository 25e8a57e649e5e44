/*
 * Sets up validation of a UnidadeFederativa: configure casts obj, then gives six field entries
 * their validators and values, boxing id to Long and idnAtivo to Byte.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UnidadeFederativa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UnidadeFederativaValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object obj) {
        UnidadeFederativa entity = (UnidadeFederativa) obj;
        this.get("idUnidadeFederativa").add(new NotNullValidator())
            .value(new Long(entity.getIdUnidadeFederativa()));
        this.get("idnAtivo").add(new IdnValidator())
            .value(new Byte(entity.getIdnAtivo()));
        // Sigla and descricao both need a non-empty value, with caps of 10 and 80; codigo only has
        // the cap of 20.
        this.get("sigla").add(
            new LengthValidator().max(10L)).add(new NotEmptyStringValidator()).value(entity.getSigla());
        this.get("codigo").add(new LengthValidator().max(20L))
            .value(entity.getCodigo());
        this.get("descricao").add(
            new LengthValidator().max(80L)).add(new NotEmptyStringValidator()).value(entity.getDescricao());
        // Pais is passed straight from its getter without wrapping, so the not-null check sees
        // that object as returned.
        this.get("pais").add(new NotNullValidator()).value(
            entity.getPais());
    }
}
