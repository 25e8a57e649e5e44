package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.cliente.ClienteEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.filial.FilialEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.grupo.GrupoParceiroEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.local.model.LocalAggregate;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.localcobranca.model.LocalCobrancaEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.segmento.model.SegmentoEntity;
import com.dorrotec.sim3g.modulo.parceiro.logic.api.tipologia.TipologiaEntity;
import com.dorrotec.sim3g.modulo.pedido.api.cotacaoindexador.facade.ICotacaoIndexadorFacade;
import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.IControleFlexFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomissao.facade.IPedidoComissaoPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidocomplemento.facade.IPedidoComplementoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoentrega.facade.IPedidoEntregaPorPedidoProdutoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.facade.IPedidoParcelaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.mix.facade.IMixPedidoFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.facade.IPedidoPacoteFacade;
import com.dorrotec.sim3g.modulo.pedido.logic.api.condicaopagamento.CondicaoPagamentoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.flex.model.cadastro.ControleFlexAggregate;
import com.dorrotec.sim3g.modulo.pedido.logic.api.indexador.model.IndexadorEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.operacao.model.OperacaoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tabelapreco.TabelaPrecoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipocobranca.TipoCobrancaEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipoestoque.TipoEstoqueEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.api.tipopedido.TipoPedidoEntity;
import com.dorrotec.sim3g.modulo.pedido.logic.impl.facade.APedidoFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.facade.IPedidoConfigCamposDinamicosFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.parcela.IPedidoConfigParcelaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.condicaopagamento.IPedidoConfigCondicaoPagamentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.filialvenda.IPedidoConfigFilialVendaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.flex.IPedidoConfigControleFlexLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoparceiro.IPedidoConfigGrupoParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.grupoproduto.IPedidoConfigGrupoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.limitecredito.IPedidoConfigLimiteCreditoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.local.IPedidoConfigLocalLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.moeda.IPedidoConfigMoedaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.operacao.IPedidoConfigOperacaoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.parceiro.IPedidoConfigParceiroLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.estoque.IPedidoConfigBuscaProdutoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipoestoque.IPedidoConfigBuscaProdutoTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.produto.tipopedido.IPedidoConfigBuscaProdutoTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.segmento.IPedidoConfigSegmentoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tabelapreco.IPedidoConfigTabelaPrecoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipocobranca.IPedidoConfigTipoCobrancaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipodesconto.IPedidoConfigTipoDescontoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoestoque.IPedidoConfigTipoEstoqueLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipologia.IPedidoConfigTipologiaLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipopedido.IPedidoConfigTipoPedidoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.tipoproduto.IPedidoConfigTipoProdutoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.configurador.busca.usuario.IPedidoConfigUsuarioLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.aggregate.IPedidoConfigAggregate;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.buscageral.IPedidoConfigBuscaGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.cabecalho.IPedidoConfigCabecalhoLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.resumo.IPedidoConfigResumoLogic;
import com.dorrotec.sim3g.modulo.produto.api.estoque.facade.IEstoqueFacade;
import com.dorrotec.sim3g.modulo.produto.logic.api.grupoproduto.model.GrupoProdutoEntity;
import com.dorrotec.sim3g.modulo.produto.logic.api.tipoproduto.model.TipoProdutoEntity;
import com.dorrotec.sim3g.modulo.usuario.logic.api.entity.usuario.UsuarioEntity;
import com.dorrotec.util.api.IAmbienteService;
import com.dorrotec.util.api.IParams;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.exception.WSRuntimeException;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;

/**
 * Base facade for the order configurator. It holds the order aggregate and the sub-logics taken
 * from it, keeps each header selection consistent with the options offered, and runs the
 * mandatory-field checks. The getFacade methods return null here and are meant to be overridden by
 * subclasses.
 */
public abstract class PedidoConfigFacade extends APedidoFacade implements IPedidoConfigFacade {
	
	
	private final Logger logger = Log.getLogger(PedidoConfigFacade.class);
	
	private final IPedidoConfigAggregate aggregate;

	/** Facades */
	protected IPedidoConfigEntregaFacade pedidoEntregaFacade;
	protected IPedidoConfigParcelaFacade pedidoParcelaFacade;
	protected IPedidoComplementoFacade pedidoFacadeComplemento;
	protected IPedidoConfigCamposDinamicosFacade cabecalhoFacade;
	protected IPedidoConfigCamposDinamicosFacade resumoFacade;
	protected IPedidoConfigCamposDinamicosFacade entregaFacade;
	protected IPedidoConfigCamposDinamicosFacade complementoFacade;
	
