/*
 * Builds the order header page from configuration and links its widgets to the hosting
 * CdaActivity. initGUI walks the configured header fields in list order and creates a combo, text,
 * date or key-value widget for each entity name it recognises, stacking them in a vertical layout
 * inside a scroll view with a dynamic-fields block below. preencheDadosIniciais later runs on the
 * UI thread: it sets the action bar title, loads each combo's options, selects the stored keys,
 * fills the delivery fields from the activity's delivery facade, and only then attaches the
 * listeners that send user changes back to the activity. Widget fields stay null when their entity
 * is not configured, and the update methods skip null fields. Delivery widgets exist only when the
 * delivery plugin is active and per-item delivery is inactive.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.paginas;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.tablefixheaders.WsTableFixHeaders;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.CdaActivity;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCampoDinamicoView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsCombo;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsDate;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsKeyValueView;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsText;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.tipodesconto.TipoDescontoAdapter;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaDadosIniciaisTO;
import com.dorrotec.sim3g.cliente.cda.pedido.api.to.CdaTipoDescontoTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoCabecalhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.camposdinamicos.to.PedidoConfigCampoDinamicoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.enums.EPedidoConfigPedidoEntidade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.cabecalho.ConfigPedidoCabecalhoTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.geral.ConfigPedidoGeralTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.entrega.IPedidoConfigEntregaFacade;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.pedido.to.PedidoConfigEntregaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.IPedidoConfigLogic;
import com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.pedido.logic.geral.IPedidoConfigGeralLogic;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.WsOnExecute;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Header page of the order screen; as an ICdaTutorialPaginas it also supplies the header's
 * tutorial steps through getTutorialTO.
 */
public class CdaPageCabecalhoView extends WsLinearLayout implements ICdaTutorialPaginas{

	
	
	/**
	 * Source of the header field list and of the general settings; initGUI reads it once, and
	 * preencheDadosIniciais reads the delivery flags from it again.
	 */
	private IPedidoConfigLogic configuracao;
	
	/**
	 * Each combo below stays null unless a config entry with the matching entity name is present;
	 * the atualizar... methods and configureActions check for null before using one.
	 */
	private WsCombo cmbProfissional;
	private WsCombo cmbLocal;
	private WsCombo cmbLocalCobranca;
	private WsCombo cmbControleFlex;
	
	private WsCombo cmbFilial;
	private WsCombo cmbSegmento;
	private WsCombo cmbTipoPedido;
	private WsCombo cmbTabelaPreco;
	private WsCombo cmbTipoCobranca;
	private WsCombo cmbCondicaoPagamento;
	private WsCombo cmbTipologia;
	private WsCombo cmbOperacao;
	private WsCombo cmbGrupoParceiro;
	private WsCombo cmbGrupoProduto;
	private WsCombo cmbTipoProduto;
	
	/**
	 * Text fields are created only for configured entities; the atualizarNumero... setters do not
	 * check for null, so they may only be called when the matching field is configured.
	 */
	private WsText txtNumeroPedidoCliente;
	private WsText txtNumeroPedidoErp;
	private WsText txtNumeroPedidoOrigem;
	private WsText txtNumeroPedidoUsuario;
	private WsText txtNumeroNotaFiscalOrigem;
	/**
	 * Built only inside the delivery branch of initGUI, so it is null whenever the delivery plugin
	 * is off or per-item delivery is on.
	 */
	private WsDate dtDataEntrega;
	
	/**
	 * Delivery combos follow the same rule as dtDataEntrega and are otherwise null.
	 */
	private WsCombo cmbTipoFrete;
	private WsCombo cmbLocalEntrega;
	
	// Entrega:
	
	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO pluginEntrega;
	/**
	 * Both delivery flags are read once in initGUI; configureActions and
	 * habilitaCamposGeralPedidoComItens reuse these cached objects, so their checks match the ones
	 * used when the widgets were built.
	 */
	private ConfigPedidoGeralTO.ConfigPedidoGeralItemTO entregaPorItem;
	
	/**
	 * Always created in initGUI, even when the additional fields are hidden, so the campo dinâmico
	 * methods can use it without a null check.
	 */
	private WsCampoDinamicoView wsCampoDinamicoView;
	
	/**
	 * Receives every user change through its alterar... and related methods, and supplies the UI
	 * thread, the editable flag and the delivery facade.
	 */
	private CdaActivity mActivity;
	/**
	 * Vertical root placed inside the scroll view; getTutorialTO also uses it as the anchor for
	 * the whole screen.
	 */
	private WsLinearLayout mContentView;
	
	/**
	 * Starts false and takes the isAtivo value of the last TIPO_DESCONTO entry; when it is true,
	 * that entry ran getLayoutTipoDesconto, so layoutTipoDesconto, tipoDescontoAdapter and
	 * tipoDescontoTable are set.
	 */
	private boolean tipoDescontoAtivo = false;
	private WsLinearLayout layoutTipoDesconto;
	private TipoDescontoAdapter tipoDescontoAdapter;
	/**
	 * Table that displays the discount types; its adapter is attached in the constructor, not at
	 * creation.
	 */
	private WsTableFixHeaders tipoDescontoTable; 
	
	
	/**
	 * initGUI must run before the tipoDescontoAtivo check, because initGUI is what sets the flag
	 * and creates the table and adapter that the posted runnable uses.
	 */
	public CdaPageCabecalhoView(CdaActivity activity, IPedidoConfigLogic configuracao) {
		super(activity);
		this.mActivity = activity;
		this.configuracao = configuracao;
		this.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		initGUI();
		configureHandler();
		// The adapter is attached through runOnUiThread, so when the constructor is not on the UI
		// thread the table gets its adapter after the constructor returns.
		if(tipoDescontoAtivo){
	        activity.runOnUiThread(new Runnable() {
	            @Override
	            public void run() {
	                tipoDescontoTable.setAdapter(tipoDescontoAdapter);
	            }
	        });
		}
	}
	
