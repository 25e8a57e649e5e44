/*
 * Registers the checks for a UsuarioProduto entity, binding a NotNullValidator and the entity's
 * current value to its idUsuarioProduto and produto properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioProdutoValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // Passing any type other than UsuarioProduto throws ClassCastException here.
      final UsuarioProduto rUsuarioProduto = (UsuarioProduto) _oEntity;

      get("idUsuarioProduto").add(new NotNullValidator()).value(Long.valueOf(rUsuarioProduto.getIdUsuarioProduto()));
      get("produto").add(new NotNullValidator()).value(rUsuarioProduto.getProduto());
   }

}
