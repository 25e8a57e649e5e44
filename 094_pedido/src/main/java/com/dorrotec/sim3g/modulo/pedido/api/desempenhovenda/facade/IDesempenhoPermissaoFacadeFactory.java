/*
 * Service that returns a builder for the permission facade, which needs a professional id before
 * create.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade;

import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder.IDesempenhoPermissaoFacadeBuilder;

public interface IDesempenhoPermissaoFacadeFactory extends IService{
	
	IDesempenhoPermissaoFacadeBuilder create() throws Exception;

}
