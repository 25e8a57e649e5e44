/*
 * Registers the checks for a Veiculo entity. Text properties get per-field maximum lengths, the id
 * gets NotNullValidator and idnAtivo gets IdnValidator.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.Veiculo;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.IdnValidator;
import com.dorrotec.validation.api.type.LengthValidator;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class VeiculoValidacao
          extends EntityValidatorTemplate {

   /**
    * descricao (max 80) is the only text property also given NotEmptyStringValidator. The others
    * carry length limits only: placa 8, renavam 15, codigo and sglTipoVeiculo 20. For example, a
    * nine-character placa exceeds max(8).
    */
   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity passes the cast and fails at the first getter.
      final Veiculo rVeiculo = (Veiculo) _oEntity;

      get("idVeiculo").add(new NotNullValidator()).value(Long.valueOf(rVeiculo.getIdVeiculo()));
      get("placa").add(new LengthValidator().max(8)).value(rVeiculo.getPlaca());
      get("renavam").add(new LengthValidator().max(15)).value(rVeiculo.getRenavam());
      get("descricao").add(new LengthValidator().max(80)).add(new NotEmptyStringValidator()).value(rVeiculo.getDescricao());
      get("codigo").add(new LengthValidator().max(20)).value(rVeiculo.getCodigo());
      get("sglTipoVeiculo").add(new LengthValidator().max(20)).value(rVeiculo.getSglTipoVeiculo());
      get("idnAtivo").add(new IdnValidator()).value(Byte.valueOf(rVeiculo.getIdnAtivo()));
   }

}
