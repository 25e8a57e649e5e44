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
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeCampoVO;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.configentidade.ConfigEntidadeEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregateRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.operadorlogistico.OperadorLogisticoEntityRepository;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.query.LocalQueryBuilder;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.transportadora.TransportadoraEntityRepository;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.EPedidoProdutoEntregaCampos;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.DadosIniciaisPedidoEntregaPorPedidoProdutoTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.to.PedidoEntregaTO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.IPedidoEntregaPorPedidoProdutoAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.IPedidoEntregaVO;
import com.dorrotec.sim3g.modulo.pedido.logic.api.pedido.pedidoentrega.model.PedidoEntregaVO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.helper.EventDelegatorFactory;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotListEmpityValidator;
import com.dorrotec.validation.api.type.NotNegativeValidator;
import com.dorrotec.validation.api.type.NotNullValidator;
import com.dorrotec.validation.api.type.NotZeroValidator;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Edits the deliveries of one order product item, chosen with alterarPedidoProduto. Field changes
 * go to entregaVOTemporario and reach the aggregate only through alterarEntrega or
 * confirmarAlteracoesVOTemporario. Screen updates go out through the listener.
 */
public class PedidoEntregaPorPedidoProdutoFacade implements IPedidoEntregaPorPedidoProdutoFacade {
	private String chaveItem;
	private ConfigEntidadeEntity configEntity;
	protected PedidoEntregaVO entregaVOTemporario;
	private Long idEntrega;
	protected IPedidoEntregaPorPedidoProdutoAggregate pedidoAggregate;
	private long qtdeMaxEntrega;
	private long qtdeMaxObservacaoEntrega;
	private boolean finalizado;
	private String sglOrigemPedido;
	private IPedidoEntregaPorPedidoProdutoFacadeListener listener;
	protected EntityValidatorTemplate validator;
	protected DadosCadastroTO dadosCadastro;
	private String entidade;

	/**
	 * dadosCadastro starts empty and configEntity null, so permission checks answer false until
	 * getDadosIniciaisPedidoEntregaTO runs.
	 */
	public PedidoEntregaPorPedidoProdutoFacade(IPedidoEntregaPorPedidoProdutoAggregate pedidoAggregate, long qtdeMaxEntrega, long qtdeMaxObservacaoEntrega, boolean finalizado, String sglOrigemPedido, EntityValidatorTemplate validator) {
		this.pedidoAggregate = pedidoAggregate;
		this.qtdeMaxEntrega = qtdeMaxEntrega;
		this.qtdeMaxObservacaoEntrega = qtdeMaxObservacaoEntrega;
		this.finalizado = finalizado;
		this.sglOrigemPedido = sglOrigemPedido;
		this.listener = EventDelegatorFactory.createEventDelegator(IPedidoEntregaPorPedidoProdutoFacadeListener.class);
		this.validator = validator;
		this.dadosCadastro = new DadosCadastroTO(new HashMap<String, CamposTO>());
		this.entidade = EPedidoProdutoEntregaCampos.WSCONFIGENTIDADE.getValor();
	}
	
