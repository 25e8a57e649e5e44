/*
 * Defines the order search as a fixed sequence of commands sharing one Context. It loads orders by
 * date, applies the optional filters, checks the record limit on PEDIDOLIST, then computes the
 * value and item totals. Each filter reads and replaces PEDIDOLIST, so the sequence matters, and
 * the totals cover the fully filtered list.
 */
package com.dorrotec.sim3g.modulo.pedido.api.bo.pedido.consulta.pedido;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.validacao.VerificaQuantidadeMaximaRegistrosBO;

public class PesquisaPedidoListBOChain extends ACommandChain {

	protected void prepare() {
		this.add(new BuscaPedidoListPorDataBO());
		this.add(new FiltraPedidoListPorLocal());
		this.add(new FiltraPedidoListPorParceiro());
		this.add(new FiltraPedidoListPorExportadoERPBO());
		this.add(new FiltraPedidoListPorTransmitido());
		this.add(new FiltraPedidoListPorTipoBO());
		this.add(new FiltraPedidoListPorTipoSituacaoPedidoBO());
		this.add(new FiltraPedidoListPorOrigemPedidoBO());
		this.add(new VerificaQuantidadeMaximaRegistrosBO("PEDIDOLIST"));
		this.add(new CalculaTotalPedidoListBO());
		this.add(new CalculaTotalItensPedidoListBO());
	}
}
