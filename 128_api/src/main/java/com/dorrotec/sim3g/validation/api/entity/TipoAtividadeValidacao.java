/*
 * Configures checks on a TipoAtividade. configure casts the argument and chains get, add and value
 * for five fields.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoAtividade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoAtividadeValidacao extends EntityValidatorTemplate {

    @Override
    protected void configure(Object objeto) {
        // idnAtivo is checked with IdnValidator, but idnExportadoERP, also wrapped in new Byte, is
        // checked only with NotNullValidator. descricao takes a LengthValidator with max 80 plus
        // NotEmptyStringValidator; sglTipoAtividade takes only a LengthValidator with max 10.
        TipoAtividade tipoAtividade = (TipoAtividade) objeto;
        get("idTipoAtividade").add(new NotNullValidator()).value(new Long(tipoAtividade.getIdTipoAtividade()));
        get("descricao").add(new LengthValidator().max(80l)).add(new NotEmptyStringValidator()).value(tipoAtividade.getDescricao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(tipoAtividade.getIdnAtivo()));
        get("idnExportadoERP").add(new NotNullValidator()).value(new Byte(tipoAtividade.getIdnExportadoERP()));
        get("sglTipoAtividade").add(new LengthValidator().max(10l)).value(tipoAtividade.getSglTipoAtividade());
    }
}
