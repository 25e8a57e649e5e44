package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.pedidoproduto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Pedido;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;

import java.math.BigDecimal;

public class CalculaTotalPedidoProdutoBO implements ICommand {
	/**
	 * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
	 */
	public void execute(Context contexto) throws Exception {
		PedidoProduto pedidoProduto = (PedidoProduto)contexto.get("PEDIDOPRODUTO");
		contexto.set("TOTAL", calculaTotalVenda(pedidoProduto));
	}
	
	/**
	 * Calcula total por preco venda
	 * @param pedidoProduto
	 * @return
	 */
	public static BigDecimal calculaTotalVenda(PedidoProduto pedidoProduto) {
		return pedidoProduto.getQuantidade().multiply(pedidoProduto.getPrecoVenda());
	}
	
	/**
	 * Calcula total por preco original
	 * @param pedidoProduto
	 * @return
	 */
	public static BigDecimal calculaTotalOriginal(PedidoProduto pedidoProduto) {
		// Gives zero when quantity or original price is null.
		if( pedidoProduto.getQuantidade()!=null && pedidoProduto.getPrecoOriginal()!=null )
			return pedidoProduto.getQuantidade().multiply(pedidoProduto.getPrecoOriginal());
		else
			return BigDecimal.valueOf(0);
	}
	
	/**
	 * Calcula total por preco de faturar
	 * @param PedidoProduto obj
	 * @return
	 */
	public static BigDecimal calculaTotalFaturar(PedidoProduto obj){
		// Uses the invoiced quantity with the sale price. Gives zero if either is null.
		if( obj.getQuantidadeFaturada()!=null && obj.getPrecoVenda()!=null )
			return obj.getQuantidadeFaturada().multiply(obj.getPrecoVenda());
		else
			return BigDecimal.valueOf(0);
	}
	
	/**
	 * Calcula quantidade cancelada
	 * @param PedidoProduto obj
	 * @return
	 */
	public static BigDecimal calculaQuantidadeCancelada(PedidoProduto obj ){
		// Requires the order and its situation to be set. Only situations PF and PC keep a result,
		// and only when the difference is zero or negative. Example: ordered 10, invoiced 12, PF
		// gives -2. Every other case gives zero.
		BigDecimal qtdCancelada = obj.getQuantidade();
		if( qtdCancelada == null )
			qtdCancelada = BigDecimal.valueOf(0);
		if( obj.getQuantidadeFaturada()!=null )
			qtdCancelada = qtdCancelada.subtract( obj.getQuantidadeFaturada() );
		Pedido p = obj.getPedido();
		TipoSituacaoPedido tsp = p.getTipoSituacaoPedido() ;
		String sglTsp = tsp.getSglTipoSituacaoPedido() ;
		if( sglTsp != null && (sglTsp.equals("PF") || sglTsp.equals("PC")  ) ){
			if(qtdCancelada.compareTo( BigDecimal.valueOf(0) ) > 0)
				qtdCancelada = BigDecimal.valueOf(0) ;
		}else{
			qtdCancelada = BigDecimal.valueOf(0) ;
		}

		return qtdCancelada;
	}
	
	/**
	 * Calcula total de faturar - total de venda
	 * 
	 * @param PedidoProduto obj
	 * @return total de faturar -  total de venda
	 */
	public static BigDecimal calculaDiferencaDeVendaEAFaturar(PedidoProduto obj){
		// Example: quantity 10 and invoiced 8 at price 5 gives 40 - 50 = -10. A null invoiced
		// quantity gives minus the whole sale total.
		return calculaTotalFaturar(obj).subtract(calculaTotalVenda(obj));
	}
	
	/**
	 * Calcula total sem tributacao por preco venda sem tributacao
	 * @param pedidoProduto
	 * @return
	 */
	public static BigDecimal calculaTotalPrecoVendaSemTributacao(PedidoProduto pedidoProduto) {
		// Has no null guard, so quantity and untaxed sale price must be set.
		return pedidoProduto.getQuantidade().multiply(pedidoProduto.getPrecoVendaSemTributacao());
	}
}
