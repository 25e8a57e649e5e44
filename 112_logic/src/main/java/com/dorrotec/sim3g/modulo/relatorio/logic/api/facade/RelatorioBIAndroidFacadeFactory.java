/*
 * Creates a new Android report facade bound to the given user on each call, so no facade or user
 * state is shared between callers.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIAndroidFacade;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIAndroidFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class RelatorioBIAndroidFacadeFactory implements IRelatorioBIAndroidFacadeFactory {

	@Override
	public IRelatorioBIAndroidFacade create(Usuario aUsuario) throws WSException {
		return new RelatorioBIAndroidFacade(aUsuario);
	}
}
