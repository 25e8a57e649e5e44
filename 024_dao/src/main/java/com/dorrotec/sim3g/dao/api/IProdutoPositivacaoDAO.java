/*
 * Declares ProdutoPositivacao queries, one by parceiro and one by parceiro with code, description
 * and id filters, both returning a typed List<ProdutoPositivacao>. It also declares a
 * primitive-long read of a record's product id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoPositivacao;

import java.util.List;
import java.util.Set;

public interface IProdutoPositivacaoDAO extends IDAO {
	
	public List<ProdutoPositivacao> findByParceiro(Long idParceiro) throws DAOException ;

	public List<ProdutoPositivacao> findByFiltros(Long idParceiro, String codigoProduto, String descricaoProduto, Set<Long> ids) throws DAOException ;

	public long getIdProduto(ProdutoPositivacao posi);

}
