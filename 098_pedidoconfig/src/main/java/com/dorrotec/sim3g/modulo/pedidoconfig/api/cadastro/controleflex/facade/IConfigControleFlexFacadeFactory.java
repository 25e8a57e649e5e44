package com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.controleflex.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Fábrica de instâncias de {@link IConfigControleFlexFacade}
 */
public interface IConfigControleFlexFacadeFactory extends IService {

	/**
	 * The id parameter is a boxed Long, so the signature accepts null.
	 */
	IConfigControleFlexFacade create(Long idPedido);
}
