/*
 * Creates a new SugestaoParceiroFacade for the given sale suggestion id on each call, so every
 * caller gets its own partner map, grid and listeners.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoParceiroFacadeFactory;

public class SugestaoParceiroFacadeFactory implements ISugestaoParceiroFacadeFactory {

	public ISugestaoParceiroFacade create(long idSugestaoVenda) throws Exception {
		return new SugestaoParceiroFacade(idSugestaoVenda);
	}

}
