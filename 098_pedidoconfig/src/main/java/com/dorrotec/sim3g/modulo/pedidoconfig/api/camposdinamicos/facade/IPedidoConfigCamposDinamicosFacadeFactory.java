/*
 * Service contract that builds IPedidoConfigCamposDinamicosFacade instances, each bound to an
 * IPedidoCampoDinamico subclass, an EPedidoConfigCampoDinamicoContexto value and a long idnEmp.
 * Both builders share that signature and may throw any checked exception.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade;

import com.dorrotec.entity.api.IPedidoCampoDinamico;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.enums.EPedidoConfigCampoDinamicoContexto;

public interface IPedidoConfigCamposDinamicosFacadeFactory extends IService {
	
	public IPedidoConfigCamposDinamicosFacade createNew(Class<? extends IPedidoCampoDinamico> classe, EPedidoConfigCampoDinamicoContexto contexo,    long idnEmp) throws Exception;
	
	public IPedidoConfigCamposDinamicosFacade createFrom(Class<? extends IPedidoCampoDinamico> classe, EPedidoConfigCampoDinamicoContexto contexo, long idnEmp) throws Exception;

}
