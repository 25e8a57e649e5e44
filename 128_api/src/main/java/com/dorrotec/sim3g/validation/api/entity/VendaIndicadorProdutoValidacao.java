/*
 * Registers the checks for a VendaIndicadorProduto entity, binding a NotNullValidator and the
 * entity's current value to the id and to each of the produto, pedido, usuario, parceiro and local
 * associations.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.VendaIndicadorProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VendaIndicadorProdutoValidacao
          extends EntityValidatorTemplate {

   /**
    * Every property registered here uses only NotNullValidator, so no length or emptiness rule
    * applies to any of them.
    */
   @Override
   protected void configure(
            Object _oEntity) {
      // Any other entity type makes this cast throw ClassCastException.
      final VendaIndicadorProduto rVendaIndicadorProduto = (VendaIndicadorProduto) _oEntity;

      get("idVendaIndicadorProduto").add(new NotNullValidator()).value(Long.valueOf(rVendaIndicadorProduto.getIdVendaIndicadorProduto()));
      get("produto").add(new NotNullValidator()).value(rVendaIndicadorProduto.getProduto());
      get("pedido").add(new NotNullValidator()).value(rVendaIndicadorProduto.getPedido());
      get("usuario").add(new NotNullValidator()).value(rVendaIndicadorProduto.getUsuario());
      get("parceiro").add(new NotNullValidator()).value(rVendaIndicadorProduto.getParceiro());
      get("local").add(new NotNullValidator()).value(rVendaIndicadorProduto.getLocal());
   }

}
