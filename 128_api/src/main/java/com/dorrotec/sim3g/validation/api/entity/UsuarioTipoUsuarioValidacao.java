/*
 * Registers the checks for a UsuarioTipoUsuario entity, binding a NotNullValidator and the
 * entity's current value to each of its idUsuarioTipoUsuario, tipoUsuario and usuario properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioTipoUsuario;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioTipoUsuarioValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // Any other entity type makes this cast throw ClassCastException.
      final UsuarioTipoUsuario rUsuarioTipoUsuario = (UsuarioTipoUsuario) _oEntity;

      get("idUsuarioTipoUsuario").add(new NotNullValidator()).value(Long.valueOf(rUsuarioTipoUsuario.getIdUsuarioTipoUsuario()));
      get("tipoUsuario").add(new NotNullValidator()).value(rUsuarioTipoUsuario.getTipoUsuario());
      get("usuario").add(new NotNullValidator()).value(rUsuarioTipoUsuario.getUsuario());
   }

}
