/*
 * Totals the expected values of the ControleFlexMovimento rows with type DB and active flag 1 into
 * DEBITOATUAL. The saldo-disponível chain then subtracts that total from SALDODISPONIVEL.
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

public class CalculaDebitoControleFlexMovimentoBO implements ICommand
{
	public void execute(Context contexto) throws Exception
	{   	 
		BigDecimal debitoAtual = DecimalUtils.zero();

		IControleFlexMovimentoDAO flexMovimentoDAO = (IControleFlexMovimentoDAO) DAOFactory.getDao(ControleFlexMovimento.class);
		// DB with flag 1 matches what DebitaOuCreditaSaldoDisponivelControleFlexMovimentoBO writes
		// for debits. The query takes no user or ControleFlex argument.
		List tipoMovimentacaoDebitoAtivosList = flexMovimentoDAO.buscaPorSglTipoMovimentacaoEIdnAtivo("DB", (byte) 1);

		// Example: 4 and 6 give 10; no rows leave it at zero.
		for (Iterator iterator = tipoMovimentacaoDebitoAtivosList.iterator(); iterator.hasNext();)
		{
			ControleFlexMovimento controleFlexMovimento = (ControleFlexMovimento) iterator.next();    	
			BigDecimal valor = controleFlexMovimento.getValorPrevisto();
			debitoAtual = DecimalUtils.somar(debitoAtual, valor);
		}    
		contexto.set("DEBITOATUAL", debitoAtual);
	}
}
