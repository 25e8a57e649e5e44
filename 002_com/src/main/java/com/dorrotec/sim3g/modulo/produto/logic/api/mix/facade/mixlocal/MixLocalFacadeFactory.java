/*
 * Builds a MixLocalFacade for a mix and user id; both Long arguments are unboxed to long for the
 * constructor, so a null argument throws NullPointerException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixlocal;

import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal.IMixLocalFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixlocal.IMixLocalFacadeFactory;

public class MixLocalFacadeFactory implements IMixLocalFacadeFactory {

	@Override
	public IMixLocalFacade create(Long idMix, Long idUsuario) {
		return new MixLocalFacade(idMix, idUsuario);
	}

}
