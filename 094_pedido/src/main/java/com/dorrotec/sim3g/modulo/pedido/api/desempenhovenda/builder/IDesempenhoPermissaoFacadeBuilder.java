/*
 * Builder for the permission facade: set the professional id through the chained profissional
 * call, then call create.
 */
package com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.builder;

import com.dorrotec.sim3g.modulo.pedido.api.desempenhovenda.facade.IDesempenhoPermissaoFacade;

public interface IDesempenhoPermissaoFacadeBuilder {
		
	IDesempenhoPermissaoFacadeBuilder profissional(long idProfissional) throws Exception;
	
	IDesempenhoPermissaoFacade create() throws Exception;
}
