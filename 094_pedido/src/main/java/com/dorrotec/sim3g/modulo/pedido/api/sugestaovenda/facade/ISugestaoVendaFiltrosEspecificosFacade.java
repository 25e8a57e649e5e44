/*
 * Contract for editing the specific filters and product grid of one sales suggestion.
 * setIdSugestaoVenda is the only method that receives a suggestion id, and the other operations
 * take none. Most operations return void, so the listeners added through
 * addFiltrosEspecificosListener are the declared channel for filter ids, product quantities,
 * product lists and success messages. addListTO is the exception: it converts SugestaoProduto
 * entities and returns their transfer objects directly.
 */
package com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoVendaFiltrosEspecificosListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoProdutoTO;

import java.util.Set;
import com.dorrotec.sim3g.entity.api.model.SugestaoProduto;
import java.util.List;

/**
 * Facade para gerenciar operações dentro do casdastro de SugestaoVenda
 *
 */
public interface ISugestaoVendaFiltrosEspecificosFacade {

	void setIdSugestaoVenda(long idSugestaoVenda) throws Exception;

	public void getDadosFiltrosEspecificos() throws Exception;

	/**
	 * Eight id sets, one per filter kind; each Set holds an id at most once within its kind.
	 */
	void gravarFiltrosEspecificos(Set<Long> lstUnidadeFederativa, Set<Long> lstCidade, Set<Long> lstParceiro,
			Set<Long> lstTipologia, Set<Long> lstClassificacaoParceiro, Set<Long> lstCanalRelacionamento,
			Set<Long> lstGrupoParceiro, Set<Long> lstDivergenciaParceiroOutroProfissional) throws Exception;

	/**
	 * Filtered by nome and paged by start and limit.
	 */
	void getProdutos(String nome, int start, int limit) throws Exception;

	void gravarFiltrosEspecificosGrid(Long[] lst) throws Exception;

	void addSugestaoFiltrosEspecificos(SugestaoProdutoTO produto) throws Exception;

	void cancelarProdutosFiltrosEspecificos(Long[] id) throws Exception;

	void removerProdutosFiltrosEspefico(Long id) throws Exception;

	void addFiltrosEspecificosListener(ISugestaoVendaFiltrosEspecificosListener listener);

	void removeFiltrosEspecificosListener(ISugestaoVendaFiltrosEspecificosListener listener);


	List<SugestaoProdutoTO> addListTO(List<SugestaoProduto> list) throws Exception;
}
