/*
 * Service contract for product detail content keyed by product id. It returns an
 * InformacaoProdutoTO list, an HTML string and the product description, and each call may throw
 * RepositoryException.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.api.service;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.InformacaoProdutoTO;

import java.util.List;

public interface IProdutoCatalogoInformacaoService extends IService {

	List<InformacaoProdutoTO> getInformacaoProdutoTOList(long idProduto) throws RepositoryException;

	String getInformacoesHTML(long idProduto) throws RepositoryException ;

	String getDescricaoDoProduto(long idProduto) throws RepositoryException;
}
