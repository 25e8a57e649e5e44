/*
 * Finds the OperacaoTipoPedido entry that links a TipoPedido to an Operacao by scanning the order
 * type's own list in memory, so no query is issued. Both lookups skip entries without an
 * operation, match on the operation's primary key and return the first hit. Either lookup returns
 * null when nothing matches or an argument is null. The three-argument form also requires the
 * stored value to agree with the given BigDecimal.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IOperacaoTipoPedidoDAO;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.OperacaoTipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.validation.api.entity.OperacaoTipoPedidoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class OperacaoTipoPedidoDAO extends PocketDAO implements IOperacaoTipoPedidoDAO
{
   @Override
   public Class getAcessedClass()
   {
      return OperacaoTipoPedido.class;
   }

   @Override
   public EntityValidator getValidador()
   {
      return new OperacaoTipoPedidoValidacao();
   }

   @Override
   public OperacaoTipoPedido busca(TipoPedido tipoPedido, Operacao operacao) throws DAOException
   {
      OperacaoTipoPedido oportipoped = null;
      // A null tipoPedido or operacao gives null rather than an exception, the same result as a
      // miss.
      if (tipoPedido != null && operacao != null)
      {
         List<OperacaoTipoPedido> operacoes = tipoPedido.getOperacaoTipoPedidoList();
         long idOperacao = operacao.getPK();
         // Entries whose operation is null are skipped, so only linked entries are compared. The
         // first one whose operation PK equals idOperacao wins, and any later duplicates are
         // ignored.
         for (Iterator<OperacaoTipoPedido> i = operacoes.iterator(); i.hasNext();)
         {
            oportipoped = i.next();
            if (oportipoped.getOperacao() == null)
            {
               continue;
            }
            if (oportipoped.getOperacao().getPK() == idOperacao)
            {
               return oportipoped;
            }
         }
      }
      return null;
   }

   /**
    * Same scan as the two-argument busca, but an entry only matches when its stored valor also
    * agrees with the given valor.
    */
   @Override
   public OperacaoTipoPedido busca(TipoPedido tipoPedido, Operacao operacao, BigDecimal valor)
      throws DAOException
   {
      OperacaoTipoPedido oportipoped = null;
      if (tipoPedido != null && operacao != null)
      {
         List<OperacaoTipoPedido> operacoes = tipoPedido.getOperacaoTipoPedidoList();
         long idOperacao = operacao.getPK();
         // compareTo ignores scale, so a valor of 10.0 matches a stored 10.00 even though equals
         // would not. A null valor matches only entries whose own valor is null, not every entry.
         for (Iterator<OperacaoTipoPedido> i = operacoes.iterator(); i.hasNext();)
         {
            oportipoped = i.next();
            if (oportipoped.getOperacao() == null)
            {
               continue;
            }
            // valores casam quando ambos são nulos ou numericamente iguais
            if (oportipoped.getOperacao().getPK() == idOperacao
               && (valor == null && oportipoped.getValor() == null || (valor != null
                  && oportipoped.getValor() != null && valor.compareTo(oportipoped.getValor()) == 0)))
            {
               return oportipoped;
            }
         }
      }
      return null;
   }
}
