/*
 * Builds a configurable order-search filter dialog and turns the user's choices into a parameter
 * map for the owning activity. The constructor runs initGUIDialog, which adds a label and widget
 * only for each filter the configuration marks as shown, storing it in a field that otherwise
 * stays null. It then wraps those views in an AlertDialog kept in the dialog field. Multi-choice
 * filters start empty and load their options from the activity each time they are touched, and the
 * client and local lists are narrowed by what is selected in the professional and client filters
 * at that moment. The positive button calls search(), which reads every non-null field into a
 * DynamicParams and passes it to the activity's search method.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.consulta.pedido;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ScrollView;

import com.dorrotec.android.util.DynamicParams;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsPeriodoView;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews.WsText;
import com.dorrotec.sim3g.entity.api.model.CondicaoPagamento;
import com.dorrotec.sim3g.entity.api.model.ControleFlex;
import com.dorrotec.sim3g.entity.api.model.Operacao;
import com.dorrotec.sim3g.entity.api.model.Segmento;
import com.dorrotec.sim3g.entity.api.model.TipoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoCobranca;
import com.dorrotec.sim3g.entity.api.model.TipoFrete;
import com.dorrotec.sim3g.entity.api.model.TipoPedido;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAprovacao;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoPedido;
import com.dorrotec.sim3g.entity.api.model.WsAmbiente;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.consulta.pedido.PedidoConfigConfiguracaoConsultaTO;
import com.dorrotec.sim3g.modulo.pedidoconfig.api.configurador.facade.to.ConfigPedidoCampoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Set;

/**
 * Extends AlertDialog, yet what the user sees is the separate dialog built in the constructor;
 * show() is overridden so callers of this instance open that inner dialog.
 */
public class CdaConsultaPedidoFiltroDialog extends AlertDialog {
	
	/**
	 * initGUIDialog fills these widget fields only for filters the configuration shows, and they
	 * stay null otherwise. The touch listeners and search() both test for null, so a hidden filter
	 * contributes nothing instead of failing.
	 */
	WsMultiChoiceFilter cmbUsuarioProfissional;
	WsMultiChoiceFilter cmbCliente;
	WsMultiChoiceFilter cmbLocal;
	/**
	 * Unlike the other widget fields, this one is created unconditionally in initGUIDialog, so it
	 * is non-null once the constructor returns.
	 */
	WsText txtUsuarioAprovador;
	WsMultiChoiceFilter cmbSegmento;
	WsMultiChoiceFilter cmbLocalFilialVenda;
	WsMultiChoiceFilter cmbLocalFilialFaturamento;
	WsMultiChoiceFilter cmbTipoPedido;
	WsMultiChoiceFilter cmbTipoAprovacao;
	WsMultiChoiceFilter cmbTipoSituacaoPedido;
	WsMultiChoiceFilter cmbTipoSituacaoAprovacao;
	WsMultiChoiceFilter cmbTipoCobranca;
	WsMultiChoiceFilter cmbCondicaoPagamento;
	WsMultiChoiceFilter cmbOperacao;
	WsMultiChoiceFilter cmbControleFlex;
	WsMultiChoiceFilter cmbAmbienteOrigem;
	WsMultiChoiceFilter cmbTipoFrete;
	/**
	 * Each period view supplies a start and an end date, which search() sends under two keys
	 * ending in de and ate.
	 */
	WsPeriodoView dtDataPedido;
	WsPeriodoView dtEntrega;
	WsPeriodoView dtCarregamento;
    WsText txtNumeroPedido;
    WsText txtNumeroPedidoERP;
    WsText txtNumeroPedidoCliente;
    WsText txtNumeroNotaFiscalOrigem;
	
	/**
	 * Supplies the option lists fetched on touch, through its buscar methods, and receives the
	 * parameter map built by search().
	 */
	private CdaConsultaPedidoActivity mActivity;
    /**
     * The dialog actually displayed. It is created once in the constructor and reused by every
     * later show() call, so the widgets and their selections carry over between openings.
     */
    private AlertDialog dialog;

