/*
 * Splits a pedido's valorTotal into installments for a CondicaoPagamento and leaves the new
 * PedidoParcela list in the context under PEDIDOPARCELALIST, without persisting it. execute picks
 * the installment count and divides the total evenly. It then looks up the interest operation with
 * BuscaJurosPorCondicaoPagamento and builds dated parcels through ParcelaFactory. The public
 * static corrigeValores pushes any remainder onto the last parcel, applies interest to each parcel
 * and rejects any parcel below the minimum; RecalculaValorParcelasBO reuses it on an existing
 * list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.OperacaoCondiPagamento;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoParcela;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura.IParcela;
import com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.parcelas.estrutura.ParcelaFactory;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class CalculaParcelasBO implements ICommand {
	@Override
	public void execute(Context contexto) throws Exception {		
		Pedido pedido = (Pedido) contexto.get("PEDIDO");
		Long numeroParcelas = (Long) contexto.getUnsafe("NUMEROPARCELAS");
		CondicaoPagamento cp = (CondicaoPagamento) contexto.get("CONDICAOPAGAMENTO");
		long nrParcelas = cp.getNumeroParcelas();
		
		// A count in the context overrides the condition's default, but a null or zero count falls
		// back to it; for example, a default of 3 with NUMEROPARCELAS of 6 gives 6 parcels.
		if((numeroParcelas != null) && (numeroParcelas !=0))
			nrParcelas = numeroParcelas;
		
		// The maximum is checked after the override, so a condition whose own default exceeds its
		// maximum also fails.
		if(nrParcelas > cp.getNumeroParcelasMaximo())
			throw new BusinessObjectException("pedido.parcelas.exception.numeroparcelasmaximo", new Object[] { new Long(cp.getNumeroParcelasMaximo()) });

		BigDecimal valorParcela = DecimalUtils.arrendonda(
				DecimalUtils.dividir( pedido.getValorTotal(),	BigDecimal.valueOf(nrParcelas)));
		
		// A fresh context keeps the interest lookup separate: only the condition goes in, and
		// OPERACAOCONDICAOPAGTO is read from ctx rather than from the caller's context.
		Context ctx = new Context().set("CONDICAOPAGAMENTO", cp);
		new BuscaJurosPorCondicaoPagamento ().execute(ctx);
		OperacaoCondiPagamento operacaoCondicaoPagto = (OperacaoCondiPagamento) ctx.get("OPERACAOCONDICAOPAGTO");
		
		List parcelas = new ArrayList(0);
		Date dataParcelaAnterior = null;
                IParcela factory = ParcelaFactory.getFactory(pedido, cp, valorParcela);
                PedidoParcela novaParcela;
                for(int i = 0; i < nrParcelas; i++){
                    
                    // Due dates chain: each parcel is created from the previous one's due date,
                    // and the first call receives null.
                    novaParcela = factory.criaParcela(dataParcelaAnterior);
                    dataParcelaAnterior = novaParcela.getDataVencimento();
                    parcelas.add(novaParcela);
                }
		
		corrigeValores(pedido, cp, operacaoCondicaoPagto, parcelas);	
		
		contexto.set("PEDIDOPARCELALIST", parcelas);
	}

	public static void corrigeValores(Pedido pedido,	CondicaoPagamento condicaoPagamento, OperacaoCondiPagamento operacaoCondicaoPagto, List parcelas) throws BusinessObjectException {
		// corrige parcelas para que a soma das parcelas bata com o total do pedido	
		corrigeDiferencaValor(parcelas, pedido.getValorTotal());
		
		// Interest is applied only after the remainder correction, and the minimum is checked
		// against the value after interest.
		for (Iterator it = parcelas.iterator(); it.hasNext();) {
			PedidoParcela parcela = (PedidoParcela) it.next();			
			CalculaJurosPedidoParcelaBO.aplicaJurosPedidoParcela(parcela, condicaoPagamento, operacaoCondicaoPagto);
			validaValorMinimoParcela(parcela.getValor(), condicaoPagamento);
		}
	}
	
	public static void corrigeDiferencaValor(List parcelas, BigDecimal totalPedido) {
		// corrige a soma das parcelas
		BigDecimal totalParcelas = BigDecimal.valueOf(0);
		for (Iterator it = parcelas.iterator(); it.hasNext();) {
			PedidoParcela parcela = (PedidoParcela) it.next();
			totalParcelas = totalParcelas.add(parcela.getValor());
		}
		
		// Example: if 100 is split into 3 parcels of 33.33, the sum is 99.99 and the last parcel
		// becomes 33.34; an empty list is left untouched.
		if ((totalParcelas.compareTo(totalPedido) != 0)
				&& (parcelas.size() > 0)) {
			BigDecimal diferenca = totalPedido.subtract(totalParcelas);
			PedidoParcela ultimaParcela = (PedidoParcela) parcelas.get(parcelas.size() - 1);
			// Atualiza o valor da parcela
			BigDecimal valorCorrigido = ultimaParcela.getValor().add(diferenca);
			ultimaParcela.setValor(valorCorrigido);
		}		
	}
	
	/**
	 * A null minimum disables the check, and a value equal to the minimum passes.
	 */
	private static void validaValorMinimoParcela(BigDecimal valorParcela, CondicaoPagamento condicaoPagamento) throws BusinessObjectException {
		// valida valor minimo por parcela			
		if(	(condicaoPagamento.getValorMinimoParcela() != null ) && 
			(valorParcela.compareTo(condicaoPagamento.getValorMinimoParcela()) < 0 ))
		throw new BusinessObjectException ("pedido.parcelas.exception.valorminimoparcela", new Object[] {condicaoPagamento.getValorMinimoParcela()});
	}
}
