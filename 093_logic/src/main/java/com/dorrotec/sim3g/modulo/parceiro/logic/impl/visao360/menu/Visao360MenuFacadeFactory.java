/*
 * Each create call builds a new Visao360MenuFacade with the given user id, so no facade or loaded
 * partner is shared between callers.
 */
package com.dorrotec.sim3g.modulo.parceiro.logic.impl.visao360.menu;

import com.dorrotec.sim3g.modulo.parceiro.api.visao360.IVisao360MenuFacade;
import com.dorrotec.sim3g.modulo.parceiro.api.visao360.IVisao360MenuFacadeFactory;

public class Visao360MenuFacadeFactory implements IVisao360MenuFacadeFactory {

	public IVisao360MenuFacade create(long idUsuarioLogado) throws Exception {
		return new Visao360MenuFacade(idUsuarioLogado);
	}
}
