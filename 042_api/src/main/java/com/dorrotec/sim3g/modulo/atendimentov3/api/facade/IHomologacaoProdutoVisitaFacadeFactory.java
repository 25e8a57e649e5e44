/*
 * Factory service whose create method returns an IHomologacaoProdutoVisitaFacade and is declared
 * to throw any Exception.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.api.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IHomologacaoProdutoVisitaFacadeFactory extends IService{
	public IHomologacaoProdutoVisitaFacade create() throws Exception;
}
