/*
 * Declares ProdutoEmbalagem reads: for a Produto, a single-result lookup and a list lookup, both
 * declaring DAOException; and for a record, primitive-long reads of its embalagem id and product
 * id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoEmbalagem;

import java.util.List;

public interface IProdutoEmbalagemDAO extends IDAO {

	public ProdutoEmbalagem buscaProdutoEmbalagem( Produto produto ) throws DAOException;

	public List busca( Produto produto ) throws DAOException;

	public long getIdEmbalagem(ProdutoEmbalagem produtoEmabalagem);

	public long getIdProduto(ProdutoEmbalagem produtoEmabalagem);

}