	/*----------------------------------------------------------------
	 			Implementacao dos Metodos da Interface
	----------------------------------------------------------------*/
	private HashMap<String, CamposTO> carregaDadosCadastro() throws LogicException {
		// On any failure the error is only logged and an empty map is returned, so every is* check
		// then finds no field.
		HashMap<String, CamposTO> dados = new HashMap<String, CamposTO>();
		
		try {
			ConfigEntidadeEntityRepository repEntity = new ConfigEntidadeEntityRepository();
			configEntity = repEntity.getEntity(entidade);

			// A temporary VO with a nonzero PK is an already stored delivery, so the fields are
			// loaded in edit mode; otherwise in insert mode.
			if((entregaVOTemporario != null) && (entregaVOTemporario.getPK() != 0)){
				dados = configEntity.getCamposTO(true);
			}else{
				dados =  configEntity.getCamposTO(false);
			}

		} catch (Exception e) {
			Log.getLogger(this.getClass()).error("Erro ao carregar campos em isCamposValidosParaTela: " + e.getMessage());
		}
		
		return dados;
	}
	/**
	 * Verifica se algum campo da caixa de texto de entrega de pedidos é valido para exibição.
	 * @return <b>true</b> caso algum campo seja possível pode ser exibido; 
	 * 		   <b>false</b> caso nenhum campo seja possível ser exibido.
	 */
	public boolean isCamposValidosParaTela() {
		
		// Stops at the first field that passes; an empty field set gives false.
		for(CamposTO campo : dadosCadastro.getDados()){
			if(isCampoValidoParaTela(campo)){
				return true;
			}
		}
		
		return false; 
	}
	/**
	 * Verifica se um campo da caixa de texto de entrega de pedidos é valido para exibição.
	 * @param campo - Campo a ser verificado.
	 * @return <b>true</b> caso o campo seja possível exibir; 
	 * 		   <b>false</b> caso o campo não seja possível ser exibido.
	 */
	public boolean isCampoValidoParaTela(CamposTO campo) {
		// Shown on screen only when the field is both viewable and registrable; an unknown field
		// or an unloaded config gives false.
		if(configEntity != null){
			ConfigEntidadeCampoVO vo = configEntity.getCampo(campo.getNomeCampo()); 
			if(vo != null) {
				if(vo.isPermiteVisualizar() && vo.isPermiteCadastrar())
					return true;
			}
		}
		return false;
	}
	/**
	 * Verifica se algum dos campos da abinha de entregas é permitido para cadastrar.
	 * @return <b>true</b> caso algum campo seja permitido cadastrar; 
	 * 		   <b>false</b> caso nenhum campo seja permitido cadastrar.
	 */
	public boolean isPermiteCadastrar() {
		
		for(CamposTO campo : dadosCadastro.getDados()){
			if(isCampoValidoParaCadastrar(campo)){
				return true;
			}
		}
		
		return false; 
	}
	/**
	 * Verifica se um campo da abinha de entrega é valido para cadastrar (entrega>nova entrega).
	 * @param campo - Campo a ser verificado.
	 * @return <b>true</b> caso o campo possa ser cadastrado; 
	 * 		   <b>false</b> caso o campo não possa ser cadastrado.
	 */
	public boolean isCampoValidoParaCadastrar(CamposTO campo) {
		if(configEntity != null){
			ConfigEntidadeCampoVO vo = configEntity.getCampo(campo.getNomeCampo()); 
			if(vo != null) {
				if(vo.isPermiteCadastrar())
					return true;
			}
		}
		return false;
	}
	/**
	 * Verifica se algum campo da caixa de texto de entrega é editável.
	 * @return <b>true</b> caso algum campo seja editavel; 
	 * 		   <b>false</b> caso nenhum campo seja editavel.
	 */
	public boolean isCamposEditaveis() {
		
		for(CamposTO campo : dadosCadastro.getDados()){
			if(isCampoEditavel(campo)){
				return true;
			}
		}
		
		return false; 
	}
	/**
	 * Verifica se um campo da caixa de texto de entrega é editável.
	 * @param campo - Campo a ser verificado.
	 * @return <b>true</b> caso o campo seja editavel; 
	 * 		   <b>false</b> caso o campo não seja editavel.
	 */
	public boolean isCampoEditavel(CamposTO campo) {
		if(configEntity != null){
			ConfigEntidadeCampoVO vo = configEntity.getCampo(campo.getNomeCampo()); 
			if(vo != null){
				if(vo.isPermiteEditar())
					return true;
			}
		}
		return false;
	}
	/**
	 * Reloads the field settings first, because validation and the permission checks read
	 * dadosCadastro. chaveItem must already be set through alterarPedidoProduto.
	 */
	public DadosIniciaisPedidoEntregaPorPedidoProdutoTO getDadosIniciaisPedidoEntregaTO() throws Exception {
		dadosCadastro = new DadosCadastroTO(carregaDadosCadastro());

		DadosIniciaisPedidoEntregaPorPedidoProdutoTO to = new DadosIniciaisPedidoEntregaPorPedidoProdutoTO();
		to.setFinalizado(this.finalizado);
		// The limit is narrowed to int, so it must fit in an int.
		to.setQtdeMaxCaracteresObservacaoEntrega((int) this.qtdeMaxObservacaoEntrega);
		to.setPedidoEntregaList(getEntregaListPorItem(chaveItem));
		to.setPermitidoNovaEntrega(isPermitidoAdicionarEntrega(chaveItem));
		
		to.setDataEntrega(DateUtil.newDate());
		
		List<ComboTO> localEntregaList = new ArrayList<ComboTO>();
		Identity<ClienteEntity> idCliente = pedidoAggregate.getIdentificacao().getClienteVO().getCliente();
		if(idCliente != null) {
			LocalQueryBuilder queryLocalEntrega = LocalQueryBuilder.and();
			queryLocalEntrega.cliente(idCliente.longValue()).tipoLocal("ENT").somenteAtivos();
			LocalAggregateRepository repLocal = new LocalAggregateRepository();
			localEntregaList = repLocal.buscaComboTo(queryLocalEntrega);
		}
		// A location is preselected only when the client has exactly one active delivery location;
		// zero or several leave it null. The count is taken on the raw query result, before
		// configureComboToList reshapes the list.
		String idLoc = (localEntregaList == null) || (localEntregaList.size() != 1) ? null : localEntregaList.get(0).getId();
		to.setIdLocalEntrega(idLoc);
		localEntregaList = ModelUtil.configureComboToList(localEntregaList, true, true);
		to.setLocalEntregaList(localEntregaList);

		EntityRepository repTipoFrete = new EntityRepository(TipoFrete.class);
		List<ComboTO> tipoFreteList = repTipoFrete.getComboTOList(new TipoFreteQueryBuilder().somenteAtivos());
		to.setTipoFreteList(ModelUtil.configureComboToList(tipoFreteList, true, false));

		TipoFreteQueryBuilder tpQuery = new TipoFreteQueryBuilder();
		tpQuery.idnPadrao((byte) 1);
		TipoFreteEntityRepository freteRep = new TipoFreteEntityRepository();
		List<ComboTO> comboTOList = freteRep.getComboTOList(tpQuery);
		// Validate.notEmpty throws IllegalArgumentException on a null or empty list, so the size
		// check below always passes here. When several default freight types exist, the first one
		// returned is used.
		Validate.notEmpty(comboTOList, "Não existe nenhum tipo frete padrão");
		if(comboTOList.size() > 0) {
			to.setIdTipoFrete(comboTOList.get(0).getId());
		}

		IGetParam iGetParam = ServiceManager.get(IGetParam.class);
		String parametro = iGetParam.getString("sim3g.pedido.entrega.modeloFiltroTransportadora", "TUDO");
		TransportadoraEntityRepository transRepository = new TransportadoraEntityRepository();
		// Unlike the location and operator lists, this list is set as returned, without
		// configureComboToList.
		List<ComboTO> transportadoraList = transRepository.getComboTOListPorParametro(
				pedidoAggregate.getIdentificacao().getClienteVO().getCliente(), pedidoAggregate.getIdentificacao().getFilialVenda(),
				pedidoAggregate.getIdentificacao().getClienteVO().getLocal(), parametro);

		to.setTransportadoraList(transportadoraList);
        List<ComboTO> operadorComboTo = new OperadorLogisticoEntityRepository().getDisponiveisParaRealizarEntrega();
        operadorComboTo = ModelUtil.configureComboToList(operadorComboTo, true, true);
        to.setOperadorLogisticoList(operadorComboTo);

		return to;
	}

