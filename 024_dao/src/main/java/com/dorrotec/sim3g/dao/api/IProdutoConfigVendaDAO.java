/*
 * Declares reads for ProdutoConfigVenda: id lookups, a set of ids linked to a SugestaoVenda, and
 * list and count methods for suggestion, offer and launch listings selected by idProduto and
 * idFilial. The five getTO…List methods declare the broad Exception rather than DAOException,
 * while the other methods declare no checked exception.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;

import java.util.List;
import java.util.Set;

public interface IProdutoConfigVendaDAO extends IDAO {

	public long getIdProduto( ProdutoConfigVenda produtoConfigVenda );

	public int getCount( Long idProduto );

	public Set<Long> getIdsVinculadoSugestaoVenda(long idSugestaoVenda, String ator, String tipo, String cfop, String estado);

	public List getTOSugestaoList(int inicio, int count, Class classPesquisa) throws Exception;
	
	public int getCountSugestao();

	public List getTOOfertaList(Long idProduto, Long idFilial, int inicio, int limite, Class classPesquisa) throws Exception;

	/**
	 * Returns a single Object, not a List, so callers must cast the result before using it as
	 * anything specific.
	 */
	public Object getTOOfertaSemVinculos(Long idProduto, Long idFilial, Class classPesquisa);

	/**
	 * Unlike getCountSugestao, this count also takes the inicio and limite values of
	 * getTOOfertaList, besides the product and filial ids.
	 */
	public int getCountOferta(Long idProduto, Long idFilial, int inicio, int limite);
	
	public List getTOLancamentoList(Long idProduto, Class classPesquisa, int inicio, int limite) throws Exception;
	
	public List getTOLancamentoListAll(Long idProduto, Class classPesquisa, int inicio, int limite) throws Exception;
	
	public List getTOLancamentoListSemRestricao(Long idProduto, Class classPesquisa, int inicio, int limite) throws Exception;
	
	public List buscaPorSugestaoVenda( SugestaoVenda sugestaoVenda );
	
	public List buscaPorCampoESugestaoVenda(Set<Long> listaCampo, long idSugestaoVenda, String campo1, Class classPesquisa );

}