	/** Logic - configurador */
	protected IPedidoConfigLogic configuracao;
	protected IPedidoConfigGeralLogic configGeral;
	protected IPedidoConfigCabecalhoLogic configCabecalho;
	protected IPedidoConfigControleFlexLogic controleFlexLogic;
	protected IPedidoConfigUsuarioLogic usuarioProfissionalLogic;
	protected IPedidoConfigSegmentoLogic segmentoLogic;
	protected IPedidoConfigFilialVendaLogic filialVendaLogic;
	protected IPedidoConfigParceiroLogic<ClienteEntity> clienteLogic;
	protected IPedidoConfigLocalLogic<LocalAggregate> localLogic;
	protected IPedidoConfigLocalLogic<LocalCobrancaEntity> localCobrancaLogic;
	protected IPedidoConfigTipoPedidoLogic tipoPedidoLogic;
	protected IPedidoConfigTipoEstoqueLogic tipoEstoqueLogic;
	protected IPedidoConfigTabelaPrecoLogic tabelaPrecoLogic;
	protected IPedidoConfigCondicaoPagamentoLogic condicaoPagamentoLogic;
	protected IPedidoConfigTipoCobrancaLogic tipoCobrancaLogic;
	protected IPedidoConfigTipologiaLogic tipologiaLogic;
	protected IPedidoConfigOperacaoLogic operacaoLogic;
	protected IPedidoConfigGrupoParceiroLogic grupoParceiroLogic;
	protected IPedidoConfigGrupoProdutoLogic grupoProdutoLogic;
	protected IPedidoConfigTipoProdutoLogic tipoProdutoLogic;
	protected IPedidoConfigTipoDescontoLogic tipoDescontoLogic;
	protected IPedidoConfigBuscaProdutoTipoPedidoLogic tipoPedidoProdutoLogic;
	protected IPedidoConfigBuscaProdutoEstoqueLogic estoqueProdutoLogic;
	protected IPedidoConfigBuscaProdutoTipoEstoqueLogic tipoEstoqueProdutoLogic;	
	protected IPedidoConfigBuscaGeralLogic buscaGeralLogic;
	protected IPedidoConfigResumoLogic resumoLogic;
	protected IPedidoConfigLimiteCreditoLogic limiteCreditoLogic;
	protected IPedidoConfigMoedaLogic moedaLogic;
	
	/** Facade - configurador */
	protected IPedidoConfigCamposDinamicosFacade pedidoProdutoFacade;
	
	public PedidoConfigFacade(IPedidoConfigAggregate aggregate, IPedidoConfigEntregaFacade pedidoEntregaFacade, IPedidoConfigParcelaFacade pedidoParcelaFacade, IPedidoComplementoFacade pedidoFacadeComplemento, IPedidoConfigCamposDinamicosFacade cabecalhoFacade, IPedidoConfigCamposDinamicosFacade resumoFacade, IPedidoConfigCamposDinamicosFacade entregaFacade, IPedidoConfigCamposDinamicosFacade complementoFacade) {
		super();
		
		this.aggregate = aggregate;
		
		this.pedidoEntregaFacade = pedidoEntregaFacade;
		this.pedidoParcelaFacade = pedidoParcelaFacade;
		this.pedidoFacadeComplemento = pedidoFacadeComplemento;
		this.cabecalhoFacade = cabecalhoFacade;
		this.resumoFacade = resumoFacade;
		this.entregaFacade = entregaFacade;
		this.complementoFacade = complementoFacade;
		
		// Each sub-logic is read once, here. If the aggregate later hands out a different
		// instance, these fields keep the one taken at construction. aggregate, its configuracao
		// and configCabecalho must be non-null, or construction fails with a NullPointerException.
		this.configuracao = aggregate.getConfiguracao();
		this.configGeral = configuracao.getConfigGeralLogic();
		this.configCabecalho = configuracao.getConfigCabecalho();
		this.controleFlexLogic = configCabecalho.getControleFlexLogic();
		this.usuarioProfissionalLogic = configCabecalho.getUsuarioProfissionalLogic();
		this.segmentoLogic = configCabecalho.getSegmentoLogic();
		this.filialVendaLogic = configCabecalho.getFilialVendaLogic();
		this.clienteLogic = configCabecalho.getClienteLogic();
		this.localLogic = configCabecalho.getLocalLogic();
		this.localCobrancaLogic = configCabecalho.getLocalCobrancaLogic();
		this.tipoPedidoLogic = configCabecalho.getTipoPedidoLogic();
		this.tipoEstoqueLogic = configCabecalho.getTipoEstoqueLogic();
		this.tabelaPrecoLogic = configCabecalho.getTabelaPrecoLogic();
		this.condicaoPagamentoLogic = configCabecalho.getCondicaoPagamentoLogic();
		this.tipoCobrancaLogic = configCabecalho.getTipoCobrancaLogic();
		this.tipologiaLogic = configCabecalho.getTipologiaLogic();
		this.operacaoLogic = configCabecalho.getOperacaoLogic();
		this.grupoParceiroLogic = configCabecalho.getGrupoParceiroLogic();
		this.grupoProdutoLogic = configCabecalho.getGrupoProdutoLogic();	
		this.tipoProdutoLogic = configCabecalho.getTipoProdutoLogic();
		this.tipoDescontoLogic = configCabecalho.getTipoDescontoLogic();
		this.tipoPedidoProdutoLogic = configuracao.getConfigTipoPedidoProdutoLogic();
		this.estoqueProdutoLogic = configuracao.getConfigEstoqueProdutoLogic();
		this.tipoEstoqueProdutoLogic = configuracao.getConfigTipoEstoqueProdutoLogic();
		this.buscaGeralLogic = configuracao.getConfigBuscaGeralLogic();
		this.resumoLogic = configuracao.getConfigResumo();
		this.limiteCreditoLogic = configuracao.getConfigBuscaLimiteCreditoLogic();
		this.moedaLogic = configuracao.getConfigBuscaMoedaLogic();
	}
	