	public DadosCadastroTO getDadosCadastro() {
		return dadosCadastro;
	}

	/**
	 * Strict less-than. With qtdeMaxEntrega 3, an item with 2 deliveries may add one more and an
	 * item with 3 may not. A limit of 0 never allows a delivery.
	 */
	public boolean isPermitidoAdicionarEntrega(String chave) throws Exception {
		return pedidoAggregate.getQtdeEntregaPorItem(chave) < qtdeMaxEntrega;
	}

	public boolean isFinalizado() {
		return finalizado;
	}

	public String getSglOrigemPedido() {
		return sglOrigemPedido;
	}
	
	public EventDelegatorFactory.IEventDelegator<IPedidoEntregaPorPedidoProdutoFacadeListener> getEventDelegatorPedidoEntrega()
	{
		// The unchecked cast relies on the factory object also implementing IEventDelegator.
		return (EventDelegatorFactory.IEventDelegator<IPedidoEntregaPorPedidoProdutoFacadeListener>) listener;
	}
	public String getChaveItem() {
		return this.chaveItem;
	}
	/**
	 Metodo: getEntregaListPorItem
	 Descricao: Recebe a chave para a entrega de um item do pedido de produtos
	 e retorna uma lista com as entregas do item
	                 
	 @param String chave da entrega
	 @return List<PedidoEntregaTO> - Entregas do item
	**/
	private List<PedidoEntregaTO> getEntregaListPorItem(String chave) throws Exception {
		// A null list from the aggregate becomes an empty list.
		List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaListPorItem(chave);
		List<PedidoEntregaTO> retorno;
		if(itensEntrega == null) {
			retorno = new ArrayList<PedidoEntregaTO>();
		} else {
			retorno = new ArrayList<PedidoEntregaTO>();
			for(IPedidoEntregaVO vo : itensEntrega) {
				retorno.add(vo.toPedidoEntregaTO());
			}
		}
		return retorno;
	}
	
	/**
	 * Any failure, including no delivery under the keys, yields null instead of an exception.
	 */
	public PedidoEntregaTO getEntregaPorItem(String chaveItem, String chaveEntrega) throws Exception {
		PedidoEntregaTO to = null;
		try {
			PedidoEntregaVO entregaVO = pedidoAggregate.getEntregaPorItem(chaveItem, chaveEntrega);
			to = entregaVO.toPedidoEntregaTO();
		}catch (Exception e) {}

		return to;
	}
	
