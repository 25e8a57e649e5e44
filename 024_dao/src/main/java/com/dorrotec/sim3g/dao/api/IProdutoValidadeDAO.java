/*
 * Declares ProdutoValidade queries: busca overloads by parceiro and local, optionally with a
 * product; a filtered search over an inicial and limite window; a no-argument busca; a matching
 * count; and a summary list.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Produto;
import com.dorrotec.sim3g.entity.api.model.ProdutoValidade;

import java.util.List;

public interface IProdutoValidadeDAO extends IDAO {

	public List busca(Parceiro parceiro, Local local) throws DAOException;

	public List<ProdutoValidade> busca( Parceiro fabricante, Local local, Produto produto)throws DAOException;

	/**
	 * Every text filter is a String, situacao included, and inicial and limite come before the
	 * Class<?> that the caller passes.
	 */
	public List busca( long idParceiro, String codigo, String descricao, String grupo, String linha, String fabricante,String tabelaPreco, String situacao, int inicial,int limite,Class<?> classe) throws DAOException;

	public List busca() throws DAOException;
	
	/**
	 * Its filters match the windowed busca, except that it takes tipo where that busca takes
	 * tabelaPreco. It declares no checked exception.
	 */
	public int getCountProduto( long idParceiro, String codigo, String descricao,String grupo, String linha, String fabricante, String tipo, String situacao ) ;

	/**
	 * Omits public, but interface methods are public anyway, so its access is the same as the
	 * others.
	 */
	List getListResumo(Long idProdutoValidade, Class<?> classePesquisa);


}
