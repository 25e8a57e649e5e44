/*
 * Creates PedidoConfigCamposDinamicosFacade instances for a dynamic-field entity class, a context
 * and a project id, and returns them as the facade interface type. The two methods build the
 * facade the same way except for the final constructor flag: createNew passes true and createFrom
 * passes false.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.camposdinamicos.facade;

import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacadeFactory;

public class PedidoConfigCamposDinamicosFacadeFactory implements IPedidoConfigCamposDinamicosFacadeFactory{
	
	
	@Override
	public IPedidoConfigCamposDinamicosFacade createNew(Class<? extends IPedidoCampoDinamico> clazz, EPedidoConfigCampoDinamicoContexto contexto, long idProjeto) throws Exception {
		return new PedidoConfigCamposDinamicosFacade(clazz, contexto, idProjeto, true);
	}
	
	
	@Override
	public IPedidoConfigCamposDinamicosFacade createFrom(Class<? extends IPedidoCampoDinamico> clazz, EPedidoConfigCampoDinamicoContexto contexto, long idProjeto) throws Exception {
		return new PedidoConfigCamposDinamicosFacade(clazz, contexto, idProjeto, false);
	}

	
}