    /**
     * mActivity must be assigned before the builder chain, because setView evaluates initGUIDialog
     * immediately and that method uses mActivity to build every view. configTO must be non-null,
     * as its getters are called without checks.
     */
    public CdaConsultaPedidoFiltroDialog(CdaConsultaPedidoActivity mActivity, PedidoConfigConfiguracaoConsultaTO configTO) {
    	super(mActivity);

    	this.mActivity = mActivity;
    	Builder builder = new Builder(mActivity)
        .setTitle(AppMessages.get("standard.pedido.aprovacaoonline.filtros.titulo"))
        .setView(initGUIDialog(configTO))
        .setNegativeButton(AppMessages.get("button.cancelar"), new DialogInterface.OnClickListener() {
            // Closes without building any parameters; the widgets stay in their fields, so the
            // next show() presents the same selections.
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
        .setPositiveButton(AppMessages.get("button.pesquisar"), new DialogInterface.OnClickListener() {
            // Standard AlertDialog buttons dismiss the dialog after this listener returns, so
            // search() reads the widgets while they are still on screen and the dialog closes
            // afterwards.
            public void onClick(DialogInterface dialog, int which) {
                search();
            }
        });
    	// The built dialog is kept for show(); the Builder itself is not retained after this line.
    	dialog = builder.create();
    	// Permite que o teclado virtual seja exibido para os campos do dialogo
    	dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
    
    /**
     * Checks both the inner dialog and this instance, and opens only the inner one when neither is
     * showing, so repeated calls do not reopen or stack it.
     */
    public void show() {
    	if (!dialog.isShowing() && !isShowing()) {
    		dialog.show();
    	}
    }
    
    /**
     * Realiza a montagem das opcoes selecionadas para a busca dos pedidos.
     * Em seguida chama o metodo search da Activity para realizar a pesquisa.
     */
    public void search() {
    	// Only filters that were built, meaning enabled in the configuration, contribute a key; a
    	// hidden filter adds no key at all rather than an empty value. Example: with only the
    	// client and order-number filters enabled, the map holds cliente and numeroPedido, plus
    	// the always-present usuarioAprovador and hierarquia.
    	DynamicParams params = new DynamicParams();
    	if(cmbUsuarioProfissional != null) {
    		// Selections are read when the button is pressed, not when the filter was last
    		// touched, so the set reflects the current state of the widget.
    		params.put("usuarioProfissional", cmbUsuarioProfissional.getSelectedItensIDs());
    	}
    	if(cmbCliente != null) {
    		params.put("cliente", cmbCliente.getSelectedItensIDs());
    	}
    	if(cmbLocal != null) {
    		params.put("local", cmbLocal.getSelectedItensIDs());
    	}
    	if(cmbSegmento != null) {
    		params.put("segmento", cmbSegmento.getSelectedItensIDs());
    	}
    	if(cmbLocalFilialVenda != null) {
    		params.put("localFilialVenda", cmbLocalFilialVenda.getSelectedItensIDs());
    	}
    	if(cmbLocalFilialFaturamento != null) {
    		params.put("localFilialFaturamento", cmbLocalFilialFaturamento.getSelectedItensIDs());
    	}
    	if(cmbTipoPedido != null) {
    		params.put("tipoPedido", cmbTipoPedido.getSelectedItensIDs());
    	}
    	if(cmbTipoAprovacao != null) {
    		params.put("tipoAprovacao", cmbTipoAprovacao.getSelectedItensIDs());
    	}
    	if(cmbTipoSituacaoPedido != null) {
    		params.put("tipoSituacaoPedido", cmbTipoSituacaoPedido.getSelectedItensIDs());
    	}
    	if(cmbTipoSituacaoAprovacao != null) {
    		params.put("tipoSituacaoAprovacao", cmbTipoSituacaoAprovacao.getSelectedItensIDs());
    	}
    	if(cmbTipoCobranca != null) {
    		params.put("tipoCobranca", cmbTipoCobranca.getSelectedItensIDs());
    	}
    	if(cmbCondicaoPagamento != null) {
    		params.put("condicaoPagamento", cmbCondicaoPagamento.getSelectedItensIDs());
    	}
    	if(cmbOperacao != null) {
    		params.put("operacao", cmbOperacao.getSelectedItensIDs());
    	}
    	if(cmbControleFlex != null) {
    		params.put("controleFlex", cmbControleFlex.getSelectedItensIDs());
    	}
    	if(cmbAmbienteOrigem != null) {
    		params.put("ambienteOrigem", cmbAmbienteOrigem.getSelectedItensIDs());
    	}
    	if (cmbTipoFrete != null) {
    		params.put("tipoFrete", cmbTipoFrete.getSelectedItensIDs());
    	}
    	// Both keys are written together whenever the view exists, whatever getDataInicio and
    	// getDataFim return, so the receiver sees the start and end as a pair even when one is not
    	// filled in.
    	if (dtDataPedido != null) {
    		params.put("dataPedidode", dtDataPedido.getDataInicio());
    		params.put("dataPedidoate", dtDataPedido.getDataFim());
    	}
    	if(dtEntrega!=null) {
    		params.put("entregade", dtEntrega.getDataInicio());
    		params.put("entregaate", dtEntrega.getDataFim());
    	}
    	if(dtCarregamento!=null) {
    		params.put("carregamentode", dtCarregamento.getDataInicio());
    		params.put("carregamentoate", dtCarregamento.getDataFim());
    	}
    	if(txtNumeroPedido != null){
        	// The text goes in as getText() returns it, with no trimming or empty check, so a
        	// visible but blank field still adds its key.
        	params.put("numeroPedido", txtNumeroPedido.getText());
    	}
    	if(txtNumeroPedidoERP != null){
        	params.put("numeroPedidoERP", txtNumeroPedidoERP.getText());
    	}
    	if(txtNumeroPedidoCliente != null){
        	params.put("numeroPedidoCliente", txtNumeroPedidoCliente.getText());
    	}
    	if (txtUsuarioAprovador != null) {
    		params.put("usuarioAprovador", txtUsuarioAprovador.getText());
    	}
        if (txtNumeroNotaFiscalOrigem != null) {
            params.put("numeroNotaFiscalOrigem", txtNumeroNotaFiscalOrigem.getText());
        }

    	// Sent on every search regardless of the widgets; the local lookups in initGUIDialog send
    	// the same key with the same value.
    	params.put("hierarquia", true);
    	
    	// The map is local to this call and handed over whole; this method keeps no reference to
    	// it and leaves closing the dialog to the button handling.
    	mActivity.search(params);
    	

    }

    /**
     * Responsavel por criar uma visao dinamica baseado nos filtros configurados
     * @param configTO - Configurações GUI para a consulta de pedidos
     * @return ScrollView contendo os filtros
     */
    private View initGUIDialog(PedidoConfigConfiguracaoConsultaTO configTO) {

            // Filters appear in the fixed order of the code below; the configuration decides only
            // whether each one is present, never where it sits.
            WsLinearLayout mContentView = new WsLinearLayout(mActivity)
                .padding(16, 8, 16, 16)
                .vertical();

            // Each multi-choice filter follows the same pattern. A label with the configured text
            // comes first, then a filter built with an empty item list from
            // ModelUtil.configureComboToList, whose options are fetched only when the user touches
            // it.
            if (configTO.getUsuarioProfissional().isExibirFiltro()) {
            	mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getUsuarioProfissional().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbUsuarioProfissional = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener()
                {
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {
                        // Empty params, so every touch fetches the professional list again without
                        // any narrowing from other filters.
                        DynamicParams params = new DynamicParams();

                        cmbUsuarioProfissional.setParams(mActivity.buscarUsuarioList(params));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbUsuarioProfissional);
            }

            if (configTO.getCliente().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getCliente().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbCliente = new WsMultiChoiceFilter.Builder()
                    .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                    .onTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouchHandler(View view, MotionEvent event) throws Exception {
                            DynamicParams params = new DynamicParams();
                            // Read at touch time rather than build time, so the professional
                            // filter's current selection narrows the clients. Example: with
                            // professionals 5 and 9 selected, buscarClienteList receives
                            // usuarioProfissional={5,9}. With that filter hidden the field is null
                            // and no usuarioProfissional key is sent.
                            Set<Long> idsUsuarioProfissional = cmbUsuarioProfissional != null ? cmbUsuarioProfissional.getSelectedItensIDs() : null;
                            
                            if (idsUsuarioProfissional != null) {
                                params.put("usuarioProfissional", idsUsuarioProfissional);
                            }
                            
                            // The fetched result goes to setParams on the same widget whose touch
                            // triggered the lookup.
                            cmbCliente.setParams(mActivity.buscarClienteList(params));
                            return false;
                        }
                    }).build();
                
                mContentView.addViewMatchWrap(cmbCliente);
            }

            if (configTO.getLocal().isExibirFiltro()) {

                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getLocal().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbLocal = new WsMultiChoiceFilter.Builder()
                    .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                    .onTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                            DynamicParams params = new DynamicParams();
                            // The same cascade one level down: the clients selected right now
                            // restrict the locals offered, and a hidden client filter leaves the
                            // cliente key out.
                            Set<Long> ids = cmbCliente != null ? cmbCliente.getSelectedItensIDs() : null;
                            if (ids != null) {
                                params.put("cliente", ids);
                            }

                            // Unlike the two filial lookups below, this one sends the single code
                            // PRI and adds filtrarPorUsuarioLocal alongside hierarquia.
                            String[] sglTipoLocalList = {"PRI"};
                            params.put("sglTipoLocal", sglTipoLocalList);
                            params.put("hierarquia", true);
                            params.put("filtrarPorUsuarioLocal", true);

                            cmbLocal.setParams(mActivity.buscarLocalList(params));
                            return false;
                        }
                    }).build();

                mContentView.addViewMatchWrap(cmbLocal);
            }

