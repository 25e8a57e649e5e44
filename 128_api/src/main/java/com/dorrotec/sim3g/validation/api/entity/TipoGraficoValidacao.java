/*
 * Sets up the checks for a TipoGrafico record through the inherited template, tying each field
 * name to its validators and then to the record's value. Unlike several of the other rule sets
 * here, both descricao (up to 80 characters) and sglTipoGrafico (up to 10) must be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoGrafico;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoGraficoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // A null argument passes the cast but fails with NullPointerException on the first getter
        // call.
        TipoGrafico vo = (TipoGrafico) obj;
        get("idTipoGrafico").add(new NotNullValidator()).value(new Long(vo.getIdTipoGrafico()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoGrafico").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(vo.getSglTipoGrafico());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("ordem").add(new NotNullValidator()).value(new Long(vo.getOrdem()));
    }
}
