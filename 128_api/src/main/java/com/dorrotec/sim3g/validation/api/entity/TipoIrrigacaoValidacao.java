/*
 * Registers checks for a TipoIrrigacao record with the inherited template: a not-null rule on the
 * id, IdnValidator on idnAtivo, and three text fields capped at 80, 20 and 10 characters. Of
 * these, only descricao must also be non-empty.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.TipoIrrigacao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoIrrigacaoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // A record of any other type makes this cast throw.
        TipoIrrigacao vo = (TipoIrrigacao) obj;
        get("idTipoIrrigacao").add(new NotNullValidator()).value(new Long(vo.getIdTipoIrrigacao()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("codigo").add(new LengthValidator().max(20)).value(vo.getCodigo());
        get("sglTipoIrrigacao").add(new LengthValidator().max(10)).value(vo.getSglTipoIrrigacao());
    }
}
