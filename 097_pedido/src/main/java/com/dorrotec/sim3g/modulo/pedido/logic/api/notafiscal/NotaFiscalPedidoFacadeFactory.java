/*
 * Factory whose novo() returns a fresh NotaFiscalPedidoFacade on each call, so each caller gets
 * its own search results, totals and dadosIniciais object.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscal;

import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeFactory;

public class NotaFiscalPedidoFacadeFactory implements INotaFiscalPedidoFacadeFactory {

	@Override
	public INotaFiscalPedidoFacade novo() throws Exception {
		return new NotaFiscalPedidoFacade();
	}

}
