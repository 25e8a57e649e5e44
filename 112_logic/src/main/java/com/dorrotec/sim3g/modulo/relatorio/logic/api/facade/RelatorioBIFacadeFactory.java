/*
 * Returns a new RelatorioBIFacade for the supplied user on each call, declaring the concrete type
 * as its return so callers of this class need no cast.
 */
package com.dorrotec.sim3g.modulo.relatorio.logic.api.facade;

import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIFacadeFactory;
import com.dorrotec.util.api.exception.WSException;

public class RelatorioBIFacadeFactory implements IRelatorioBIFacadeFactory {

	@Override
	public RelatorioBIFacade create(Usuario aUsuario) throws WSException {
		return new RelatorioBIFacade(aUsuario);
	}
}
