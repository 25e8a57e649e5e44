/*
 * Drives the screen that lists and edits the deliveries of one order, working over an
 * IPedidoEntregaPorPedidoAggregate that owns the delivery list. getDadosIniciaisPedidoEntregaTO
 * loads the field configuration into configEntity and dadosCadastro and fills the combo lists; the
 * field-permission checks and validarDadosPedidoEntrega then read that state. Editing runs select,
 * change, confirm: selecionarEntrega loads one delivery into entregaVOTemporario, each
 * alterarEntrega* call stores the VO returned by its altera* method back in that field, and
 * confirmarAlteracoesVOTemporario writes it into the aggregate. alterarEntrega(PedidoEntregaTO)
 * instead creates or updates a delivery straight from a TO, and every change is announced through
 * the listener delegator.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.facade;

import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.LogicException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.model.impl.EntityRepository;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntity;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.model.TipoFreteEntityRepository;
import com.dorrotec.sim3g.modulo.localizacao.logic.api.frete.query.TipoFreteQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.api.to.DadosCadastroTO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeCampoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.localtipolocal.LocalTipoLocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.EPedidoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoEntregaPorPedidoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.IPedidoEntregaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.Validate;

public class PedidoEntregaPorPedidoFacade implements IPedidoEntregaPorPedidoFacade {
	protected ConfigEntidadeEntity configEntity;
	/**
	 * Working copy of the selected delivery, set by selecionarEntrega and cleared when that
	 * delivery is removed; the alterarEntrega* setters require it non-null and fail through
	 * Validate.notNull otherwise.
	 */
	protected PedidoEntregaVO entregaVOTemporario;
	protected IPedidoEntregaPorPedidoAggregate pedidoAggregate;
	/**
	 * Exclusive upper bound on the number of deliveries: with 3, adding is allowed while the
	 * aggregate holds 0, 1 or 2.
	 */
	protected long qtdeMaxEntrega;
	protected long qtdeMaxObservacaoEntrega;
	/**
	 * Reported in the initial TO; isFinalizado asks the aggregate instead of this field.
	 */
	protected boolean finalizado;
	protected String sglOrigemPedido;
	protected IPedidoEntregaPorPedidoFacadeListener listener;
	protected EntityValidatorTemplate validator;
	/**
	 * Mirrors validator != null; the constructor and setValidator keep the two in step.
	 */
	protected boolean existeValidator;
	protected DadosCadastroTO dadosCadastro;

	public PedidoEntregaPorPedidoFacade(IPedidoEntregaPorPedidoAggregate pedidoAggregate, long qtdeMaxEntrega, long qtdeMaxObservacaoEntrega, boolean finalizado, String sglOrigemPedido, EntityValidatorTemplate validator) {
		this.pedidoAggregate = pedidoAggregate;
		this.qtdeMaxEntrega = qtdeMaxEntrega;
		this.qtdeMaxObservacaoEntrega = qtdeMaxObservacaoEntrega;
		this.finalizado = finalizado;
		this.sglOrigemPedido = sglOrigemPedido;
		this.listener = EventDelegatorFactory.createEventDelegator(IPedidoEntregaPorPedidoFacadeListener.class);
		this.validator = validator;
		this.existeValidator = validator != null ? true : false;
		this.dadosCadastro = new DadosCadastroTO(new HashMap<>());
	}

	/**
	 * Asks the config for edit-mode fields (true) when the selected delivery has a non-zero PK,
	 * and for create-mode fields otherwise. Any exception is logged and yields an empty map, so
	 * the screen gets no fields; if getEntity itself returned null the getCamposTO call throws and
	 * configEntity stays null.
	 */
	private HashMap<String, CamposTO> carregaDadosCadastro() throws LogicException {
		HashMap<String, CamposTO> map = new HashMap<>();
		try {
			ConfigEntidadeEntityRepository configEntidadeRepository = new ConfigEntidadeEntityRepository();
			this.configEntity = configEntidadeRepository.getEntity(EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor());
			
			if (this.entregaVOTemporario != null && this.entregaVOTemporario.getPK() != 0) {
				map = configEntity.getCamposTO(true);
			}
			else {
				map = configEntity.getCamposTO(false);
			}
		} catch (Exception e) {
			Log.getLogger(getClass()).error("Erro ao carregar campos em isCamposValidosParaTela: " + e.getMessage());
			map = new HashMap<>();
		}
		
		return map;
	}

	@Override
	public boolean isCamposValidosParaTela() {
		for (CamposTO to : dadosCadastro.getDados()) {
			if (isCampoValidoParaTela(to))
				return true;
		}

		return false;
	}

	@Override
	public boolean isCampoValidoParaTela(CamposTO to) {
		if (configEntity != null) {
			ConfigEntidadeCampoVO campo = configEntity.getCampo(to.getNomeCampo());
			if (campo != null && campo.isPermiteVisualizar() && campo.isPermiteCadastrar()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean isPermiteCadastrar() {
		for (CamposTO to : dadosCadastro.getDados()) {
			if (isCampoValidoParaCadastrar(to))
				return true;
		}

		return false;
	}

	@Override
	public boolean isCampoValidoParaCadastrar(CamposTO to) {
		if (configEntity != null) {
			ConfigEntidadeCampoVO campo = configEntity.getCampo(to.getNomeCampo());
			if (campo != null && campo.isPermiteCadastrar()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean isCamposEditaveis() {
		for (CamposTO to : dadosCadastro.getDados()) {
			if (isCampoEditavel(to))
				return true;
		}

		return false;
	}

	@Override
	public boolean isCampoEditavel(CamposTO to) {
		if (configEntity != null) {
			ConfigEntidadeCampoVO campo = configEntity.getCampo(to.getNomeCampo());
			if (campo != null && campo.isPermiteEditar()) {
				return true;
			}
		}

		return false;
	}

	@Override
	public boolean isPermiteCadastrarConfigEntity() {
		// Entity-level permissions read from the loaded config; each of these three returns false
		// before any config is loaded.
		return configEntity != null ? configEntity.isPermiteCadastrar() : false;
	}

	@Override
	public boolean isPermiteEditarConfigEntity() {
		return configEntity != null ? configEntity.isPermiteEditar() : false;
	}

	@Override
	public boolean isPermiteExcluir() {
		return configEntity != null ? configEntity.isPermiteExcluir() : false;
	}

	/**
	 * Builds everything the screen needs when it opens; it also sets configEntity and
	 * dadosCadastro, which the permission checks and validarDadosPedidoEntrega depend on, so it
	 * should run before those.
	 */
	public DadosIniciaisPedidoEntregaPorPedidoTO getDadosIniciaisPedidoEntregaTO() throws Exception {
		//Busca dados iniciais para a Tela/Pagina
		dadosCadastro = new DadosCadastroTO(this.carregaDadosCadastro());
		DadosIniciaisPedidoEntregaPorPedidoTO to = new DadosIniciaisPedidoEntregaPorPedidoTO();
		to.setFinalizado(this.finalizado);
		to.setQtdeMaxCaracteresObservacaoEntrega((int) this.qtdeMaxObservacaoEntrega);
		to.setPedidoEntregaList(this.getEntregas());
		// Compares the current delivery count against qtdeMaxEntrega.
		to.setPermitidoNovaEntrega(this.isPermitidoAdicionarEntrega());
		to.setDataEntrega(DateUtil.newDate());

		//Busca Dados de Local de Entrega
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		// Filter mode for the local lookup, "PARCEIRO" when the parameter is not set.
		String parametroLocal = getParam.getString("sim3g.pedido.entrega.ModeloFiltrolocal", "PARCEIRO");
		List<ComboTO> localEntregaList = new ArrayList<>();

		Identity<ClienteEntity> idCliente = pedidoAggregate.getIdentificacao().getClienteVO().getCliente();
		Identity<UsuarioEntity> idUsuario = pedidoAggregate.getIdentificacao().getUsuarioProfissional();

		// Locals are only looked up for a saved client; otherwise the list stays empty.
		if (idCliente != null && !idCliente.isNew()) {
			LocalAggregateRepository localRepository = new LocalAggregateRepository();

			localEntregaList = localRepository.buscarComboTOListPorParametro(idCliente, idUsuario, parametroLocal);
			
			if(localEntregaList != null) {
				// Passing null forces getLocalEntregaPadrao to search for the client's default
				// delivery local.
				Identity<LocalAggregate> localEntregaPadrao = getLocalEntregaPadrao(idCliente, null);
				to.setIdLocalEntrega(localEntregaPadrao != null ? localEntregaPadrao.toString() : null);
			}
		}

		// Applied in every case, including the empty list of a client without locals.
		localEntregaList = ModelUtil.configureComboToList(localEntregaList, true, true);
		to.setLocalEntregaList(localEntregaList);

		// Seta dados da lista de Tipos de Transporte
		List<ComboTO> comboTOList = new ArrayList<>();
		final EntityRepository entityRepository = new EntityRepository(TipoFrete.class);
		// Only active freight types are offered.
		comboTOList = entityRepository.getComboTOList(new TipoFreteQueryBuilder().somenteAtivos());

		to.setTipoFreteList(ModelUtil.configureComboToList(comboTOList, true, false));
		
		/**
		 * Seta o tipo de frete padrão.
		 */
		TipoFreteQueryBuilder tpQuery = new TipoFreteQueryBuilder();
		// Rows flagged idnPadrao 1 are the default freight types.
		tpQuery.idnPadrao((byte) 1);
		final List<ComboTO> bdList = new TipoFreteEntityRepository().getComboTOList(tpQuery);
		
		// The default is preselected only when exactly one such row exists; none or several leave
		// it unset.
		if (bdList.size() == 1) {
			to.setIdTipoFrete(bdList.get(0).getId());
		}

		//Seta lista de transportadoras
		String parametroTransportadora = getParam.getString("sim3g.pedido.entrega.modeloFiltroTransportadora", "TUDO");
		TransportadoraEntityRepository transRepository = new TransportadoraEntityRepository();
		List<ComboTO> transportadoraList = transRepository.getComboTOListPorParametro(
		        idCliente, 
		        pedidoAggregate.getIdentificacao().getFilialVenda(), 
		        pedidoAggregate.getIdentificacao().getClienteVO().getLocal(), 
		        parametroTransportadora);

		// The carrier list is passed on without configureComboToList, unlike the local and
		// operator lists.
		to.setTransportadoraList(transportadoraList);

		//Seta lista de Operadores Logisticos
		OperadorLogisticoEntityRepository operadorRepository = new OperadorLogisticoEntityRepository();
		List<ComboTO> operadorComboTo = operadorRepository.getDisponiveisParaRealizarEntrega();

		operadorComboTo = ModelUtil.configureComboToList(operadorComboTo, true, true);
		to.setOperadorLogisticoList(operadorComboTo);

		return to;
	}

	@Override
	public boolean isPermitidoAdicionarEntrega() throws Exception {
		// Strict comparison: with a maximum of 2 and two deliveries already present, no new one is
		// allowed.
		return pedidoAggregate.getQtdeEntregaList() < qtdeMaxEntrega;
	}

	@Override
	public boolean isFinalizado() {
		return pedidoAggregate.isFinalizado();
	}

	@Override
	public String getSglOrigemPedido() {
		return sglOrigemPedido;
	}

	@Override
	public EventDelegatorFactory.IEventDelegator<IPedidoEntregaPorPedidoFacadeListener> getEventDelegatorPedidoEntrega() {
		// Returns the listener field cast to the delegator type; the cast depends on the object
		// built by createEventDelegator in the constructor.
		return (EventDelegatorFactory.IEventDelegator<IPedidoEntregaPorPedidoFacadeListener>) listener;
	}

	@Override
	public List<PedidoEntregaTO> getEntregas() throws Exception {
		// Converts each delivery VO to a TO; a null list from the aggregate yields an empty list,
		// so callers never get null.
		List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaList();
		List<PedidoEntregaTO> retorno;
		if (itensEntrega == null)
			retorno = new ArrayList<PedidoEntregaTO>();
		else {
			retorno = new ArrayList<PedidoEntregaTO>();
			for (IPedidoEntregaVO vo : itensEntrega)
				retorno.add(vo.toPedidoEntregaTO());
		}
		return retorno;
	}

	@Override
	public PedidoEntregaTO getEntrega(String idEntrega) throws Exception {
		PedidoEntregaTO to = null;
		try {
			// idEntrega is the delivery key inside the aggregate, not the PK. A non-numeric id, or
			// any exception while fetching or converting, is swallowed and null is returned.
			Integer chaveEntrega = new Integer(idEntrega);
			PedidoEntregaVO entregaVO = pedidoAggregate.getEntrega(chaveEntrega);
			to = entregaVO.toPedidoEntregaTO();
		} catch (Exception e) {
			// retorna null se o id nao existir ou for invalido
		}

		return to;
	}

	@Override
	public void alterarTransportadoraList() throws Exception {
		IGetParam getParam = ServiceManager.get(IGetParam.class);
		String parametro = getParam.getString("sim3g.pedido.entrega.modeloFiltroTransportadora", "TUDO");
		TransportadoraEntityRepository transRepository = new TransportadoraEntityRepository();
		List<ComboTO> transportadoraList = transRepository.getComboTOListPorParametro(
		        pedidoAggregate.getIdentificacao().getClienteVO().getCliente(), 
		        pedidoAggregate.getIdentificacao().getFilialVenda(), 
		        pedidoAggregate.getIdentificacao().getClienteVO().getLocal(), 
		        parametro);

		listener.updateTransportadoraEntregaList(transportadoraList);

		List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaList();
		for (PedidoEntregaVO pedidoEntregaVO : itensEntrega) {
			if (pedidoEntregaVO.getTransportadora() != null && !existeItemNaLista(pedidoEntregaVO.getTransportadora(), transportadoraList)) {
				// Clearing goes through select, change, confirm so aggregate and view are both
				// updated; afterwards entregaVOTemporario holds the last delivery handled.
				this.selecionarEntrega(pedidoEntregaVO.getChave().toString());
				// validar false skips the external validator, and the confirm that follows runs
				// with validarCampos false, which skips all field checks.
				this.alterarEntregaTransportadora(null, false);
				this.confirmarAlteracoesVOTemporario();
				pedidoEntregaVO.alteraTransportadora(null);
			}
		}
	}

	@Override
	public void alterarLocalEntregaList() throws Exception {
		List<ComboTO> localEntregaList = new ArrayList<>();

		ClienteVO clienteVO = pedidoAggregate.getIdentificacao().getClienteVO();
		// Without a client the list stays empty and only configureComboToList is applied.
		if (clienteVO.getCliente() != null) {
			IGetParam getParam = ServiceManager.get(IGetParam.class);
			String parametroLocal = getParam.getString("sim3g.pedido.entrega.ModeloFiltrolocal", "PARCEIRO");
			LocalAggregateRepository localRepository = new LocalAggregateRepository();
			localEntregaList = localRepository.buscarComboTOListPorParametro(
			        clienteVO.getCliente(),
			        pedidoAggregate.getIdentificacao().getUsuarioProfissional(), 
			        parametroLocal);
		}
			
		localEntregaList = ModelUtil.configureComboToList(localEntregaList, true, true);
		listener.updateLocalEntregaList(localEntregaList);

		List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaList();
		for (PedidoEntregaVO pedidoEntregaVO : itensEntrega) {
			// A delivery whose local is no longer offered: with more than one entry in the list it
			// takes the client's default local when one exists, otherwise it is cleared.
			if (pedidoEntregaVO.getLocalEntrega() != null && !existeItemNaLista(pedidoEntregaVO.getLocalEntrega(), localEntregaList)) {
				selecionarEntrega(pedidoEntregaVO.getChave().toString());
				if (localEntregaList != null && localEntregaList.size() > 1) {
					Identity<LocalAggregate> localEntregaPadrao = getLocalEntregaPadrao(clienteVO.getCliente(), null);
					if (ModelUtil.isNotEmptyAndNotNew(localEntregaPadrao)) {
						this.alterarEntregaLocal(localEntregaPadrao.toString(), false);
						this.confirmarAlteracoesVOTemporario();
					}
					else {
						this.alterarEntregaLocal(null, false);
					}
					
					this.confirmarAlteracoesVOTemporario();
				}
				else {
					// With at most one entry the local is cleared and confirmed with emptyEntrega
					// true, which skips validation and the count limit.
					this.alterarEntregaLocal(null, false);
					
					this.confirmarAlteracoesVOTemporario(false, true);
					this.listener.updateLocalEntrega(pedidoEntregaVO.getLocalEntrega().toString());
				}
				// The loop variable is replaced by a copy with no local, so the next block treats
				// this delivery as having none and may assign one.
				pedidoEntregaVO = pedidoEntregaVO.alteraLocal(null);
			}
			
			// Any delivery without a local gets one when the list has at least two entries: with
			// exactly two, the entry at index 1 is used and index 0 is skipped, e.g. entries at 0
			// and "15" give local 15; with more, the client's default local is used, and a null
			// default leaves the delivery unchanged.
			if (pedidoEntregaVO.getLocalEntrega() == null && localEntregaList != null && localEntregaList.size() >= 2) {
				Identity<LocalAggregate> idLocalAAlterar = null;
				if(localEntregaList.size() == 2) {
					idLocalAAlterar = Identity.createFrom(localEntregaList.get(1).getId());
				}
				else {
					idLocalAAlterar = getLocalEntregaPadrao(clienteVO.getCliente(), null);
				}
				
				if (idLocalAAlterar != null) {
					this.selecionarEntrega(pedidoEntregaVO.getChave().toString());
					this.alterarEntregaLocal(idLocalAAlterar.toString(), false);
					this.confirmarAlteracoesVOTemporario();
					
					pedidoEntregaVO = pedidoEntregaVO.alteraLocal(idLocalAAlterar);
					listener.updateLocalEntrega(pedidoEntregaVO.getLocalEntrega().toString());
				}
			}
		}
	}

	/**
	 * Compares identity.toString() with each combo id, treating a null id as ""; a null identity
	 * gives false. The list must be non-null when identity is non-null.
	 */
	private boolean existeItemNaLista(Identity<?> identity, List<ComboTO> lista) {
		if (identity != null) {
			for (ComboTO c : lista) {
				if (identity.toString().equals(c.getId() == null ? "" : c.getId())) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	public void alterarEntrega(PedidoEntregaTO to) throws Exception {
		// The short form always validates every field.
		this.alterarEntrega(to, true);
	}

	@Override
	public void alterarEntrega(PedidoEntregaTO to, boolean validarTodosCampos) throws Exception {
		IAmbienteService service = ServiceManager.get(IAmbienteService.class);
		
		if (to.getDataCarregamento() != null && to.getDataEntrega() != null) {
			// On the web only, a loading date after the delivery date pushes the delivery date
			// forward: loading on the 10th and delivery on the 8th becomes delivery on the 10th.
			// Elsewhere validation may then reject the pair.
			if (DateUtil.compareTo(to.getDataCarregamento(), to.getDataEntrega()) > 0 && service.isWeb()) {
				to.setDataEntrega(to.getDataCarregamento());
			}
		}
		
		// Validações
		this.validarDadosPedidoEntrega(to, validarTodosCampos);

		Identity<LocalAggregate> localEntrega = Identity.createFrom(to.getIdLocalEntrega());
		final Identity<TransportadoraEntity> transportadora = Identity.createFrom(to.getIdTransportadora());
		final Identity<OperadorLogisticoEntity> operador = Identity.createFrom(to.getIdOperadorLogistico());
		Identity<TipoFreteEntity> tipoFrete;
		
		long idTipoFrete;
		
		// A null or empty freight id becomes 0; a non-numeric id throws NumberFormatException.
		if (to.getIdTipoFrete() != null && to.getIdTipoFrete().length() > 0) {
			idTipoFrete = new Long(to.getIdTipoFrete());
		}
		else {
			idTipoFrete = 0L;
		}
		
		tipoFrete = Identity.createFrom(idTipoFrete);
		
		// When no freight type was chosen, the first row flagged idnPadrao 1 is used and written
		// back into the TO; with none, Validate.notEmpty throws IllegalArgumentException. Unlike
		// the initial screen data, this takes the first row even when several exist.
		if (ModelUtil.isEmptyAndIsNew(tipoFrete)) {
			TipoFreteQueryBuilder tpQuery = new TipoFreteQueryBuilder();
			tpQuery.idnPadrao((byte) 1);
			final List<ComboTO> comboTOList = new TipoFreteEntityRepository().getComboTOList(tpQuery);
			
			Validate.notEmpty(comboTOList, "Não existe nenhum tipo frete padrão");
			
			final ComboTO comboTO = comboTOList.get(0);
			to.setIdTipoFrete(comboTO.getId());
			to.setDescricaoTipoFrete(comboTO.getDescricao());
			tipoFrete = Identity.createFrom(comboTO.getIdLong());
		}
		
		PedidoEntregaVO entregaVO;
		// A null key or "0" (after trimming) means a new delivery.
		if (to.getChave() == null || to.getChave().trim().equals("0")) {
			// The count limit is checked before anything is added and is reported as a
			// LogicException message key.
			if (!this.isPermitidoAdicionarEntrega()) {
				throw new LogicException("standard.pedido.msg.pedido.entrega.numero.maximo");
			}

			// getLocalEntregaPadrao returns the TO's local unchanged when one was given, so only
			// deliveries without a local get the client's default.
			localEntrega = getLocalEntregaPadrao(pedidoAggregate.getIdentificacao().getClienteVO().getCliente(), localEntrega);
			entregaVO = new PedidoEntregaVO(0, 0L, 
			        to.getDataCarregamento(), 
			        to.getDataEntrega(), 
			        localEntrega, 
			        tipoFrete, 
			        to.getValorFrete(), 
			        to.getQuantidade(), 
			        transportadora, 
			        operador, 
			        to.getObservacao(), 
			        to.getEntregaFutura());
			// Key and PK start at 0; the VO returned by the aggregate is what the listener
			// receives.
			entregaVO = pedidoAggregate.adicionaEntrega(entregaVO);
			
			listener.adicionaEntregaPedido(entregaVO.toPedidoEntregaTO());
		} else {
			// The key must parse as an integer; the old VO supplies the PK so the persisted record
			// keeps its identity.
			Integer chaveEntrega = new Integer(to.getChave());
			PedidoEntregaVO voAntigo = pedidoAggregate.getEntrega(chaveEntrega);
			entregaVO = new PedidoEntregaVO(
			     chaveEntrega 
			   , voAntigo.getPK() 
			   , to.getDataCarregamento() 
			   , to.getDataEntrega() 
			   , localEntrega 
			   , tipoFrete 
			   , to.getValorFrete() 
			   , to.getQuantidade() 
			   , transportadora 
			   , operador
			   , to.getObservacao() 
			   , to.getEntregaFutura());
			pedidoAggregate.alteraEntrega(to.getChave(), entregaVO);
			
			// Reselected so the listener gets the delivery as the aggregate stored it.
			entregaVO = pedidoAggregate.selecionaEntrega(chaveEntrega.toString());
			listener.updateEntregaPedido(entregaVO.toPedidoEntregaTO());
		}
	}

	@Override
	public void confirmarAlteracoesVOTemporario() throws Exception {
		// No field checks; only the existence lookup, the count limit and the write-back remain.
		this.confirmarAlteracoesVOTemporario(false);
	}

	@Override
	public void confirmarAlteracoesVOTemporario(boolean validarCampos, boolean emptyEntrega) throws Exception {
		PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
		
		if (!emptyEntrega) {
			this.validarDadosPedidoEntrega(to, validarCampos);
			
			if (pedidoAggregate.selecionaEntrega(to.getChave()) == null) {
				if (!this.isPermitidoAdicionarEntrega()) {
					throw new Exception("standard.pedido.msg.pedido.entrega.numero.maximo");
				}

				pedidoAggregate.adicionaEntrega(this.entregaVOTemporario);
				listener.updateEntregaPedido(to);
			}
			else {
				pedidoAggregate.alteraEntrega(to.getChave(), this.entregaVOTemporario);
				listener.updateEntregaPedido(to);
			}
		}
		else {
			pedidoAggregate.alteraEntrega(to.getChave(), this.entregaVOTemporario);
			listener.updateEntregaPedido(to);
		}
	}
	
	@Override
	public void confirmarAlteracoesVOTemporario(boolean validarCampos) throws Exception {
		this.confirmarAlteracoesVOTemporario(validarCampos, false);
	}

	@Override
	public void alterarEntregaDataCarregamento(Date data, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		final PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
		to.setDataCarregamento(data);
		
		if (to.getDataCarregamento() != null && to.getDataEntrega() != null) {
			if (DateUtil.compareTo(to.getDataCarregamento(), to.getDataEntrega()) > 0) {
				to.setDataEntrega(to.getDataCarregamento());
			}		
		}
		
		if (validar) {
			// Full validation uses the descriptors in dadosCadastro and the external validator.
			this.validarDadosPedidoEntrega(to, true);
		}
		else {
			Date dataCarregamento = to.getDataCarregamento();
			
			// Without full validation only one rule is checked: the loading date may not be before
			// today.
			EntityValidatorTemplate validador = new EmptyEntityValidator();
			validador.get("datacarregamento").add(new RangeDateValidator().min(DateUtil.newDate())).value(dataCarregamento);
			validador.isValid(null);
		}
		
		// Both dates are written back so a pushed delivery date is kept.
		this.entregaVOTemporario = this.entregaVOTemporario.alteraDataCarregamento(to.getDataCarregamento());
		this.entregaVOTemporario = this.entregaVOTemporario.alteraData(to.getDataEntrega());
	}

	@Override
	public void alterarEntregaData(Date data, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		final PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
		to.setDataEntrega(data);
		
		if (validar) {
			this.validarDadosPedidoEntrega(to, true);
		}
		else {
			Date dataEntrega = to.getDataEntrega();
			// Quick check minimum: the loading date when one is set, otherwise today.
			Date date = to.getDataCarregamento() != null ? to.getDataCarregamento() : DateUtil.newDate();
			
			EntityValidatorTemplate validador = new EmptyEntityValidator();
			validador.get("dataentrega").add(new RangeDateValidator().min(date)).value(dataEntrega);
			validador.isValid(null);
		}
		this.entregaVOTemporario = this.entregaVOTemporario.alteraData(data);
	}

	@Override
	public void alterarEntregaLocal(String local, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if (validar && this.validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdLocalEntrega(local);
			this.validator.isValid(to);
		}
		final Identity identity = local == null ? null : new Identity(Long.parseLong(local));
		this.entregaVOTemporario = this.entregaVOTemporario.alteraLocal(identity);
	}

	@Override
	public void alterarEntregaTipoTransporte(String tipoFrete, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if (validar && this.validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdTipoFrete(tipoFrete);
			this.validator.isValid(to);
		}
		// The freight id must be numeric: there is no null path here, so null or text throws
		// NumberFormatException.
		final Identity<TipoFreteEntity> tipoFreteEntity = Identity.createFrom(new Long(tipoFrete));
		this.entregaVOTemporario = this.entregaVOTemporario.alteraTipoFrete(tipoFreteEntity);
	}

	@Override
	public void alterarEntregaTransportadora(String transportadora, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if (validar && this.validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdTransportadora(transportadora);
			this.validator.isValid(to);
		}
		// Null clears the carrier; otherwise the text must parse as a long.
		final Identity identity = transportadora == null ? null : new Identity(Long.parseLong(transportadora));
		this.entregaVOTemporario = this.entregaVOTemporario.alteraTransportadora(identity);
	}

	@Override
	public void alterarEntregaValorFrete(BigDecimal valorFrete, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if (validar && this.validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setValorFrete(valorFrete);
			this.validator.isValid(to);
		}
		this.entregaVOTemporario = this.entregaVOTemporario.alteraValorFrete(valorFrete);
	}

	@Override
	public void alterarEntregaOperadorLogistico(String operadorLogistico, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if (validar && this.validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdOperadorLogistico(operadorLogistico);
			this.validator.isValid(to);
		}
		// Null clears the operator; otherwise the text must parse as a long.
		final Identity identity = operadorLogistico == null ? null : new Identity(Long.parseLong(operadorLogistico));
		this.entregaVOTemporario = this.entregaVOTemporario.alteraOperadorLogistico(identity);
	}

	@Override
	public void alterarEntregaObservacao(String observacao, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if (validar && this.validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setObservacao(observacao);
			this.validator.isValid(to);
		}
		this.entregaVOTemporario = this.entregaVOTemporario.alteraObservacao(observacao);
	}

	@Override
	public void alterarEntregaFutura(byte selecionado) {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		// Stored without any validation.
		this.entregaVOTemporario = this.entregaVOTemporario.alterarEntregaFutura(selecionado);
	}
	
	/**
	 * Returns idLocalEntrega unchanged when the client is null or new, or when a non-new local was
	 * passed. Otherwise it queries the client's active locals that have an active default "ENT"
	 * local-type link: no hit returns null with a warning, one hit returns its id, and several run
	 * the same query again, returning the passed value with a warning if it still finds more than
	 * one.
	 */
	@SuppressWarnings("unchecked")
	public Identity<LocalAggregate> getLocalEntregaPadrao(
	        Identity<ClienteEntity> idCliente, Identity<LocalAggregate> idLocalEntrega) throws Exception {
		if (idCliente != null && !idCliente.isNew()) {
			if (idLocalEntrega == null || idLocalEntrega.isNew()) {
				List<ComboTO> localEntregaList;
				LocalQueryBuilder queryLocalEntrega = LocalQueryBuilder.and();

				final LocalTipoLocalQueryBuilder ltlQuery = new LocalTipoLocalQueryBuilder();
				ltlQuery.tipoLocal("ENT"); // entrega
				ltlQuery.idnPadrao((byte) 1);
				ltlQuery.somenteAtivos();
		        queryLocalEntrega.localTipoLocal(ltlQuery);
		        
		        queryLocalEntrega.cliente(idCliente.longValue());
		        queryLocalEntrega.somenteAtivos();

				LocalAggregateRepository localRepository = new LocalAggregateRepository();
				localEntregaList = localRepository.buscaComboTo(queryLocalEntrega);

		        if (localEntregaList != null) {
		            switch (localEntregaList.size()) {
		                case 0: {
		                    idLocalEntrega = null;
		                    // Stack frame 1 is the caller of this method, so the warning names who
		                    // asked.
		                    Log.getLogger(getClass()).warn(
		                        new Throwable().getStackTrace()[1].getMethodName()
		                        + " : Não encontrou local do tipo entrega, padrao e ativo!");
		                    break;
		                }
		                case 1: {
		                    idLocalEntrega = Identity.createFrom(localEntregaList.get(0).getId());
		                    break;
		                }
		                default: {
		                    // Repeats the query with the same builder as the first search.
		                    localEntregaList = new LocalAggregateRepository().buscaComboTo(queryLocalEntrega);
		                    if (localEntregaList != null) {
		                        if (localEntregaList.size() == 1) {
		                            idLocalEntrega =
		                            Identity.createFrom(localEntregaList.get(0).getId());
		                        } else if(localEntregaList.size() > 1) {
		                            Log.getLogger(getClass())
		                            	.warn("Atenção, mais de um local entrega padrão encontrado!");
		                        }
		                    }
		                }
		            }
		        }
			}
		}
		return idLocalEntrega;
	}

	/**
	 * Does nothing when validarTodosCampos is false. Otherwise it builds a one-off validator from
	 * the descriptors in dadosCadastro, so those must be loaded first, and then runs the external
	 * validator.
	 */
	public void validarDadosPedidoEntrega(PedidoEntregaTO to, boolean validarTodosCampos) throws ValidationException {
		final String entidade = EPedidoEntregaCampos.WSCONFIGENTIDADE.getValor();
		
		if (validarTodosCampos) {
			EntityValidatorTemplate validador = new EmptyEntityValidator();
			//Data Carregamento Entrega
			CamposTO camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
			
 			camposTO.setValue(to.getDataCarregamento());
			if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				// Required visible fields get both a not-null and a not-empty check on the value
				// just copied from the TO.
				validador.get(camposTO.getNomeCampo()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(camposTO.getValue());
			}
			
			//Data Carregamento Entrega
			if (camposTO.isVisivel()) {
				// Whenever the loading date is visible it may not be before today, even if it is
				// optional.
				validador.get(camposTO.getNomeCampo()).
				add(new RangeDateValidator().min(DateUtil.newDate())).
				value(to.getDataCarregamento());
			}
			
			//Data Entrega
			camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_DATAENTREGA.getValor());
			camposTO.setValue(to.getDataEntrega());
			if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				validador.get(camposTO.getNomeCampo()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(camposTO.getValue());
			}
			
			// Every later check, including the isValid call that runs the collected rules, sits
			// inside this block, so with the delivery date hidden only the external validator
			// runs.
			if (camposTO.isVisivel()) {
				
				// Minimum delivery date is today, or the loading date when that is later: today
				// the 5th and loading the 9th require delivery on or after the 9th; loading the
				// 3rd requires the 5th.
				Date dataMinEntrega = DateUtil.newDate();
				if (to.getDataCarregamento() != null && to.getDataCarregamento().after(DateUtil.newDate()) ) {
					dataMinEntrega = to.getDataCarregamento();
				}

				validador.get(camposTO.getNomeCampo()).add(new RangeDateValidator().min(dataMinEntrega))
				        .value(to.getDataEntrega());
				
				camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
				camposTO.setValue(to.getEntregaFutura());
				if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
					validador.get(camposTO.getNomeCampo()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(camposTO.getValue());
				}

				//Local Entrega
				camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_LOCAL.getValor());
				camposTO.setValue(to.getIdLocalEntrega());
				if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				    validador.get(camposTO.getNomeCampo()).add(
				    		new NotNullValidator()).add(new NotListEmpityValidator())
				    			.value(camposTO.getValue());
				}

				//Operador Logistico
				camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
				camposTO.setValue(to.getIdOperadorLogistico());
				if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				    validador.get(camposTO.getNomeCampo()).add(
			    		new NotNullValidator()).add(new NotListEmpityValidator())
			    			.value(camposTO.getValue());
				}

				//Tipo Transporte
				camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
				camposTO.setValue(to.getIdTipoFrete());
				if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				    validador.get(camposTO.getNomeCampo()).add(
			    		new NotNullValidator()).add(new NotListEmpityValidator())
			    			.value(camposTO.getValue());
				}	

				//Transportador
				camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
				camposTO.setValue(to.getIdTransportadora());
				if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				    validador.get(camposTO.getNomeCampo()).add(
			    		new NotNullValidator()).add(new NotListEmpityValidator())
			    			.value(camposTO.getValue());
				}

				//valor Frete
				camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_VALORFRETE.getValor());
				camposTO.setValue(to.getValorFrete());
				
				if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				    validador.get(camposTO.getNomeCampo()).add(
			    		new NotNullValidator()).add(new NotListEmpityValidator()).value(camposTO.getValue());
				}

				//Observacao
				camposTO = dadosCadastro.getDado(entidade, EPedidoEntregaCampos.CAMPO_OBSERVACAOENTREGA.getValor());
				// An empty observation is treated as null so a required observation rejects "".
				camposTO.setValue(to.getObservacao() == null ? null : (to.getObservacao().length() > 0 ? to.getObservacao() : null));
				if (camposTO.isVisivel() && camposTO.isObrigatorio()) {
				    validador.get(camposTO.getNomeCampo()).add(
			    		new NotNullValidator()).add(new NotListEmpityValidator()).value(camposTO.getValue());
				}
		 
				validador.isValid(null);
			}
			
			// The external validator sees the whole TO after the built-in rules pass.
			if (this.validator != null && this.existeValidator) {
				validator.isValid(to);
			}
		}
	}

	@Override
	public void selecionarEntrega(String idEntrega) throws Exception {
		if (pedidoAggregate != null) {
			this.entregaVOTemporario = pedidoAggregate.selecionaEntrega(idEntrega);
			this.atualizarCampos(this.entregaVOTemporario != null);
			
			if (this.entregaVOTemporario != null)
				listener.updateDadosEntregaPedido(this.entregaVOTemporario.toPedidoEntregaTO());
		}
	}

	@Override
	public void removerEntrega(String idEntrega) throws Exception {
		if (pedidoAggregate != null) {
			PedidoEntregaVO vo = pedidoAggregate.selecionaEntrega(idEntrega);
			if (vo != null) {
				boolean tiraSelecao = false;
				if (this.entregaVOTemporario != null && this.entregaVOTemporario.getChave().toString().equals(idEntrega)) {
					tiraSelecao = true;
				}
				pedidoAggregate.removeEntrega(idEntrega);
				listener.removeEntregaPedido();
				if (tiraSelecao)
					this.entregaVOTemporario = null;
			}
		}
	}

	@Override
	public DadosCadastroTO getDadosCadastro() {
		return this.dadosCadastro;
	}

	@Override
	public void atualizarCampos(boolean edicao) {
		if (configEntity != null)
			dadosCadastro = new DadosCadastroTO(configEntity.getCamposTO(edicao));
	}

	@Override
	public void setValidator(EntityValidatorTemplate validatorCliente) {
		this.validator = validatorCliente;
		this.existeValidator = validator != null ? true : false;
	}

	public PedidoEntregaVO getEntregaVOTemporario() {
		return this.entregaVOTemporario;
	}
}