	/**
	 Metodo: alterarLocalEntregaListPorItem
	 Descricao: Recarrega os combos de LocalEntrega de uma entrega do item do Pedido de PRodutos.
	            Caso a entrega tenha um local diferente dos combos, colocara a combo da entrega
	            ver representacao em branco e updatara o valor.
	  @param String chaveitem do pedido de produtos
	 
	**/
	public void alterarLocalEntregaListPorItem(String chaveItem) throws Exception {
		// Refreshes the location combo, then clears the location of every delivery of the item
		// whose location is not in the new list. For each such delivery, selecionarEntrega must
		// run first, because alterarEntregaLocal requires a selected VO.
		// confirmarAlteracoesVOTemporario then writes that VO back to the aggregate.
		List<ComboTO> localEntregaList = new ArrayList<ComboTO>();
		if(pedidoAggregate.getIdentificacao().getClienteVO().getCliente() != null) {
			LocalQueryBuilder queryLocalEntrega = LocalQueryBuilder.and();
			queryLocalEntrega.cliente(pedidoAggregate.getIdentificacao().getClienteVO().getCliente().longValue()).tipoLocal("ENT").somenteAtivos();
			LocalAggregateRepository repLocal = new LocalAggregateRepository();
			localEntregaList = repLocal.buscaComboTo(queryLocalEntrega);
		}
			
		localEntregaList = ModelUtil.configureComboToList(localEntregaList, true, true);
		this.listener.updateLocalEntregaList(localEntregaList);
		List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaListPorItem(chaveItem);
		for (PedidoEntregaVO pedidoEntregaVO : (itensEntrega == null ? new ArrayList<PedidoEntregaVO>() : itensEntrega)) {
			if(!contemIdentidade(localEntregaList, pedidoEntregaVO.getLocalEntrega())){
				selecionarEntrega(pedidoEntregaVO.getChave().toString());
				alterarEntregaLocal(null, false);
				confirmarAlteracoesVOTemporario();
				pedidoEntregaVO.alteraLocal(null);
			}
		}
		
	}
	
	/**
	 Metodo: alterarTransportadoraListPorItem
	 Descricao: Recarrega os combos de Transportadora de uma entrega do item do Pedido de
	            PRodutos. Caso a entrega tenha um local diferente dos combos, colocara a 
	            combo da entrega ver representacao em branco e updatara o valor.
	  @param String chaveitem do pedido de produtos
	 
	**/
	public void alterarTransportadoraListPorItem(String chaveItem) throws Exception {	 	
			// The parameter key and the "TUDO" fallback must stay the same as in
			// getDadosIniciaisPedidoEntregaTO, so both lists are filtered alike.
			IGetParam iGetParam = ServiceManager.get(IGetParam.class);
			String parametro = iGetParam.getString("sim3g.pedido.entrega.modeloFiltroTransportadora", "TUDO");
			TransportadoraEntityRepository transRepository = new TransportadoraEntityRepository();
			List<ComboTO> transportadoraList = transRepository.getComboTOListPorParametro(
					pedidoAggregate.getIdentificacao().getClienteVO().getCliente(), pedidoAggregate.getIdentificacao().getFilialVenda(),
					pedidoAggregate.getIdentificacao().getClienteVO().getLocal(), parametro);
					this.listener.updateTransportadoraEntregaList(transportadoraList);		
		// Same pattern as for locations: each delivery whose carrier is no longer offered is
		// selected, cleared without validation and confirmed.
		List<PedidoEntregaVO> itensEntrega = pedidoAggregate.getEntregaListPorItem(chaveItem);
		for (PedidoEntregaVO pedidoEntregaVO : (itensEntrega == null ? new ArrayList<PedidoEntregaVO>() : itensEntrega)) {
			if(!contemIdentidade(transportadoraList, pedidoEntregaVO.getTransportadora())){
				selecionarEntrega(pedidoEntregaVO.getChave().toString());
				alterarEntregaTransportadora(null, false);
				confirmarAlteracoesVOTemporario();
				pedidoEntregaVO.alteraTransportadora(null);
			}
		}
	}
	
	/**
	 Metodo: alterarPedidoProduto
	 Descricao: Atualiza o item do pedido de produtos.
		        
	    @param String chave do item do pedido de produtos
	    @return void
	**/
	public void alterarPedidoProduto(String chave){
		// Every later call uses this key to reach the item's deliveries.
		this.chaveItem = chave;
	}
	
