/*
 * Registers the checks for a UsuarioRegiao entity, binding a NotNullValidator and the entity's
 * current value to each of its idUsuarioRegiao, regiao and usuario properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioRegiao;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioRegiaoValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity survives the cast and fails at the first getter.
      final UsuarioRegiao rUsuarioRegiao = (UsuarioRegiao) _oEntity;

      get("idUsuarioRegiao").add(new NotNullValidator()).value(Long.valueOf(rUsuarioRegiao.getIdUsuarioRegiao()));
      get("regiao").add(new NotNullValidator()).value(rUsuarioRegiao.getRegiao());
      get("usuario").add(new NotNullValidator()).value(rUsuarioRegiao.getUsuario());
   }

}
