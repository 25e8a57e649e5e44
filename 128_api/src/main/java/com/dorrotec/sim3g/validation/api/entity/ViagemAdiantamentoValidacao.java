/*
 * Registers the checks for a ViagemAdiantamento entity, binding a NotNullValidator and the
 * entity's current value to each of its idViagemAdiantamento, valor, data and viagem properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.ViagemAdiantamento;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class ViagemAdiantamentoValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity passes the cast and then fails with NullPointerException at the first getter
      // call.
      final ViagemAdiantamento rViagemAdiantamento = (ViagemAdiantamento) _oEntity;

      get("idViagemAdiantamento").add(new NotNullValidator()).value(Long.valueOf(rViagemAdiantamento.getIdViagemAdiantamento()));
      get("valor").add(new NotNullValidator()).value(rViagemAdiantamento.getValor());
      get("data").add(new NotNullValidator()).value(rViagemAdiantamento.getData());
      get("viagem").add(new NotNullValidator()).value(rViagemAdiantamento.getViagem());
   }

}
