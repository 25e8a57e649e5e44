/*
 * Declares validation rules for an Embalagem entity, each registered under a field name. codigo,
 * descricao and sigla must be non-empty strings, and unidadeMedida must be non-null.
 */
package com.dorrotec.sim3g.modulo.produto.api.embalagem;

import com.dorrotec.sim3g.entity.api.model.Embalagem;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.type.NotEmptyStringValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

public class EmbalagemValidacaoLogica extends EntityValidatorTemplate
{

   @Override
   protected void configure(Object obj)
   {
      // Any other object type makes this cast throw ClassCastException.
      Embalagem entity = (Embalagem) obj;
      get("codigo").add(new NotEmptyStringValidator()).value(entity.getCodigo());
      get("descricao").add(new NotEmptyStringValidator()).value(entity.getDescricao());
      get("sigla").add(new NotEmptyStringValidator()).value(entity.getSglEmbalagem());
      get("unidadeMedida").add(new NotNullValidator()).value(entity.getUnidadeMedida());
   }
}
