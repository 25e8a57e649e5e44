/*
 * Registers the checks for a UsuarioPesquisa entity, binding a NotNullValidator and the entity's
 * current value to its idUsuarioPesquisa and pesquisa properties.
 */
package com.dorrotec.sim3g.validation.api.entity;

import com.dorrotec.sim3g.entity.api.model.UsuarioPesquisa;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotNullValidator;

public class UsuarioPesquisaValidacao
          extends EntityValidatorTemplate {

   @Override
   protected void configure(
            Object _oEntity) {
      // A null entity gets through the cast but throws NullPointerException on the first getter
      // call.
      final UsuarioPesquisa rUsuarioPesquisa = (UsuarioPesquisa) _oEntity;

      get("idUsuarioPesquisa").add(new NotNullValidator()).value(Long.valueOf(rUsuarioPesquisa.getIdUsuarioPesquisa()));
      get("pesquisa").add(new NotNullValidator()).value(rUsuarioPesquisa.getPesquisa());
   }

}
