/*
 * Binds the inherited PocketDAO behaviour to OperacaoUF: getAcessedClass returns that entity
 * class, and getValidador builds a fresh OperacaoUFValidacao on each call.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoUFDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoUF;
import com.dorrotec.sim3g.validation.api.entity.OperacaoUFValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoUFDAO extends PocketDAO implements IOperacaoUFDAO
{

   @Override
   public Class getAcessedClass()
   {
      return OperacaoUF.class;
   }

   @Override
   public EntityValidator getValidador()
   {
      return new OperacaoUFValidacao();
   }
}