	/**
	 Metodo: alterarEntrega
	 Descricao: Atualiza a entrega de um item do pedido de produtos com os dados da entrega.
		        
	    @param PedidoEntregaTO contendo os dados da entrega
	    @return void
	**/
	public void alterarEntrega(PedidoEntregaTO to) throws Exception {
		validarDadosPedidoEntrega(to, true);
		this.validarQuantidadeEntrega(to);
		
		// Runs after validation. A loading date later than the delivery date moves the delivery
		// date up to it, so the stored delivery is never before loading.
		if(to.getDataCarregamento() != null && to.getDataEntrega() != null ){
			if (DateUtil.compareTo(to.getDataCarregamento(), to.getDataEntrega()) > 0) {
				//A data de entrega nao pode ser anterior a data de carregamento
				to.setDataEntrega(to.getDataCarregamento());
			}
		}
		
		Identity<LocalAggregate> localEntrega = Identity.createFrom(to.getIdLocalEntrega());
		Identity<TransportadoraEntity> transportadora = Identity.createFrom(to.getIdTransportadora());
		Identity<OperadorLogisticoEntity> operador = Identity.createFrom(to.getIdOperadorLogistico());
		Identity<TipoFreteEntity> tipoFrete = Identity.createFrom(to.getIdTipoFrete());
		
		// A null key or "0" (after trim) means a new delivery. Only this branch checks the maximum
		// number of deliveries per item.
		if((to.getChave() == null) || (to.getChave().trim().equals("0"))) {
			if(isPermitidoAdicionarEntrega(this.chaveItem)) {
				PedidoEntregaVO entregaVO = new PedidoEntregaVO(0, 0L, to.getDataCarregamento(), to.getDataEntrega(), localEntrega, 
												tipoFrete, to.getValorFrete(), to.getQuantidade(), transportadora, operador, to.getObservacao(), to.getEntregaFutura());
				entregaVO = pedidoAggregate.adicionaEntregaPorItem(this.chaveItem, entregaVO);
				this.listener.adicionaEntregaPedido(entregaVO.toPedidoEntregaTO());
			} else {
				throw new LogicException("standard.pedido.msg.pedido.entrega.numero.maximo");
			}
		} else {
			// new Integer throws NumberFormatException for a key that is not numeric.
			Integer chaveEntrega = new Integer(to.getChave());
			PedidoEntregaVO voAntigo = pedidoAggregate.getEntregaPorItem(chaveItem, to.getChave());
			// When the stored delivery is missing or has PK 0, the idEntrega left by an earlier
			// call or by setIdEntregaVo is used for the VO.
			if(voAntigo != null && voAntigo.getPK() != 0){
				this.idEntrega = voAntigo.getPK();
			}
			
			PedidoEntregaVO entregaVO = new PedidoEntregaVO(chaveEntrega, this.idEntrega, to.getDataCarregamento(), to.getDataEntrega(), localEntrega, 
					tipoFrete, to.getValorFrete(), to.getQuantidade(), transportadora, operador, to.getObservacao(), to.getEntregaFutura());
			// The key was not found in the aggregate. The VO is added first, then its key is
			// copied back to the TO so the update call below finds it.
			if(voAntigo == null) {
				this.pedidoAggregate.adicionaEntregaPorItem(this.chaveItem, entregaVO);
				to.setChave(entregaVO.getChave().toString());
			}
			this.pedidoAggregate.alteraEntregaPorItem(this.chaveItem, to.getChave(), entregaVO);
			this.listener.updateEntregaPedido(entregaVO.toPedidoEntregaTO());			
		}
	}
	
	/**
	 * Keeps the sum of all deliveries of the item at or below the item quantity. This delivery's
	 * old quantity is swapped for the new one, so editing does not count it twice. Example: item
	 * quantity 10, deliveries total 8, this delivery had 3. A new value of 5 gives 8 - 3 + 5 = 10,
	 * which passes because equality is allowed. A new value of 6 gives 11 and is rejected. When no
	 * delivery matches the key, the old quantity counts as zero.
	 */
	private void validarQuantidadeEntrega(PedidoEntregaTO to) throws LogicException {
		BigDecimal qtdeMax = pedidoAggregate.getQuantidadeItem(chaveItem);
		BigDecimal qtdeTotal = pedidoAggregate.getQtdeTotalEntregaPorItem(chaveItem);
		PedidoEntregaVO entrega = pedidoAggregate.getEntregaPorItem(chaveItem, to.getChave());
		BigDecimal qtdeEntregaAntigo;
		if(entrega != null) {
			qtdeEntregaAntigo = entrega.getQuantidade();
		} else {
			qtdeEntregaAntigo = DecimalUtils.zero();
		}

		qtdeTotal = DecimalUtils.diminuir(qtdeTotal, qtdeEntregaAntigo);
		qtdeTotal = DecimalUtils.somar(qtdeTotal, to.getQuantidade());
		if(qtdeMax.compareTo(qtdeTotal) < 0) {
			throw new LogicException("standard.pedido.msg.pedido.itens.entrega.quantidade.total.excedido");
		}
	}
	
