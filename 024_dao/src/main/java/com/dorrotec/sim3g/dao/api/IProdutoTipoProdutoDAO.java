/*
 * Declares two lookups, both declaring DAOException. One returns a single ProdutoTipoProduto for a
 * Produto and TipoProduto pair. The other returns a raw List filtered by idProduto, idTipo,
 * idFilial and local.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoTipoProduto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.util.List;

public interface IProdutoTipoProdutoDAO extends IDAO {

	public ProdutoTipoProduto busca(Produto produto, TipoProduto tipo) throws DAOException;

	public List buscaProdutoTipoProduto(Long idProduto, Long idTipo, Long idFilial, Long local) throws DAOException;
	
}
