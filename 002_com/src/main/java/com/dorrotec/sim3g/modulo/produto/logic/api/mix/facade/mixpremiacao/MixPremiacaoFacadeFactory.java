/*
 * Builds a MixPremiacaoFacade; both Long arguments are unboxed to long for the constructor, so
 * passing null throws NullPointerException.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixpremiacao;

import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao.IMixPremiacaoFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixpremiacao.IMixPremiacaoFacadeFactory;

public class MixPremiacaoFacadeFactory implements IMixPremiacaoFacadeFactory {

	@Override
	public IMixPremiacaoFacade create(Long idMix, Long idUsuario) {
		return new MixPremiacaoFacade(idMix, idUsuario);
	}

}
