/*
 * Binds the inherited PocketDAO behaviour to OperacaoTipoCobranca: getAcessedClass names that
 * entity class, and getValidador hands out validation through OperacaoTipoCobrancaValidacao.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoTipoCobrancaDAO;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoCobranca;
import com.dorrotec.sim3g.validation.api.entity.OperacaoTipoCobrancaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class OperacaoTipoCobrancaDAO extends PocketDAO implements IOperacaoTipoCobrancaDAO
{
   public OperacaoTipoCobrancaDAO() throws DAOException
   {
      super();
   }

   @Override
   public Class getAcessedClass()
   {
      return OperacaoTipoCobranca.class;
   }

   /**
    * Each call builds a fresh validator, so no instance is shared between callers.
    */
   @Override
   public EntityValidator getValidador()
   {
      return new OperacaoTipoCobrancaValidacao();
   }
}