            // Created whatever the configuration says, and labelled with a fixed message key
            // instead of a configured label. As with the other WsText fields, no WsLabel is added
            // above it.
            txtUsuarioAprovador = new WsText(mActivity, new ConfigPedidoCampoTO("cda.pedido.pedido.listagem.coluna.usuario.aprovador", true));
            mContentView.addViewMatchWrap(txtUsuarioAprovador);

            if (configTO.getSegmento().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getSegmento().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbSegmento = new WsMultiChoiceFilter.Builder()
                    .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                    .onTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouchHandler(View view, MotionEvent event) throws Exception {

                            // Lookup-table filters like this one call buscarFiltro with the entity
                            // class and null params, refetching that class's list on every touch
                            // with no dependence on other selections.
                            cmbSegmento.setParams(mActivity.buscarFiltro(Segmento.class, null));
                            return false;
                        }
                    })
                    .build();
                mContentView.addViewMatchWrap(cmbSegmento);
            }

            if (configTO.getLocalFilialVenda().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getLocalFilialVenda().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbLocalFilialVenda = new WsMultiChoiceFilter.Builder()
                    .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                    .onTouchListener(new OnTouchListener() {
                        @Override
                        public boolean onTouchHandler(View view, MotionEvent event) throws Exception {
                            DynamicParams params = new DynamicParams();

                            // The sales filial lookup sends three type codes; the billing lookup
                            // below sends the same three plus FAT. Neither sets
                            // filtrarPorUsuarioLocal.
                            String[] sglTipoLocalList = {"UEM", "MAT", "VEN"};
                            params.put("sglTipoLocal", sglTipoLocalList);
                            params.put("hierarquia", true);

                            cmbLocalFilialVenda.setParams(mActivity.buscarLocalList(params));
                            return false;
                        }
                    })
                    .build();
                mContentView.addViewMatchWrap(cmbLocalFilialVenda);
            }

            if (configTO.getLocalFilialFaturamento().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getLocalFilialFaturamento().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbLocalFilialFaturamento = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent event) throws Exception {
                        DynamicParams params = new DynamicParams();

                        // FAT is the only code here that the sales lookup above does not also
                        // send.
                        String[] sglTipoLocalList = {"FAT", "UEM", "MAT", "VEN"};

                        params.put("sglTipoLocal", sglTipoLocalList);
                        params.put("hierarquia", true);
                        
                        cmbLocalFilialFaturamento.setParams(mActivity.buscarLocalList(params));
                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbLocalFilialFaturamento);
            }

            if (configTO.getTipoPedido().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getTipoPedido().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbTipoPedido = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener()
                {
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {
                        cmbTipoPedido.setParams(mActivity.buscarFiltro(TipoPedido.class, null));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbTipoPedido);
            }

            if (configTO.getTipoAprovacao().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getTipoAprovacao().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbTipoAprovacao = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener()
                {
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {
                        cmbTipoAprovacao.setParams(mActivity.buscarFiltro(TipoAprovacao.class, null));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbTipoAprovacao);
            }

            if (configTO.getTipoSituacaoPedido().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getTipoSituacaoPedido().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbTipoSituacaoPedido = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {

                        cmbTipoSituacaoPedido.setParams(mActivity.buscarFiltro(TipoSituacaoPedido.class, null));
                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbTipoSituacaoPedido);
            }

            if (configTO.getTipoSituacaoAprovacao().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getTipoSituacaoAprovacao().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbTipoSituacaoAprovacao = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {

                    	cmbTipoSituacaoAprovacao.setParams(mActivity.buscarFiltro(TipoSituacaoAprovacao.class, null));

                    	return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbTipoSituacaoAprovacao);
            }

            if (configTO.getTipoCobranca().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getTipoCobranca().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbTipoCobranca = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {

                    	cmbTipoCobranca.setParams(mActivity.buscarFiltro(TipoCobranca.class, null));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbTipoCobranca);
            }

            if (configTO.getCondicaoPagamento().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getCondicaoPagamento().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbCondicaoPagamento = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener() {
                    @Override
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {
                        // params is never assigned, so this call passes null just as the other
                        // lookup filters pass a literal null.
                        DynamicParams params = null;
                    	
                        cmbCondicaoPagamento.setParams(mActivity.buscarFiltro(CondicaoPagamento.class, params));
                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbCondicaoPagamento);
            }

            if (configTO.getOperacao().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getOperacao().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbOperacao = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener()
                {
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {

                        cmbOperacao.setParams(mActivity.buscarFiltro(Operacao.class, null));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbOperacao);
            }

            if (configTO.getControleFlex().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getControleFlex().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbControleFlex = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener()
                {
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {

                        cmbControleFlex.setParams(mActivity.buscarFiltro(ControleFlex.class, null));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbControleFlex);
            }

            if (configTO.getAmbienteOrigem().isExibirFiltro()) {
                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getAmbienteOrigem().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbAmbienteOrigem = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener()
                {
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {

                    	cmbAmbienteOrigem.setParams(mActivity.buscarFiltro(WsAmbiente.class, null));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbAmbienteOrigem);

            }

            if (configTO.getTipoFrete().isExibirFiltro()) {

                mContentView.addViewMatchWrap(new WsLabel(mActivity, configTO.getTipoFrete().getLabel(), true, WsLabel.STYLE_NOVOPADRAO));
                cmbTipoFrete = new WsMultiChoiceFilter.Builder()
                .itens(ModelUtil.configureComboToList(new ArrayList<>(), true, false))
                .onTouchListener(new OnTouchListener()
                {
                    public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {

                        cmbTipoFrete.setParams(mActivity.buscarFiltro(TipoFrete.class, null));

                        return false;
                    }
                })
                .build();
                mContentView.addViewMatchWrap(cmbTipoFrete);
            }

            // Stays null when the order-date filter is hidden, so search() sends the dataPedidode
            // and dataPedidoate keys only when the period view is on screen.
            dtDataPedido = null;
            if (configTO.getDataPedido().isExibirFiltro()) {
                // Labelled from the configuration and given null for its two remaining arguments;
                // no WsLabel is added, because the label is passed into the view itself.
                dtDataPedido = new WsPeriodoView(configTO.getDataPedido().getLabel(), null, null);
                mContentView.addViewMatchWrap(dtDataPedido);
            }

            // Delivery and loading periods follow the same rule as the order date. Their fields
            // are still at their default null when the constructor calls this method, so no reset
            // line is needed.
            if (configTO.getDataEntrega().isExibirFiltro()) {
                dtEntrega = new WsPeriodoView(configTO.getDataEntrega().getLabel(), null, null);
                mContentView.addViewMatchWrap(dtEntrega);
            }

            if (configTO.getDataCarregamento().isExibirFiltro()) {
                dtCarregamento = new WsPeriodoView(configTO.getDataCarregamento().getLabel(), null, null);
                mContentView.addViewMatchWrap(dtCarregamento);
            }

            if (configTO.getNumeroPedido().isExibirFiltro()) {
                // Number filters take their label through ConfigPedidoCampoTO instead of a
                // separate WsLabel, and search() reads each one only when it was created here.
                txtNumeroPedido = new WsText(mActivity, new ConfigPedidoCampoTO(configTO.getNumeroPedido().getLabel(), true));
                mContentView.addViewMatchWrap(txtNumeroPedido);
            }

            if (configTO.getNumeroPedidoErp().isExibirFiltro()) {
                txtNumeroPedidoERP = new WsText(mActivity, new ConfigPedidoCampoTO(configTO.getNumeroPedidoErp().getLabel(), true));
                mContentView.addViewMatchWrap(txtNumeroPedidoERP);
            }

            if (configTO.getNumeroPedidoCliente().isExibirFiltro()) {
                txtNumeroPedidoCliente = new WsText(mActivity, new ConfigPedidoCampoTO(configTO.getNumeroPedidoCliente().getLabel(), true));
                mContentView.addViewMatchWrap(txtNumeroPedidoCliente);
            }

            if (configTO.getNumeroNotaFiscalOrigem().isExibirFiltro()) {
                txtNumeroNotaFiscalOrigem = new WsText(mActivity, new ConfigPedidoCampoTO(configTO.getNumeroNotaFiscalOrigem().getLabel(), true));
                mContentView.addViewMatchWrap(txtNumeroNotaFiscalOrigem);
            }

            // The filter column can be taller than the screen, so it is wrapped in a ScrollView,
            // which takes exactly one direct child. This scroll view is what the constructor's
            // setView receives.
            ScrollView scroll = new ScrollView(mActivity);
            scroll.addView(mContentView);
            return scroll;
    }
}
