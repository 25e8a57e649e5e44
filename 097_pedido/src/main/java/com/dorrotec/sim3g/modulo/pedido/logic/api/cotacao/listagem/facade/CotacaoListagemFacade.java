/*
 * Backs a quotation listing screen for one logged-in user. It loads the combo lists for the
 * filters and records each filter choice in a shared filter object. When a choice narrows another
 * list, it reloads the dependent combos through the event listener. Searches go through
 * buscarCotacoes, which returns the sorted results and rebuilds an id index that removerItem and
 * getCotacaoListagemTO read, so a search must run before either is used. Apart from
 * getDadosIniciaisTO and buscarCotacoes, results and combo updates reach the screen only as
 * listener calls, not as return values.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.listagem.facade;

import static com.dorrotec.model.api.util.ModelUtil.configureComboToList;
import static com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade.EAtualizarTela.CLIENTE;
import static com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade.EAtualizarTela.FILIAL;
import static com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade.EAtualizarTela.GRUPOPRODUTO;
import static com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade.EAtualizarTela.SEGMENTO;
import static com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade.EAtualizarTela.SUBGRUPOPRODUTO;

import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade.ICotacaoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.facade.ICotacaoListagemListener;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.listagem.to.CotacaoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.listagem.CotacaoListagemRepository;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.to.ComboTO;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implementacao de {@link ICotacaoListagemFacade}
 * 
 */
public class CotacaoListagemFacade implements ICotacaoListagemFacade {

	/**
	 * Filter choices made through the alterar methods. atualizarTela reads it to requery dependent
	 * lists, and getDadosIniciaisTO searches with it. limparFiltros swaps in a fresh instance
	 * instead of clearing fields.
	 */
	private CotacaoListagemFiltrosTO filtrosSelecionadosTO = new CotacaoListagemFiltrosTO();
	/**
	 * Quotations from the latest search, keyed by id. It stays null until buscarCotacoes first
	 * runs.
	 */
	private Map<Long, CotacaoListagemTO> mapCotacoes;

	private long idUsuarioLogado;

	/**
	 * Created by EventDelegatorFactory for the listener interface. Every screen update in this
	 * class is sent through it.
	 */
	ICotacaoListagemListener listener;

	private CotacaoListagemRepository repository;
	
	public CotacaoListagemFacade(long idUsuarioLogado) {
		this.idUsuarioLogado = idUsuarioLogado;
		this.listener = EventDelegatorFactory.createEventDelegator(ICotacaoListagemListener.class);
		this.repository = new CotacaoListagemRepository();
	}

//	================================================
//	=			Metodos publicos					=
//	================================================

	@SuppressWarnings("unchecked")
	@Override
	public EventDelegatorFactory.IEventDelegator<ICotacaoListagemListener> getEventDelegator(){
		// o listener criado pela factory tambem e o delegador de eventos
		return (EventDelegatorFactory.IEventDelegator<ICotacaoListagemListener>) listener;
	}
	
	/**
	 * Subgroups and products are queried with null arguments and locals with a null client, so
	 * those combos start unfiltered. Users, branches and clients are queried with the logged-in
	 * user's id. When buscarCotacoes is true, the current filters are searched and the results go
	 * to the listener, not into the returned TO.
	 */
	@Override
	public CotacaoListagemDadosIniciaisTO getDadosIniciaisTO(boolean buscarCotacoes) throws WSException {

		CotacaoListagemDadosIniciaisTO to = new CotacaoListagemDadosIniciaisTO();

		to.setUsuarioList(ModelUtil.configureComboToList(repository.buscarUsuarioList(idUsuarioLogado), true, true));
		
		to.setFilialList(ModelUtil.configureComboToList(repository.buscarFilialList(idUsuarioLogado), true, true));

		to.setSegmentoList(ModelUtil.configureComboToList(repository.buscarSegmentoList(), true, true));

		to.setGrupoProdutoList(ModelUtil.configureComboToList(repository.buscarGrupoProdutoList(), true, true));

		to.setSubGrupoProdutoList(ModelUtil.configureComboToList(repository.buscarSubGrupoProdutoList(null), true, true));

		to.setProdutoList(ModelUtil.configureComboToList(repository.buscarProdutoList(null, null, null, null), true, true));

		to.setClienteList(ModelUtil.configureComboToList(repository.buscarClienteList(idUsuarioLogado), true, true));

		Long idCliente = null;
		to.setLocalList(ModelUtil.configureComboToList(repository.buscarLocalList(idCliente), true, true));

		if (buscarCotacoes) {
			pesquisarCotacoes(filtrosSelecionadosTO);
		}

		return to;
	}

