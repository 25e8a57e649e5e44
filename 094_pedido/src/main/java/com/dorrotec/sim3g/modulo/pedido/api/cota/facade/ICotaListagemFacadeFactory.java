/*
 * Service, through IService, whose create method returns an ICotaListagemFacade.
 */
package com.dorrotec.sim3g.modulo.pedido.api.cota.facade;

import com.dorrotec.osgi.api.services.IService;

public interface ICotaListagemFacadeFactory extends IService {
	
	ICotaListagemFacade create();

}
