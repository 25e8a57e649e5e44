/*
 * Service that builds an IControleCotaFacade bound to a unit id and a product group id.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IControleCotaFacadeFactory extends IService {

	IControleCotaFacade create(Long idUnidade, Long idGrupoProduto) throws Exception;
}
