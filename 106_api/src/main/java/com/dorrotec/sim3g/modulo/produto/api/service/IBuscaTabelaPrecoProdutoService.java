package com.dorrotec.sim3g.modulo.produto.api.service;

import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.osgi.api.services.IService;
import com.dorrotec.sim3g.modulo.produto.api.mix.to.TabelaPrecoProdutoMixTO;

import java.util.List;

/**
 * Serviço que efetua a busca da {@link TabelaPreco} mais recente da entidade {@link Produto} usando a relação de
 * {@link TabelaPrecoProduto}.
 * 
 */
public interface IBuscaTabelaPrecoProdutoService extends IService {

	/**
	 * usar este método para recuperar o mix (produto, atual, anterior) não é necessário usar o query
	 * 
	 * @param idProduto
	 * @param idMoeda
	 * @throws RepositoryException
	 */
	List<TabelaPrecoProdutoMixTO> buscaPrecoProduto( long idProduto, long idMoeda ) throws RepositoryException;

}
