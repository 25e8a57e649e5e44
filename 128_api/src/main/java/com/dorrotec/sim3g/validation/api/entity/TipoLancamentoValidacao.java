/*
 * Fills the inherited template with rules for a TipoLancamento record, each field named, given its
 * validators and then its value from the record. Both text fields are required: descricao up to 80
 * characters and sglTipoAprovacao up to 10. idnAtivo goes through IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoLancamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoLancamentoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Any other type fails this cast.
        TipoLancamento vo = (TipoLancamento) obj;
        get("idTipoLancamento").add(new NotNullValidator()).value(new Long(vo.getIdTipoLancamento()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoAprovacao").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(vo.getSglTipoAprovacao());
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
    }
}
