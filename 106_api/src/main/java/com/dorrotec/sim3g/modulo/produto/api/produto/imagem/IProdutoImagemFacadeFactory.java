/*
 * Service that builds an image facade from a product id and a branch id.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.imagem;

import com.dorrotec.osgi.api.services.IService;

public interface IProdutoImagemFacadeFactory extends IService {
	IProdutoImagemFacade create(Long idProduto, Long idFilial);
}
