/*
 * Adds up the expected values of the ControleFlexMovimento rows with type CD and active flag 0,
 * and stores the total as CREDITOATUAL. The saldo-liberar chain then adds that total to
 * SALDOLIBERAR.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

public class CalculaCreditoLiberarControleFlexMovimentoBO implements ICommand
{
  public void execute(Context contexto) throws Exception
  {   	
    BigDecimal creditoAtual = DecimalUtils.zero();

    IControleFlexMovimentoDAO flexMovimentoDAO = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
    // CD with flag 0 is exactly how DebitaOuCreditaSaldoDisponivelControleFlexMovimentoBO writes
    // credit movements. The call passes no user or ControleFlex, so it is not restricted to one.
    List tipoMovimentacaoDebitoAtivosList = flexMovimentoDAO.buscaPorSglTipoMovimentacaoEIdnAtivo("CD", (byte) 0);

    // Example: expected values 10 and 5.5 give CREDITOATUAL 15.5; an empty list leaves it at zero.
    for (Iterator iterator = tipoMovimentacaoDebitoAtivosList.iterator(); iterator.hasNext();)
    {
    	ControleFlexMovimento controleFlexMovimento = (ControleFlexMovimento) iterator.next();    	
    	BigDecimal valor = controleFlexMovimento.getValorPrevisto();
    	creditoAtual = DecimalUtils.somar(creditoAtual, valor);
    }    
    
    contexto.set("CREDITOATUAL", creditoAtual);
  }
}
