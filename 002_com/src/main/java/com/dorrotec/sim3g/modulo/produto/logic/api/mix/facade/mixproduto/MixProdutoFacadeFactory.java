/*
 * Builds a MixProdutoFacade for a mix id and user id. The Long arguments are unboxed into the
 * constructor's long parameters.
 */
package com.dorrotec.sim3g.modulo.produto.logic.api.mix.facade.mixproduto;

import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto.IMixProdutoFacade;
import com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixproduto.IMixProdutoFacadeFactory;

public class MixProdutoFacadeFactory implements IMixProdutoFacadeFactory {
	
	@Override
	public IMixProdutoFacade create(Long idMix, Long idUsuario) {
		return new MixProdutoFacade(idMix, idUsuario);
	}

}
