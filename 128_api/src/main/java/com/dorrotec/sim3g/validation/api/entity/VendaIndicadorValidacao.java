/*
 * Registers the checks for a VendaIndicador entity, binding a NotNullValidator and the entity's
 * current value to each of its idVendaIndicador, pedido and usuario properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VendaIndicador;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VendaIndicadorValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity passes the cast and throws NullPointerException at the first getter.
      final VendaIndicador rVendaIndicador = (VendaIndicador) _oEntity;

      get("idVendaIndicador").add(new NotNullValidator()).value(Long.valueOf(rVendaIndicador.getIdVendaIndicador()));
      get("pedido").add(new NotNullValidator()).value(rVendaIndicador.getPedido());
      get("usuario").add(new NotNullValidator()).value(rVendaIndicador.getUsuario());
   }

}
