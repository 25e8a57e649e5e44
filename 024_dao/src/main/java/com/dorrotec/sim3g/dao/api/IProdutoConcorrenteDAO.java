/*
 * Declares three paged SearchReturn searches over competitor products and one filtered list. The
 * list takes a condition, an expiry mode, a client product id set and a product id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.List;
import java.util.Set;

public interface IProdutoConcorrenteDAO extends IDAO {

	/**
	 * The three getList overloads take 7, 6 and 8 parameters, so the compiler picks one by arity
	 * even when null is passed for the Long or String filters.
	 */
	public SearchReturn getList(String nomeProduto, Long fabricante, Long concorrente, Long responsavel, int inicio, int quantidade, Class modelClass);

	public SearchReturn getList(String empresa, String produto, Byte[] aEdicoes, int inicio, int quantidade, Class modelClass);

	public SearchReturn getList(String nomeProduto, String codigoProdutoHibrido, Byte[] aEdicoes, int inicio, int quantidade, Set<Long> produtosClienteList, Class modelClass);

	/**
	 * Returns a raw List rather than SearchReturn and takes idProdutoConcorrente as a primitive
	 * long.
	 */
	public List getProdutoConcorrenteList(String nomeProdutoConcorrente, String condicao, String modoVencimento, int inicio, int quantidade, Set<Long> produtosClienteList, long idProdutoConcorrente, Class modelClass);

}
