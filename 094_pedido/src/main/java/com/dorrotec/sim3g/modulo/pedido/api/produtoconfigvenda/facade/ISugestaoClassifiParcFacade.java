/*
 * Contract for the ClassifiParc tab of a sales suggestion, with the same shape as the city
 * contract. It has id-array add, remove and gravar, and addClassificacao for a single item. Its
 * paged loaders return void, and it supports listener registration, changed-item tracking and a
 * merge into a ProdutoConfigVenda map. It also adds getProdutos, which returns the same TO list
 * type as getItens but declares no checked exception.
 */
package com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.sim3g.entity.api.model.ProdutoConfigVenda;
import com.dorrotec.sim3g.entity.api.model.SugestaoVenda;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.listener.ISugestaoClassifiParcListener;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoClassificacaoParceiroTO;
import com.dorrotec.sim3g.modulo.pedido.api.sugestaovenda.to.SugestaoVendaTO;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;
import java.util.Map;

public interface ISugestaoClassifiParcFacade {
	public void add(Long[] idsSugestaoVenda) throws WSException;

	public void addClassificacao(SugestaoClassificacaoParceiroTO sugestaoClassifiParcTO) throws WSException;

	public void addListener(ISugestaoClassifiParcListener listener);

	/**
	 * Declares LogicException and DAOException. Their order in the throws clause does not matter,
	 * and callers must handle both.
	 */
	public Map<Long, ProdutoConfigVenda> adicionarClassifiParceiros(
			Map<Long, ProdutoConfigVenda> mapaProdutoConfigVenda, SugestaoVenda sugestaoVenda)
			throws LogicException, DAOException;

	/**
	 * This loader filters by codigo and key only, plus the indice and passo paging pair. It has no
	 * UF or city filter as the city loaders do.
	 */
	public void getClassificacoesNaoVincSugVend(String codigo, String key, int indice, int passo)
			throws DAOException, WSException;

	public void getClassificacoesVincSugVend(String codigo, String key, int indice, int passo)
			throws DAOException, WSException;

	public List<SugestaoClassificacaoParceiroTO> getItens() throws DAOException;

	public List<SugestaoClassificacaoParceiroTO> getItensModificados();

	public void getListClassificacoes(Long idSugestaoVenda) throws DAOException, WSException;

	public SugestaoVendaTO getSugestaoVendaTO(Long idSugestaoVenda) throws DAOException;

	public void gravar(Long[] idsSugestaoVenda);

	public void remove(Long[] idsSugestaoVenda) throws WSException;

	public void removeListener(ISugestaoClassifiParcListener listener);

	public void removerClassifiParceiros(SugestaoVenda sugestaoVenda) throws DAOException, ValidationException;
	

	/**
	 * This method has no public modifier, yet it is public like every interface method. It
	 * declares no exceptions.
	 */
	List<SugestaoClassificacaoParceiroTO> getProdutos();
}
