/*
 * Extends IDAO with a count and a paged list over id, sigla, descricao and visible empresas. It
 * also adds three busca overloads: by String, by Produto and by List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.TipoProduto;

import java.util.List;

public interface ITipoProdutoDAO extends IDAO {

	/**
	 * The last filter is named somenteAtivo here, while getList takes padrao in the same position.
	 */
	public int getCount(String id, String sigla, String descricao, Long[] empresasVisiveis, Byte[] somenteAtivo);

	public List getList(String id, String sigla, String descricao, Long[] empresasVisiveis, Byte[] padrao, int primeiro, int quantidade, Class classe);

	public TipoProduto busca(String abrev) throws DAOException;

	public List busca(Produto produto) throws DAOException;

	/**
	 * The String, Produto and List overloads all take a reference type, so busca(null) does not
	 * compile without a cast.
	 */
	public List busca(List prodPreco) throws DAOException;
}
