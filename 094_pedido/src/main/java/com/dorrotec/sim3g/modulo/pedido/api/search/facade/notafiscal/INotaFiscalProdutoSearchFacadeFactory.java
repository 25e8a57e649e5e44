/*
 * IService that creates an INotaFiscalProdutoSearchFacade for one idIndustria value; creation may
 * throw.
 */
package com.dorrotec.sim3g.modulo.pedido.api.search.facade.notafiscal;

import com.dorrotec.osgi.api.services.IService;

public interface INotaFiscalProdutoSearchFacadeFactory extends IService {
	
	public INotaFiscalProdutoSearchFacade create(long idIndustria) throws Exception;
}
