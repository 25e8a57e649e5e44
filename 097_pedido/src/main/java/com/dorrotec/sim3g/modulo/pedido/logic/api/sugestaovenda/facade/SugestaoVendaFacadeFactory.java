/*
 * Hands out a new SugestaoVendaFacadeBuilder on each create call, passing this factory into the
 * builder.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.builder.ISugestaoVendaFacadeBuilder;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade.ISugestaoVendaFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.sugestaovenda.builder.SugestaoVendaFacadeBuilder;
import com.dorrotec.util.api.exception.WSException;

public class SugestaoVendaFacadeFactory implements ISugestaoVendaFacadeFactory{

	@Override
	public ISugestaoVendaFacadeBuilder create() throws WSException {
		return new SugestaoVendaFacadeBuilder(this);
	}
}
