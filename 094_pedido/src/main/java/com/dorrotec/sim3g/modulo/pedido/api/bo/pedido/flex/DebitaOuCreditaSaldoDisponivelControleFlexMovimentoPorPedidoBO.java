/*
 * Turns the signed flex amount in FLEXNECESSARIO into a flex movement for the ControleFlex and
 * Pedido in the context, but persists nothing itself. The sign of the amount picks a movement
 * type, which is published as IDTIPOMOVIMENTACAO. An existing movement for the same ControleFlex
 * and Pedido is reused, otherwise a new one is built, and the result is published as
 * CONTROLEFLEXMOVIMENTO. GravaControleFlexEControleFlexMovimentacaoBO later reads both keys,
 * saving the movement or, for type 4, deleting it.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.flex;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IControleFlexMovimentoDAO;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.ControleFlexMovimento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;

public class DebitaOuCreditaSaldoDisponivelControleFlexMovimentoPorPedidoBO implements ICommand {

	public void execute(Context contexto) throws Exception {

		BigDecimal flexNecessario = (BigDecimal)contexto.get("FLEXNECESSARIO");
				
		ControleFlex controleFlex = (ControleFlex)contexto.get("CONTROLEFLEX");
		
		Pedido pedido = (Pedido)contexto.getUnsafe("PEDIDO");
		
		IControleFlexMovimentoDAO controleFlexMovimentoDAO = (IControleFlexMovimentoDAO)DAOFactory.getDao(ControleFlexMovimento.class);		
		
		String sglTipoMovimentacao = null;
		byte idTipoMovimentacao;
		// Example: -15 gives type 1 and CD, 20 gives type 2 and DB, and exactly zero gives type 4
		// with sglTipoMovimentacao left null.
		if(flexNecessario.compareTo(DecimalUtils.zero()) < 0)
		{
			idTipoMovimentacao = 1;
			sglTipoMovimentacao = "CD";			
			// For credits the amount is passed back through DecimalUtils.diminuir with zero as the
			// first operand, so the value logged and stored below comes from that call, not from
			// the raw negative input.
			flexNecessario = DecimalUtils.diminuir( DecimalUtils.zero(), flexNecessario );  
		}
		else if(flexNecessario.compareTo(DecimalUtils.zero()) > 0)
		{
			idTipoMovimentacao = 2;
			sglTipoMovimentacao = "DB";			
		}
		else
		{
			idTipoMovimentacao = 4;
		}
		
		contexto.set("IDTIPOMOVIMENTACAO", new Byte( idTipoMovimentacao ));
		
		// The lookup runs for type 4 as well, so a zero flex need still publishes any matching
		// movement for the grava command to delete; with no match the published value is null.
		ControleFlexMovimento controleFlexMovimento = controleFlexMovimentoDAO.busca(controleFlex, pedido);
		
		if(idTipoMovimentacao != 4)
		{
			if(controleFlexMovimento == null)
			{
				controleFlexMovimento = new ControleFlexMovimento();			
				printLogNew(contexto, flexNecessario, sglTipoMovimentacao);
			}
			else
			{
				// Called before setValorPrevisto below, so the message shows the previous
				// valorPrevisto next to the new amount.
				printLog(flexNecessario, sglTipoMovimentacao, controleFlexMovimento);
			}
			
			controleFlexMovimento.setControleFlex(controleFlex);
			controleFlexMovimento.setDataUltimaAtualizacao( DateUtil.newDate() );
			// Credits get IdnAtivo 0 and debits get 1; type 4 never reaches this point.
			if(idTipoMovimentacao == 1)
				controleFlexMovimento.setIdnAtivo( (byte)0 );
			else if(idTipoMovimentacao == 2)
				controleFlexMovimento.setIdnAtivo( (byte)1 );
			controleFlexMovimento.setPedido( pedido );
			controleFlexMovimento.setValorPrevisto( flexNecessario );
		}
				
		//Seta o cara para algum outro Command Utilizar
		contexto.set("CONTROLEFLEXMOVIMENTO", controleFlexMovimento);
		
	}

	
	private void printLogNew(Context contexto, BigDecimal flexNecessario, String sglTipoMovimentacao) {
		
		Boolean ignoreValidacaoFlex = (Boolean)contexto.getUnsafe("IGNOREVALIDACAOFLEX");
		
		// A missing flag counts as false, so the message prints unless IGNOREVALIDACAOFLEX is
		// explicitly true.
		if(ignoreValidacaoFlex == null || !ignoreValidacaoFlex.booleanValue()) {
			System.out.println("- FLEX: Novo " + sglTipoMovimentacao + " " + flexNecessario);
		}		
	}
	
	private void printLog(BigDecimal flexNecessario, String sglTipoMovimentacao, ControleFlexMovimento controleFlexMovimento) {
		System.out.println("- FLEX: (" + controleFlexMovimento.getPK() + ") sendo alterado de " + controleFlexMovimento.getValorPrevisto() + " para " + sglTipoMovimentacao + " " + flexNecessario);		
	}
	
}
