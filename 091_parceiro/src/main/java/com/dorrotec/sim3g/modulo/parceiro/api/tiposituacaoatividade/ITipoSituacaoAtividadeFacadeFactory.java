/*
 * A service contract whose create method yields an ITipoSituacaoAtividadeFacade.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.tiposituacaoatividade;

import com.dorrotec.osgi.api.services.IService;

public interface ITipoSituacaoAtividadeFacadeFactory extends IService {
	
	ITipoSituacaoAtividadeFacade create() throws Exception;

}
