/*
 * Sets up the checks for a TipoLocal record via the inherited template, giving each named field
 * its validators and then the record's value. The two flags are checked differently: idnAtivo
 * through IdnValidator and idnDisponivelCadastro only for not-null. descricao (80) and
 * sglTipoLocal (10) are required, while sglAgrupamento (10) is only length-capped.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoLocalValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Requires a TipoLocal argument; other types throw ClassCastException.
        TipoLocal vo = (TipoLocal) obj;
        get("idTipoLocal").add(new NotNullValidator()).value(new Long(vo.getIdTipoLocal()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("idnDisponivelCadastro").add(new NotNullValidator()).value(new Byte(vo.getIdnDisponivelCadastro()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoLocal").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(vo.getSglTipoLocal());
        get("sglAgrupamento").add(new LengthValidator().max(10)).value(vo.getSglAgrupamento());
    }
}
