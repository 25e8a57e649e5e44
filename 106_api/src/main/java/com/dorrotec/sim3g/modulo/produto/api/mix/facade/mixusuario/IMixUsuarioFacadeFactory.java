package com.dorrotec.sim3g.modulo.produto.api.mix.facade.mixusuario;

import com.dorrotec.osgi.api.services.IService;

/**
 * create takes boxed Long ids, so callers are allowed to pass null for either one.
 */
public interface IMixUsuarioFacadeFactory extends IService {

	/**
	 * Cria uma instância de {@link IMixUsuarioFacade}
	 *
	 * @param idMix
	 * @param idProduto
	 */
	IMixUsuarioFacade create(Long idMix, Long idProduto);
}
