/*
 * Looks up the OperacaoTabelaPreco link between a price table and an operation in two ways: by
 * walking the price table's own list in memory, or by querying through the search manager
 * inherited from PocketDAO. The in-memory pair busca(TabelaPreco) and busca(TabelaPreco, Operacao)
 * treats a missing match as an error and throws DAOException. buscaOperacaoTabelaPreco instead
 * logs the miss and returns null. getAcessedClass names OperacaoTabelaPreco, and its simple name
 * also fills the message of the exception that wraps search failures.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IOperacaoTabelaPrecoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabelaPreco;
import com.dorrotec.sim3g.entity.api.model.TabelaPreco;
import com.dorrotec.sim3g.validation.api.entity.OperacaoTabelaPrecoValidacao;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OperacaoTabelaPrecoDAO extends PocketDAO implements IOperacaoTabelaPrecoDAO
{
   public OperacaoTabelaPrecoDAO() throws DAOException
   {
      super();
   }

   @Override
   public List<OperacaoTabelaPreco> busca(List tabelaPrecoList) throws DAOException
   {
      throw new UnsupportedOperationException("Não implementado...");
   }

   @Override
   public List<OperacaoTabelaPreco> busca(TabelaPreco tabelaPreco) throws DAOException
   {
      // The result is whatever list the entity's getter hands back, so entries come from the
      // loaded TabelaPreco and no query runs.
      List<OperacaoTabelaPreco> listOpertp = tabelaPreco.getOperacaoTabelaPrecoList();
      // A null list becomes a new empty list so that busca(TabelaPreco, Operacao) and other
      // callers can iterate without a null check; the empty list is not stored back on
      // tabelaPreco.
      if (listOpertp == null)
      {
         listOpertp = new ArrayList<OperacaoTabelaPreco>(0);
      }
      return listOpertp;
   }

   @Override
   public OperacaoTabelaPreco busca(TabelaPreco tabelaPreco, Operacao operacao) throws DAOException
   {
      // Both arguments are required: a null in either is logged and turned into a DAOException
      // with the entity-name key instead of failing later on getPK.
      if (tabelaPreco == null || operacao == null)
      {
         Log.getLogger(getClass())
            .error("Foi tentado buscar OperacaoTabelaPreco sem tabelaPreco ou operacao. tabelaPreco="
               + tabelaPreco + ", operacao=" + operacao);
         throw new DAOException("exception.dao", new Object[] {"operacaotabelapreco.nomeentidade"});
      }
      List<OperacaoTabelaPreco> operacoes = busca(tabelaPreco);
      // Matching compares primary keys as longs rather than object identity, so a separate
      // Operacao instance with PK 7 still finds the first element whose operation PK is 7; later
      // duplicates are never reached.
      long idOperacao = operacao.getPK();
      OperacaoTabelaPreco otp = null;
      for (Iterator<OperacaoTabelaPreco> i = operacoes.iterator(); i.hasNext();)
      {
         otp = i.next();
         if (otp.getOperacao().getPK() == idOperacao)
         {
            return otp;
         }
      }
      // Reaching here means no element matched. The same DAOException key as the null-argument
      // case is thrown, so callers cannot tell the two apart by the key alone.
      Log.getLogger(getClass())
         .error("Não foi encontrado registro de OperacaoTabelaPreco para TabelaPreco(id: "
            + tabelaPreco.getPK() + ", descrição: " + tabelaPreco.getDescricao()
            + ") e Operacao(id:" + operacao.getPK() + ", sglOperacao: " + operacao.getSglOperacao()
            + ")");
      throw new DAOException("exception.dao", new Object[] {"operacaotabelapreco.nomeentidade"});
   }

   /**
    * Unlike busca(TabelaPreco, Operacao), this variant runs a search instead of reading the
    * in-memory list, and it returns null rather than throwing when no single row is found.
    */
   public OperacaoTabelaPreco buscaOperacaoTabelaPreco(TabelaPreco _tabelaPreco, Operacao _operacao)
      throws DAOException
   {
      try
      {
         OperacaoTabelaPreco otp = null;
         if (_tabelaPreco == null || _operacao == null)
         {
            Log.getLogger(getClass())
               .error("Foi tentado buscar OperacaoTabelaPreco sem tabelaPreco ou operacao. tabelaPreco="
                  + _tabelaPreco + ", operacao=" + _operacao);
            throw new DAOException("exception.dao", new Object[] {"operacaotabelapreco.nomeentidade"});
         }
         // The search gets equality criteria on the tabelaPreco and operacao properties, each
         // compared against the passed entity.
         Search search = manager.createSearch();
         search.add(CriterionUtil.eq("tabelaPreco", _tabelaPreco));
         search.add(CriterionUtil.eq("operacao", _operacao));
         List<OperacaoTabelaPreco> operacoes = (List<OperacaoTabelaPreco>) search.list();
         // A null result is treated as an empty list, which then falls into the not-found branch
         // below.
         if (operacoes == null)
         {
            operacoes = new ArrayList<OperacaoTabelaPreco>();
         }
         // Exactly one row is required: zero rows and two or more rows both log the not-found
         // message and yield null, so two matching rows do not return the first.
         if (operacoes.size() == 1)
         {
            otp = operacoes.get(0);
         }
         else
         {

            Log.getLogger(getClass())
               .error("Não foi encontrado registro de OperacaoTabelaPreco para TabelaPreco(id: "
                  + _tabelaPreco.getPK() + ", descrição: " + _tabelaPreco.getDescricao()
                  + ") e Operacao(id:" + _operacao.getPK() + ", sglOperacao: "
                  + _operacao.getSglOperacao() + ")");
            otp = null;
         }
         return otp;
      }
      catch (final PersistenceException e)
      {
         // A PersistenceException is wrapped with the simple name of getAcessedClass, here
         // OperacaoTabelaPreco, as the message argument, and the original cause is kept.
         throw new DAOException("exception.dao", new Object[] {Clazz.getSimpleName(getAcessedClass())}, e);
      }

   }

   @Override
   public Class getAcessedClass()
   {
      return OperacaoTabelaPreco.class;
   }

   /**
    * A new validator is built on every call, so no instance is shared between callers.
    */
   public EntityValidator getValidador()
   {
      return new OperacaoTabelaPrecoValidacao();
   }

}
