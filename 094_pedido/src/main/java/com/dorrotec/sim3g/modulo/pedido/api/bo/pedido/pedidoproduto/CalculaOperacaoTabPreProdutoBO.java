/*
 * Applies the price-table operations that fit an order line to its totals: first a discount
 * operation (DS), then an addition (AC), then it stores TOTAL and rewrites the unit sale price.
 * processa picks an operation through buscaOperacao, which filters by validity date and quantity.
 * It checks the value with validaLimites and turns percentages into amounts with
 * calculaPercentualDesconto. The discount step rebuilds total from the original total, so it must
 * run before the addition, which adds onto whatever total holds.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.OperacaoTabPreProduto;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TabelaPrecoProduto;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.Iterator;

/**
 * Total e desconto
 * 
 */
public class CalculaOperacaoTabPreProdutoBO implements ICommand {
	/**
	 * These fields are filled on each execute and read by the helpers, so overlapping calls on one
	 * instance would overwrite each other.
	 */
	private TabelaPrecoProduto tpp;
	private PedidoProduto pp;
	private BigDecimal total;
	private BigDecimal totalOriginal;
	
	public void execute(Context ctx) throws Exception {
		tpp = (TabelaPrecoProduto)ctx.get("TABELAPRECOPRODUTO");
		pp = (PedidoProduto)ctx.get("PEDIDOPRODUTO");
		total = CalculaTotalPedidoProdutoBO.calculaTotalVenda(pp);
		totalOriginal = CalculaTotalPedidoProdutoBO.calculaTotalOriginal(pp);
		// This percentage is optional: when it is null, a matching operation's own value is used,
		// or no discount applies when no operation matches.
		BigDecimal desconto = (BigDecimal)ctx.getUnsafe("DESCONTOPORCENT");
		processa(desconto, "DS", ctx);
		processa(null, "AC", ctx);
		ctx.set("TOTAL", total);
		// For example, a total of 45 and a quantity of 10 give a unit sale price of 4.5.
		pp.setPrecoVenda( DecimalUtils.dividir( total, pp.getQuantidade(), 1 ) );
	}
	
	private BigDecimal processa(BigDecimal percent, String sglOp, Context contexto) throws BusinessObjectException {
		OperacaoTabPreProduto op = buscaOperacao(sglOp);
		BigDecimal valor;
		
		if(op != null){
			final String tipoValorMonetario = "TV";
			String tipoOp = op.getOperacao().getSglTipoValor();
			String tipoVal = tipoOp;
			// For TV the operation's limits apply to the money amount; otherwise they apply to the
			// percentage before it is converted.
			if(tipoVal.equals(tipoValorMonetario)) {
				valor = calculaPercentualDesconto(percent);
				valor = validaLimites(op, valor);
			}else {
				percent = validaLimites(op, percent);
				valor = calculaPercentualDesconto(percent);
			}
		}else
			if(percent == null) {
				valor = DecimalUtils.zero();
				percent = valor;
			}else {
				valor = calculaPercentualDesconto(percent) ;
			}
		if(sglOp.equals("AC")){
			total = total.add(valor);
		}else {
			// Example: totalOriginal 50 and a 10 percent discount give valor 5 and total 45. valor
			// and percent are then recomputed from the rounded total, so the stored figures match
			// it.
			total = totalOriginal.subtract(valor);
			total = DecimalUtils.arrendonda(total, 1);
			valor = totalOriginal.subtract(total);
			percent = CalculaDescontoPercentPedidoProdutoBO.calculaDesconto(totalOriginal, total);
			contexto.set("DESCONTOVALOR", valor);
			contexto.set("DESCONTOPORCENT", percent);				
		}
		return percent;
	} 
	
	private BigDecimal validaLimites(OperacaoTabPreProduto op, BigDecimal valor) throws BusinessObjectException {
		BigDecimal min = op.getValorMinimo();
		BigDecimal max = op.getValorMaximo();
		if(valor == null)
			valor = op.getValor();
		else{
			if ((min != null) && (valor.compareTo(min) < 0))
				throw new BusinessObjectException("pedido.pedidoproduto.alerta.descontominimonaoatingido");
			// A maximum of zero or less means no ceiling.
			if ((max != null) && (max.doubleValue() > 0) && (valor.compareTo(max) > 0)) {
				throw new BusinessObjectException("pedido.pedidoproduto.alerta.descontomaximoexcedido");
			}
		}
		return valor;		
	}

	private OperacaoTabPreProduto buscaOperacao(String sigla) {
		long hoje = DateUtil.newDate().getTime();
		BigDecimal qtd = pp.getQuantidade();
		Iterator operacoes = tpp.getOperacaoTabPreProdutoList().iterator();
		while (operacoes.hasNext()) {
			OperacaoTabPreProduto otpp = (OperacaoTabPreProduto)operacoes.next();
			String siglaTipoOperacao = otpp.getOperacao().getSglTipoOperacao();
			// The first operation in list order that matches the sigla and passes both checks is
			// used.
			if(siglaTipoOperacao.equals(sigla)) {
				if (validaData(otpp, hoje) && validaQtd(otpp, qtd))
					return otpp;
			}
		}
		return null;
	}

	/**
	 * A bound counts only when it is positive. For example, a minimum of 10 with no maximum
	 * accepts 12 and rejects 8, and with neither bound positive every quantity passes.
	 */
	private boolean validaQtd(OperacaoTabPreProduto otpp, BigDecimal qtd) {
		BigDecimal min = otpp.getQuantidadeMinima();
		BigDecimal max = otpp.getQuantidadeMaxima();
		if(((min == null) || !(min.doubleValue() > 0)) &&
		   ((max == null) || !(max.doubleValue() > 0)))
			return true;
		else
			if((min == null) || !(min.doubleValue() > 0) ||
					((min != null) && (min.doubleValue() > 0) && (min.compareTo(qtd) <= 0)))
				if((max == null) || !(max.doubleValue() > 0) ||
						((max != null) && (max.doubleValue() > 0) && (max.compareTo(qtd) >= 0)))
					return ((min == null) || (min.compareTo(qtd) <= 0)) && ((max == null) || (max.compareTo(qtd) >= 0));
			return false;
	
	}

	/**
	 * A missing start or end leaves that side open, and both ends are inclusive when compared with
	 * the moment taken in buscaOperacao.
	 */
	private boolean validaData(OperacaoTabPreProduto otpp, long hoje) {
		Date di = otpp.getDataInicioVigencia();
		Date df = otpp.getDataFimVigencia();
		if((di == null) && (df == null))
			return true;
		else
			if((di != null) || (df.getTime() >= hoje))
				if((df != null) || (di.getTime() <= hoje))
					if(((di == null) || (di.getTime() <= hoje)) && ((df == null) || (df.getTime() >= hoje)))
						return true;
		
		return false;
	}

	private BigDecimal calculaPercentualDesconto(BigDecimal valor) {
		BigDecimal retorno;
		if(valor == null) {
			retorno = null;
		}else {
			// Converts a percentage into an amount of the original total, e.g. 10 becomes 0.1000,
			// which is 5 on 50. A null percentage stays null.
			BigDecimal porcentagem =  DecimalUtils.dividir(valor, DecimalUtils.cem(), 4);
			retorno = totalOriginal.multiply(porcentagem);
		}
		return retorno;
	}
}
