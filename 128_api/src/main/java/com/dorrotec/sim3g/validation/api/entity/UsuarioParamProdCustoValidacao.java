/*
 * Registers the checks for a UsuarioParamProdCusto entity, binding a NotNullValidator and the
 * entity's current value to each of the idUsuarioParamProdCusto, parametroProdutivCusto and
 * usuario properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.agricola.UsuarioParamProdCusto;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioParamProdCustoValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // Any other entity type makes this cast throw ClassCastException; a null entity passes the
      // cast and then fails with NullPointerException at the first getter.
      final UsuarioParamProdCusto rUsuarioParamProdCusto = (UsuarioParamProdCusto) _oEntity;

      get("idUsuarioParamProdCusto").add(new NotNullValidator()).value(Long.valueOf(rUsuarioParamProdCusto.getIdUsuarioParamProdCusto()));
      get("parametroProdutivCusto").add(new NotNullValidator()).value(rUsuarioParamProdCusto.getParametroProdutivCusto());
      get("usuario").add(new NotNullValidator()).value(rUsuarioParamProdCusto.getUsuario());
   }

}
