/*
 * Registers the checks for a UsuarioTipoItemConfig entity, binding a NotNullValidator and the
 * entity's current value to each of its idUsuarioTipoItemConfig, usuario and tipoItemConfiguracao
 * properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.chamado.UsuarioTipoItemConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioTipoItemConfigValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity passes the cast and then throws NullPointerException at the first getter.
      final UsuarioTipoItemConfig rUsuarioTipoItemConfig = (UsuarioTipoItemConfig) _oEntity;

      get("idUsuarioTipoItemConfig").add(new NotNullValidator()).value(Long.valueOf(rUsuarioTipoItemConfig.getIdUsuarioTipoItemConfig()));
      get("usuario").add(new NotNullValidator()).value(rUsuarioTipoItemConfig.getUsuario());
      get("tipoItemConfiguracao").add(new NotNullValidator()).value(rUsuarioTipoItemConfig.getTipoItemConfiguracao());
   }

}
