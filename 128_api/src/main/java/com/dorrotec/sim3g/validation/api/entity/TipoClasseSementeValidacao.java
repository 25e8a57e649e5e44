/*
 * Configures checks on a TipoClasseSemente. configure casts its argument and, for four fields,
 * names the field in get, attaches validators with add and supplies the value.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoClasseSemente;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoClasseSementeValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // sglTipoClasseSemente gets only a LengthValidator with max 10 and no emptiness check,
        // unlike descricao, which also has NotEmptyStringValidator. idnAtivo goes through
        // IdnValidator after being wrapped in new Byte.
        TipoClasseSemente tipoClasseSemente = (TipoClasseSemente) objeto;
        get("idTipoClasseSemente").add(new NotNullValidator()).value(new Long(tipoClasseSemente.getIdTipoClasseSemente()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoClasseSemente.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoClasseSemente.getDescricao());
        get("sglTipoClasseSemente").add(new LengthValidator().max(10l)).value(tipoClasseSemente.getSglTipoClasseSemente());
    }
}