	/**
	 * Only records the choice; atualizarTela is not called, so no combo is reloaded.
	 * alterarProduto and alterarLocal behave the same way.
	 */
	@Override
	public void alterarProfissional(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdProfissional(id);
	}

	@Override
	public void alterarSegmento(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdSegmento(id);
		atualizarTela(SEGMENTO);
		
	}

	@Override
	public void alterarFilial(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdFilial(id);
		atualizarTela(FILIAL);
	}

	@Override
	public void alterarGrupoProduto(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdGrupoProduto(id);
		atualizarTela(GRUPOPRODUTO);

	}

	@Override
	public void alterarSubGrupoProduto(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdSubGrupoProduto(id);
		atualizarTela(SUBGRUPOPRODUTO);

	}

	@Override
	public void alterarProduto(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdProduto(id);
	}

	@Override
	public void alterarCliente(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdCliente(id);
		atualizarTela(EAtualizarTela.CLIENTE);
	}

	@Override
	public void alterarLocal(Long id) throws WSException {
		this.filtrosSelecionadosTO.setIdLocal(id);

	}

	/**
	 * Order matters here: for GRUPOPRODUTO the subgroup filter is cleared before the product query
	 * below runs. Example: alterarGrupoProduto(5) reloads the subgroups of group 5 and clears
	 * idSubGrupoProduto. It then reloads products with the current branch, segment, group 5 and a
	 * null subgroup.
	 */
	public void atualizarTela(EAtualizarTela atualizarTela) throws WSException {

		if (atualizarTela.in(GRUPOPRODUTO)){

			List<ComboTO> list = repository.buscarSubGrupoProdutoList(filtrosSelecionadosTO.getIdGrupoProduto());
			filtrosSelecionadosTO.setIdSubGrupoProduto(null);

			listener.atualizarList("subGrupoProdutoList", configureComboToList(list, true, true));
			listener.atualizarId("idSubGrupoProduto", null);
		}
		// Any of these four choices reloads products using all four current ids and asks the
		// screen to clear its selected product.
		if (atualizarTela.in(SEGMENTO, FILIAL, GRUPOPRODUTO, SUBGRUPOPRODUTO)){

			List<ComboTO> produtoList = repository.buscarProdutoList(filtrosSelecionadosTO.getIdFilial(), 
					filtrosSelecionadosTO.getIdSegmento(), 
					filtrosSelecionadosTO.getIdGrupoProduto(), 
					filtrosSelecionadosTO.getIdSubGrupoProduto());
			listener.atualizarList("produtoList", configureComboToList(produtoList, true, true));
			listener.atualizarId("idProduto", null);

		}

		// A client change reloads only the locals for that client. The selected local filter is
		// left as it is.
		if (atualizarTela.in(CLIENTE)){
			
			List<ComboTO> localList = repository.buscarLocalList(filtrosSelecionadosTO.getIdCliente());
			listener.atualizarList("localList", configureComboToList(localList, true, true));

		}
	}

	/**
	 * Uses the filters passed in, which need not be filtrosSelecionadosTO, and pushes the sorted
	 * list to the listener.
	 */
	@Override
	public void pesquisarCotacoes(CotacaoListagemFiltrosTO filtros) throws WSException {

		listener.atualizaItems(buscarCotacoes(filtros));
	}
	
	@Override
	public void limparFiltros() {

		this.filtrosSelecionadosTO = new CotacaoListagemFiltrosTO();
	}

	@Override
	public List<CotacaoListagemTO> buscarCotacoes(CotacaoListagemFiltrosTO filtros) throws WSException {

		List<CotacaoListagemTO> retorno = repository.pesquisarCotacoes(this.idUsuarioLogado, filtros);

		// The index is rebuilt from scratch on every search, so items from an earlier search are
		// no longer found. With duplicate ids the last one wins.
		mapCotacoes = new HashMap<>();
		for (CotacaoListagemTO to : retorno) {
			mapCotacoes.put(to.getId(), to);
		}
		
		// Sorting happens after indexing and uses the natural order of CotacaoListagemTO, so the
		// map is unaffected by it.
		Collections.sort(retorno);
		
		return retorno;
	}

	/**
	 * Deletes in the repository first. Only if that succeeds is the listener told and the entry
	 * dropped from the index. An id missing from the index sends null to the listener.
	 */
	@Override
	public void removerItem(Long idCota) throws Exception {
		repository.removerCotacao(idCota, this.idUsuarioLogado);
		listener.removerItem(mapCotacoes.get(idCota));
		mapCotacoes.remove(idCota);
	}
	
	@Override
	public CotacaoListagemTO getCotacaoListagemTO(Long idCota) {
		// Returns null for ids that are absent from the latest search.
		return mapCotacoes.get(idCota);
	}
	
}
