/*
 * Creates a new WsConfigEntidadeCampoFacade for the entity name given on each call, so no facade
 * instance or state is shared between callers.
 */
package com.dorrotec.sim3g.modulo.configuracao.logic.api.facade.cadastro.wsconfigentidadecampo;

import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.facade.IWsConfigEntidadeCampoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.wsconfigentidadecampo.facade.IWsConfigEntidadeCampoFacadeFactory;

public class WsConfigEntidadeCampoFacadeFactory implements IWsConfigEntidadeCampoFacadeFactory {
	
	public IWsConfigEntidadeCampoFacade create(String nomeEntidade) throws Exception {
		return new WsConfigEntidadeCampoFacade(nomeEntidade);
	}

}
