/*
 * Registers the checks for a UsuarioTipoProduto entity, binding a NotNullValidator and the
 * entity's current value to each of its idUsuarioTipoProduto, usuario and tipoProduto properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioTipoProduto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioTipoProdutoValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity passes the cast and fails at the first getter.
      final UsuarioTipoProduto rUsuarioTipoProduto = (UsuarioTipoProduto) _oEntity;

      get("idUsuarioTipoProduto").add(new NotNullValidator()).value(Long.valueOf(rUsuarioTipoProduto.getIdUsuarioTipoProduto()));
      get("usuario").add(new NotNullValidator()).value(rUsuarioTipoProduto.getUsuario());
      get("tipoProduto").add(new NotNullValidator()).value(rUsuarioTipoProduto.getTipoProduto());
   }

}
