/*
 * Registers the checks for a ValorMinimoPedido entity: a NotNullValidator on the id, an
 * IdnValidator on the byte flag idnAtivo, and an 80-character maximum on descricao and sigla.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ValorMinimoPedido;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ValorMinimoPedidoValidacao
          extends EntityValidatorTemplate {

   /**
    * Neither descricao nor sigla gets an emptiness check, so only their length is constrained; an
    * 81-character sigla exceeds max(80).
    */
   @Override
   protected void configure(
            Object _oEntity) {
      // Any other entity type makes this cast throw ClassCastException.
      final ValorMinimoPedido rValorMinimoPedido = (ValorMinimoPedido) _oEntity;

      get("idValorMinimoPedido").add(new NotNullValidator()).value(Long.valueOf(rValorMinimoPedido.getIdValorMinimoPedido()));
      get("descricao").add(new LengthValidator().max(80)).value(rValorMinimoPedido.getDescricao());
      get("sigla").add(new LengthValidator().max(80)).value(rValorMinimoPedido.getSigla());
      get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(rValorMinimoPedido.getIdnAtivo()));
   }

}
