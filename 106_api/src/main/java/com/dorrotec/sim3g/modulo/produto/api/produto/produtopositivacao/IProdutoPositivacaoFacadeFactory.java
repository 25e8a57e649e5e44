/*
 * Service that builds a product positivity facade from a company id and a branch id.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.produtopositivacao;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoPositivacaoFacadeFactory extends IService {
	public IProdutoPositivacaoFacade create( Long idEmpresa, Long idFilial );
}
