/*
 * Drives a quote (cotação) editing screen by sitting between a CotacaoAggregate that holds the
 * quote state and a CotacaoRepository that supplies lists, ids and persistence, and it pushes
 * every change to the UI through an event-delegator listener. Header selections such as
 * profissional, segment, filial, price table, client and local are reconciled against their combo
 * lists, and a change to one refreshes the combos that follow it. Product lines are edited through
 * a single selected item, itemSelecionado: selecionarProduto loads it, the alterar* methods
 * replace it, and confirmarItem writes it into the aggregate, so selection must come before
 * editing or confirming. gravarCotacao and finalizarCotacao validate the quote, then save it or
 * finalize it.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.facade.ICotacaoListener;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.ControleCotaTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoFiltrosTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoItemTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.cadastro.to.CotacaoTO;
import com.dorrotec.sim3g.modulo.pedido.api.cotacao.movimento.to.CotacaoMovimentoTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.controlecota.model.ControleCotaAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cota.model.CotaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.CotacaoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.aggregate.controlecota.CotacaoVOFactory;
import com.dorrotec.sim3g.modulo.pedido.logic.api.cotacao.cadastro.repository.CotacaoRepository;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.produto.api.produto.imagem.to.ProdutoImagemTO;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.ListUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.slickgrid.component.SlickGridItemError;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class CotacaoFacade implements ICotacaoFacade {

	/**
	 * Every UI notification in this class goes through this proxy; getEventDelegator returns the
	 * same object cast to its delegator type.
	 */
	@SuppressWarnings("unchecked")
	private ICotacaoListener listener = EventDelegatorFactory.createEventDelegator(ICotacaoListener.class);

	/**
	 * The product line being edited. It is null until selecionarProduto runs, and it may hold an
	 * item from the aggregate, one from the aggregate's cache or a fresh one from voFactory.
	 * confirmarItem is what writes it into the aggregate.
	 */
	private CotacaoVO itemSelecionado;

	private CotacaoAggregate aggregate;
	private CotacaoRepository repository;
	/**
	 * In edit mode the client and local combos offer only the current value, and isEditavel
	 * applies the profile and approval rules.
	 */
	private boolean isEdicao;
	/**
	 * Compared case-insensitively with "PV" in isEditavel.
	 */
	private String sglPerfilAcesso;

	public CotacaoFacade(String sglPerfilAcesso, CotacaoAggregate aggregate, CotacaoRepository repository, boolean isEdicao) {
		this.sglPerfilAcesso = sglPerfilAcesso;
		this.aggregate = aggregate;
		this.repository = repository;
		this.isEdicao = isEdicao;
		// The factory gets the same repository and the aggregate's own cache, so items it creates
		// share the cache that selecionarProduto and rollbackItem read from.
		this.voFactory = new CotacaoVOFactory(repository, aggregate.getCotacaoCache());
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<ICotacaoListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator<ICotacaoListener>) listener;
	}

	@Override
	public CotacaoDadosIniciaisTO getDadosIniciaisTO() throws Exception {
		CotacaoDadosIniciaisTO to = new CotacaoDadosIniciaisTO();
		to.setEdicao(isEdicao);
		to.setEditavel(isEditavel());
		boolean isFinalizado = aggregate.isFinalizado();
		to.setFinalizado(isFinalizado);
		// An open quote gets full selectable lists with defaults filled in, while a finalized
		// quote gets single-entry lists holding only the stored values.
		if (!isFinalizado) {
			getDadosIniciaisCotacao(to);
		}
		else {
			getDadosIniciaisCotacaoFinalizada(to);
		}
		to.setCotacaoList(aggregate.getCotacaoTOList());
		return to;
	}

	/**
	 * The order of steps matters. Each atualizar* call may change the aggregate's id before that
	 * id is read for the TO, and the queries that follow receive the aggregate with those changes
	 * already made. The client and local lists are not reconciled, so the aggregate's current ids
	 * are sent unchanged.
	 */
	public void getDadosIniciaisCotacao(CotacaoDadosIniciaisTO to) throws Exception {
		List<ComboTO> usuarioList = repository.buscarUsuarioList(this.aggregate);
		atualizarUsuarioProfissional(usuarioList);
		Identity<UsuarioEntity> idProfissional = aggregate.getIdProfissional();
		to.setUsuarioList(ModelUtil.configurarComboTOList(usuarioList, idProfissional != null));
		to.setIdUsuario(ModelUtil.identityToString(idProfissional));
		List<ComboTO> segmentoList = repository.buscarSegmentoList();
		atualizarSegmento(segmentoList);
		Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();
		to.setSegmentoList(ModelUtil.configurarComboTOList(segmentoList, idSegmento != null));
		to.setIdSegmento(ModelUtil.identityToString(idSegmento));
		List<ComboTO> filialList = repository.buscarFilialList(this.aggregate);
		atualizarFilial(filialList);
		Identity<FilialEntity> idFilial = aggregate.getIdFilial();
		to.setFilialList(ModelUtil.configurarComboTOList(filialList, idFilial != null));
		to.setIdFilial(ModelUtil.identityToString(idFilial));
		List<ComboTO> tabelaPrecoList = repository.buscarTabelaPrecoList(aggregate);
		atualizarTabelaPreco(tabelaPrecoList);
		Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
		to.setTabelaPrecoList(ModelUtil.configurarComboTOList(tabelaPrecoList, idTabelaPreco != null));
		to.setIdTabelaPreco(ModelUtil.identityToString(idTabelaPreco));
		List<ComboTO> clienteList;
		// In edit mode only the client already on the quote is offered, fetched by its id.
		if (!isEdicao) {
			clienteList = repository.buscarClienteList(aggregate);
		}
		else {
			clienteList = ListUtil.newList(repository.buscarClienteTO(aggregate.getIdCliente()));
		}
		Identity<ClienteEntity> idCliente = aggregate.getIdCliente();
		to.setClienteList(ModelUtil.configurarComboTOList(clienteList, idCliente != null));
		to.setIdCliente(ModelUtil.identityToString(idCliente));
		List<ComboTO> localList;
		if (!isEdicao) {
			localList = repository.buscarLocalList(aggregate);
		}
		else {
			localList = ListUtil.newList(repository.buscarLocalTO(aggregate.getIdLocal()));
		}
		Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
		to.setLocalList(ModelUtil.configurarComboTOList(localList, idLocal != null));
		to.setIdLocal(ModelUtil.identityToString(idLocal));
	}

	/**
	 * Every combo here holds just the stored value. The client and local fields are filled only
	 * when isNotEmptyAndNotNew accepts their ids; otherwise the TO leaves them unset.
	 */
	public void getDadosIniciaisCotacaoFinalizada(CotacaoDadosIniciaisTO to) throws Exception {
		List<ComboTO> usuarioList = ListUtil.newList(repository.buscarUsuarioTO(aggregate.getIdProfissional()));
		to.setUsuarioList(ModelUtil.configureComboToList(usuarioList, true, true));
		to.setIdUsuario(ModelUtil.identityToString(aggregate.getIdProfissional()));
		List<ComboTO> filialList = ListUtil.newList(repository.buscarFilialTO(aggregate.getIdFilial()));
		to.setFilialList(ModelUtil.configureComboToList(filialList, true, true));
		to.setIdFilial(ModelUtil.identityToString(aggregate.getIdFilial()));
		List<ComboTO> segmentoList = ListUtil.newList(repository.buscarSegmentoTO(aggregate.getIdSegmento()));
		to.setSegmentoList(ModelUtil.configureComboToList(segmentoList, true, true));
		to.setIdSegmento(ModelUtil.identityToString(aggregate.getIdSegmento()));
		List<ComboTO> tabelaPrecoList = ListUtil.newList(repository.buscarTabelaPrecoTO(aggregate.getIdTabelaPreco()));
		to.setTabelaPrecoList(ModelUtil.configureComboToList(tabelaPrecoList, true, true));
		to.setIdTabelaPreco(ModelUtil.identityToString(aggregate.getIdTabelaPreco()));
		if (ModelUtil.isNotEmptyAndNotNew(aggregate.getIdCliente())) {
			List<ComboTO> clienteList = ListUtil.newList(repository.buscarClienteTO(aggregate.getIdCliente()));
			to.setClienteList(ModelUtil.configureComboToList(clienteList, true, true));
			to.setIdCliente(ModelUtil.identityToString(aggregate.getIdCliente()));
		}
		if (ModelUtil.isNotEmptyAndNotNew(aggregate.getIdLocal())) {
			List<ComboTO> localList = ListUtil.newList(repository.buscarLocalTO(aggregate.getIdLocal()));
			to.setLocalList(ModelUtil.configureComboToList(localList, true, true));
			to.setIdLocal(ModelUtil.identityToString(aggregate.getIdLocal()));
		}
	}

	/**
	 * Reconciles the aggregate's profissional with a freshly loaded list. An empty list clears it,
	 * and an id that is present in the list is kept. A null id, or one missing from the list, is
	 * replaced by getRegistroPadrao. For example, a list of three entries without the current id
	 * sets null, while a list holding only id 7 sets 7.
	 */
	@Override
	public void atualizarUsuarioProfissional(List<ComboTO> list) throws WSException {
		if (ModelUtil.listIsEmpty(list)) {
			aggregate.alterarProfissional(null);
		}
		else {
			Identity<UsuarioEntity> idUsuarioProfissional = aggregate.getIdProfissional();
			if (idUsuarioProfissional == null || !ModelUtil.containsId(list, idUsuarioProfissional)) {
				Identity<UsuarioEntity> padrao = getRegistroPadrao(list);
				aggregate.alterarProfissional(padrao);
			}
		}
	}

	/**
	 * Same reconciliation as atualizarUsuarioProfissional, applied to the segment.
	 */
	@Override
	public void atualizarSegmento(List<ComboTO> list) throws WSException {
		if (ModelUtil.listIsEmpty(list)) {
			aggregate.alterarSegmento(null);
		}
		else {
			Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();
			if (idSegmento == null || !ModelUtil.containsId(list, idSegmento)) {
				Identity<SegmentoEntity> padrao = getRegistroPadrao(list);
				aggregate.alterarSegmento(padrao);
			}
		}
	}

	/**
	 * Same reconciliation as atualizarUsuarioProfissional, applied to the filial.
	 */
	@Override
	public void atualizarFilial(List<ComboTO> list) throws WSException {
		if (ModelUtil.listIsEmpty(list)) {
			aggregate.alterarFilial(null);
		}
		else {
			Identity<FilialEntity> idFilialVenda = aggregate.getIdFilial();
			if (idFilialVenda == null || !ModelUtil.containsId(list, idFilialVenda)) {
				Identity<FilialEntity> padrao = getRegistroPadrao(list);
				aggregate.alterarFilial(padrao);
			}
		}
	}

	/**
	 * Same reconciliation as atualizarUsuarioProfissional, applied to the price table.
	 */
	@Override
	public void atualizarTabelaPreco(List<ComboTO> list) throws WSException {
		if (ModelUtil.listIsEmpty(list)) {
			aggregate.alterarTabelaPreco(null);
		}
		else {
			Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
			if (idTabelaPreco == null || !ModelUtil.containsId(list, idTabelaPreco)) {
				Identity<TabelaPrecoEntity> padrao = getRegistroPadrao(list);
				aggregate.alterarTabelaPreco(padrao);
			}
		}
	}

	/**
	 * Same reconciliation as atualizarUsuarioProfissional, applied to the local.
	 */
	@Override
	public void atualizarLocal(List<ComboTO> list) throws WSException {
		if (ModelUtil.listIsEmpty(list)) {
			aggregate.alterarLocal(null);
		}
		else {
			Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
			if (idLocal == null || !ModelUtil.containsId(list, idLocal)) {
				Identity<LocalAggregate> padrao = getRegistroPadrao(list);
				aggregate.alterarLocal(padrao);
			}
		}
	}

	/**
	 * Auto-selects only when the choice is unambiguous. A list with exactly one entry yields that
	 * entry's id; a null list, an empty one or one with two or more entries yields null. T is
	 * inferred from the caller's target type.
	 */
	public static <T> Identity<T> getRegistroPadrao(List<ComboTO> list) {
		return (list != null && list.size() == 1) ? new Identity<T>(list.get(0).getIdLong()) : null;
	}

	@Override
	public boolean isFinalizado() {
		return aggregate.isFinalizado();
	}

	/**
	 * A new quote (isEdicao false) is always editable. When editing, the "PV" profile may edit
	 * only if the quote is not finalized. Any other profile may edit unless the approval situation
	 * equals "PD" ignoring case, and a null situation counts as editable; for these profiles the
	 * finalized flag is not checked.
	 */
	@Override
	public boolean isEditavel() throws Exception {
		boolean editavel = true;
		if (isEdicao) {
			boolean isVendedor = "PV".equalsIgnoreCase(sglPerfilAcesso);
			boolean isFinalizado = aggregate.isFinalizado();
			if (isVendedor) {
				// isEdicao is already true inside this block, so this reduces to !isFinalizado.
				editavel = isEdicao && !isFinalizado ? true : false;
			}
			else {
				String sglTipoSituacaoAprovacao = aggregate.getSglTipoSituacaoAprovacao();
				editavel = sglTipoSituacaoAprovacao == null ? true : (sglTipoSituacaoAprovacao != null && !sglTipoSituacaoAprovacao
						.equalsIgnoreCase("PD"));
			}
		}
		return editavel;
	}

	/**
	 * The early return for an unchanged id still runs the finally block, so the listener always
	 * receives the aggregate's current id and the dependent combos are always refreshed. The same
	 * holds when Identity.createFrom throws, and in that case the exception propagates after the
	 * refresh. A profissional change refreshes the filial, price table and client combos.
	 */
	@Override
	public void alterarProfissional(String idProfissional) throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		String id;
		try {
			Identity<UsuarioEntity> id1 = Identity.createFrom(idProfissional);
			if (ModelUtil.compararId(id1, aggregate.getIdProfissional())) {
				return;
			}
			aggregate.alterarProfissional(id1);
		}
		finally {
			id = ModelUtil.identityToString(aggregate.getIdProfissional());
			listener.atualizarId("idProfissional", id);
			atualizarTela(EAtualizarTela.PROFISSIONAL);
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * Same pattern as alterarProfissional; a segment change refreshes the filial and price table
	 * combos.
	 */
	@Override
	public void alterarSegmento(String idSegmento) throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		String id;
		try {
			Identity<SegmentoEntity> id1 = Identity.createFrom(idSegmento);
			if (ModelUtil.compararId(id1, aggregate.getIdSegmento())) {
				return;
			}
			aggregate.alterarSegmento(id1);
		}
		finally {
			id = ModelUtil.identityToString(aggregate.getIdSegmento());
			listener.atualizarId("idSegmento", id);
			atualizarTela(EAtualizarTela.SEGMENTO);
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * Same pattern as alterarProfissional; a filial change refreshes only the price table combo.
	 */
	@Override
	public void alterarFilial(String idFilial) throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		String id;
		try {
			Identity<FilialEntity> id1 = Identity.createFrom(idFilial);
			if (ModelUtil.compararId(id1, aggregate.getIdFilial())) {
				return;
			}
			aggregate.alterarFilial(id1);
		}
		finally {
			id = ModelUtil.identityToString(aggregate.getIdFilial());
			listener.atualizarId("idFilial", id);
			atualizarTela(EAtualizarTela.FILIAL);
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * Same pattern as alterarProfissional; EAtualizarTela.TABELAPRECO matches none of the cascade
	 * branches, so no other combo is refreshed.
	 */
	@Override
	public void alterarTabelaPreco(String idTabelaPreco) throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		String id;
		try {
			Identity<TabelaPrecoEntity> id1 = Identity.createFrom(idTabelaPreco);
			if (ModelUtil.compararId(id1, aggregate.getIdTabelaPreco())) {
				return;
			}
			aggregate.alterarTabelaPreco(id1);
		}
		finally {
			id = ModelUtil.identityToString(aggregate.getIdTabelaPreco());
			listener.atualizarId("idTabelaPreco", id);
			atualizarTela(EAtualizarTela.TABELAPRECO);
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * Same pattern as alterarProfissional; a client change refreshes only the local combo.
	 */
	@Override
	public void alterarCliente(String idCliente) throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		String id;
		try {
			Identity<ClienteEntity> id1 = Identity.createFrom(idCliente);
			if (ModelUtil.compararId(id1, aggregate.getIdCliente())) {
				return;
			}
			aggregate.alterarCliente(id1);
		}
		finally {
			id = ModelUtil.identityToString(aggregate.getIdCliente());
			listener.atualizarId("idCliente", id);
			atualizarTela(EAtualizarTela.CLIENTE);
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * Same pattern as alterarProfissional; EAtualizarTela.LOCAL matches no cascade branch.
	 */
	@Override
	public void alterarLocal(String idLocal) throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		String id;
		try {
			Identity<LocalAggregate> id1 = Identity.createFrom(idLocal);
			if (ModelUtil.compararId(id1, aggregate.getIdLocal())) {
				return;
			}
			aggregate.alterarLocal(id1);
		}
		finally {
			id = ModelUtil.identityToString(aggregate.getIdLocal());
			listener.atualizarId("idLocal", id);
			atualizarTela(EAtualizarTela.LOCAL);
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * Reloads the combos that follow the changed field. The branches run in a fixed order, so a
	 * query sees ids that earlier branches already reconciled; for example, PROFISSIONAL reloads
	 * filial, then price table, then client.
	 */
	private void atualizarTela(EAtualizarTela atualizarTela) throws Exception {
		// ---> FILIAL
		if (atualizarTela.in(EAtualizarTela.PROFISSIONAL, EAtualizarTela.SEGMENTO)) {
			// atualizarFilial runs before the id is sent, so the screen receives the reconciled
			// filial and not the stale one.
			List<ComboTO> list = repository.buscarFilialList(this.aggregate);
			atualizarFilial(list);
			listener.atualizarList("filialList", ModelUtil.configureComboToList(list, true, true));
			listener.atualizarId("idFilial", ModelUtil.identityToString(aggregate.getIdFilial()));
		}
		// ---> TABELAPRECO
		if (atualizarTela.in(EAtualizarTela.PROFISSIONAL, EAtualizarTela.SEGMENTO, EAtualizarTela.FILIAL)) {
			// This branch runs after the filial branch, so the price table query receives the
			// aggregate with the filial already adjusted.
			List<ComboTO> list = repository.buscarTabelaPrecoList(this.aggregate);
			atualizarTabelaPreco(list);
			listener.atualizarList("tabelaPrecoList", ModelUtil.configureComboToList(list, true, true));
			listener.atualizarId("idTabelaPreco", ModelUtil.identityToString(aggregate.getIdTabelaPreco()));
		}
		// ---> CLIENTE
		if (atualizarTela.in(EAtualizarTela.PROFISSIONAL)) {
			// The client list is sent without reconciliation, so the aggregate's client id is
			// pushed unchanged even when the new list lacks it.
			List<ComboTO> list = repository.buscarClienteList(this.aggregate);
			listener.atualizarList("clienteList", ModelUtil.configureComboToList(list, true, true));
			listener.atualizarId("idCliente", ModelUtil.identityToString(aggregate.getIdCliente()));
		}
		// ---> LOCAL
		if (atualizarTela.in(EAtualizarTela.CLIENTE)) {
			// Like the client branch, the local list is sent without adjusting the aggregate's
			// local id.
			List<ComboTO> list = repository.buscarLocalList(this.aggregate);
			listener.atualizarList("localList", ModelUtil.configureComboToList(list, true, true));
			listener.atualizarId("idLocal", ModelUtil.identityToString(aggregate.getIdLocal()));
		}
	}

	/**
	 * For each item, reloads its movements by control-cota id and replaces the item only when the
	 * repository returns a non-null list. alterarItem runs for every item either way, and the
	 * listener then receives the whole list once.
	 */
	@Override
	public void atualizarCotacaoList() throws Exception {
		List<CotacaoVO> cotacaoList = aggregate.getItens();
		for (CotacaoVO cotacaoVO : cotacaoList) {
			Long idControleCota = cotacaoVO.getIdControleCota();
			List<CotacaoMovimentoTO> movimentoList = repository.buscarMovimentoList(idControleCota);
			if (movimentoList != null) {
				cotacaoVO = cotacaoVO.atualizarMovimentos(movimentoList);
			}
			aggregate.alterarItem(cotacaoVO);
		}
		listener.atualizaItems(aggregate.getCotacaoTOList());
	}

	/*
	 * ====================================================================================================
	 * METODOS FICHA DO PRODUTO ====================================================================================================
	 */
	@Override
	public CotacaoDadosIniciaisProdutoTO getCotacaoDadosIniciaisProdutoTO() throws Exception {
		// The subgroup combo starts empty because no group is chosen yet. The product search is
		// restricted to products with a limit and filtered by the current header ids.
		CotacaoDadosIniciaisProdutoTO to = new CotacaoDadosIniciaisProdutoTO();
		to.setSomenteComLimite(true);
		// -------> COMBOS
		to.setGrupoProdutoList(getGrupoProdutoList());
		to.setSubGrupoProdutoList(getSubGrupoProdutoList(null));
		// -------> PRODUTOS
		CotacaoFiltrosTO filtros = new CotacaoFiltrosTO();
		filtros.setSomenteComLimite(true);
		setFiltros(filtros);
		to.setProdutoList(repository.pesquisarProdutos(aggregate, filtros));
		return to;
	}

	@Override
	public List<ComboTO> getGrupoProdutoList() throws Exception {
		return ModelUtil.configureComboToList(repository.buscarGrupoProdutoList(), true, true);
	}

	/**
	 * With no parent group, a configured empty list is returned and no query runs.
	 */
	@Override
	public List<ComboTO> getSubGrupoProdutoList(String idGrupoProdutoSuperior) throws Exception {
		List<ComboTO> list;
		if (idGrupoProdutoSuperior != null) {
			Identity<GrupoProdutoEntity> grupoProdutoSuperior = Identity.createFrom(idGrupoProdutoSuperior);
			list = ModelUtil.configureComboToList(repository.buscarSubGrupoProdutoList(grupoProdutoSuperior), true, true);
		}
		else {
			list = ModelUtil.configureComboToList(new ArrayList<ComboTO>(), true, true);
		}
		return list;
	}

	/**
	 * Sends the subgroup list of the chosen group to the listener and leaves the aggregate
	 * untouched.
	 */
	@Override
	public void alterarGrupoProduto(String idGrupoProduto) throws Exception {
		Identity<GrupoProdutoEntity> grupoProdutoSuperior = Identity.createFrom(idGrupoProduto);
		List<ComboTO> list = repository.buscarSubGrupoProdutoList(grupoProdutoSuperior);
		listener.atualizarList("subGrupoProdutoList", ModelUtil.configureComboToList(list, true, true));
	}

	/**
	 * A null filter defaults to showing only products with a limit. A caller's filter object is
	 * changed in place by setFiltros.
	 */
	@Override
	public void pesquisarProdutos(CotacaoFiltrosTO filtros) throws Exception {
		if (filtros == null) {
			filtros = new CotacaoFiltrosTO();
			filtros.setSomenteComLimite(true);
		}
		setFiltros(filtros);
		List<CotacaoItemTO> pesquisarProdutos = repository.pesquisarProdutos(aggregate, filtros);
		listener.atualizarProdutoList(pesquisarProdutos);
	}

	/**
	 * Overwrites the six header ids and the ids of products already added, so any values the
	 * caller set for these fields are replaced by the aggregate's state.
	 */
	private void setFiltros(CotacaoFiltrosTO filtros) {
		filtros.setIdUsuario(ModelUtil.identityToLong(aggregate.getIdProfissional()));
		filtros.setIdSegmento(ModelUtil.identityToLong(aggregate.getIdSegmento()));
		filtros.setIdFilial(ModelUtil.identityToLong(aggregate.getIdFilial()));
		filtros.setIdTabelaPreco(ModelUtil.identityToLong(aggregate.getIdTabelaPreco()));
		filtros.setIdCliente(ModelUtil.identityToLong(aggregate.getIdCliente()));
		filtros.setIdLocal(ModelUtil.identityToLong(aggregate.getIdLocal()));
		filtros.setIdItensAdicionados(aggregate.keysProdutos());
	}

	/*
	 * ====================================================================================================
	 * METODOS ITEM SELECIONADO ====================================================================================================
	 */
	// Factory
	private CotacaoVOFactory voFactory;

	/**
	 * Resolves the item in order: an existing line in the aggregate, then the cache, then a new VO
	 * built by voFactory from the repository's product. Items with no origin cota, and whose group
	 * code is not "RESFRIADOS", then get the current cota limit and its movements. The method
	 * returns whether the product is already in the aggregate.
	 */
	@Override
	public boolean selecionarProduto(Long idProduto) throws Exception {
		if (itemSelecionado == null || (itemSelecionado != null && itemSelecionado.getIdProduto() != idProduto)) {
			// ---> SE ESTIVER EXISTE NA COTACAO, É SELECIONADO
			itemSelecionado = aggregate.getItemByProduto(idProduto);
			// ---> SE ESTIVER NO CACHE, É SELECIONADO
			if (itemSelecionado == null) {
				itemSelecionado = aggregate.getCotacaoCache().getItemCache(idProduto);
			}
			// -----> FACTORY: itemCotacao
			if (itemSelecionado == null) {
				itemSelecionado = voFactory.createNew(repository.buscarProduto(idProduto));
			}
		}
		// ----> SE NÃO É PRODUTO RESFRIADO E NÃO TEM COTA DE ORIGEM, BUSCA O LIMITE DA COTA
		if (itemSelecionado != null && ModelUtil.isEmptyAndIsNew(itemSelecionado.getIdCotaOrigem())
				&& !"RESFRIADOS".equalsIgnoreCase(itemSelecionado.getCodigoGrupoProduto())) {
			// buscar/calcular controle cota do produto em aberto/vigente
			ControleCotaTO limiteCota = repository.buscarLimiteCotaProduto(idProduto);
			// A missing limit aborts with the product name. By this point itemSelecionado already
			// holds the new item, and the listener is not notified.
			if (limiteCota == null) {
				throw new WSException("standard.pedido.msg.limite.cota.exedido", new Object[]{itemSelecionado.getProduto()});
			}
			List<CotacaoMovimentoTO> list = repository.buscarMovimentoList(limiteCota.getIdControleCota());
			itemSelecionado = itemSelecionado.onSelecionarProduto(limiteCota, list);
		}
		notifyCotacaoTO();
		return aggregate.isAdicionado(idProduto);
	}

	@Override
	public CotacaoItemTO getCotacaoItemTO(Long idProduto) {
		// This assumes the product is already in the aggregate; if getItemByProduto returns null,
		// toCotacaoTO throws NullPointerException.
		CotacaoVO vo = aggregate.getItemByProduto(idProduto);
		CotacaoItemTO to = vo.toCotacaoTO();
		to.setAdicionado(true);
		return to;
	}

	/**
	 * Adds a batch of products. The header must be valid and the list non-empty. Each product is
	 * selected, given an initial balance of 1 and confirmed. Any exception for one product is
	 * swallowed and that product's name is collected. For example, if three products are sent and
	 * the second has no limit, the first and third are added and the second is reported. The
	 * finally block reports collected names only when there are some, and it always sends the full
	 * item list.
	 */
	@Override
	public void adicionarItems(List<CotacaoItemTO> list) throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		List<String> produtosSemLimiteCota = new ArrayList<String>();
		try {
			// ****** Verifica se os dados obrigatórios esão preenchidos
			validarDadosObrigatorios();
			if (ModelUtil.listIsEmpty(list)) {
				throw new WSException("standard.pedido.msg.cotacao.nenhum.produto.selecionado");
			}
			for (CotacaoItemTO to : list) {
				Long idProduto = to.getId();
				try {
					selecionarProduto(idProduto);
					if (itemSelecionado != null) {
						// The initial balance is set before confirmarItem because confirmarItem
						// checks the limit against getSaldoInicial.
						itemSelecionado = itemSelecionado.alterarSaldoInicial(BigDecimal.ONE);
					}
					confirmarItem();
				}
				catch (Exception e) {
					if (itemSelecionado != null) {
						produtosSemLimiteCota.add(itemSelecionado.getProduto());
					}
				}
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		finally {
			if (ModelUtil.listNotEmpty(produtosSemLimiteCota)) {
				listener.atualizarProdutosComErro(produtosSemLimiteCota);
			}
			listener.atualizaItems(aggregate.getCotacaoTOList());
			c.pararEImprimirMillisegundos();
		}
	}

	/**
	 * The limit is checked before the value is applied, so a rejected balance leaves the item
	 * unchanged. The finally block still sends the unchanged item to the listener.
	 */
	@Override
	public void alterarSaldoInicial(BigDecimal saldoInicial) throws ValidationException {
		try {
			if (itemSelecionado != null) {
				itemSelecionado.validarLimite(saldoInicial);
				itemSelecionado = itemSelecionado.alterarSaldoInicial(saldoInicial);
			}
		}
		catch (ValidationException e) {
			throw e;
		}
		finally {
			notifyCotacaoTO();
		}
	}

	/**
	 * Replaces the selected item with the value returned by alterarPreco; confirmarItem is what
	 * writes it into the aggregate. The listener is notified even when nothing is selected, and in
	 * that case it receives null.
	 */
	@Override
	public void alterarItemPreco(BigDecimal preco) throws ValidationException {
		try {
			if (itemSelecionado != null) {
				itemSelecionado = itemSelecionado.alterarPreco(preco);
			}
		}
		finally {
			notifyCotacaoTO();
		}
	}

	/**
	 * Same pattern as alterarItemPreco, for the start date of validity.
	 */
	@Override
	public void alterarItemDataInicioVigencia(Date dataInicioVigencia) {
		try {
			if (itemSelecionado != null) {
				itemSelecionado = itemSelecionado.alterarDataInicioVigencia(dataInicioVigencia);
			}
		}
		finally {
			notifyCotacaoTO();
		}
	}

	/**
	 * Same pattern as alterarItemPreco; the argument is passed to alterarDataFimVigencia.
	 */
	@Override
	public void alterarItemDataFimVigencia(Date dataInicioVigencia) throws ValidationException {
		try {
			if (itemSelecionado != null) {
				itemSelecionado = itemSelecionado.alterarDataFimVigencia(dataInicioVigencia);
			}
		}
		finally {
			notifyCotacaoTO();
		}
	}

	/**
	 * Same pattern as alterarItemPreco, for the observation text.
	 */
	@Override
	public void alterarItemObservacao(String observacao) {
		try {
			if (itemSelecionado != null) {
				itemSelecionado = itemSelecionado.alterarObservacao(observacao);
			}
		}
		finally {
			notifyCotacaoTO();
		}
	}

	/**
	 * Checks the limit again, then writes the item into the aggregate. An item without a cota id
	 * or quote number first gets a quote number generated for the logged-in user, plus new cota
	 * and control-cota ids. Re-reading after alterarItem makes itemSelecionado the instance the
	 * aggregate now stores. Failures are logged and rethrown, and the listener is refreshed in
	 * every case.
	 */
	@Override
	public void confirmarItem() throws Exception {
		try {
			if (itemSelecionado != null) {
				itemSelecionado.validarLimite(itemSelecionado.getSaldoInicial());
				if (itemSelecionado.getIdCota() == null || itemSelecionado.getNumeroCotacao() == null) {
					String numeroCotacao = repository.gerarNumeroCotacao(ModelUtil.identityToLong(aggregate.getIdUsuarioLogado()));
					Identity<CotaEntity> idCota = repository.gerarIdCota();
					Identity<ControleCotaAggregate> idControleCota = repository.gerarIdControleCota();
					itemSelecionado = itemSelecionado.onBeforeAddItem(numeroCotacao, idCota, idControleCota);
				}
				aggregate.alterarItem(itemSelecionado);
				itemSelecionado = aggregate.getItemByProduto(itemSelecionado.getIdProduto());
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
		finally {
			notifyCotacaoTO();
		}
	}

	/**
	 * Discards unconfirmed edits by reloading the item from the aggregate or the cache. If neither
	 * holds the product, the selection becomes null and the listener receives null.
	 */
	@Override
	public void rollbackItem(Long idProduto) {
		// NUNCA ZERAR O "itemSecionado = null"
		itemSelecionado = aggregate.getItemByProduto(idProduto);
		// ---> SE ESTIVER NO CACHE, É SELECIONADO
		if (itemSelecionado == null) {
			itemSelecionado = aggregate.getCotacaoCache().getItemCache(idProduto);
		}
		notifyCotacaoTO();
	}

	/**
	 * Does nothing for a product that is not in the aggregate. On Android the selection is cleared
	 * and the same product is selected again, so it is rebuilt from the cache or the factory and
	 * shown as not added. On other platforms the listener receives the removed item, and
	 * itemSelecionado keeps pointing at it.
	 */
	@Override
	public void removerItem(Long idProduto) throws Exception {
		itemSelecionado = aggregate.getItemByProduto(idProduto);
		if (itemSelecionado != null) {
			aggregate.removeByIdProduto(idProduto);
			IAmbienteService service = ServiceManager.get(IAmbienteService.class);
			if (service.isAndroid()) {
				itemSelecionado = null;
				selecionarProduto(idProduto);
			}
			else {
				if (itemSelecionado != null) {
					listener.removerCotacao(itemSelecionado.toCotacaoTO());
				}
			}
		}
	}

	/**
	 * The adicionado flag comes from the aggregate, so an item shows as added only after
	 * confirmarItem has stored it.
	 */
	private void notifyCotacaoTO() {
		if (itemSelecionado != null) {
			CotacaoItemTO to = itemSelecionado.toCotacaoTO();
			to.setAdicionado(aggregate.isAdicionado(to.getIdProduto()));
			listener.atualizaItem(to);
		}
		else {
			listener.atualizaItem(null);
		}
	}

	@Override
	public List<ProdutoImagemTO> getImagensProduto(Long idProduto) throws Exception {
		return repository.buscarImagensProduto(idProduto);
	}

	/**
	 * Returns null when no item is selected.
	 */
	@Override
	public List<CotacaoMovimentoTO> getMovimentoList() {
		return itemSelecionado != null ? itemSelecionado.getMovimentoList() : null;
	}

	/*
	 * ====================================================================================================
	 * METODOS GUIA RESUMO ====================================================================================================
	 */
	@Override
	public void validarDadosObrigatorios() throws ValidationException {
		aggregate.validarDadosObrigatorios();
	}

	/**
	 * On the web, item errors from validarItensWeb are sent to the listener and null is returned
	 * without saving, so a null result means nothing was saved. Elsewhere validarItensAndroid runs
	 * and the quote is saved directly. The header validation runs before either path.
	 */
	@Override
	public CotacaoTO gravarCotacao() throws Exception {
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		CotacaoTO to;
		// ****** Verifica se os dados obrigatórios estão preenchidos
		aggregate.validarDadosObrigatoriosGravar();
		IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class);
		if (ambienteService.isWeb()) {
			Map<Long, SlickGridItemError> validarItens = aggregate.validarItensWeb();
			if (validarItens != null) {
				listener.atualizaItemsError(validarItens);
				to = null;
			}
			else {
				try {
					to = repository.gravarCotacao(this.aggregate);
				}
				catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
				finally {
					c.pararEImprimirMillisegundos();
				}
			}
		}
		else {
			aggregate.validarItensAndroid();
			try {
				to = repository.gravarCotacao(this.aggregate);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			finally {
				c.pararEImprimirMillisegundos();
			}
		}
		return to;
	}

	/**
	 * Follows the same flow as gravarCotacao but uses the finalization header checks and
	 * repository.finalizarCotacao. A null return on the web means item errors were sent to the
	 * listener and nothing was finalized.
	 */
	@Override
	public CotacaoTO finalizarCotacao() throws Exception {
		System.out.println("finalização da cotação.");
		CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
		CotacaoTO to;
		// ****** Verifica se os dados obrigatórios estão preenchidos
		this.aggregate.validarDadosObrigatoriosFinalizar();
		IAmbienteService ambienteService = ServiceManager.get(IAmbienteService.class);
		if (ambienteService.isWeb()) {
			Map<Long, SlickGridItemError> validarItens = aggregate.validarItensWeb();
			if (validarItens != null) {
				listener.atualizaItemsError(validarItens);
				to = null;
			}
			else {
				try {
					to = repository.finalizarCotacao(this.aggregate);
				}
				catch (Exception e) {
					e.printStackTrace();
					throw e;
				}
				finally {
					c.pararEImprimirMillisegundos();
				}
			}
		}
		else {
			aggregate.validarItensAndroid();
			try {
				to = repository.finalizarCotacao(this.aggregate);
			}
			catch (Exception e) {
				e.printStackTrace();
				throw e;
			}
			finally {
				c.pararEImprimirMillisegundos();
			}
		}
		return to;
	}
}
