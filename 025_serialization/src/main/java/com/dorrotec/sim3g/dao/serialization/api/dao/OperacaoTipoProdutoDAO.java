/*
 * Binds the inherited PocketDAO behaviour to OperacaoTipoProduto: getAcessedClass returns that
 * entity class, and getValidador supplies a new OperacaoTipoProdutoValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoTipoProdutoDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoProduto;
import com.dorrotec.sim3g.validation.api.entity.OperacaoTipoProdutoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoTipoProdutoDAO extends PocketDAO implements IOperacaoTipoProdutoDAO
{
   @Override
   public Class getAcessedClass()
   {
      return OperacaoTipoProduto.class;
   }

   @Override
   public EntityValidator getValidador()
   {
      return new OperacaoTipoProdutoValidacao();
   }
}
