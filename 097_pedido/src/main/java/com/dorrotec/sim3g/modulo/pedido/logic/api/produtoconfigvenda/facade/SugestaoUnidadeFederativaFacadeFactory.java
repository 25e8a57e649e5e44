/*
 * Creates a new facade bound to the given sale-suggestion id on every call, so each instance holds
 * its own selection, grid state and listeners.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoUnidadeFederativaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoUnidadeFederativaFacadeFactory;

public class SugestaoUnidadeFederativaFacadeFactory implements ISugestaoUnidadeFederativaFacadeFactory{

	public ISugestaoUnidadeFederativaFacade create(long idSugestaoVenda) throws Exception {
		return new SugestaoUnidadeFederativaFacade(idSugestaoVenda);
	}

}
