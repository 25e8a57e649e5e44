/*
 * Builds a MixTipologiaFacade for a mix id and user id. The Long arguments are unboxed into the
 * constructor's long parameters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixtipologia;

import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia.IMixTipologiaFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixtipologia.IMixTipologiaFacadeFactory;

public class MixTipologiaFacadeFactory implements IMixTipologiaFacadeFactory {
	
	@Override
	public IMixTipologiaFacade create(Long idMix, Long idUsuario) {
		return new MixTipologiaFacade(idMix, idUsuario);
	}

}
