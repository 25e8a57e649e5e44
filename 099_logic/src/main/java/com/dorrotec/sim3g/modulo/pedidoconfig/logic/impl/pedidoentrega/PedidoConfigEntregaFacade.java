/*
 * Manages the delivery part of an order being configured. Deliveries are held in the aggregate's
 * component, keyed by ordem, and one of them carries the sigla PRINCIPAL. One selected delivery
 * receives the screen's edits. Option lists for freight type, delivery place and the partner roles
 * come from their logic objects and are cached in fields; they are used to correct the ids each
 * delivery holds and to fill the transfer objects pushed to the listener. A selection may be
 * temporary, cloned or new and not yet stored, and item moves edit a cloned working copy of its
 * products before being applied. The code always reassigns the result of an aggregate's alterar
 * call, and new code should do the same.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega;

import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.PedidoEntrega;
import com.dorrotec.sim3g.entity.api.model.PedidoProduto;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.FreteEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localentrega.model.LocalEntregaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.exception.QuantidadeMultiplaException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EAtualizarTela;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.variaveis.EPedidoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.PedidoConfigGridException;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.PedidoConfigItemGridError;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaListener;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigPedidoProdutoEntregaVO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaProdutoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.WsComponentItens;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.localentrega.IPedidoConfigLocalEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.tipofrete.IPedidoConfigTipoFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.entrega.valorfrete.IPedidoConfigValorFreteLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.PedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.PedidoConfigFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.entrega.IPedidoConfigEntregaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.IPedidoConfigEntregaAggregateFactory;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.PedidoConfigEntregaAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedidoentrega.aggregate.produto.PedidoConfigPedidoProdutoEntregaFactory;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.time.CronometroTempoUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

@SuppressWarnings("unchecked")
public class PedidoConfigEntregaFacade implements IPedidoConfigEntregaFacade {

	private final String TAG = PedidoConfigEntregaFacade.class.getSimpleName();
	private final Logger logger = Log.getLogger(PedidoConfigEntregaFacade.class);

	/**
	 * Order-level aggregate. It supplies the delivery component and the header logic, and
	 * alterarEntrega is called on it when a stored selection is confirmed.
	 */
	private final IPedidoConfigAggregate aggregate;

	/**
	 * Before each createNew or clonarEntrega, alterarOrdem is given the last stored ordem.
	 * decrementarOrdem is called whenever a delivery is removed or an unstored selection is
	 * discarded.
	 */
	private final IPedidoConfigEntregaAggregateFactory factoryEntrega;

	/**
	 * Product-delivery factory that is handed to PedidoConfigEntregaMoverItens whenever items move
	 * between deliveries.
	 */
	private final PedidoConfigPedidoProdutoEntregaFactory factory;

	/**
	 * Taken from the aggregate at construction and keyed by ordem. getLastEntry is treated as the
	 * most recently added delivery, both for seeding new ordem numbers and for removal.
	 */
	private final WsComponentItens<PedidoConfigEntregaAggregate, PedidoEntrega> entregaComponent;

	/**
	 * Starts as the event delegator made in the constructor; setListener can replace it.
	 */
	private IPedidoConfigEntregaListener listener;
	private IPedidoConfigLogic configuracao;
	/**
	 * When pluginEntrega is active and entregaPorItem is not, the constructor starts with the
	 * principal delivery selected. When entregaPorItem is off, every refresh resets the selection
	 * to the principal.
	 */
	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega;
	private final ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem;

	/**
	 * Cached option lists, stay null until atualizarEntrega loads them for an active logic. They
	 * are reused unchanged by getEntregaTO, notifyEntrega and the per-item refresh loop.
	 */
	private List<ComboTO> tipoFreteList;
	private List<ComboTO> localEntregaList;
	private List<ComboTO> parceiroEntregaList;
	private List<ComboTO> parceiroTransportadorList;
	private List<ComboTO> parceiroOperadorLogisticoList;
	private List<ComboTO> parceiroRedespachoList;

	/**
	 * Delivery that the alterar methods edit. It may be null, or may not yet be present in
	 * entregaComponent after clonarEntregaSelecionada.
	 */
	private PedidoConfigEntregaAggregate entregaSelecionada;
	/**
	 * Working copy cloned by buscarEntregaProdutos. alterarItemQuantidade edits it, moverItens
	 * reads it and finalization validation prefers it, so the stored delivery stays untouched
	 * until a move is applied.
	 */
	private WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaComponenet;

	private final IPedidoConfigTipoFreteLogic tipoFreteLogic;
	private final IPedidoConfigLocalEntregaLogic localEntregaLogic;
	private final IPedidoConfigValorFreteLogic valorFreteLogic;
	private final IPedidoConfigParceiroLogic<ClienteEntity> parceiroEntregaLogic;
	private final IPedidoConfigParceiroLogic<OperadorLogisticoEntity> parceiroOperadorLogisticoLogic;
	private final IPedidoConfigParceiroLogic<TransportadoraEntity> parceiroTransportadorLogic;
	private final IPedidoConfigParceiroLogic<ClienteEntity> parceiroRedespachoLogic;

	/**
	 * Limits read from parameters: a maximum note length that is passed on to the screen, and a
	 * maximum number of deliveries, which defaults to 1, so only the principal fits unless
	 * configured.
	 */
	private int qtdeMaxObservacaoEntrega;
	private long quantidadeMaximaEntregas;

	/**
	 * Collects its collaborators from the aggregate and configuration, reads both limits, then
	 * runs a first refresh so the option lists and selection are filled before any screen call.
	 */
	public PedidoConfigEntregaFacade(IPedidoConfigAggregate aggregate,
			IPedidoConfigEntregaAggregateFactory factoryEntrega, PedidoConfigPedidoProdutoEntregaFactory factoryProduto) {
		this.aggregate = aggregate;
		this.factoryEntrega = factoryEntrega;
		factory = factoryProduto;

		entregaComponent = aggregate.getEntregaComponent();
		listener = EventDelegatorFactory.createEventDelegator(IPedidoConfigEntregaListener.class);
		configuracao = aggregate.getConfiguracao();
		// The aggregate may not carry a configuration, in which case the registered
		// IPedidoConfigLogic service is used instead.
		if (configuracao == null) {
			configuracao = ServiceManager.get(IPedidoConfigLogic.class);
		}
		IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
		pluginEntrega = configGeralLogic.getPluginEntrega();
		entregaPorItem = configGeralLogic.getEntregaPorItem();

		if (pluginEntrega.isAtivo() && !entregaPorItem.isAtivo()) {
			// getEntregaPrincipal throws WSRuntimeException when no PRINCIPAL delivery exists, so
			// this branch requires one to be present at construction.
			entregaSelecionada = getEntregaPrincipal();
		}

		IPedidoConfigCabecalhoLogic cabecalhoLogic = aggregate.getCabecalhoLogic();
		IPedidoConfigEntregaLogic entregaLogic = configuracao.getConfigEntregaLogic();

		tipoFreteLogic = entregaLogic.getTipoFreteLogic();
		localEntregaLogic = entregaLogic.getLocalEntregaLogic();
		valorFreteLogic = entregaLogic.getValorFreteLogic();
		// Three partner-role logics are built here from the header logic, each with its own entity
		// kind. The transport partner logic is taken from the delivery configuration instead.
		parceiroEntregaLogic = new PedidoConfigParceiroLogic<ClienteEntity>(cabecalhoLogic,
				EPedidoConfigPedidoEntidade.PARCEIRO_ENTREGA);

		parceiroOperadorLogisticoLogic = new PedidoConfigParceiroLogic<OperadorLogisticoEntity>(cabecalhoLogic,
				EPedidoConfigPedidoEntidade.PARCEIRO_OPERADOR_LOGISTICO);

		parceiroTransportadorLogic = entregaLogic.getParceiroTransportadorLogic();

		parceiroRedespachoLogic = new PedidoConfigParceiroLogic<ClienteEntity>(cabecalhoLogic,
				EPedidoConfigPedidoEntidade.PARCEIRO_REDESPACHO);

		// A WSException from reading parameters or from the first refresh is logged and
		// construction still completes. Fields not yet set keep their defaults: the limits stay 0
		// and the lists stay null.
		try {
			final IGetParam param = ServiceManager.get(IGetParam.class);
			qtdeMaxObservacaoEntrega = param.getInt("sim3g.pedido.entrega.observacaoentrega.maximocaracteres", 4000);
			quantidadeMaximaEntregas = param.getLong("sim3g.pedido.entrega.maximoentregas", 1);
			atualizarEntrega();
		} catch (WSException e) {
			logger.error(TAG, e);
		}
	}

	/**
	 * The cast holds only while listener is still the delegator created in the constructor. After
	 * setListener installs another implementation, this throws ClassCastException.
	 */
	public EventDelegatorFactory.IEventDelegator<IPedidoConfigEntregaListener> getEventDelegator() {
		return (EventDelegatorFactory.IEventDelegator) listener;
	}

	/**
	 * Bundles configuration, flags, cached option lists and the note limit for the screen's first
	 * load. It then adds either the sorted list of all deliveries or only the principal, depending
	 * on entregaPorItem.
	 */
	public PedidoConfigEntregaDadosIniciaisTO getDadosIniciaisTO() {
		final PedidoConfigEntregaDadosIniciaisTO to = new PedidoConfigEntregaDadosIniciaisTO();
		IPedidoConfigEntregaLogic configEntregaLogic = configuracao.getConfigEntregaLogic();
		to.setConfiguracaoEntrega(configEntregaLogic.getConfigTO());
		to.setPluginEntrega(pluginEntrega);
		to.setEntregaPorItem(entregaPorItem);
		to.setTipoFreteList(ModelUtil.configureComboToList(tipoFreteList, true, true));
		to.setLocalEntregaList(ModelUtil.configureComboToList(localEntregaList, true, true));
		to.setParceiroEntregaList(ModelUtil.configureComboToList(parceiroEntregaList, true, true));
		to.setParceiroOperadorLogisticoList(ModelUtil.configureComboToList(parceiroOperadorLogisticoList, true, true));
		to.setParceiroTransportadorList(ModelUtil.configureComboToList(parceiroTransportadorList, true, true));
		to.setParceiroRedespachoList(ModelUtil.configureComboToList(parceiroRedespachoList, true, true));
		to.seQtdeMaxObservacaoEntrega(qtdeMaxObservacaoEntrega);

		if (entregaPorItem.isAtivo()) {
			List<PedidoConfigEntregaTO> entregaTOList = getEntregaTOList();
			to.setEntregaList(entregaTOList);
		} else {
			final PedidoConfigEntregaAggregate entregaPrincipal = getEntregaPrincipal();
			final PedidoConfigEntregaTO entregaTO = getEntregaTO(entregaPrincipal);
			to.setEntrega(entregaTO);
		}
		return to;
	}

	/**
	 * In per-item mode, a non-null ordem looks the delivery up in the component; a missing ordem
	 * leaves the selection null and notifyEntrega sends nothing. Re-selecting the ordem already
	 * selected keeps the current, possibly edited, instance and notifies in the branch and again
	 * after it. Outside per-item mode, or with a null ordem, the principal is selected.
	 */
	public void selecionarEntrega(Long ordem) throws WSException {
		if (entregaPorItem.isAtivo() && ordem != null) {
			if ((entregaSelecionada != null) && (entregaSelecionada.getOrdem() == ordem.longValue())) {
				// devo chamar o selecionar!
				notifyEntrega();
			} else {
				entregaSelecionada = entregaComponent.getItem(ordem);
			}
		} else {
			entregaSelecionada = getEntregaPrincipal();
		}
		notifyEntrega();
	}

	/**
	 * Selects the delivery first, so this can change the current selection as a side effect. With
	 * a selection, its product component is cloned into the working copy and the items of its
	 * transfer object are returned; otherwise an empty list is returned and the old working copy
	 * stays as it was.
	 */
	public List<PedidoConfigEntregaProdutoTO> buscarEntregaProdutos(Long ordem) throws WSException {
		selecionarEntrega(ordem);
		List itens;
		if (entregaSelecionada != null) {
			final PedidoConfigEntregaTO to = getEntregaTO(entregaSelecionada);

			final WsComponentItens<IPedidoConfigPedidoProdutoEntregaVO, PedidoEntrega> produtoEntregaComponenetOrigem = entregaSelecionada
					.getProdutoEntregaComponenet();
			produtoEntregaComponenet = produtoEntregaComponenetOrigem.cloneFrom();

			itens = to.getItens();
		} else {
			itens = new ArrayList<>();
		}
		return itens;
	}

	/**
	 * Only a selection whose ordem is already stored is written back and reported to the
	 * aggregate. An unstored clone is left out until moverItens stores it. The listener is
	 * notified in both cases.
	 */
	public void confirmarEntrega() throws WSException {
		if ((entregaSelecionada != null) && entregaComponent.containsKey(entregaSelecionada.getOrdem())) {
			entregaComponent.adicionar(entregaSelecionada.getOrdem(), entregaSelecionada);
			aggregate.alterarEntrega(entregaSelecionada);
		}
		notifyEntrega();
	}

	/**
	 * The clone becomes the selection but is not added to the component. It stays temporary until
	 * moverItens stores it as a destination, or removerEntregaTemporaria discards it.
	 */
	public void clonarEntregaSelecionada() throws WSException, ValidationException {
		factoryEntrega.alterarOrdem(entregaComponent.getLastEntry().getValue().getOrdem());
		entregaSelecionada = factoryEntrega.clonarEntrega(aggregate, entregaSelecionada);
		notifyEntrega();
	}

	/**
	 * Rejects the new delivery once the stored count reaches the limit. With the default limit of
	 * 1 and only the principal stored, 1 >= 1 throws. Otherwise a new delivery with the next ordem
	 * is created, stored and selected.
	 */
	public void adicionarEntrega() throws WSException {
		if (entregaComponent.count() >= quantidadeMaximaEntregas) {
			throw new WSRuntimeException("standard.pedido.msg.pedido.entrega.numero.maximo");
		}
		factoryEntrega.alterarOrdem(entregaComponent.getLastEntry().getValue().getOrdem());
		entregaSelecionada = factoryEntrega.createNew(aggregate, null);
		entregaComponent.adicionar(entregaSelecionada.getOrdem(), entregaSelecionada);
		listener.atualizarEntregaList(getEntregaTOList());
	}

	/**
	 * Only the last entry by ordem can be removed, and removal is refused when that entry is the
	 * principal. Its products are first moved to the principal, then the entry is dropped, the
	 * selection and working copy are cleared, and the listener gets the removed ordem.
	 */
	public void removerEntrega() throws WSException, ValidationException {
		Map.Entry<Long, PedidoConfigEntregaAggregate> entregaRemovidaEntry = entregaComponent.getLastEntry();
		PedidoConfigEntregaAggregate entregaRemovida = entregaRemovidaEntry.getValue();
		if ("PRINCIPAL".equalsIgnoreCase(entregaRemovida.getSglPedidoEntrega())) {
			throw new WSRuntimeException("Não é possivel remover a entrega principal!", "warning");
		}
		produtoEntregaComponenet = entregaRemovida.getProdutoEntregaComponenet();
		// Setting each item's quantity to move equal to its current quantity makes the mover
		// transfer everything. For example, an item holding 5 units moves all 5 to the principal.
		if ((produtoEntregaComponenet != null) && ModelUtil.listNotEmpty(produtoEntregaComponenet.getItens())) {
			PedidoConfigEntregaAggregate entregaDeDestino = getEntregaPrincipal();
			List<IPedidoConfigPedidoProdutoEntregaVO> produtoEntregaList = produtoEntregaComponenet.getItens();
			List<PedidoConfigEntregaProdutoTO> itens = new ArrayList<>();
			for (IPedidoConfigPedidoProdutoEntregaVO vo : produtoEntregaList) {
				itens.add(vo.alterarQuantidadeMover(vo.getQuantidadeAtual()).toPedidoConfigEntregaProdutoTO());
			}
			PedidoConfigEntregaMoverItens moverItens = new PedidoConfigEntregaMoverItens(factory, entregaRemovida,
					entregaDeDestino, itens);
			PedidoConfigEntregaAggregate destino = moverItens.getEntregaDestino();
			if (destino != null) {
				entregaComponent.adicionar(destino.getOrdem(), destino);
			}
			listener.atualizarEntregaList(getEntregaTOList());
		}
		// The ordem counter is stepped back before removal. removerEntregaTemporaria then sees a
		// null selection, so it does not step it back a second time.
		factoryEntrega.decrementarOrdem();
		entregaComponent.remover(entregaRemovidaEntry.getKey());
		entregaSelecionada = null;
		removerEntregaTemporaria();
		listener.removerPedidoEntrega(entregaRemovida.getOrdem());

	}

	/**
	 * Pushes all six option lists and the selected delivery's transfer object. With no selection
	 * nothing is sent at all.
	 */
	private void notifyEntrega() {
		if (entregaSelecionada != null) {
			listener.atualizarTipoFreteList(ModelUtil.configureComboToList(tipoFreteList, true, true));
			listener.atualizarLocalEntregaList(ModelUtil.configureComboToList(localEntregaList, true, true));
			listener.atualizarParceiroEntregaList(ModelUtil.configureComboToList(parceiroEntregaList, true, true));
			listener.atualizarParceiroOperadorLogisticoList(
					ModelUtil.configureComboToList(parceiroOperadorLogisticoList, true, true));
			listener.atualizarParceiroRedespachoList(ModelUtil.configureComboToList(parceiroRedespachoList, true, true));
			listener.atualizarParceiroTransportadorList(
					ModelUtil.configureComboToList(parceiroTransportadorList, true, true));
			PedidoConfigEntregaTO to = getEntregaTO(entregaSelecionada);
			listener.atualizarEntrega(to);
		}
	}

	/**
	 * True when any active logic lists the given screen level among its filter levels. Only then
	 * do the delivery option lists depend on that level and need reloading.
	 */
	public boolean isNecessarioAtualizarEntrega(EAtualizarTela atualizarTela) throws WSException {
		return ((tipoFreteLogic.isAtivo() && tipoFreteLogic.getFiltrosNiveis().contains(atualizarTela))
				|| (localEntregaLogic.isAtivo() && localEntregaLogic.getFiltrosNiveis().contains(atualizarTela))
				|| (parceiroEntregaLogic.isAtivo() && parceiroEntregaLogic.getFiltrosNiveis().contains(atualizarTela))
				|| (parceiroTransportadorLogic.isAtivo()
						&& parceiroTransportadorLogic.getFiltrosNiveis().contains(atualizarTela))
				|| (parceiroOperadorLogisticoLogic.isAtivo()
						&& parceiroOperadorLogisticoLogic.getFiltrosNiveis().contains(atualizarTela))
				|| (parceiroRedespachoLogic.isAtivo()
						&& parceiroRedespachoLogic.getFiltrosNiveis().contains(atualizarTela)));
	}

	public void atualizarEntrega() throws WSException {
		atualizarEntrega(false);
	}

	/**
	 * Reloads the lists of active logics in a fixed order: place, delivery partner, transport
	 * partner, freight type, freight value, logistics operator and redispatch. After each load the
	 * selection's ids are corrected and the list is pushed. Refreshing the freight value also
	 * changes the selected delivery's freight amount.
	 */
	public void atualizarEntrega(boolean confirmar) throws WSException {
		// definindo todas as listas
		if (localEntregaLogic.isAtivo()) {
			localEntregaList = localEntregaLogic.buscarList();
			entregaSelecionada = atualizarLocalEntrega(entregaSelecionada, localEntregaList);
			listener.atualizarLocalEntregaList(ModelUtil.configureComboToList(localEntregaList, true, true));
		}
		if (parceiroEntregaLogic.isAtivo()) {
			parceiroEntregaList = parceiroEntregaLogic.buscarList();
			entregaSelecionada = atualizarParceiroEntrega(entregaSelecionada, parceiroEntregaList);
			listener.atualizarParceiroEntregaList(ModelUtil.configureComboToList(parceiroEntregaList, true, true));
		}
		if (parceiroTransportadorLogic.isAtivo()) {
			parceiroTransportadorList = parceiroTransportadorLogic.buscarList();
			entregaSelecionada = atualizarParceiroTransportadorVenda(entregaSelecionada, parceiroTransportadorList);
			listener.atualizarParceiroTransportadorList(
					ModelUtil.configureComboToList(parceiroTransportadorList, true, true));
		}
		if (tipoFreteLogic.isAtivo()) {
			tipoFreteList = tipoFreteLogic.buscarList();
			entregaSelecionada = atualizarTipoFrete(entregaSelecionada, tipoFreteList);
			listener.atualizarTipoFreteList(ModelUtil.configureComboToList(tipoFreteList, true, true));
		}

		// The freight value list adjusts only the freight value logic's own chosen freight. The
		// value that logic then reports is copied into the selection by alterarValorFrete.
		if (valorFreteLogic.isAtivo()) {
			List<ComboTO> freteList = valorFreteLogic.buscarList();
			atualizarValorFrete(entregaSelecionada, freteList);
			final BigDecimal valorFrete = valorFreteLogic.getValorFrete();
			alterarValorFrete(valorFrete);
		}

		if (parceiroOperadorLogisticoLogic.isAtivo()) {
			parceiroOperadorLogisticoList = parceiroOperadorLogisticoLogic.buscarList();
			entregaSelecionada = atualizarParceiroOperadorLogistico(entregaSelecionada, parceiroOperadorLogisticoList);
			listener.atualizarParceiroOperadorLogisticoList(
					ModelUtil.configureComboToList(parceiroOperadorLogisticoList, true, true));

		}
		if (parceiroRedespachoLogic.isAtivo()) {
			parceiroRedespachoList = parceiroRedespachoLogic.buscarList();
			entregaSelecionada = atualizarParceiroRedespachoVenda(entregaSelecionada, parceiroRedespachoList);
			listener.atualizarParceiroRedespachoList(ModelUtil.configureComboToList(parceiroRedespachoList, true, true));
		}
		// Confirming before the per-item pass means the corrected selection is stored before every
		// stored delivery is re-checked against the lists.
		if (confirmar) {
			confirmarEntrega();
		}
		// Every stored delivery is checked against the cached lists. Checks whose logic is
		// inactive return the delivery unchanged, so a list that was never loaded is not used.
		if (entregaPorItem.isAtivo()) {
			List<PedidoConfigEntregaAggregate> values = entregaComponent.getItens();
			for (PedidoConfigEntregaAggregate entrega : values) {
				entrega = atualizarTipoFrete(entrega, tipoFreteList);
				entrega = atualizarLocalEntrega(entrega, localEntregaList);
				entrega = atualizarParceiroEntrega(entrega, parceiroEntregaList);
				entrega = atualizarParceiroRedespachoVenda(entrega, parceiroRedespachoList);
				entrega = atualizarParceiroOperadorLogistico(entrega, parceiroOperadorLogisticoList);
				entrega = atualizarParceiroTransportadorVenda(entrega, parceiroTransportadorList);
				entregaComponent.adicionar(entrega.getOrdem(), entrega);
			}
			listener.atualizarEntregaList(getEntregaTOList());
		} else {
			// Outside per-item mode a stored selection is stored again with its adjusted values,
			// and the selection is then reset to the principal after a refresh.
			if ((entregaSelecionada != null) && entregaComponent.containsKey(entregaSelecionada.getOrdem())) {
				entregaComponent.adicionar(entregaSelecionada.getOrdem(), entregaSelecionada);
			}
			entregaSelecionada = getEntregaPrincipal();
			listener.atualizarEntrega(getEntregaTO(entregaSelecionada));
		}
	}

	/**
	 * When the list is empty, the freight type id is cleared. When the current id is missing or
	 * not in the list, it is replaced by the logic's default. If there is no default and the field
	 * is mandatory, the list's default record is used instead, and otherwise the id becomes null.
	 * An id already in the list is kept.
	 */
	private PedidoConfigEntregaAggregate atualizarTipoFrete(PedidoConfigEntregaAggregate entrega, List<ComboTO> list)
			throws WSException {
		if ((tipoFreteLogic.isAtivo()) && (entrega != null)) {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			if (ModelUtil.listIsEmpty(list)) {
				entrega = entrega.alterarIdTipoFrete(null);
			} else {
				Identity<TipoFreteEntity> idAtual = entrega.getIdTipoFrete();
				if ((idAtual == null) || !ModelUtil.containsId(list, idAtual)) {
					Identity<TipoFreteEntity> padrao = tipoFreteLogic.buscarPadrao(list);
					if ((padrao == null) && tipoFreteLogic.isObrigatorio()) {
						padrao = ModelUtil.getRegistroPadrao(list);
					}
					entrega = entrega.alterarIdTipoFrete(padrao);
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return entrega;
	}

	/**
	 * Unlike the other checks, this one changes the freight value logic rather than the delivery,
	 * which is returned unchanged. With no logic default, the list's default record is used
	 * whether or not the field is mandatory. An empty list sends null to the logic.
	 */
	private PedidoConfigEntregaAggregate atualizarValorFrete(PedidoConfigEntregaAggregate entrega, List<ComboTO> freteList)
			throws WSException {
		if ((valorFreteLogic.isAtivo()) && (entrega != null)) {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			if (ModelUtil.listIsEmpty(freteList)) {
				valorFreteLogic.onValueChanged(null, true);
			} else {
				final Identity<FreteEntity> idFrete = valorFreteLogic.getIdFrete();
				if ((idFrete == null) || !ModelUtil.containsId(freteList, idFrete)) {
					Identity<FreteEntity> padrao = valorFreteLogic.buscarPadrao(freteList);

					if (padrao == null) {
						padrao = PedidoConfigFacade.getRegistroPadrao(freteList);
					}

					valorFreteLogic.onValueChanged(padrao, true);
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return entrega;
	}

	/**
	 * Applies the same rule to the delivery place id: clear it on an empty list, and replace a
	 * missing or unlisted id with the logic default, falling back to the list default only when
	 * the field is mandatory.
	 */
	private PedidoConfigEntregaAggregate atualizarLocalEntrega(PedidoConfigEntregaAggregate entrega, List<ComboTO> list)
			throws WSException {
		if ((localEntregaLogic.isAtivo()) && (entrega != null)) {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			if (ModelUtil.listIsEmpty(list)) {
				entrega = entrega.alterarIdLocalEntrega(null);
			} else {
				Identity<LocalEntregaEntity> idAtual = entrega.getIdLocalEntrega();
				if ((idAtual == null) || !ModelUtil.containsId(list, idAtual)) {
					Identity<LocalEntregaEntity> padrao = localEntregaLogic.buscarPadrao(list);
					if ((padrao == null) && localEntregaLogic.isObrigatorio()) {
						padrao = ModelUtil.getRegistroPadrao(list);
					}
					entrega = entrega.alterarIdLocalEntrega(padrao);
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return entrega;
	}

	/**
	 * Applies the same replacement rule to the delivery partner id, using the delivery partner
	 * logic's default and mandatory flag.
	 */
	private PedidoConfigEntregaAggregate atualizarParceiroEntrega(PedidoConfigEntregaAggregate entrega, List<ComboTO> list)
			throws WSException {
		if ((parceiroEntregaLogic.isAtivo()) && (entrega != null)) {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			if (ModelUtil.listIsEmpty(list)) {
				entrega = entrega.alterarIdParceiroEntrega(null);
			} else {
				Identity<ClienteEntity> idAtual = entrega.getIdParceiroEntrega();
				if ((idAtual == null) || !ModelUtil.containsId(list, idAtual)) {
					Identity<ClienteEntity> padrao = parceiroEntregaLogic.buscarPadrao(list);
					if ((padrao == null) && parceiroEntregaLogic.isObrigatorio()) {
						padrao = ModelUtil.getRegistroPadrao(list);
					}
					entrega = entrega.alterarIdParceiroEntrega(padrao);
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return entrega;
	}

	/**
	 * Applies the same replacement rule to the redispatch partner id, using the redispatch logic's
	 * default and mandatory flag.
	 */
	private PedidoConfigEntregaAggregate atualizarParceiroRedespachoVenda(PedidoConfigEntregaAggregate entrega,
			List<ComboTO> list) throws WSException {
		if ((parceiroRedespachoLogic.isAtivo()) && (entrega != null)) {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			if (ModelUtil.listIsEmpty(list)) {
				entrega = entrega.alterarIdParceiroRedespacho(null);
			} else {
				Identity<ClienteEntity> idAtual = entrega.getIdParceiroRedespacho();
				if ((idAtual == null) || !ModelUtil.containsId(list, idAtual)) {
					Identity<ClienteEntity> padrao = parceiroRedespachoLogic.buscarPadrao(list);
					if ((padrao == null) && parceiroRedespachoLogic.isObrigatorio()) {
						padrao = ModelUtil.getRegistroPadrao(list);
					}
					entrega = entrega.alterarIdParceiroRedespacho(padrao);
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return entrega;
	}

	/**
	 * Applies the same replacement rule to the logistics operator id, using the operator logic's
	 * default and mandatory flag.
	 */
	private PedidoConfigEntregaAggregate atualizarParceiroOperadorLogistico(PedidoConfigEntregaAggregate entrega,
			List<ComboTO> list) throws WSException {
		if ((parceiroOperadorLogisticoLogic.isAtivo()) && (entrega != null)) {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			if (ModelUtil.listIsEmpty(list)) {
				entrega = entrega.alterarIdParceiroOperadorLogistico(null);
			} else {
				Identity<OperadorLogisticoEntity> idAtual = entrega.getIdParceiroOperadorLogistico();
				if ((idAtual == null) || !ModelUtil.containsId(list, idAtual)) {
					Identity<OperadorLogisticoEntity> padrao = parceiroOperadorLogisticoLogic.buscarPadrao(list);
					if ((padrao == null) && parceiroOperadorLogisticoLogic.isObrigatorio()) {
						padrao = ModelUtil.getRegistroPadrao(list);
					}
					entrega = entrega.alterarIdParceiroOperadorLogistico(padrao);
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return entrega;
	}

	/**
	 * Applies the same replacement rule to the transport partner id, using the transport partner
	 * logic's default and mandatory flag.
	 */
	private PedidoConfigEntregaAggregate atualizarParceiroTransportadorVenda(PedidoConfigEntregaAggregate entrega,
			List<ComboTO> list) throws WSException {
		if ((parceiroTransportadorLogic.isAtivo()) && (entrega != null)) {
			CronometroTempoUtils c = new CronometroTempoUtils().iniciar();
			if (ModelUtil.listIsEmpty(list)) {
				entrega = entrega.alterarIdParceiroTransportador(null);
			} else {
				Identity<TransportadoraEntity> idAtual = entrega.getIdParceiroTransportador();
				if ((idAtual == null) || !ModelUtil.containsId(list, idAtual)) {
					Identity<TransportadoraEntity> padrao = parceiroTransportadorLogic.buscarPadrao(list);
					if ((padrao == null) && parceiroTransportadorLogic.isObrigatorio()) {
						padrao = ModelUtil.getRegistroPadrao(list);
					}
					entrega = entrega.alterarIdParceiroTransportador(padrao);
				}
			}
			c.pararEImprimirMillisegundos();
		}
		return entrega;
	}

	public void alterarDataCarregamento(Date dataCarregamento) throws WSException, ValidationException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarDataCarregamento(dataCarregamento);
		}
	}

	/**
	 * When the new date fails validation, the selection keeps its old value. The current transfer
	 * object is pushed again so the screen shows that stored value before the exception is
	 * rethrown.
	 */
	public void alterarDataEntrega(Date dataEntrega) throws WSException, ValidationException {
		try {
			if (entregaSelecionada != null) {
				entregaSelecionada = entregaSelecionada.alterarDataEntrega(dataEntrega);
			}
		} catch (ValidationException e) {
			final PedidoConfigEntregaTO to = getEntregaTO(entregaSelecionada);
			listener.atualizarEntrega(to);
			throw e;
		}
	}

	public void alterarDataColeta(Date dataColeta) throws WSException, ValidationException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarDataColeta(dataColeta);
		}
	}

	/**
	 * Sets the delivery date through the aggregate's variant that skips the date validation
	 * performed by alterarDataEntrega.
	 */
	public void alterarDataEntregaSemValidacao(Date dataEntrega) throws WSException, ValidationException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarDataEntregaSemValidacao(dataEntrega);
		}
	}

	public void alterarEntregaFutura(boolean entregaFutura) throws WSException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarEntregaFutura(entregaFutura);
		}
	}

	/**
	 * The id is applied only when it differs from the current one, and only while freight type is
	 * active and a delivery is selected.
	 */
	public void alterarTipoFrete(String idTipoFrete) throws WSException {
		if ((entregaSelecionada != null) && (tipoFreteLogic.isAtivo())) {
			final Identity<TipoFreteEntity> id = Identity.createFrom(idTipoFrete);

			if (!ModelUtil.compararId(id, entregaSelecionada.getIdTipoFrete())) {
				entregaSelecionada = entregaSelecionada.alterarIdTipoFrete(id);
			}
		}
	}

	/**
	 * Can update the freight type logic itself even when no delivery is selected. The selection is
	 * then changed only if its id differs.
	 */
	public void alterarTipoFrete(String idTipoFrete, boolean alterarTipoFreteLogic) throws WSException {
		if (tipoFreteLogic.isAtivo()) {
			if (alterarTipoFreteLogic) {
				tipoFreteLogic.onValueChanged(Identity.createFrom(idTipoFrete), true);
			}
			if (entregaSelecionada != null) {
				final Identity<TipoFreteEntity> id = Identity.createFrom(idTipoFrete);

				if (!ModelUtil.compararId(id, entregaSelecionada.getIdTipoFrete())) {
					entregaSelecionada = entregaSelecionada.alterarIdTipoFrete(id);
				}
			}
		}
	}

	/**
	 * Reads the id from the selection's freight type logic and returns null when there is no
	 * selection, no logic, or no id.
	 */
	public Long getIdTipoFrete() {
		return (entregaSelecionada != null) && (entregaSelecionada.getTipoFreteLogic() != null)
				&& (entregaSelecionada.getTipoFreteLogic().getIdTipoFrete() != null)
						? Long.valueOf(entregaSelecionada.getTipoFreteLogic().getIdTipoFrete().longValue()) : null;
	}

	public Long getIdLocalOperadorLogistico() {
		return (entregaSelecionada != null) && (entregaSelecionada.getParceiroOperadorLogisticoLogic() != null)
				&& (entregaSelecionada.getParceiroOperadorLogisticoLogic().getIdParceiro() != null)
						? Long.valueOf(entregaSelecionada.getParceiroOperadorLogisticoLogic().getIdParceiro().longValue())
						: null;
	}

	public String getSglTipoFrete() {
		return (entregaSelecionada != null) && (entregaSelecionada.getTipoFreteLogic() != null)
				? entregaSelecionada.getTipoFreteLogic().getSglTipoFrete() : null;
	}

	/**
	 * Returns zero rather than null when there is no selection or no freight type logic, so
	 * callers can use the result in arithmetic directly.
	 */
	public BigDecimal getPercentualTipoFrete() {
		return (entregaSelecionada != null) && (entregaSelecionada.getTipoFreteLogic() != null)
				? entregaSelecionada.getTipoFreteLogic().getPercentual() : BigDecimal.ZERO;
	}

	public BigDecimal getValorFrete() {
		return entregaSelecionada != null ? entregaSelecionada.getValorFrete() : BigDecimal.ZERO;
	}

	public Date getDataEntrega() {
		return (entregaSelecionada != null) && (entregaSelecionada.getDataEntrega() != null)
				? entregaSelecionada.getDataEntrega() : null;
	}

	public Date getDataColeta() {
		return (entregaSelecionada != null) && (entregaSelecionada.getDataColeta() != null)
				? entregaSelecionada.getDataColeta() : null;
	}

	public String getObservacaoEntrega() {
		return entregaSelecionada != null ? entregaSelecionada.getObservacao() : null;
	}

	public void alterarLocalEntrega(String idLocalEntrega) throws WSException {
		if ((entregaSelecionada != null) && (localEntregaLogic.isAtivo())) {
			final Identity<LocalEntregaEntity> id = Identity.createFrom(idLocalEntrega);

			if (!ModelUtil.compararId(id, entregaSelecionada.getIdLocalEntrega())) {
				entregaSelecionada = entregaSelecionada.alterarIdLocalEntrega(id);
			}
		}
	}

	public void alterarParceiroEntrega(String idParceiroEntrega) throws WSException {
		if ((entregaSelecionada != null) && (parceiroEntregaLogic.isAtivo())) {
			final Identity<ClienteEntity> id = Identity.createFrom(idParceiroEntrega);

			if (!ModelUtil.compararId(id, entregaSelecionada.getIdParceiroEntrega())) {
				entregaSelecionada = entregaSelecionada.alterarIdParceiroEntrega(id);
			}
		}
	}

	public void alterarParceiroTransportador(String idParceiroTransportador) throws WSException {
		if ((entregaSelecionada != null) && (parceiroTransportadorLogic.isAtivo())) {
			final Identity<TransportadoraEntity> id = Identity.createFrom(idParceiroTransportador);

			if (!ModelUtil.compararId(id, entregaSelecionada.getIdParceiroTransportador())) {
				entregaSelecionada = entregaSelecionada.alterarIdParceiroTransportador(id);
			}
		}
	}

	public void alterarParceiroOperadorLogistico(String idParceiroOperadorLogistico) throws WSException {
		if ((entregaSelecionada != null) && (parceiroOperadorLogisticoLogic.isAtivo())) {
			final Identity<OperadorLogisticoEntity> id = Identity.createFrom(idParceiroOperadorLogistico);

			if (!ModelUtil.compararId(id, entregaSelecionada.getIdParceiroOperadorLogistico())) {
				entregaSelecionada = entregaSelecionada.alterarIdParceiroOperadorLogistico(id);
			}
		}
	}

	/**
	 * Unlike the other partner setters, this applies the id without first comparing it to the
	 * current one.
	 */
	public void alterarParceiroRedespacho(String id) throws WSException {
		if ((entregaSelecionada != null) && (parceiroRedespachoLogic.isAtivo())) {
			final Identity<ClienteEntity> idParceiroRedespacho = Identity.createFrom(id);
			entregaSelecionada = entregaSelecionada.alterarIdParceiroRedespacho(idParceiroRedespacho);
		}
	}

	/**
	 * Keeps the selection and the configured freight value logic in step. The logic is updated
	 * even when no delivery is selected.
	 */
	public void alterarValorFrete(BigDecimal valorFrete) throws WSException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarValorFrete(valorFrete);
		}
		if (configuracao.getConfigEntregaLogic().getValorFreteLogic().isAtivo()) {
			configuracao.getConfigEntregaLogic().getValorFreteLogic().setValorFrete(valorFrete);
		}
	}

	public void alterarValorDespesa(BigDecimal valorDespesa) throws WSException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarValorDespesa(valorDespesa);
		}
	}

	public void alterarValorSeguro(BigDecimal valorSeguro) throws WSException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarValorSeguro(valorSeguro);
		}
	}

	public void alterarObservacaoEntrega(String observacaoEntrega) throws WSException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarObservacaoEntrega(observacaoEntrega);
		}
	}

	public void alterarNomeTransportador(String nomeTransportador) throws WSException {
		if (entregaSelecionada != null) {
			entregaSelecionada = entregaSelecionada.alterarNomeTransportador(nomeTransportador);
		}
	}

	/**
	 * A selection whose ordem is not stored is a discarded clone, so the ordem counter is stepped
	 * back. The selection and working copy are cleared either way and the full list is pushed.
	 */
	public void removerEntregaTemporaria() {
		if ((entregaSelecionada != null) && !entregaComponent.containsKey(entregaSelecionada.getOrdem())) {
			factoryEntrega.decrementarOrdem();
		}

		entregaSelecionada = null;
		produtoEntregaComponenet = null;
		listener.atualizarEntregaList(getEntregaTOList());
	}

	/**
	 * Requires a selected delivery; with none, the call fails with NullPointerException.
	 */
	public List<PedidoConfigEntregaProdutoTO> getProdutoEntregaList() {
		return entregaSelecionada.getItens();
	}

	/**
	 * Lists every stored delivery except the one whose idPedidoEntrega matches the selection's.
	 * With no selection the id compared is 0, so a delivery whose id is 0 is also left out.
	 */
	public List<ComboTO> buscarEntregas() {
		final List<ComboTO> retorno = new ArrayList<>();
		long idPedidoEntregaSelecionada = 0;
		if (entregaSelecionada != null) {
			idPedidoEntregaSelecionada = entregaSelecionada.getIdPedidoEntrega();
		}
		List<PedidoConfigEntregaAggregate> values = entregaComponent.getItens();
		for (PedidoConfigEntregaAggregate entrega : values) {
			final long idPedidoEntrega = entrega.getIdPedidoEntrega();

			if (idPedidoEntregaSelecionada != idPedidoEntrega) {
				retorno.add(entrega.toComboTO());
			}
		}
		return ModelUtil.configureComboToList(retorno, true, true);
	}

	/**
	 * Writes the product into the principal only when the principal lacks it or holds a different
	 * current quantity. For example, 5 held against 8 given causes the product to be removed from
	 * every delivery and re-added to the principal with 8; 5 against 5 changes nothing. The
	 * principal is pushed to the listener in every case.
	 */
	public void adicionarPedidoProdutoEntrega(IPedidoConfigPedidoProdutoEntregaVO vo) throws WSException {
		PedidoConfigEntregaAggregate entregaPrincipal = getEntregaPrincipal();
		IPedidoConfigPedidoProdutoEntregaVO item = entregaPrincipal.getItem(vo.getIdPedidoProduto());
		if ((item == null) || (item.getQuantidadeAtual().compareTo(vo.getQuantidadeAtual()) != 0)) {
			removerPedidoProduto(vo.getIdPedidoProduto());
			entregaPrincipal = entregaPrincipal.adicionarProduto(vo.getIdPedidoProduto(), vo);
			entregaComponent.adicionar(entregaPrincipal.getOrdem(), entregaPrincipal);
		}
		listener.atualizarEntrega(getEntregaTO(entregaPrincipal));
	}

	/**
	 * Returns the first delivery, in component order, whose sigla equals PRINCIPAL ignoring case,
	 * and throws WSRuntimeException when none matches.
	 */
	public PedidoConfigEntregaAggregate getEntregaPrincipal() {
		List<PedidoConfigEntregaAggregate> values = entregaComponent.getItens();
		for (PedidoConfigEntregaAggregate entrega : values) {
			final String sglPedidoEntrega = entrega.getSglPedidoEntrega();
			if ("PRINCIPAL".equalsIgnoreCase(sglPedidoEntrega)) {
				return entrega;
			}
		}
		throw new WSRuntimeException("A entrega principal não existe");
	}

	/**
	 * Removes the product from each stored delivery and stores each result back under its ordem,
	 * whether or not the delivery held the product.
	 */
	public void removerPedidoProduto(Identity<PedidoProduto> idPedidoProduto) throws WSException {
		List<PedidoConfigEntregaAggregate> entregaList = entregaComponent.getItens();
		for (PedidoConfigEntregaAggregate entrega : entregaList) {
			entrega = entrega.removerProduto(idPedidoProduto);
			entregaComponent.adicionar(entrega.getOrdem(), entrega);
		}
	}

	/**
	 * Moves the items of the working copy whose quantity to move is above zero. The destination is
	 * the stored delivery at idOrdemDestino, or the current selection when that ordem is not
	 * stored. A successful move stores both deliveries, which is how a temporary clone becomes a
	 * stored delivery.
	 */
	public void moverItens(Long idOrdemOrigem, Long idOrdemDestino) throws WSException, ValidationException {
		PedidoConfigEntregaAggregate entregaOrigem = entregaComponent.getItem(idOrdemOrigem);
		PedidoConfigEntregaAggregate entregaDeDestino = entregaComponent.getItem(idOrdemDestino);
		// A destination that is not stored would become a new delivery, so the limit is checked
		// first. For example, with a limit of 2 and 2 stored, the temporary selection is discarded
		// and the call throws.
		if ((entregaComponent.count() >= quantidadeMaximaEntregas) && (entregaDeDestino == null)) {
			removerEntregaTemporaria();
			throw new WSRuntimeException("standard.pedido.msg.pedido.entrega.numero.maximo");
		}
		if (entregaDeDestino == null) {
			entregaDeDestino = entregaSelecionada;
		}
		// Without a working copy from buscarEntregaProdutos, nothing moves, but the list is still
		// pushed.
		if (produtoEntregaComponenet != null) {
			final List<IPedidoConfigPedidoProdutoEntregaVO> produtoEntregaList = produtoEntregaComponenet.getItens();
			final List<PedidoConfigEntregaProdutoTO> itens = new ArrayList<>();
			for (final IPedidoConfigPedidoProdutoEntregaVO vo : produtoEntregaList) {
				if (DecimalUtils.maiorQueZero(vo.getQuantidadeMover())) {
					itens.add(vo.toPedidoConfigEntregaProdutoTO());
				}
			}
			PedidoConfigEntregaMoverItens moverItens = new PedidoConfigEntregaMoverItens(factory, entregaOrigem,
					entregaDeDestino, itens);
			PedidoConfigEntregaAggregate origem = moverItens.getEntregaOrigem();
			PedidoConfigEntregaAggregate destino = moverItens.getEntregaDestino();
			// The component is changed only when the mover yields both an origin and a
			// destination.
			if ((origem != null) && (destino != null)) {
				entregaComponent.adicionar(origem.getOrdem(), origem);
				entregaComponent.adicionar(destino.getOrdem(), destino);
			}
		}
		listener.atualizarEntregaList(getEntregaTOList());
	}

	/**
	 * Sorted by the transfer object's natural ordering, so the order may differ from the
	 * component's key order.
	 */
	public List<PedidoConfigEntregaTO> getEntregaTOList() {
		List<PedidoConfigEntregaTO> retorno = new ArrayList<>();
		List<PedidoConfigEntregaAggregate> values = entregaComponent.getItens();
		for (PedidoConfigEntregaAggregate entrega : values) {
			retorno.add(getEntregaTO(entrega));
		}
		Collections.sort(retorno);
		return retorno;
	}

	/**
	 * Fills the transfer object the delivery returns with the cached option lists, so every
	 * delivery shown carries the same choices.
	 */
	public PedidoConfigEntregaTO getEntregaTO(PedidoConfigEntregaAggregate entrega) {
		final PedidoConfigEntregaTO to = entrega.getEntregaTO();

		to.setTipoFreteList(ModelUtil.configureComboToList(tipoFreteList, true, true));
		to.setLocalEntregaList(ModelUtil.configureComboToList(localEntregaList, true, true));
		to.setParceiroEntregaList(ModelUtil.configureComboToList(parceiroEntregaList, true, true));
		to.setParceiroTransportadorList(ModelUtil.configureComboToList(parceiroTransportadorList, true, true));
		to.setParceiroOperadorLogisticoList(ModelUtil.configureComboToList(parceiroOperadorLogisticoList, true, true));
		to.setParceiroRedespachoList(ModelUtil.configureComboToList(parceiroRedespachoList, true, true));

		return to;
	}

	/**
	 * Changes only the working copy, not the stored delivery, and the listener gets the updated
	 * row. With a selection but no working copy from buscarEntregaProdutos, the lookup fails with
	 * NullPointerException.
	 */
	public void alterarItemQuantidade(Long idPedidoProduto, BigDecimal quantidadeMover)
			throws QuantidadeMultiplaException, ValidationException {
		if (entregaSelecionada == null) {
			logger.warn("A entrega selecionada não existe");
		} else {
			IPedidoConfigPedidoProdutoEntregaVO item = produtoEntregaComponenet.getItem(idPedidoProduto);
			if (item == null) {
				logger.warn("O PedidoProduto [" + idPedidoProduto + "] não existe na entrega");
			} else {
				item = item.alterarQuantidadeMover(quantidadeMover);
				produtoEntregaComponenet.adicionar(idPedidoProduto, item);
				listener.atualizarPedidoProduto(item.toPedidoConfigEntregaProdutoTO());
			}
		}
	}

	/**
	 * Searches stored deliveries in component order and returns the first one holding the product,
	 * or null if none does.
	 */
	public IPedidoConfigPedidoProdutoEntregaVO getEntregaPedidoProdutoVO(Identity<PedidoProduto> idPedidoProduto) {
		List<PedidoConfigEntregaAggregate> entregaList = entregaComponent.getItens();
		IPedidoConfigPedidoProdutoEntregaVO item;
		for (PedidoConfigEntregaAggregate entrega : entregaList) {
			item = entrega.getItem(idPedidoProduto);
			if (item != null) {
				return item;
			}
		}
		return null;
	}

	/**
	 * Reads from the selected delivery's own items, not from the working copy, so unapplied move
	 * quantities are not reflected.
	 */
	public PedidoConfigEntregaProdutoTO getItem(Identity<PedidoProduto> idPedidoProduto) {
		PedidoConfigEntregaProdutoTO to = null;
		if (entregaSelecionada == null) {
			logger.warn("A entrega selecionada não existe");
		} else {
			final IPedidoConfigPedidoProdutoEntregaVO item = entregaSelecionada.getItem(idPedidoProduto);
			if (item != null) {
				to = item.toPedidoConfigEntregaProdutoTO();
			}
		}

		return to;
	}

	/**
	 * Validates the selection against the delivery configuration using a fresh validator, then
	 * checks it with isValid. No selection means no check.
	 */
	public void validaEntregaSelecionada() throws ValidationException {
		final EntityValidatorTemplate val = new EmptyEntityValidator();
		if (entregaSelecionada != null) {
			entregaSelecionada.validarEntrega(val, configuracao.getConfigEntregaLogic());
			val.isValid(null);
		}
	}

	/**
	 * Applies only outside per-item mode, where the selection is the principal. It checks against
	 * the header configuration and adds to the caller's validator.
	 */
	@Override
	public void validaCabecalhoEntrega(EntityValidatorTemplate val) throws ValidationException {
		if ((entregaSelecionada != null) && !entregaPorItem.isAtivo()) {
			entregaSelecionada.validarEntrega(val, configuracao.getConfigCabecalho());
		}
	}

	public void validaEntrega(EntityValidatorTemplate val) throws ValidationException {
		validaEntrega(val, null, false);
	}

	public void validaEntrega(EntityValidatorTemplate val, Long ordem) throws ValidationException {
		validaEntrega(val, ordem, false);
	}

	/**
	 * Outside per-item mode, ordem and isFinalizacao are ignored, and the principal is checked
	 * twice into the caller's validator, against the delivery and header configurations. Calling
	 * isValid on that validator is left to the caller.
	 */
	@Override
	public void validaEntrega(EntityValidatorTemplate val, Long ordem, boolean isFinalizacao)
			throws ValidationException {
		final IAmbienteService servico = ServiceManager.get(IAmbienteService.class);
		if (!entregaPorItem.isAtivo()) {
			PedidoConfigEntregaAggregate entregaPrincipal = getEntregaPrincipal();
			entregaPrincipal.validarEntrega(val, configuracao.getConfigEntregaLogic());
			entregaPrincipal.validarEntrega(val, configuracao.getConfigCabecalho());
		} else {
			// In per-item mode each delivery, or only the given ordem, gets its own validator. The
			// shared grid exception is thrown by the helper as soon as it holds an error, so the
			// loop stops at the first failing delivery.
			List<PedidoConfigEntregaAggregate> itens = entregaComponent.getItens();
			PedidoConfigGridException exception = new PedidoConfigGridException();
			if (ordem != null) {
				final PedidoConfigEntregaAggregate entregaSelecionada = entregaComponent.getItem(ordem);
				validaEntrega(servico, exception, entregaSelecionada, isFinalizacao);
			} else {
				for (PedidoConfigEntregaAggregate entrega : itens) {
					validaEntrega(servico, exception, entrega, isFinalizacao);
				}
			}
		}
	}

	/**
	 * Checks one delivery and reports failures against its ordem through the grid exception.
	 */
	private void validaEntrega(IAmbienteService servico, PedidoConfigGridException exception,
			PedidoConfigEntregaAggregate entrega, boolean isFinalizacao) throws ValidationException {
		final EntityValidatorTemplate valItem = new EmptyEntityValidator();
		// The finalization check throws at once instead of being collected per ordem. When a
		// working copy of this delivery exists, its items are checked in place of the delivery's own.
		if (isFinalizacao) {
			valItem.get("tblEntregasPedido")
					.add(new NotListEmpityValidator(AppMessages.get("standard.pedidoconfig.entrega.sem.items",
							entrega.getOrdem())))
					.value((produtoEntregaComponenet != null) && (entregaSelecionada != null)
							&& entregaSelecionada.getOrdem() == entrega.getOrdem()
									? produtoEntregaComponenet.getItens()
									: entrega.getProdutoEntregaComponenet().getItens());
			valItem.isValid(null);
		}
		// On Android, a failing validation is rethrown as a plain ValidationException without
		// being converted into grid errors.
		if (servico.isAndroid()) {
			entrega.validarEntrega(valItem, configuracao.getConfigEntregaLogic());
			valItem.isValid(null);
		} else {
			try {
				entrega.validarEntrega(valItem, configuracao.getConfigEntregaLogic());
				valItem.isValid(null);
			} catch (ValidationException e) {
				exception.addSuppressed(e);
				final ValidationError[] errors = e.getErrors();
				final PedidoConfigItemGridError configGridError = new PedidoConfigItemGridError();
				for (ValidationError error : errors) {
					configGridError.addError(error.getField(), AppMessages.get(error.getMessage(), error.getParametros()));
				}
				exception.addItemComError(entrega.getOrdem(), configGridError);
			}
		}
		if (exception.errorCount() > 0) {
			throw exception;
		}
	}

	/**
	 * Sums expense, freight and insurance over every stored delivery, then returns the totals as
	 * doubles keyed by the enum names. For example, freight values of 10.50 and 4.25 give 14.75
	 * under the freight key.
	 */
	@Override
	public Map<String, Double> getCampos() {
		final Map<String, Double> retorno = new HashMap<>();

		BigDecimal valorDespesaTotal = BigDecimal.ZERO;
		BigDecimal valorFreteTotal = BigDecimal.ZERO;
		BigDecimal valorSeguroTotal = BigDecimal.ZERO;

		final List<PedidoConfigEntregaAggregate> itens = entregaComponent.getItens();
		for (PedidoConfigEntregaAggregate entrega : itens) {
			valorDespesaTotal = DecimalUtils.somar(valorDespesaTotal, DecimalUtils.parseObject(entrega.getValorDespesa()));
			valorFreteTotal = DecimalUtils.somar(valorFreteTotal, DecimalUtils.parseObject(entrega.getValorFrete()));
			valorSeguroTotal = DecimalUtils.somar(valorSeguroTotal, DecimalUtils.parseObject(entrega.getValorSeguro()));
		}

		retorno.put(EPedidoEntregaCampos.ENTREGA_VALOR_DESPESA.name(), valorDespesaTotal.doubleValue());
		retorno.put(EPedidoEntregaCampos.ENTREGA_VALOR_FRETE.name(), valorFreteTotal.doubleValue());
		retorno.put(EPedidoEntregaCampos.ENTREGA_VALOR_SEGURO.name(), valorSeguroTotal.doubleValue());

		return retorno;
	}

	/**
	 * Serializes the whole facade to pretty-printed JSON only when the sim3g.debug system property
	 * is set; otherwise the default Object form is returned.
	 */
	@Override
	public String toString() {
		return System.getProperty("sim3g.debug") == null ? super.toString()
				: new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls()
						.serializeSpecialFloatingPointValues().create().toJson(this);
	}

	public int getQuantidadeEntregas() {
		return entregaComponent.count();
	}

	public IPedidoConfigEntregaListener getListener() {
		return listener;
	}

	/**
	 * Replacing the delegator makes getEventDelegator's cast fail unless the new listener is also
	 * an event delegator.
	 */
	public void setListener(IPedidoConfigEntregaListener listener) {
		this.listener = listener;
	}

	public boolean existeEntregaSelecionada() {
		return entregaSelecionada != null;
	}

	/**
	 * Reads the federative unit id from the selected delivery's place logic, and returns null when
	 * there is no selection, no logic or no id.
	 */
	public Long getLocalVendaIdUnidadeFederativa() {
		Long idUnidadeFederativa = null;
		if (existeEntregaSelecionada()) {
			IPedidoConfigLocalEntregaLogic localEntragaLog = entregaSelecionada.getLocalEntregaLogic();
			if ((localEntragaLog != null) && (localEntragaLog.getIdUnidadeFederativa() != null)) {
				idUnidadeFederativa = localEntragaLog.getIdUnidadeFederativa().longValue();
			}
		}
		return idUnidadeFederativa;
	}
}