	public PedidoConfigFacade(IPedidoConfigAggregate aggregate, IPedidoConfigEntregaFacade pedidoEntregaFacade,
			IPedidoConfigParcelaFacade pedidoParcelaFacade, IPedidoComplementoFacade pedidoFacadeComplemento,
			IPedidoConfigCamposDinamicosFacade cabecalhoFacade, IPedidoConfigCamposDinamicosFacade resumoFacade,
			IPedidoConfigCamposDinamicosFacade entregaFacade, IPedidoConfigCamposDinamicosFacade complementoFacade,
			IPedidoConfigCamposDinamicosFacade pedidoProdutoFacade) {
		
		// pedidoProdutoFacade is the only extra. Through the shorter constructor it stays null,
		// and getPedidoProdutoCampoList then returns an empty list.
		this(aggregate, pedidoEntregaFacade, pedidoParcelaFacade, pedidoFacadeComplemento, cabecalhoFacade,
				resumoFacade, entregaFacade, complementoFacade);
		
		this.pedidoProdutoFacade = pedidoProdutoFacade;
	}
	
	public IPedidoConfigLogic getConfiguracao() {
		return this.configuracao;
	}

	public void validaDadosObrigatoriosPedido() throws ValidationException {
		
		EntityValidatorTemplate val = new EmptyEntityValidator();
		
		// The aggregate's mandatory checks write into val first; the plugin checks below add to
		// the same validator.
		aggregate.validaDadosObrigatoriosPedido(val);
	
		/** Entregas - plugin */
		if(configGeral.getPluginEntrega().isAtivo() && pedidoEntregaFacade != null){
			
			// This runs only when the delivery plugin is on and a delivery facade was supplied.
			pedidoEntregaFacade.validaCabecalhoEntrega(val);
			
		}
		
		/** Parcelas - parcela por condicao de pagamento */
		if(configGeral.getParcelaPorCondicaoPagamento().isAtivo()) {
			
			// This throws a WSRuntimeException at once, before val.isValid runs. So when the
			// payment condition has zero installments, the errors already collected from the
			// aggregate and the delivery plugin are not reported in the same pass.
			validarParcelaPorCondicaoPagamento();
		}
		
		/** Executa a validaçao  */
		val.isValid(null);
	}
	
	public void validarParcelaPorCondicaoPagamento() throws WSRuntimeException {

		// Only an active field with a selected condition is checked, and hasValue is tested before
		// getNumeroParcelas. Exactly 0 installments fails; any other count passes here.
		if(condicaoPagamentoLogic.isAtivo() && condicaoPagamentoLogic.hasValue() && condicaoPagamentoLogic.getNumeroParcelas() == 0L){

			/** Condicao de pagamento sem numero de parcelas definido */
	 		throw new WSRuntimeException("standard.pedidoconfig.parcelas.numero.parcelas.condicao.pagamento.invalida", new Object[]{"warning"});
		}
	}

	public void validaDadosObrigatoriosFinalizarPedido() throws ValidationException {

		EntityValidatorTemplate val = new EmptyEntityValidator();
		
		aggregate.validaDadosObrigatoriosFinalizarPedido(val);
		
		/** Entregas - plugin */
		if(configGeral.getPluginEntrega().isAtivo() && pedidoEntregaFacade != null ){	    					
			pedidoEntregaFacade.validaEntrega(val, null, true);
		}
		
		/** Parcelas - plugin */
		if(configGeral.getPluginParcela().isAtivo() && pedidoParcelaFacade != null ){
			// Installment errors join the same batch as the aggregate and delivery errors before
			// val.isValid runs.
			pedidoParcelaFacade.validarParcelamento(val);
		}
		
		/** Executa a validaçao */
		val.isValid(null);
		
		// Dynamic fields are checked after the validator above, as a separate step, so their
		// failures never join the batch collected in val.
		validaCampos();
	}

