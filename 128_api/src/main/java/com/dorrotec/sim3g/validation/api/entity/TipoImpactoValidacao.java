/*
 * Fills the inherited template with the field rules for a TipoImpacto record, each call naming a
 * field, adding its validators and passing the value from the record. The id and ordem are wrapped
 * in Long objects. descricao is the only text that must be non-empty, while cor is capped at 20
 * and sglTipoImpacto at 10.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.TipoImpacto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoImpactoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Throws ClassCastException for any other type.
        TipoImpacto vo = (TipoImpacto) obj;
        get("idTipoImpacto").add(new NotNullValidator()).value(new Long(vo.getIdTipoImpacto()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("cor").add(new LengthValidator().max(20)).value(vo.getCor());
        get("sglTipoImpacto").add(new LengthValidator().max(10)).value(vo.getSglTipoImpacto());
        get("ordem").add(new NotNullValidator()).value(new Long(vo.getOrdem()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
    }
}
