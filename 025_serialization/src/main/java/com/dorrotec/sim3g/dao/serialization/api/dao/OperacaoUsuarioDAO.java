/*
 * Resolves which operations a user holds, in two ways. One reads the user's loaded OperacaoUsuario
 * list and matches an operation by primary key. The other queries all OperacaoUsuario rows for a
 * user through the search manager inherited from PocketDAO. getAcessedClass and getValidador tie
 * the class to OperacaoUsuario and its validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IOperacaoUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.OperacaoUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class OperacaoUsuarioDAO extends PocketDAO implements IOperacaoUsuarioDAO
{
   @Override
   public Class getAcessedClass()
   {
      return OperacaoUsuario.class;
   }

   @Override
   public EntityValidator getValidador()
   {
      return new OperacaoUsuarioValidacao();
   }

   @Override
   public OperacaoUsuario busca(Usuario usuario, Operacao operacao)
   {
      // A null usuario or operacao yields null instead of an exception, the same as a miss.
      if (usuario != null && operacao != null)
      {
         List<OperacaoUsuario> operacoes = usuario.getOperacaoUsuarioList();
         long idOperacao = operacao.getPK();
         // The first entry whose operation PK equals idOperacao is returned, comparing keys as
         // longs rather than instances; later duplicates are not seen.
         for (OperacaoUsuario operacaoUsuario : operacoes)
         {
            if (operacaoUsuario.getOperacao().getPK() == idOperacao)
            {
               return operacaoUsuario;
            }
         }
      }
      return null;
   }

   @Override
   public List<OperacaoUsuario> busca(Usuario usuario) throws Exception
   {
      // The search filters only on the usuario property, and its list is returned as-is without
      // any null handling.
      Search search = manager.createSearch();
      search.add(CriterionUtil.eq("usuario", usuario));
      return search.list();
   }
}