	/**
	 * Writes the selected VO back to the aggregate. The quantity check runs first. An unknown key
	 * adds the VO, subject to the delivery limit; a known key updates it. On the limit this throws
	 * a plain Exception carrying the message key that alterarEntrega raises as LogicException.
	 */
	public void confirmarAlteracoesVOTemporario() throws Exception {
		PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
		this.validarQuantidadeEntrega(to);
		if(pedidoAggregate.selecionaEntregaPorItem(this.chaveItem, to.getChave()) == null) {
			if(isPermitidoAdicionarEntrega(this.chaveItem)) {
				pedidoAggregate.adicionaEntregaPorItem(this.chaveItem, this.entregaVOTemporario);
				this.listener.updateEntregaPedido(to);
			}else{
				throw new Exception("standard.pedido.msg.pedido.entrega.numero.maximo");
			}
		}else {
			pedidoAggregate.alteraEntregaPorItem(this.chaveItem, to.getChave(), this.entregaVOTemporario);
			this.listener.updateEntregaPedido(to);
		}
	}
	
	/**
	 Metodo: alterarEntregaDataCarregamento
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos
		        com a data de carregamento da entrega.
		        
	    @param Date data de carregamento
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	**/
	public void alterarEntregaDataCarregamento(Date data, boolean validar) throws Exception {
		// Throws IllegalArgumentException with this message when no delivery is selected; the same
		// holds for the other alterarEntrega* setters.
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
		to.setDataCarregamento(data);
		

		if(validar) {
			validarDadosPedidoEntrega(to,true);
		} else {
			// Without full validation, only the rule that loading is not before today is applied.
			Date dataCarregamento = to.getDataCarregamento();
			EntityValidatorTemplate validador = new EmptyEntityValidator();
			validador.get("pedidoprodutoentrega_datacarregamento").add(
							new RangeDateValidator().min(DateUtil.newDate())).value(dataCarregamento);
			validador.isValid(null);
		}
		
		this.entregaVOTemporario = this.entregaVOTemporario.alteraDataCarregamento(to.getDataCarregamento());
		this.entregaVOTemporario = this.entregaVOTemporario.alteraData(to.getDataEntrega());
	}
	
	/**
	 Metodo: alterarEntregaData
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos
		        com a data da entrega.
		        
	    @param Date data de entrega
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	    
	**/
	public void alterarEntregaData(Date data, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
		to.setDataEntrega(data);
		
		if(validar) {
			validarDadosPedidoEntrega(to,true);
		} else {
			Date dataEntrega = to.getDataEntrega();
			// The delivery date may not precede the loading date, or today when there is no
			// loading date.
			Date date = to.getDataCarregamento() != null ? to.getDataCarregamento() : DateUtil.newDate();
			EntityValidatorTemplate validador = new EmptyEntityValidator();
			validador.get("pedidoprodutoentrega_dataentrega").add(
							new RangeDateValidator().min(date))
							.value(dataEntrega);
			validador.isValid(null);
		}
		this.entregaVOTemporario = this.entregaVOTemporario.alteraData(data);
	}
	
	/**
	 Metodo: alterarEntregaLocal
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos
		        com o local da entrega.
		        
	    @param String local de entrega
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	    
	**/
	public void alterarEntregaLocal(String local, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if(validar && this.validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdLocalEntrega(local);
			validator.isValid(to);
		}
		// A null argument clears the location; any other value must parse as a long, or
		// NumberFormatException is thrown.
		Identity<LocalAggregate> identity = local == null ? null : new Identity<LocalAggregate>(Long.parseLong(local));
		this.entregaVOTemporario = this.entregaVOTemporario.alteraLocal(identity);
	}
	
	/**
	 Metodo: alterarEntregaTipoTransporte
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos.
		        com o tipo de transporte da entrega
		        
	    @param String tipo de transporte
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	**/
	public void alterarEntregaTipoTransporte(String tipoFrete, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if(validar && validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdTipoFrete(tipoFrete);
			validator.isValid(to);
		}
		// Converted with Identity.createFrom, not Long.parseLong as for the other references.
		Identity<TipoFreteEntity> tipoFreteEntity = Identity.createFrom(tipoFrete);
		this.entregaVOTemporario = this.entregaVOTemporario.alteraTipoFrete(tipoFreteEntity);
	}
	
	/**
	 Metodo: alterarEntregaTransportadora
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos.
		        com o tipo de transportadora da entrega
		        
	    @param String transportadora
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	**/
	public void alterarEntregaTransportadora(String transportadora, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if(validar && validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdTransportadora(transportadora);
			validator.isValid(to);
		}
		Identity<TransportadoraEntity> identity = transportadora == null ? null : new Identity<TransportadoraEntity>(Long.parseLong(transportadora));
		this.entregaVOTemporario = this.entregaVOTemporario.alteraTransportadora(identity);
	}
	
	/**
	 Metodo: alterarEntregaValorFrete
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos.
		        Com o valor do frete da entrega
		        
	    @param BigDecimal valorFrete
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	**/
	public void alterarEntregaValorFrete(BigDecimal valorFrete, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if(validar && validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setValorFrete(valorFrete);
			validator.isValid(to);
		}
		this.entregaVOTemporario = this.entregaVOTemporario.alteraValorFrete(valorFrete);
	}
	
