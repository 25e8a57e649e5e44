/*
 * Registers the checks for a TipoLimiteCredito record with the inherited template, each call
 * naming a field, chaining its validators and supplying the record's value. descricao (80
 * characters) and sglTipoLimiteCredito (10) must be non-empty, while sglLogicaExceder (10) and
 * codigo (20) are only length-capped. idnPadrao gets a not-null check and idnAtivo uses
 * IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.TipoLimiteCredito;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class TipoLimiteCreditoValidacao extends EntityValidatorTemplate {

    protected void configure(Object obj) {
        // Throws ClassCastException for any other type.
        TipoLimiteCredito vo = (TipoLimiteCredito) obj;
        get("idTipoLimiteCredito").add(new NotNullValidator()).value(new Long(vo.getIdTipoLimiteCredito()));
        get("idnAtivo").add(new IdnValidator()).value(new Byte(vo.getIdnAtivo()));
        get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(vo.getDescricao());
        get("sglTipoLimiteCredito").add(new LengthValidator().max(10)).add(new NotEmptyStringValidator()).value(vo.getSglTipoLimiteCredito());
        get("sglLogicaExceder").add(new LengthValidator().max(10)).value(vo.getSglLogicaExceder());
        get("idnPadrao").add(new NotNullValidator()).value(new Byte(vo.getIdnPadrao()));
        get("codigo").add(new LengthValidator().max(20)).value(vo.getCodigo());
    }
}
