/*
 * Registers the checks for a Variavel entity. Four text properties, descricao, nomeVariavel,
 * tipoVariavel and sglModulo, each combine an 80-character maximum with NotEmptyStringValidator.
 * valorVarchar has only the length limit, idnAtivo uses IdnValidator, and the id uses
 * NotNullValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Variavel;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VariavelValidacao
          extends EntityValidatorTemplate {

   /**
    * valorVarchar is the only text property here without an emptiness check, so it is the one
    * value that may be left blank.
    */
   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity passes the cast and throws NullPointerException at getIdVariavel.
      final Variavel rVariavel = (Variavel) _oEntity;

      get("idVariavel").add(new NotNullValidator()).value(Long.valueOf(rVariavel.getIdVariavel()));
      get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rVariavel.getDescricao());
      get("nomeVariavel").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rVariavel.getNomeVariavel());
      get("tipoVariavel").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rVariavel.getTipoVariavel());
      get("valorVarchar").add(new LengthValidator().max(80)).value(rVariavel.getValorVarchar());
      get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(rVariavel.getIdnAtivo()));
      get("sglModulo").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rVariavel.getSglModulo());
   }

}
