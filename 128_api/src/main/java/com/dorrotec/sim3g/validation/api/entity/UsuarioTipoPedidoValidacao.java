/*
 * Registers the checks for a UsuarioTipoPedido entity, binding a NotNullValidator and the entity's
 * current value to each of its idUsuarioTipoPedido, usuario and tipoPedido properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioTipoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioTipoPedidoValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // Any entity that is not a UsuarioTipoPedido makes this cast throw ClassCastException.
      final UsuarioTipoPedido rUsuarioTipoPedido = (UsuarioTipoPedido) _oEntity;

      get("idUsuarioTipoPedido").add(new NotNullValidator()).value(Long.valueOf(rUsuarioTipoPedido.getIdUsuarioTipoPedido()));
      get("usuario").add(new NotNullValidator()).value(rUsuarioTipoPedido.getUsuario());
      get("tipoPedido").add(new NotNullValidator()).value(rUsuarioTipoPedido.getTipoPedido());
   }

}