	/**
	 Metodo: alterarEntregaQuantidade
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos.
		        Com a quantidade da entrega
		        
	    @param BigDecimal quantidade
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	**/
	public void alterarEntregaQuantidade(BigDecimal quantidade, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if(validar && validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setQuantidade(quantidade);
			validator.isValid(to);
		}
		this.entregaVOTemporario = this.entregaVOTemporario.alteraQuantidade(quantidade);
	}
	
	/**
	 Metodo: alterarEntregaOperadorLogistico
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos.
		        Com o operador logistico da entrega
		        
	    @param String operadorLogistico
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	**/
	public void alterarEntregaOperadorLogistico(String operadorLogistico, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if(validar && validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setIdOperadorLogistico(operadorLogistico);
			validator.isValid(to);
		}
		
		Identity<OperadorLogisticoEntity> identity = operadorLogistico == null ? null : new Identity<OperadorLogisticoEntity>(Long.parseLong(operadorLogistico));
		this.entregaVOTemporario = this.entregaVOTemporario.alteraOperadorLogistico(identity);
	}
	/**
	 Metodo: alterarEntregaObservacao
	 Descricao: Atualiza temporariamente a entrega vo de um item do pedido de produtos.
		        Com a observação da entrega
		        
	    @param String observacao
	    @param boolean sendo:
	                      true - Valida o campo
	                      false - Não valida o campo
	    @return void
	**/
	public void alterarEntregaObservacao(String observacao, boolean validar) throws Exception {
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		if(validar && validator != null) {
			PedidoEntregaTO to = this.entregaVOTemporario.toPedidoEntregaTO();
			to.setObservacao(observacao);
			validator.isValid(to);
		}
		this.entregaVOTemporario = this.entregaVOTemporario.alteraObservacao(observacao);
	}
	
	/**
	 Metodo: alterarEntregaFutura
	 Descricao: Atualiza temporariamente a entrega vo de um item
		       do pedido de produtos.Com o selecionado da entrega.
	                 
	    @param byte selecionado
	    @return void
	**/
	public void alterarEntregaFutura(byte selecionado){
		Validate.notNull(this.entregaVOTemporario, "Selecione uma entrega a ser editada.");
		
		this.entregaVOTemporario = this.entregaVOTemporario.alterarEntregaFutura(selecionado);
	}
	
