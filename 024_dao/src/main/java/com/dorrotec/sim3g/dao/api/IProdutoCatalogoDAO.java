/*
 * Declares a paged, filtered catalog search returning SearchReturn, and the set of catalog ids
 * linked to a product id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.dao.SearchReturn;

import java.util.Set;

public interface IProdutoCatalogoDAO extends IDAO{

	/**
	 * produtos is a Set<Long> filter, and situacoes is a Byte[] whose elements may be null.
	 */
	public SearchReturn getProdutoCatalogoList(final String nome, final Long fabricante, final String descricaoCurta, 
			final Byte[] situacoes, final Set<Long> produtos, final int inicio, final int quantidade, Class modelClass);

	public Set<Long> getIdsProdutoCatalogo(Long idProduto);
	
}