	/**
	 * Each config entry is compared case-insensitively against every entity name in separate if
	 * blocks, not an else-if chain, so the list order alone decides the on-screen order. For
	 * example, the items [FILIAL_VENDA, SEGMENTO] place the filial combo above the segment combo.
	 * A repeated entity adds a second widget, and the field keeps only the last one.
	 */
	private void initGUI() {
		// This local variable shadows the field of the same name; the field is reached through
		// this.configuracao for the general logic.
		ConfigPedidoCabecalhoTO configuracao = this.configuracao.getConfigCabecalho().toConfigTO();
		IPedidoConfigGeralLogic configGeralLogic = this.configuracao.getConfigGeralLogic();
		
		// The delivery flags are fetched before the loop because the loop checks them for every
		// entry.
		pluginEntrega = configGeralLogic.getPluginEntrega();
		entregaPorItem = configGeralLogic.getEntregaPorItem();
		
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(LinearLayout.VERTICAL);
		
		WsLinearLayout mLayoutCampos = new WsLinearLayout(mActivity);
		mLayoutCampos.setPadding(8, 8, 8, 8);
		mLayoutCampos.setOrientation(LinearLayout.VERTICAL);
		
		// The order of this list is the vertical order of the widgets.
		List<ConfigPedidoCampoTO> itens = configuracao.getItens();
		for (ConfigPedidoCampoTO campoTO : itens) {
			String nomeEntidade = campoTO.getNomeEntidade();
			String label = campoTO.getLabel();
			
			// Entity names not matched by any block below produce no widget and are ignored.
			if(EPedidoConfigPedidoEntidade.PROFISSIONAL.equalsIgnoreCase(nomeEntidade)){
				cmbProfissional = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbProfissional);
			}
			if(EPedidoConfigPedidoEntidade.SEGMENTO.equalsIgnoreCase(nomeEntidade)){
				cmbSegmento = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbSegmento);
			}
			if(EPedidoConfigPedidoEntidade.FILIAL_VENDA.equalsIgnoreCase(nomeEntidade)){
				cmbFilial = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbFilial);
			}
			if(EPedidoConfigPedidoEntidade.CLIENTE.equalsIgnoreCase(nomeEntidade)){
				// O cliente nao possui campo neste cabecalho
			}
			if(EPedidoConfigPedidoEntidade.LOCAL.equalsIgnoreCase(nomeEntidade)){
				cmbLocal = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbLocal);
			}
			if(EPedidoConfigPedidoEntidade.LOCAL_COBRANCA.equalsIgnoreCase(nomeEntidade)){
				cmbLocalCobranca = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbLocalCobranca);
			}
			if(EPedidoConfigPedidoEntidade.CONTROLEFLEX.equalsIgnoreCase(nomeEntidade)){
				cmbControleFlex = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbControleFlex);
			}
			if(EPedidoConfigPedidoEntidade.TIPO_PEDIDO.equalsIgnoreCase(nomeEntidade)){
				cmbTipoPedido = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbTipoPedido);
			}
			if(EPedidoConfigPedidoEntidade.TABELA_PRECO.equalsIgnoreCase(nomeEntidade)){
				cmbTabelaPreco = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbTabelaPreco);
			}
			if(EPedidoConfigPedidoEntidade.CONDICAO_PAGAMENTO.equalsIgnoreCase(nomeEntidade)){
				cmbCondicaoPagamento = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbCondicaoPagamento);
			}
			if(EPedidoConfigPedidoEntidade.TIPO_COBRANCA.equalsIgnoreCase(nomeEntidade)){
				cmbTipoCobranca = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbTipoCobranca);
			}
			if(EPedidoConfigPedidoEntidade.TIPOLOGIA.equalsIgnoreCase(nomeEntidade)){
				cmbTipologia = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbTipologia);
			}
			if(EPedidoConfigPedidoEntidade.OPERACAO.equalsIgnoreCase(nomeEntidade)){
				cmbOperacao = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbOperacao);
			}
			if(EPedidoConfigPedidoEntidade.GRUPO_PARCEIRO.equalsIgnoreCase(nomeEntidade)){
				cmbGrupoParceiro = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbGrupoParceiro);
			}
			if(EPedidoConfigPedidoEntidade.GRUPO_PRODUTO.equalsIgnoreCase(nomeEntidade)){
				cmbGrupoProduto = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbGrupoProduto);
			}
			if(EPedidoConfigPedidoEntidade.TIPO_PRODUTO.equalsIgnoreCase(nomeEntidade)){
				cmbTipoProduto = new WsCombo(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(cmbTipoProduto);
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOCLIENTE.equalsIgnoreCase(nomeEntidade)){
				txtNumeroPedidoCliente = new WsText(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(txtNumeroPedidoCliente);
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOERP.equalsIgnoreCase(nomeEntidade)){
				txtNumeroPedidoErp = new WsText(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(txtNumeroPedidoErp);
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDOORIGEM.equalsIgnoreCase(nomeEntidade)){
				txtNumeroPedidoOrigem = new WsText(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(txtNumeroPedidoOrigem);
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_NUMEROPEDIDUSUARIO.equalsIgnoreCase(nomeEntidade)){
				txtNumeroPedidoUsuario = new WsText(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(txtNumeroPedidoUsuario);
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_NUMERONOTAFISCALORIGEM.equalsIgnoreCase(nomeEntidade)){
				txtNumeroNotaFiscalOrigem = new WsText(mActivity, campoTO);
				mLayoutCampos.addViewMatchWrap(txtNumeroNotaFiscalOrigem);
			}
			if(EPedidoConfigPedidoEntidade.TIPO_DESCONTO.equalsIgnoreCase(nomeEntidade)){
				// An inactive TIPO_DESCONTO entry only clears the flag and adds nothing to the
				// layout.
				tipoDescontoAtivo = campoTO.isAtivo();
				if(tipoDescontoAtivo){
					// Besides returning the view, getLayoutTipoDesconto sets tipoDescontoAdapter,
					// layoutTipoDesconto and tipoDescontoTable as side effects.
					mLayoutCampos.addViewMatchWrap(getLayoutTipoDesconto(campoTO));
				}
			}
			// The ten generic header slots are added only when the entry is visible, and each is
			// shown as a read-only key-value view with a fixed text value, so none of them has a
			// backing field.
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_1.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_2.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_3.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_4.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_5.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_6.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_7.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_8.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_9.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			if(EPedidoConfigPedidoEntidade.CABECALHO_CAMPO_10.equalsIgnoreCase(nomeEntidade) && campoTO.isVisivel()){
				mLayoutCampos.addViewMatchWrap(new WsKeyValueView(mActivity, nomeEntidade, label, "Não implementado!"));
			}
			// Layout Entrega:
			if(pluginEntrega.isAtivo() && !entregaPorItem.isAtivo()){
				// Este bloco será usado somente se o pluguin da entrega estiver ativo e o parametro entrega por item estiver inativo
				if(EPedidoConfigPedidoEntidade.CABECALHO_DATA_ENTREGA.name().equalsIgnoreCase(nomeEntidade)){
					// Delivery entries are honoured only inside this plugin-on, per-item-off
					// branch; in any other case they are skipped and the delivery fields stay null
					// for the whole life of the view.
					dtDataEntrega = new WsDate(mActivity, campoTO, true);
					mLayoutCampos.addViewMatchWrap(dtDataEntrega);
				}			
				if(EPedidoConfigPedidoEntidade.CABECALHO_TIPO_FRETE.equalsIgnoreCase(nomeEntidade)){
					cmbTipoFrete = new WsCombo(mActivity, campoTO);
					mLayoutCampos.addViewMatchWrap(cmbTipoFrete);
				}	
				if(EPedidoConfigPedidoEntidade.CABECALHO_LOCAL_ENTREGA.equalsIgnoreCase(nomeEntidade)){
					cmbLocalEntrega = new WsCombo(mActivity, campoTO);
					mLayoutCampos.addViewMatchWrap(cmbLocalEntrega);
				}
			}
		}
		
		// Adiciona o layout com os campos configurados
		mContentView.addViewMatchWrap(mLayoutCampos, 1f);
		
		// Adiciona os campos dinamicos
		ConfigPedidoGeralTO.ConfigPedidoGeralItemTO camposAdicionais = this.configuracao.getConfigGeralLogic().getConfigTO().getCamposAdicionaisCabecalho();
		// The callback receives a map of field key to value and forwards each pair to the activity
		// one at a time, in the map's iteration order.
		wsCampoDinamicoView = new WsCampoDinamicoView(mActivity, camposAdicionais.getLabel(),new WsOnExecute<Map<String, String>>() {
			@Override
			public void onExecute(Map<String, String> response) throws Exception {
				Set<Map.Entry<String, String>> entrySet = response.entrySet();
				for(Map.Entry<String, String> entry : entrySet){
					mActivity.atualizaCampoDinamico(entry.getKey(), entry.getValue());
				}
			}
		});
		// Enabled state follows the activity's editable flag at build time; later changes to that
		// flag are not applied to this block by anything shown here.
		if(!mActivity.isEditavel()){
			wsCampoDinamicoView.desabilitar();
		}else{
			wsCampoDinamicoView.habilitar();
		}
		wsCampoDinamicoView.setPadding(8, 16, 8, 16);
		// Visibility comes from the additional-fields setting, but the view is still created and
		// added, so hiding it keeps its methods usable.
		wsCampoDinamicoView.setVisible(camposAdicionais.isAtivo());
		if(!mActivity.isEditavel()){
			wsCampoDinamicoView.desabilitar();
		}else{
			wsCampoDinamicoView.habilitar();
		}
		mContentView.addViewMatchWrap(wsCampoDinamicoView, 1f);
		
		// Wrapping the content in a scroll view lets a long field list scroll, and this page
		// itself fills its parent.
		WsScrollView scrollView = new WsScrollView(mActivity);
		scrollView.addView(mContentView, WsParamsUtils.MATCH_WRAP);
		
		addViewMatchMatch(scrollView, 1f);
	}
	
	/**
	 * Runs at the end of preencheDadosIniciais, after the initial options and selections are set.
	 * Each listener forwards only the selected key mId to the matching activity method and ignores
	 * the index and view. Combos that are not configured are null and get no listener.
	 */
	public void configureActions() {
		if(cmbProfissional != null) cmbProfissional.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarProfissional(mId);
			}
		});
		if(cmbLocal != null) cmbLocal.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarLocal(mId);
			}
		});
		if(cmbLocalCobranca != null) cmbLocalCobranca.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarLocalCobranca(mId);
			}
		});
		if(cmbControleFlex != null) cmbControleFlex.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarControleFlex(mId);
			}
		});
		if(cmbFilial != null) cmbFilial.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarFilial(mId);
			}
		});
		if(cmbSegmento != null) cmbSegmento.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarSegmento(mId);
			}
		});
		if(cmbTipoPedido != null) cmbTipoPedido.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarTipoPedido(mId);
			}
		});
		if(cmbTabelaPreco != null) cmbTabelaPreco.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarTabelaPreco(mId);
			}
		});
		if(cmbCondicaoPagamento != null) cmbCondicaoPagamento.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				// This combo alone is sent to confirmarCondicaoPagamento instead of an alterar...
				// method.
				mActivity.confirmarCondicaoPagamento(mId);
			}
		});
		if(cmbTipoCobranca != null) cmbTipoCobranca.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarTipoCobranca(mId);
			}
		});
		if(cmbTipologia != null) cmbTipologia.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarTipologia(mId);
			}
		});
		if(cmbOperacao != null) cmbOperacao.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarOperacao(mId);
			}
		});
		if(cmbGrupoParceiro != null) cmbGrupoParceiro.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarGrupoParceiro(mId);
			}
		});		
		if(cmbGrupoProduto != null) cmbGrupoProduto.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarGrupoProduto(mId);
			}
		});
		if(cmbTipoProduto != null) cmbTipoProduto.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
			@Override
			public void onItemSelected(View mView, int mIndex, String mId) {
				mActivity.alterarTipoProduto(mId);
			}
		});
		// This is the same condition initGUI used to create the delivery widgets; the null checks
		// inside still cover entries that were absent from the config.
		if(pluginEntrega.isAtivo() && !entregaPorItem.isAtivo()){
			if(dtDataEntrega != null){
				dtDataEntrega.setOnDataChangedListener(new OnDataChangedListener() {
					@Override
					public void onDataChangedHandle(Date data) throws Exception {
						mActivity.alterarDataEntrega(data);
					}
				});
			}
			if(cmbTipoFrete != null){
				cmbTipoFrete.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
					@Override
					public void onItemSelected(View mView, int mIndex, String mId) {
						mActivity.alterarTipoFrete(mId);
					}
				});
			}
			if(cmbLocalEntrega != null){
				cmbLocalEntrega.setOnItemSelectedListener(new WsCombo.OnComboSelectedListener() {
					@Override
					public void onItemSelected(View mView, int mIndex, String mId) {
						mActivity.alterarLocalEntrega(mId);
					}
				});
			}
		}
	}
	
	public void configureHandler() {
	}
	
	/**
	 * All work is posted to the UI thread because it touches the action bar and widgets. Option
	 * lists are loaded for every combo before any key is selected, so each selection is applied
	 * after its combo has options. Listeners are attached last, so the stored values set here go
	 * in before any listener is present.
	 */
	public void preencheDadosIniciais(final CdaDadosIniciaisTO dados) {
		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				ActionBar ab = mActivity.getSupportActionBar();
				PedidoCabecalhoTO cabecalho = dados.getCabecalho();
				// Both title strings come from message keys, with the order number and, for the
				// subtitle, the client name as arguments.
				String title = AppMessages.get("cda.pedido.titulo", cabecalho.getNumeroPedido());
				ab.setTitle(title);
				String subTitle = AppMessages.get("cda.pedido.subtitulo", cabecalho.getNumeroPedido(), cabecalho.getNomeCliente());
				ab.setSubtitle(subTitle);
				atualizarProfissionalList(dados.getUsuarioList());
				atualizarLocalList(dados.getLocalList());
				atualizarLocalCobrancaList(dados.getLocalCobrancaList());
				atualizarControleFlexList(dados.getControleFlexList());
				atualizarFilialList(dados.getFilialVendaList());
				atualizarSegmentoList(dados.getSegmentoList());
				atualizarTipoPedidoList(dados.getTipoPedidoList());
				atualizarTabelaPrecoList(dados.getTabelaPrecoList());
				atualizarCondicaoPagamentoList(dados.getCondicaoPagamentoList());
				atualizarTipoCobrancaList(dados.getTipoCobrancaList());
				atualizarTipologiaList(dados.getTipologiaList());
				atualizarOperacaoList(dados.getOperacaoList());
				atualizarGrupoParceiroList(dados.getGrupoParceiroList());
				atualizarGrupoProdutoList(dados.getGrupoProdutoList());
				atualizarTipoProdutoList(dados.getTipoProdutoList());
				
				// Does nothing unless the discount-type block is active.
				atualizarTipoDescontoList(dados.getTipoDescontoList());
				
				atualizarProfissional(dados.getIdUsuario());
				atualizarLocal(dados.getIdLocal());
				atualizarLocalCobranca(dados.getIdLocalCobranca());
				atualizarControleFlex(dados.getIdControleFlex());
				atualizarFilial(dados.getIdFilialVenda());
				atualizarSegmento(dados.getIdSegmento());
				atualizarTipoPedido(dados.getIdTipoPedido());
				atualizarTabelaPreco(dados.getIdTabelaPreco());
				atualizarCondicaoPagamento(dados.getIdCondicaoPagamento());
				atualizarTipoCobranca(dados.getIdTipoCobranca());
				atualizarTipologia(dados.getIdTipologia());
				atualizarOperacao(dados.getIdOperacao());
				atualizarGrupoParceiro(dados.getIdGrupoParceiro());
				atualizarGrupoProduto(dados.getIdGrupoProduto());
				atualizarTipoProduto(dados.getIdTipoProduto());
				
				// Layout Entrega:
				IPedidoConfigEntregaFacade facadeEntrega = mActivity.getFacadeEntrega();
				// Unlike initGUI, this reads the delivery flags again from configuracao. A null
				// facade skips the whole branch, which leaves any delivery widgets empty.
				IPedidoConfigGeralLogic configGeralLogic = configuracao.getConfigGeralLogic();
				if(facadeEntrega != null && configGeralLogic.getPluginEntrega().isAtivo() && !configGeralLogic.getEntregaPorItem().isAtivo()){
					// Este bloco será usado somente se : 1. O pluguin da entrega estiver ativo 2. O parametro entrega por item estiver inativo
					PedidoConfigEntregaDadosIniciaisTO dadosIniciaisEntregaTO = facadeEntrega.getDadosIniciaisTO();
					atualizarTipoFreteList(dadosIniciaisEntregaTO.getTipoFreteList());
					atualizarLocalEntregaList(dadosIniciaisEntregaTO.getLocalEntregaList());
					PedidoConfigEntregaTO entrega = dadosIniciaisEntregaTO.getEntrega();
					// With no stored delivery, the options are still loaded but no date or
					// selection is applied.
					if(entrega != null){
						atualizarDataEntrega(entrega.getDataEntrega());
						atualizarTipoFrete(entrega.getIdTipoFrete());
						atualizarLocalEntrega(entrega.getIdLocalEntrega());
					}
				}
				
				// Attaching the listeners here ties them to the end of the initial fill, so this
				// step depends on running after the selections above.
				configureActions();
			}
		});
	}
	
	/**
	 * Each combo has a list updater (setDados) and a key selector (selectItemByChave); both do
	 * nothing when the combo is not configured.
	 */
	public void atualizarProfissionalList(List<ComboTO> list) {
		if(cmbProfissional != null) cmbProfissional.setDados(list);
	}
	public void atualizarProfissional(String idUsuario){
		if(cmbProfissional != null) cmbProfissional.selectItemByChave(idUsuario);
	}
	
	public void atualizarLocalList(List<ComboTO> list) {
		if(cmbLocal != null) cmbLocal.setDados(list);
	}
	public void atualizarLocal(String idLocal){
		if(cmbLocal != null) cmbLocal.selectItemByChave(idLocal);
	}
	
	public void atualizarLocalCobrancaList(List<ComboTO> list) {
		if(cmbLocalCobranca != null) cmbLocalCobranca.setDados(list);
	}
	public void atualizarLocalCobranca(String idLocalCobranca){
		if(cmbLocalCobranca != null) cmbLocalCobranca.selectItemByChave(idLocalCobranca);
	}
	
	
	public void atualizarControleFlexList(List<ComboTO> list) {
		if(cmbControleFlex != null) cmbControleFlex.setDados(list);
	}
	public void atualizarControleFlex(String idControleFlex){
		if(cmbControleFlex != null) cmbControleFlex.selectItemByChave(idControleFlex);
	}
	
	public void atualizarFilialList(List<ComboTO> list) {
		if(cmbFilial != null) cmbFilial.setDados(list);
	}
	
	public void atualizarFilial(String idFilialVenda){
		if(cmbFilial != null) cmbFilial.selectItemByChave(idFilialVenda);
	}
	
	public void atualizarSegmentoList(List<ComboTO> list) {
		if(cmbSegmento != null) cmbSegmento.setDados(list);
	}
	public void atualizarSegmento(String idSegmento){
		if(cmbSegmento != null) cmbSegmento.selectItemByChave(idSegmento);
	}
	
	public void atualizarTipoPedidoList(List<ComboTO> list) {
		if(cmbTipoPedido != null) cmbTipoPedido.setDados(list);
	}	
	public void atualizarTipoPedido(String idTipoPedido) {
		if(cmbTipoPedido != null) cmbTipoPedido.selectItemByChave(idTipoPedido);
	}
	
	public void atualizarTabelaPrecoList(List<ComboTO> list) {
		if(cmbTabelaPreco != null) cmbTabelaPreco.setDados(list);
	}
	public void atualizarTabelaPreco(String idTabelaPreco) {
		if(cmbTabelaPreco != null) cmbTabelaPreco.selectItemByChave(idTabelaPreco);
	}
	
	
	public void atualizarCondicaoPagamentoList(List<ComboTO> list) {
		if(cmbCondicaoPagamento != null) cmbCondicaoPagamento.setDados(list);
	}
	public void atualizarCondicaoPagamento(String idCondicaoPagamento) {
		if(cmbCondicaoPagamento != null) cmbCondicaoPagamento.selectItemByChave(idCondicaoPagamento);
	}
	
	public void atualizarTipoCobrancaList(List<ComboTO> list) {
		if(cmbTipoCobranca != null) cmbTipoCobranca.setDados(list);
	}
	public void atualizarTipoCobranca(String idTipoCobranca) {
		if(cmbTipoCobranca != null) cmbTipoCobranca.selectItemByChave(idTipoCobranca);
	}
	
	public void atualizarTipologiaList(List<ComboTO> list) {
		if(cmbTipologia != null) cmbTipologia.setDados(list);
	}
	public void atualizarTipologia(String idTipologia) {
		if(cmbTipologia != null) cmbTipologia.selectItemByChave(idTipologia);
	}
	
	public void atualizarOperacaoList(List<ComboTO> list) {
		if(cmbOperacao != null) cmbOperacao.setDados(list);
	}
	
	public void atualizarOperacao(String idOperacao) {
		if(cmbOperacao != null) cmbOperacao.selectItemByChave(idOperacao);
	}
	
	public void atualizarGrupoParceiroList(List<ComboTO> list) {
		if(cmbGrupoParceiro != null) cmbGrupoParceiro.setDados(list);
	}	
	public void atualizarGrupoParceiro(String idGrupoParceiro) {
		if(cmbGrupoParceiro != null) cmbGrupoParceiro.selectItemByChave(idGrupoParceiro);
	}
	
	public void atualizarGrupoProdutoList(List<ComboTO> list) {
		if(cmbGrupoProduto != null) cmbGrupoProduto.setDados(list);
	}
	
	public void atualizarGrupoProduto(String idGrupoProduto) {
		if(cmbGrupoProduto != null) cmbGrupoProduto.selectItemByChave(idGrupoProduto);
	}
	
	public void atualizarTipoProdutoList(List<ComboTO> list) {
		if(cmbTipoProduto != null) cmbTipoProduto.setDados(list);
	}
	public void atualizarTipoProduto(String idTipoProduto) {
		if(cmbTipoProduto != null) cmbTipoProduto.selectItemByChave(idTipoProduto);
	}
	
	/**
	 * The five text setters write straight to the field without a null check, so callers must know
	 * the entity is configured.
	 */
	public void atualizarNumeroPedidoCliente(String numeroPedidoCliente) {
		txtNumeroPedidoCliente.setText(numeroPedidoCliente);
	}

	public void atualizarNumeroPedidoErp(String numeroPedidoErp) {
		txtNumeroPedidoErp.setText(numeroPedidoErp);
	}

	public void atualizarNumeroPedidoOrigem(String numeroPedidoOrigem) {
		txtNumeroPedidoOrigem.setText(numeroPedidoOrigem);
	}

	public void atualizarNumeroPedidoUsuario(String numeroPedidoUsuario) {
		txtNumeroPedidoUsuario.setText(numeroPedidoUsuario);
	}
	
	public void atualizarNumeroNotaFiscalOrigem(String numeroNotaFiscalOrigem) {
		txtNumeroNotaFiscalOrigem.setText(numeroNotaFiscalOrigem);
	}
	
	/**
	 * Does nothing when delivery widgets were not built; the date value is passed through as
	 * given.
	 */
	public void atualizarDataEntrega(Date dataEntrega) {
		if(dtDataEntrega != null){
			dtDataEntrega.setDate(dataEntrega);
		}
	}
	
	public void atualizarTipoFreteList(List<ComboTO> list) {
		if(cmbTipoFrete != null){
			cmbTipoFrete.setDados(list);
		}
	}

	public void atualizarTipoFrete(String idTipoFrete) {
		if(cmbTipoFrete != null){
			cmbTipoFrete.selectItemByChave(idTipoFrete);
		}
	}
	
	public void atualizarLocalEntregaList(List<ComboTO> list) {
		if(cmbLocalEntrega != null){
			cmbLocalEntrega.setDados(list);
		}
	}

	public void atualizarLocalEntrega(String idLocalEntrega) {
		if(cmbLocalEntrega != null){
			cmbLocalEntrega.selectItemByChave(idLocalEntrega);
		}
	}
	
	/**
	 * Both methods delegate to the dynamic-fields view, which always exists after construction.
	 */
	public void criarCampoDinamicoList(List<PedidoConfigCampoDinamicoTO> campoList) {
		wsCampoDinamicoView.criarCampoDinamicoList(campoList);
	}
	public void atualizarCampoDinamicoList(List<PedidoConfigCampoDinamicoTO> cabecalhoCampoList) {
		wsCampoDinamicoView.atualizarCampoDinamicoList(cabecalhoCampoList);
	}
	
	/**
	 * When active, the table container is shown for a list that ModelUtil.listNotEmpty accepts and
	 * hidden otherwise, and the adapter receives the list in either case. When inactive, the call
	 * does nothing, because the container and adapter were never created.
	 */
	public void atualizarTipoDescontoList(List<CdaTipoDescontoTO> tipoDescontoList) {
		if(tipoDescontoAtivo){
			if(ModelUtil.listNotEmpty(tipoDescontoList)){
				layoutTipoDesconto.setVisibility(View.VISIBLE);
			}else{
				layoutTipoDesconto.setVisibility(View.GONE);
			}
			tipoDescontoAdapter.atualizarTipoDescontoList(tipoDescontoList);
		}
	}
	
	
	/**
	 *
	 * @param pedidoComItens se o pedido possui itens
	 */
	public void habilitaCamposGeralPedidoComItens(boolean pedidoComItens){
		// The flag is passed unchanged to every widget, so its effect depends on what
		// desabilitaHabilitaCombos does with it. These fifteen core combos are called without null
		// checks and must therefore all be configured. Unlike habilitaCamposGeral, this method
		// leaves the text fields alone.
		cmbProfissional.desabilitaHabilitaCombos(pedidoComItens);
		cmbFilial.desabilitaHabilitaCombos(pedidoComItens); 
		cmbLocal.desabilitaHabilitaCombos(pedidoComItens); 
		cmbLocalCobranca.desabilitaHabilitaCombos(pedidoComItens); 
		cmbTipoCobranca.desabilitaHabilitaCombos(pedidoComItens); 
		cmbTipoPedido.desabilitaHabilitaCombos(pedidoComItens);
		cmbCondicaoPagamento.desabilitaHabilitaCombos(pedidoComItens);
		cmbTabelaPreco.desabilitaHabilitaCombos(pedidoComItens);
		cmbSegmento.desabilitaHabilitaCombos(pedidoComItens);
		cmbControleFlex.desabilitaHabilitaCombos(pedidoComItens);
		cmbTipologia.desabilitaHabilitaCombos(pedidoComItens);
		cmbOperacao.desabilitaHabilitaCombos(pedidoComItens);
		cmbGrupoParceiro.desabilitaHabilitaCombos(pedidoComItens);
		cmbGrupoProduto.desabilitaHabilitaCombos(pedidoComItens);
		cmbTipoProduto.desabilitaHabilitaCombos(pedidoComItens);
		// Layout Entrega:
		if(pluginEntrega.isAtivo() && !entregaPorItem.isAtivo()){
			if(cmbTipoFrete != null){
				cmbTipoFrete.desabilitaHabilitaCombos(pedidoComItens);
			}
			if(cmbLocalEntrega != null){
				cmbLocalEntrega.desabilitaHabilitaCombos(pedidoComItens);
			}
			if(dtDataEntrega != null){
				dtDataEntrega.desabilitaHabilitaCampo(pedidoComItens);
			}
		}
		
		
		// The discount-type adapter is touched only when its block exists.
		if(tipoDescontoAtivo){
			tipoDescontoAdapter.desabilitaHabilitaCampos(pedidoComItens);
		}
	}
	
	
	/**
	 * 
	 * @param enable = true (Habilitar) e false (desabilita)
	 */
	
	public void habilitaCamposGeral(boolean enable){
		// This changes the same fifteen combos, again without null checks, plus the text fields
		// and delivery widgets, which are each null-checked.
		cmbProfissional.desabilitaHabilitaCombos(enable);
		cmbFilial.desabilitaHabilitaCombos(enable); 
		cmbLocal.desabilitaHabilitaCombos(enable); 
		cmbLocalCobranca.desabilitaHabilitaCombos(enable); 
		cmbTipoCobranca.desabilitaHabilitaCombos(enable); 
		cmbTipoPedido.desabilitaHabilitaCombos(enable);
		cmbCondicaoPagamento.desabilitaHabilitaCombos(enable);
		cmbTabelaPreco.desabilitaHabilitaCombos(enable);
		cmbSegmento.desabilitaHabilitaCombos(enable);
		cmbControleFlex.desabilitaHabilitaCombos(enable);
		cmbTipologia.desabilitaHabilitaCombos(enable);
		cmbOperacao.desabilitaHabilitaCombos(enable);
		cmbGrupoParceiro.desabilitaHabilitaCombos(enable);
		cmbGrupoProduto.desabilitaHabilitaCombos(enable);
		cmbTipoProduto.desabilitaHabilitaCombos(enable);
		if(txtNumeroPedidoCliente != null) txtNumeroPedidoCliente.desabilitaHabilitaCampo(enable);
		if(txtNumeroPedidoErp != null) txtNumeroPedidoErp.desabilitaHabilitaCampo(enable);
		if(txtNumeroPedidoOrigem != null) txtNumeroPedidoOrigem.desabilitaHabilitaCampo(enable);
		if(txtNumeroPedidoUsuario != null) txtNumeroPedidoUsuario.desabilitaHabilitaCampo(enable);
		if(txtNumeroNotaFiscalOrigem != null) txtNumeroNotaFiscalOrigem.desabilitaHabilitaCampo(enable);
		// Layout Entrega:
		if(cmbTipoFrete != null){
			cmbTipoFrete.desabilitaHabilitaCombos(enable);
		}
		if(cmbLocalEntrega != null){
			cmbLocalEntrega.desabilitaHabilitaCombos(enable);
		}
		if(dtDataEntrega != null){
			dtDataEntrega.desabilitaHabilitaCampo(enable);
		}
		
		// The discount-type rows follow the same enable flag when the block exists.
		if(tipoDescontoAtivo){
			tipoDescontoAdapter.desabilitaHabilitaCampos(enable);
		}
	}
	
	
	@Override
    public TutorialTO getTutorialTO(List<WSTutorialConfiguracao> configList) {
    	// Adds the screen entry and then one entry per control to the caller's list, and returns
    	// the tutorial built from that list. The order of the calls is the order of the entries.
    	// The later combos and the dynamic block set a gravity, TOP or CENTER; the earlier ones
    	// leave it unset.
    	configList.add(WSTutorialConfiguracao.builder.view(mContentView).codigo(EWSTutorialTela.VEN_PEDIDO_Cabecalho).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbProfissional).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboProfissional).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbSegmento).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboSegmento).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbLocal).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboLocal).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbLocalCobranca).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboLocalCobranca).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbControleFlex).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboControleFlex).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbFilial).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboFilial).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbTipoPedido).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboTipoPedido).gravity(Gravity.TOP).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbTabelaPreco).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboTabPreco).gravity(Gravity.TOP).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbCondicaoPagamento).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboCondPagto).gravity(Gravity.TOP).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbTipoCobranca).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboFormaPagamento).gravity(Gravity.TOP).build());
    	configList.add(WSTutorialConfiguracao.builder.view(cmbTipologia).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_cboTipologia).gravity(Gravity.TOP).build());
        configList.add(WSTutorialConfiguracao.builder.view(wsCampoDinamicoView).codigo(EWSTutorialControle.VEN_PEDIDO_Cabecalho_layCamposAdicionais).gravity(Gravity.CENTER).build());
        return WSTutorial.build(EWSTutorialFuncionalidade.VEN_PEDIDO, configList);
    }
	
	/**
	 * Reads the current dynamic-field values from the view and hands them to the activity in one
	 * call.
	 */
	public void gravarCampoDinamicos() {
		mActivity.alterarCamposDinamicos(wsCampoDinamicoView.getDados());
	}
	
	
	
	// ---------------------------------------------------------------------------------------------
	//												Tipo Desconto
	// ---------------------------------------------------------------------------------------------
    
    private View getLayoutTipoDesconto(ConfigPedidoCampoTO campoTO) {
    	// The adapter is created first so that the add button's click handler and the
    	// constructor's setAdapter call both find it. The returned view holds a title row with the
    	// label and an add button, followed by a table container that starts hidden.
    	tipoDescontoAdapter = new TipoDescontoAdapter(mActivity, campoTO);
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
		mLayout.setOrientation(LinearLayout.VERTICAL);

		// Linear de titulo com o botao de adicao do tipo de desconto
		WsLinearLayout mLayoutTitulo = new WsLinearLayout(mActivity);
		mLayoutTitulo.setOrientation(LinearLayout.HORIZONTAL);
		mLayoutTitulo.setPadding(0, 0, 0, 16);
		// A weight of 1 lets the label take the row's remaining width beside the button.
		mLayoutTitulo.addViewMatchWrap(new WsLabel(mActivity, campoTO.getLabel(), true, WsLabel.STYLE_NOVOPADRAO), 1f);
		WsButton btnAdicionarTipoDesconto = new WsButton(mActivity);
		btnAdicionarTipoDesconto.setText("Adicionar");
		// Tints the button's background drawable with the parsed colour using MULTIPLY.
		btnAdicionarTipoDesconto.getBackground().setColorFilter(Color.parseColor("#00C851"), PorterDuff.Mode.MULTIPLY);
		btnAdicionarTipoDesconto.setTextColor(Color.WHITE);
		// setHeight and setMaxHeight take pixels, while setTextSize(12) is in scaled pixels.
		btnAdicionarTipoDesconto.setHeight(12);
		btnAdicionarTipoDesconto.setMaxHeight(12);
		btnAdicionarTipoDesconto.setTextSize(12);
		btnAdicionarTipoDesconto.setOnClickListener(new View.OnClickListener() {
		
			@Override
			public void onClick(View v) {
				// The adapter is set at the top of this method, before the button exists, so the
				// check only matters if the field is cleared later.
				if(tipoDescontoAdapter != null){
	        		tipoDescontoAdapter.adicionarTipoDescontoClick();
				}
			}
		});
		// A weight of 0 keeps the button at its wrapped width.
		mLayoutTitulo.addViewWrapWrap(btnAdicionarTipoDesconto, 0f);
		mLayout.addView(mLayoutTitulo);
		
		layoutTipoDesconto = new WsLinearLayout(mActivity);
		layoutTipoDesconto.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		layoutTipoDesconto.setOrientation(LinearLayout.VERTICAL);
		// Starts hidden; atualizarTipoDescontoList shows it once a non-empty list arrives.
		layoutTipoDesconto.setVisibility(View.GONE);

		WsLinearLayout layoutTableFixHeader = new WsLinearLayout(mActivity);
		layoutTableFixHeader.setOrientation(LinearLayout.VERTICAL);
		layoutTableFixHeader.setPadding(5, 0, 5, 0);
		
		tipoDescontoTable = new WsTableFixHeaders(mActivity);
		// FOCUS_BEFORE_DESCENDANTS lets the table take focus before its child views are offered
		// it.
		tipoDescontoTable.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
		layoutTableFixHeader.addViewMatchMatch(tipoDescontoTable);

		layoutTipoDesconto.addViewMatchMatch(layoutTableFixHeader, 1f);

		mLayout.addView(layoutTipoDesconto);
		
		return mLayout;
	}
}