	/**
	 Metodo: validarDadosPedidoEntrega
	 Descricao: Valida os dados de um item da entrega de um item do pedido de
		        produtos.
	                 
	    @param PedidoEntregaTO to - Entrega com os dados contidos
	    @param boolean - Sendo:
	                        true - Valida todos os campos
	                        false - ao contrario
	    @return void
	**/
	public void validarDadosPedidoEntrega(PedidoEntregaTO to, boolean validarTodosCampos) throws ValidationException {
		// Each field is checked only when it is both visible and required, except quantity.
		// Quantity must be non-negative whenever it is visible, and non-zero only when also
		// required. dadosCadastro must already hold every field read here, which
		// getDadosIniciaisPedidoEntregaTO loads.
		if(validarTodosCampos) {
			
			EntityValidatorTemplate val = new EmptyEntityValidator();
			
			CamposTO camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_DATACARREGAMENTO.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).value(to.getDataCarregamento());
				// Loading date must be no earlier than today and no later than the delivery date.
				val.get(camposTO.getChave()).add(
					new RangeDateValidator().min(DateUtil.newDate()).max(to.getDataEntrega())).value(to.getDataCarregamento());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_DATAENTREGA.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).value(to.getDataEntrega());
				val.get(camposTO.getChave()).add(
					new RangeDateValidator().min(to.getDataCarregamento())).value(to.getDataEntrega());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_ENTREGAFUTURA.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).value(to.getEntregaFutura());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_LOCAL.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).value(to.getIdLocalEntrega());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_OPERADORLOGISTICO.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).value(to.getIdOperadorLogistico());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_TIPOTRANSPORTE.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).value(to.getIdTipoFrete());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_TRANSPORTADOR.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).value(to.getIdTransportadora());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_QUANTIDADE.getValor());
			if(camposTO.isVisivel()){
				if(camposTO.isObrigatorio()){
					val.get(camposTO.getChave()).add(new NotZeroValidator()).value(to.getQuantidade());
				}
				val.get(camposTO.getChave()).add(new NotNegativeValidator()).value(to.getQuantidade());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_VALORFRETE.getValor());
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(to.getValorFrete());
			}
			
			camposTO = dadosCadastro.getDado(this.entidade, EPedidoProdutoEntregaCampos.CAMPO_OBSERVACAOENTREGA.getValor());
			// An empty observation is turned into null so the NotNull rule rejects it. The value
			// is also stored on the CamposTO inside dadosCadastro.
			camposTO.setValue((to.getObservacao() == null)?null:(to.getObservacao().length() > 0)?to.getObservacao():null);
			if(camposTO.isVisivel() && camposTO.isObrigatorio()) {
				val.get(camposTO.getChave()).add(new NotNullValidator()).add(new NotListEmpityValidator()).value(camposTO.getValue());
			}
			
			// Rules are only collected above; this single call evaluates them all. Values were
			// bound with value(), so no entity is passed.
			val.isValid(null);
		}
		
		// The validator given to the constructor runs even when validarTodosCampos is false.
		if(validator != null) {
			validator.isValid(to);
		}
	}
	
	/**
	 Metodo: selecionarEntrega
	 Descricao: Seta a chave e envia uma mensagem para que seja conectado com
		        entrega vo mantido em projecao 
	                 
	    @param String idEntrega
	    @return void
	**/
	public void selecionarEntrega(String idEntrega) throws Exception {
		// The VO is reloaded from the aggregate unless idEntrega equals the key of the currently
		// selected VO. In that case pending unconfirmed edits are kept.
		if(pedidoAggregate != null && (this.entregaVOTemporario == null || (this.entregaVOTemporario != null && !idEntrega.equals(String.valueOf(this.entregaVOTemporario.getChave()))))){
			this.entregaVOTemporario = pedidoAggregate.selecionaEntregaPorItem(this.chaveItem, idEntrega);
			// Field settings are rebuilt in edit mode when a delivery was found, and in insert
			// mode otherwise.
			atualizarCampos(this.entregaVOTemporario != null);
			if(this.entregaVOTemporario != null){ //Recarrega a Tela
				this.listener.updateDadosEntregaPedido(this.entregaVOTemporario.toPedidoEntregaTO());
			}
		}
	}
	
	/**
	 Metodo: removerEntrega
	 Descricao: Faz com que o metodo seja enviado uma mensagem para se remover a
		        entrega temporaria vo do model, e caso esteja selecionada se faz
		        tambem a remocao desta selecao.       
	    @param String idEntrega
	    @return void
	**/
	public void removerEntrega(String idEntrega) throws Exception {
		if(pedidoAggregate != null){
			PedidoEntregaVO vo = pedidoAggregate.selecionaEntregaPorItem(this.chaveItem, idEntrega);
			if(vo != null){
				boolean tiraSelecao = false;
				// The selection is cleared only when it is the removed delivery, so an edit in
				// progress on another delivery survives.
				if(this.entregaVOTemporario != null && this.entregaVOTemporario.getChave() != null && this.entregaVOTemporario.getChave().toString().equals(idEntrega))tiraSelecao = true;
				pedidoAggregate.removeEntregaPorItem(chaveItem, idEntrega);
				this.listener.removeEntregaPedido();
				if(tiraSelecao)this.entregaVOTemporario = null;
			}			
		}
	}
	/**
	 * Verifica se o usuário pode excluir a entrega.
	 */
	public boolean isPermitidoExcluir() {
		// False until the config has been loaded.
		return (this.configEntity != null)?this.configEntity.isPermiteExcluir():false;
	}
	/**
	 * Verifica se o usuário pode editar a entrega (dados do item).
	 */
	public boolean isPermiteEditarConfigEntity() {
		return (this.configEntity != null)?this.configEntity.isPermiteEditar():false;
	}
	/**
	 * Verifica se o usuário pode cadastrar uma nova entrega.
	 */
	public boolean isPermiteCadastrarConfigEntity() {
		return (this.configEntity != null)?this.configEntity.isPermiteCadastrar():false;
	}
	/**
	 * Seta os valores das entregas.
	 */
	public void atualizarCampos(boolean edicao) {
		if(this.configEntity != null){
			// Does nothing while the config has not been loaded.
			this.dadosCadastro = new DadosCadastroTO(this.configEntity.getCamposTO(edicao));
		}
	}
	/**
	 * Pegas o getPK da interface para ser usado como idEntregaVO da model como chave.
	 */
	public Long getIdEntregaVo() {
		// PK 0 means the VO has not been stored. The last idEntrega is then returned, which may be
		// null.
		if(this.entregaVOTemporario != null && this.entregaVOTemporario.getPK() != 0){
			this.idEntrega = this.entregaVOTemporario.getPK();
		}
		return this.idEntrega;
	}
	public void setIdEntregaVo(Long idEntregaVO) {
		this.idEntrega = idEntregaVO;
	}
	
	private static boolean contemIdentidade(List<ComboTO> lista, Identity<?> id) {
		for (ComboTO combo : lista) {
			if (id == null ? combo.getId() == null : String.valueOf(id.longValue()).equals(combo.getId())) {
				return true;
			}
		}
		return false;
	}
	

}
