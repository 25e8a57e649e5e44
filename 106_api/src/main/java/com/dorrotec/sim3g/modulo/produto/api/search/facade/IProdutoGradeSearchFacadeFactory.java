/*
 * Service that creates an IProdutoGradeSearchFacade from a single long argument; creation may
 * throw any Exception.
 */
package com.dorrotec.sim3g.modulo.produto.api.search.facade;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoGradeSearchFacadeFactory extends IService {

	IProdutoGradeSearchFacade create( long idsProduto ) throws Exception;
}
