/*
 * Registers the checks for a UsuarioVeiculo entity, binding a NotNullValidator and the entity's
 * current value to each of its idUsuarioVeiculo, usuario and veiculo properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioVeiculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioVeiculoValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // Any entity that is not a UsuarioVeiculo makes this cast throw ClassCastException.
      final UsuarioVeiculo rUsuarioVeiculo = (UsuarioVeiculo) _oEntity;

      get("idUsuarioVeiculo").add(new NotNullValidator()).value(Long.valueOf(rUsuarioVeiculo.getIdUsuarioVeiculo()));
      get("usuario").add(new NotNullValidator()).value(rUsuarioVeiculo.getUsuario());
      get("veiculo").add(new NotNullValidator()).value(rUsuarioVeiculo.getVeiculo());
   }

}
