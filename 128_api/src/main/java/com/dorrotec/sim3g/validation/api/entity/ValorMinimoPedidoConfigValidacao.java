/*
 * Registers the checks for a ValorMinimoPedidoConfig entity: a NotNullValidator on the id and an
 * IdnValidator on the idnAtivo flag, which is boxed from its byte getter.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedidoConfig;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValorMinimoPedidoConfigValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity passes the cast and fails at the first getter; any other type throws
      // ClassCastException.
      final ValorMinimoPedidoConfig rValorMinimoPedidoConfig = (ValorMinimoPedidoConfig) _oEntity;

      get("idValorMinimoPedidoConfig").add(new NotNullValidator()).value(Long.valueOf(rValorMinimoPedidoConfig.getIdValorMinimoPedidoConfig()));
      get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(rValorMinimoPedidoConfig.getIdnAtivo()));
   }

}