	/**
	 * Facade para o tipo de entrega que deve ser usada.
	 */
	@Override
	public IPedidoConfigEntregaFacade getFacadeEntregaV2(){ return null; }
	
	/**
	 * Null here as well; a subclass is expected to supply the parcel facade.
	 */
	@Override
	public IPedidoConfigParcelaFacade getFacadePedidoParcela(){ return null; }
	
	@Override
	public List<PedidoConfigCampoDinamicoTO> getCabecalhoCampoList() throws WSException {
		
		List<PedidoConfigCampoDinamicoTO> lista;
		
		// When this option is on, cabecalhoFacade is called without a null check, so it must have
		// been supplied.
		if(configGeral.getConfigTO().getCamposAdicionaisCabecalho().isAtivo()){

			// Client and local ids are passed only when set and not new. Otherwise null goes to
			// getCampos in their place.
			Long idParceiro = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdCliente())){
				idParceiro = aggregate.getIdCliente().longValue();
			}

			Long idLocal = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdLocal())){
				idLocal = aggregate.getIdLocal().longValue();
			}
			
			/** carrega campos */
			lista = cabecalhoFacade.getCampos(idParceiro, idLocal);

		}
		else{

			// A fresh empty list is built on each call, so a caller adding to it does not affect
			// later calls.
			lista = new ArrayList<>(0);
		}
		
		return lista;
	}
	
	@Override
	public List<PedidoConfigCampoDinamicoTO> getResumoCampoList() throws WSException {
		
		List<PedidoConfigCampoDinamicoTO> lista;
		
		// When this option is on, resumoFacade is called without a null check, so it must have
		// been supplied.
		if(configGeral.getConfigTO().getCamposAdicionaisResumo().isAtivo()){

			Long idParceiro = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdCliente())){
				idParceiro = aggregate.getIdCliente().longValue();
			}
			
			Long idLocal = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdLocal())){
				idLocal = aggregate.getIdLocal().longValue();
			}
			
			/** carrega campos */
			lista = resumoFacade.getCampos(idParceiro, idLocal);

		}
		else{
			
			lista = new ArrayList<>(0);
		}
		
		return lista;
	}
	
	@Override
	public List<PedidoConfigCampoDinamicoTO> getEntregaCampoList() throws WSException {
		
		List<PedidoConfigCampoDinamicoTO> lista;
		
		// Here and in complemento, a missing facade gives an empty list instead of a call.
		if(configGeral.getConfigTO().getCamposAdicionaisEntrega().isAtivo() && entregaFacade != null){

			Long idParceiro = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdCliente())){
				idParceiro = aggregate.getIdCliente().longValue();
			}

			Long idLocal = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdLocal())){
				idLocal = aggregate.getIdLocal().longValue();
			}
			
			lista = entregaFacade.getCampos(idParceiro, idLocal);

		}
		else{
			
			lista = new ArrayList<>(0);
		}
		
		return lista;
	}

	@Override
	public List<PedidoConfigCampoDinamicoTO> getComplementoCampoList() throws WSException {
		
		List<PedidoConfigCampoDinamicoTO> lista;
		
		if(configGeral.getConfigTO().getCamposAdicionaisComplemento().isAtivo() && complementoFacade != null){
			
			Long idParceiro = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdCliente())){
				idParceiro = aggregate.getIdCliente().longValue();
			}
			
			Long idLocal = null;
			
			if(ModelUtil.isNotEmptyAndNotNew(aggregate.getIdLocal())){
				idLocal = aggregate.getIdLocal().longValue();
			}
			
			lista = complementoFacade.getCampos(idParceiro, idLocal);

		}
		else{
			
			lista = new ArrayList<>(0);
		}
		
		return lista;
	}
	
	@Override
	public List<PedidoConfigCampoDinamicoTO> getPedidoProdutoCampoList() throws WSException {
		
		List<PedidoConfigCampoDinamicoTO> lista;
		
		/** Campos Adicionais */
		if(configGeral.getConfigTO().getCamposAdicionaisPedidoProduto().isAtivo() && pedidoProdutoFacade != null){

			// Product fields are loaded without client or local ids, unlike the header, resumo,
			// entrega and complemento lists.
			lista = pedidoProdutoFacade.getCampos();

		}
		else{
			
			lista = new ArrayList<PedidoConfigCampoDinamicoTO>(0);
		}
		
		return lista;
	}
	
	public Map<String, Double> getEntregaCampos() {

		Map<String, Double> retorno = new HashMap<>();
		
		if(configGeral.getPluginEntrega().isAtivo() && pedidoEntregaFacade != null){
			
			// The facade's own map is returned as is. The empty HashMap is used only while the
			// plugin is off or no delivery facade was supplied.
			retorno = pedidoEntregaFacade.getCampos();
		}
		
		return retorno;
	}
	
	@Override
	public void atualizarFilialVenda(List<ComboTO> list) throws WSException {
		
		if( ModelUtil.listIsEmpty(list) ) {
			
			// An empty list clears the field, whatever was selected before.
			aggregate.alterarFilialVenda(null);
		}
		else{
			
			// The same rule holds for every atualizar method in this class. A current id that is
			// still in the list is kept, and the aggregate is not touched. Otherwise the default
			// from buscarPadrao wins, then the single option if the field is mandatory, and
			// failing both the field is set to null. Example: three options, current id missing,
			// no default, field mandatory: getRegistroPadrao returns null and the field is
			// cleared.
			Identity<FilialEntity> idFilialVenda = aggregate.getIdFilialVenda();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idFilialVenda == null || ! ModelUtil.containsId(list, idFilialVenda) ) {
				
				/** 1º Tenta passar o padrao */
				idFilialVenda = filialVendaLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idFilialVenda == null && filialVendaLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idFilialVenda = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarFilialVenda(idFilialVenda);
			}
		}
	}

	@Override
	public void atualizarContaFlex(List<ComboTO> list) throws WSException {
		
		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarControleFlex(null);
		}
		else{
			
			Identity<ControleFlexAggregate> idContaFlex = aggregate.getIdControleFlex();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idContaFlex == null || ! ModelUtil.containsId(list, idContaFlex) ) {
				
				/** 1º Nao ha busca de padrao para a conta flex */
				idContaFlex = null;
				
				/** 2º Se for obrigatorio */
				if(controleFlexLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idContaFlex = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				// Conta flex has no default lookup. A current value outside the list is replaced
				// by the single offered option when mandatory, and by null otherwise.
				aggregate.alterarControleFlex(idContaFlex);
				
			}
		}
	}
	
	@Override
	public void atualizarUsuarioProfissional(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarUsuarioProfissional(null);
		}
		else{
			
			Identity<UsuarioEntity> idUsuarioProfissional = aggregate.getIdUsuarioProfissional();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idUsuarioProfissional == null || ! ModelUtil.containsId(list, idUsuarioProfissional) ) {
				
				/** 1º Tenta passar o padrao */
				idUsuarioProfissional = usuarioProfissionalLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idUsuarioProfissional == null && usuarioProfissionalLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idUsuarioProfissional = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarUsuarioProfissional(idUsuarioProfissional);
			}
		}
	}
	
	@Override
	public void atualizarSegmento(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarSegmento(null);
		}
		else{
			
			Identity<SegmentoEntity> idSegmento = aggregate.getIdSegmento();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idSegmento == null || ! ModelUtil.containsId(list, idSegmento )) {
				
				/** 1º Tenta passar o padrao */
				idSegmento = segmentoLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idSegmento == null && segmentoLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idSegmento = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarSegmento(idSegmento);
			}
		}
	}
	
	@Override
	public void atualizarLocal(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarLocal(null);
		}
		else{			
			
			Identity<LocalAggregate> idLocal = aggregate.getIdLocal();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idLocal == null || ! ModelUtil.containsId(list, idLocal)) {

				/** 1º Tenta passar o padrao */
				idLocal = localLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idLocal == null && localLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idLocal = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarLocal(idLocal);
			}
		}
	}

	@Override
	public void atualizarLocalCobranca(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarLocalCobranca(null);
		}
		else{			
			
			Identity<LocalCobrancaEntity> idLocalCobranca = aggregate.getIdLocalCobranca();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idLocalCobranca == null || ! ModelUtil.containsId(list, idLocalCobranca) ) {
				
				/** 1º Tenta passar o padrao */
				idLocalCobranca = localCobrancaLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idLocalCobranca == null && localCobrancaLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idLocalCobranca = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarLocalCobranca(idLocalCobranca);
			}
		}
	}
	
	@Override
	public void atualizarTipoPedido(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarTipoPedido(null);
		}
		else{			
			
			Identity<TipoPedidoEntity> idTipopedido = aggregate.getIdTipoPedido();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idTipopedido == null || ! ModelUtil.containsId(list, idTipopedido) ) {
				
				/** 1º Tenta passar o padrao */
				idTipopedido = tipoPedidoLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idTipopedido == null && tipoPedidoLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idTipopedido = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarTipoPedido(idTipopedido);
			}
			
			
		}
	}
	
	@Override
	public void atualizarTipoEstoque(List<ComboTO> list) throws WSException {
		
		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarTipoEstoque(null);
		}
		else{			
			
			Identity<TipoEstoqueEntity> idTipoEstoque = aggregate.getIdTipoEstoque();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idTipoEstoque == null || ! ModelUtil.containsId(list, idTipoEstoque) ) {
				
				/** 1º Tenta passar o padrao */
				idTipoEstoque = tipoEstoqueLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idTipoEstoque == null && tipoEstoqueLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idTipoEstoque = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarTipoEstoque(idTipoEstoque);
			}
		}
	}
	
	@Override
	public void atualizarTabelaPreco(List<ComboTO> list) throws WSException {
		
		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarTabelaPreco(null);
		}
		else{			
			
			Identity<TabelaPrecoEntity> idTabelaPreco = aggregate.getIdTabelaPreco();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idTabelaPreco == null || ! ModelUtil.containsId(list, idTabelaPreco)  ) {
				
				/** 1º Tenta passar o padrao */
				idTabelaPreco = tabelaPrecoLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idTabelaPreco == null && tabelaPrecoLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idTabelaPreco = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarTabelaPreco(idTabelaPreco);
			}
		}
	}
	
	@Override
	public void atualizarCondicaoPagamento(List<ComboTO> list) throws WSException, ValidationException {

		if( ModelUtil.listIsEmpty(list) ) {

			aggregate.alterarCondicaoPagamento(null);
		}
		else{	
			
			Identity<CondicaoPagamentoEntity> idCondicaoPagamento = aggregate.getIdCondicaoPagamento();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idCondicaoPagamento == null || ! ModelUtil.containsId(list, idCondicaoPagamento) ) {
				
				/** 1º Tenta passar o padrao */
				idCondicaoPagamento = condicaoPagamentoLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idCondicaoPagamento == null && condicaoPagamentoLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idCondicaoPagamento = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarCondicaoPagamento(idCondicaoPagamento);
				
				/** Se houver facade de parcelas */
				/** Se estiver utilizando o plugin */
				/** Se as parcelas tiverem geradas por condicao */
				if(pedidoParcelaFacade != null && configGeral.getPluginParcela().isAtivo() && configGeral.getParcelaPorCondicaoPagamento().isAtivo() ){
					
					// This runs after alterarCondicaoPagamento, so the installment facade sees the
					// new condition. It runs only when the selection actually changed; clearing
					// the field through an empty list never reaches this call.
					pedidoParcelaFacade.alterarCondicaoPagamento();
				}
			}
		}
	}
	
	@Override
	public void atualizarTipoCobranca(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarTipoCobranca(null);
		}
		else{	
			
			Identity<TipoCobrancaEntity> idTipoCobranca = aggregate.getIdTipoCobranca();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idTipoCobranca == null || ! ModelUtil.containsId(list, idTipoCobranca ) ) {
				
				/** 1º Tenta passar o padrao */
				idTipoCobranca = tipoCobrancaLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idTipoCobranca == null && tipoCobrancaLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idTipoCobranca = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarTipoCobranca(idTipoCobranca);
			}
		}
	}

	@Override
	public void atualizarTipologia(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarTipologia(null);
		}
		else{	
			
			Identity<TipologiaEntity> idTipologia = aggregate.getIdTipologia();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idTipologia == null ||  ! ModelUtil.containsId(list, idTipologia ) ) {
				
				/** 1º Tenta passar o padrao */
				idTipologia = tipologiaLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idTipologia == null && tipologiaLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idTipologia = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarTipologia(idTipologia);
			}
		}
	}
	
	@Override
	public void atualizarOperacao(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarOperacao(null);
		}
		else{	
			
			Identity<OperacaoEntity> idOperacao = aggregate.getIdOperacao();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idOperacao == null ||  ! ModelUtil.containsId(list, idOperacao ) ) {
				
				/** 1º Tenta passar o padrao */
				idOperacao = operacaoLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao */
				if(idOperacao == null) {
					
					/** Selecionamos o unico dado que veio */
					idOperacao = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				// Unlike the other fields, a single offered operation is taken even when the field
				// is not mandatory. With two or more options and no default, the operation is
				// cleared.
				aggregate.alterarOperacao(idOperacao);
			}
		}
	}
	
	@Override
	public void atualizarGrupoParceiro(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarGrupoParceiro(null);
		}
		else{
			
			Identity<GrupoParceiroEntity> idGrupoParceiro = aggregate.getIdGrupoParceiro();
					
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idGrupoParceiro == null || ! ModelUtil.containsId(list, idGrupoParceiro) ) {
				
				/** 1º Tenta passar o padrao */
				idGrupoParceiro = grupoParceiroLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idGrupoParceiro == null && grupoParceiroLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idGrupoParceiro = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarGrupoParceiro(idGrupoParceiro);
			}
		}
	}
	
	@Override
	public void atualizarGrupoProduto(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarGrupoProduto(null);
		}
		else{	
			
			Identity<GrupoProdutoEntity> idGrupoProduto = aggregate.getIdGrupoProduto();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idGrupoProduto == null ||  ! ModelUtil.containsId(list, idGrupoProduto ) ) {
				
				/** 1º Tenta passar o padrao */
				idGrupoProduto = grupoProdutoLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idGrupoProduto == null && grupoProdutoLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idGrupoProduto = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarGrupoProduto(idGrupoProduto);
			}
		}
	}
	
	@Override
	public void atualizarTipoProduto(List<ComboTO> list) throws WSException {

		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarTipoProduto(null);
		}
		else{
			
			Identity<TipoProdutoEntity> idTipoProduto = aggregate.getIdTipoProduto();
					
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idTipoProduto == null || ! ModelUtil.containsId(list, idTipoProduto) ) {
				
				/** 1º Tenta passar o padrao */
				idTipoProduto = tipoProdutoLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idTipoProduto == null && tipoProdutoLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idTipoProduto = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarTipoProduto(idTipoProduto);
			}
		}		
	}
	
	@Override
	public void atualizarMoeda(List<ComboTO> list) throws WSException {
		
		if( ModelUtil.listIsEmpty(list) ) {
			
			aggregate.alterarMoeda(null);
		}
		else{
	
			Identity<IndexadorEntity> idMoeda = aggregate.getIdMoeda();
			
			/** Quando o ID nao pertencer a lista de dados para o usuario ou se ele for nulo entao traz o padrao */
			if( idMoeda == null || ! ModelUtil.containsId(list, idMoeda ) ) {
				
				/** 1º Tenta passar o padrao */
				idMoeda = moedaLogic.buscarPadrao(list);
				
				/** 2º Se nao houver padrao e for obrigatorio */
				if(idMoeda == null && moedaLogic.isObrigatorio()) {
					
					/** Se for obrigatorio selecionamos o unico dado que veio */
					idMoeda = PedidoConfigFacade.getRegistroPadrao(list);
				}
				
				aggregate.alterarMoeda(idMoeda);
			}
		}
	}
	
	/**
	 * Se o resultado tiver apenas um registro então aumenta a conveniencia para o usuario passando o codigo.
	 */
	public static <T> Identity<T> getRegistroPadrao(List<ComboTO> list) {
		
		// Example: a list holding one ComboTO with idLong 42 yields an Identity of 42. A null
		// list, an empty one or one with two entries yields null. T is unchecked and comes from
		// the caller's target type.
		return list != null && list.size() == 1 ? new Identity<T>(list.get(0).getIdLong()) : null;
	}
	
	public boolean possuiAssinatura() {
		
		byte[] assinatura = aggregate.getAssinatura();
		
		// A zero-length array counts as no signature, the same as null.
		return assinatura != null && assinatura.length > 0;
	}
	
	/**
	 * final, so subclasses cannot change where this rule comes from; it always asks the aggregate.
	 */
	public final boolean isAssinaturaObrigatoria() throws WSException {
			
		return aggregate.isAssinaturaObrigatoria();
	}
	
	public byte[] getAssinatura() {
		
		return aggregate.getAssinatura();
	}
	
	public void alterarAssinatura(byte[] assinatura) {
		
		aggregate.alterarAssinatura(assinatura);
	}
	
	@Override
	public void verificaBloqueioAdapter(final String fase) throws WSException {		
        
        try {
		   super.verificaBloqueioAdapter(fase);
        }
        catch(Exception e) {
        	
        	// Any exception, a WSException from the parent included, is logged here and wrapped in
        	// a new WSException. Callers find the original exception as its cause.
        	logger.error("PedidoConfigFacade.verificaBloqueioAdapter", e);
        	
	           throw new WSException(e);      	   
	    }
	}
	
	/** Metodo de acesso para validar os dados definidos no modulo pedidocomplemento. ***/
	public void validarDadosPedidoComplemento() throws Exception {
		
		if (pedidoFacadeComplemento != null) {
			
			// The ambiente service is looked up on every call, not kept in a field.
			final IAmbienteService amb = ServiceManager.get(IAmbienteService.class);
			
			/** Somente realiza a validacao quando esta executando via desktop e o pedido nao foi finalizado */	
			if (! amb.isWeb() && ! aggregate.isFinalizado()) {
				
				// Creation comes before confirmation within the same call. On the web, or for a
				// finalized order, neither step runs.
				pedidoFacadeComplemento.criarVOTemporario(false);
				pedidoFacadeComplemento.confirmarAlteracoesVOTemporario();
			}
		}
	}
	
	public void alterarCampos(IParams dados) throws Exception{

		if( cabecalhoFacade != null ) {

			// Facades are updated in a fixed order: cabecalho, resumo, complemento, entrega. A
			// missing facade is skipped, and an exception from one stops the ones after it.
			cabecalhoFacade.alterarCampos(dados);
		}
		
		if( resumoFacade != null ) {
			
			resumoFacade.alterarCampos(dados);
		}
		
		if( complementoFacade != null ) {

			complementoFacade.alterarCampos(dados);
		}
		
		if( entregaFacade != null ) {

			entregaFacade.alterarCampos(dados);
		}
	}
	
	public void alterarCampos(Map<Long, String> dados) throws Exception{

		if( cabecalhoFacade != null ) {

			// Same order and null handling as the IParams overload; only the shape of the data
			// differs.
			cabecalhoFacade.alterarCampos(dados);
		}
		
		if( resumoFacade != null ) {
			
			resumoFacade.alterarCampos(dados);
		}
		
		if( complementoFacade != null ) {

			complementoFacade.alterarCampos(dados);
		}
		
		if( entregaFacade != null ) {

			entregaFacade.alterarCampos(dados);
		}
	}
	
	public void validaCampos() throws ValidationException{

		if( cabecalhoFacade != null ) {

			// Same fixed order as alterarCampos; the first facade that throws stops the checks of
			// those after it.
			cabecalhoFacade.validaCampos();
		}
		
		if( resumoFacade != null ) {
			
			resumoFacade.validaCampos();
		}
		
		if( complementoFacade != null ) {

			complementoFacade.validaCampos();
		}
		
		if( entregaFacade != null ) {

			entregaFacade.validaCampos();
		}
	}
	
	public void saveCampos() throws Exception{
		
		if( cabecalhoFacade != null ) {
			
			// All four facades are saved against the aggregate's cabecalho logic, resumo,
			// complemento and entrega included.
			cabecalhoFacade.save( aggregate.getCabecalhoLogic() );
		}
		
		if( resumoFacade != null ) {
			
			resumoFacade.save( aggregate.getCabecalhoLogic() );
		}
		
		if( complementoFacade != null ) {

			complementoFacade.save( aggregate.getCabecalhoLogic() );
		}
		
		if( entregaFacade != null ) {

			entregaFacade.save( aggregate.getCabecalhoLogic() );
		}
	}
	
	/**
	 * Metodo para obter a facade responsavel pela parcela 
	 * @throws Exception
	 */
	public IPedidoParcelaFacade getFacadeParcela() throws Exception { return null; }
	
	/**
	 * @return facade responsavel pela entrega por pedido
	 * @throws Exception
	 */
	public IPedidoEntregaPorPedidoFacade getFacadeEntregaPorPedido() throws Exception { return null; }

	/**
	 * Returns null like the other facade getters here, so callers must handle null when no
	 * subclass overrides it.
	 */
	public IPedidoEntregaPorPedidoProdutoFacade getFacadeEntregaPorPedidoProduto(String chaveItem) throws Exception { return null; }
	
	/**
	 * @return facade responsavel pelo pacote
	 * @throws Exception
	 */
	public IPedidoPacoteFacade getFacadePacote() throws Exception { return null; }
	
	/** Atualizar aggregate*/
	public void refreshPedidoAggregate() throws Exception { }

	/**
	 * @return facade para pedido estoque
	 * @throws Exception
	 */
	public IEstoqueFacade getFacadeEstoque() throws Exception { return null; }
	
	/**
	 * @return facade MIX
	 * @throws Exception
	 */
	public IMixPedidoFacade getFacadeMix() throws Exception { return null; }
	
	/**
	 * Null unless a subclass overrides it.
	 */
	public ICotacaoIndexadorFacade getFacadeCotacaoIndexador() throws Exception { return null; }
	
	/**
	 * @return facade responsavel pela comissao por pedido
	 * @throws Exception
	 */
	public IPedidoComissaoPorPedidoFacade getFacadeComissaoPorPedido() throws Exception { return null; }
	
	/**
	 * @return facade responsavel pelo controle de conta flex por pedido
	 * @throws Exception
	 */
	public IControleFlexFacade getFacadeControleFlex() throws Exception { return null; }
	
	/**
	 * Com a propriedade sim3g.debug definida, gera o JSON do objeto via Gson.
	 */
	@Override
	public String toString() {
		
		// Only the presence of the property is checked, so any value, even an empty one, turns on
		// JSON output.
		if( System.getProperty("sim3g.debug") == null ) {
			
			return super.toString();
		}
		else {
			
			// Nulls are written, and NaN or infinite values are written instead of failing. The
			// JSON covers the instance fields reachable from this object, the aggregate included.
			Gson gson = new GsonBuilder().enableComplexMapKeySerialization().setPrettyPrinting().serializeNulls().serializeSpecialFloatingPointValues().create();
			
			String toString = gson.toJson(this);
			
			return toString;
		}
	}
}
