/*
 * Fluent builder: profissional returns the builder, so it chains before create yields the facade.
 */
package com.dorrotec.sim3g.modulo.pesquisa.api.facade;

import com.dorrotec.util.api.exception.WSException;

public interface IPesquisaFacadeBuilder {
	
	public IPesquisaFacadeBuilder profissional(long idProfissional) throws Exception;
	
	public IPesquisaFacade create() throws WSException;

}
