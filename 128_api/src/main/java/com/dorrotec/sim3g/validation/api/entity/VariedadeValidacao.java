/*
 * Registers the checks for a Variedade entity: a NotNullValidator on the id and on the cultura
 * association, an IdnValidator on idnAtivo, and descricao limited to 80 characters with
 * NotEmptyStringValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.Variedade;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VariedadeValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // Any entity that is not a Variedade makes this cast throw ClassCastException; a null entity
      // instead fails at the first getter.
      final Variedade rVariedade = (Variedade) _oEntity;

      get("idVariedade").add(new NotNullValidator()).value(Long.valueOf(rVariedade.getIdVariedade()));
      get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rVariedade.getDescricao());
      get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(rVariedade.getIdnAtivo()));
      get("cultura").add(new NotNullValidator()).value(rVariedade.getCultura());
   }

}
