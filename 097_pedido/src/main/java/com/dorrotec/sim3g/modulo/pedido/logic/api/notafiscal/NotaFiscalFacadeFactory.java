/*
 * Factory whose novo() returns a new NotaFiscalFacade on each call; the facade holds no fields, so
 * instances are interchangeable.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.notafiscal;

import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacade;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalFacadeFactory;

public class NotaFiscalFacadeFactory implements INotaFiscalFacadeFactory {

	@Override
	public INotaFiscalFacade novo() throws Exception {
		return new NotaFiscalFacade();
	}
}
