/*
 * Service that builds an IControleCotaListagemFacade for a primitive product id and declares no
 * checked exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.controlecota.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IControleCotaListagemFacadeFactory extends IService {

	IControleCotaListagemFacade create(long idProduto);
}
