/*
 * Registers the checks for a UsuarioTelefone entity. The id, the idnPadrao flag (boxed from a
 * byte) and usuario each get a NotNullValidator, and the text fields get maximum lengths.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioTelefone;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioTelefoneValidacao
          extends EntityValidatorTemplate {

   /**
    * Only telefone is both length-limited (40) and given a NotEmptyStringValidator; operadora (20)
    * and observacao (4000) get length limits only, so a 25-character operadora breaks its maximum
    * of 20.
    */
   @Override
   protected void configure(
            Object _oEntity) {
      // Any other entity type makes this cast throw ClassCastException.
      final UsuarioTelefone rUsuarioTelefone = (UsuarioTelefone) _oEntity;

      get("idUsuarioTelefone").add(new NotNullValidator()).value(Long.valueOf(rUsuarioTelefone.getIdUsuarioTelefone()));
      get("operadora").add(new LengthValidator().max(20)).value(rUsuarioTelefone.getOperadora());
      get("telefone").add(new LengthValidator().max(40)).add(new NotEmptyStringValidator()).value(rUsuarioTelefone.getTelefone());
      get("idnPadrao").add(new NotNullValidator()).value(Byte.valueOf(rUsuarioTelefone.getIdnPadrao()));
      get("usuario").add(new NotNullValidator()).value(rUsuarioTelefone.getUsuario());
      get("observacao").add(new LengthValidator().max(4000)).value(rUsuarioTelefone.getObservacao());
   }

}
