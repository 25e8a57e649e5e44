/*
 * Service contract whose create method supplies an IGrupoTamanhoFacade.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupotamanho.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IGrupoTamanhoFacadeFactory extends IService {

	IGrupoTamanhoFacade create() throws Exception;

}
