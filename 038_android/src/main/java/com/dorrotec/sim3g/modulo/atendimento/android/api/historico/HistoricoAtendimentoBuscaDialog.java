/*
 * Builds the search-filter screen for the attendance history and turns the user's choices into a
 * DadosBuscaAtendimentoTO for HistoricoAtendimentoActivity.buscaAtendimentos. The constructor
 * reads the field configuration and the previous search criteria from the activity, and only when
 * isDialog is true builds and shows the dialog and attaches the date listeners. It always
 * registers the two date keys with the activity's validation handler. getCorpo builds the scroll
 * content: a period/agricultural-year toggle, two date pickers and several multi-choice filters
 * preselected from the previous criteria. On the positive button the current selections are
 * collected, the date range is checked, the search runs and the dialog closes; both buttons call
 * setAllowOpen(true) on the activity.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.historico;

import android.app.AlertDialog;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosBuscaAtendimentoTO;
import com.dorrotec.sim3g.modulo.configuracao.api.cadastro.ConfiguracaoCadastroCampoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.RangeDateValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class HistoricoAtendimentoBuscaDialog {

    /**
     * Criteria from the previous search, used to preselect the filters and dates;
     * setDadosSelecionadosAnteriores replaces null with an empty TO, so it is not null after
     * construction.
     */
    private DadosBuscaAtendimentoTO dadosSelecionados;
    private HistoricoAtendimentoActivity activity;

    /**
     * Field configuration for the "parceiro" entity, keyed by field name. getCorpo reads the
     * "parceirosuperior" entry and calls getLabel on it without a null check, so that key must be
     * present.
     */
    private Map<String, ConfiguracaoCadastroCampoTO> configCampos;

    AlertDialog dialog;

    private WsRadioButton rbPeriodo;
    private WsRadioButton rbAnoAgricola;
    private WsRadioGroup rgTipoPesquisa;
    private WsLinearLayout layoutData;
    /**
     * Containers whose visibility the radio group swaps: the date section when "period" is
     * checked, the crop-year filter otherwise.
     */
    private LinearLayout layoutAnoAgricolaGeral;
    private LinearLayout layoutDataGeral;

    private WsMultiChoiceFilter cmbSafra;
    private WsDatePicker btnDataDE;
    private WsDatePicker btnDataAte;

    private WsMultiChoiceFilter cmbCliente;
    private WsMultiChoiceFilter cmbTipoAtendimento;
    private WsMultiChoiceFilter cmbSituacao;
    private WsMultiChoiceFilter cmbStatus;
    private WsMultiChoiceFilter cmbOrigem;
    private WsMultiChoiceFilter cmbParceiroSuperior;

    private LinearLayout layRootTelaPesquisa;

    /**
     * Set by getCorpo from verificaClienteAgricola and passed to criarLayoutInicial to decide
     * whether the toggle and crop-year filter are added.
     */
    private boolean buscaSafra;
    
    
    public static final int PERIODO = 1;
    public static final int ANO_AGRICOLA = 2;

    /**
     * Setting the activity must come first, because every later step reads lists, the handler or
     * prior criteria through getActivity().
     */
    public HistoricoAtendimentoBuscaDialog(HistoricoAtendimentoActivity activity, boolean isDialog) {
        setActivity(activity);
        this.configCampos = this.activity.getConfigCampos("parceiro");
        setDadosSelecionadosAnteriores(getActivity().getDadosSelecionados());
        // Building the dialog creates the date pickers, so configureActions is also guarded by
        // isDialog: its listeners attach to those pickers.
        if(isDialog){
        	criarDialogDeBusca(activity);
        }
        
        configureHandler();
        if(isDialog){
        	configureActions();
        }
    }
    
    private void configureActions(){
    	
    	// A change to either date clears the errors on both keys, because a range error involves
    	// the pair, so fixing one end must clear the message shown on the other.
    	btnDataDE.setOnDataChangedListener(new OnDataChangedListener() {
    		@Override
    		public void onDataChangedHandle(Date data) throws Exception {
				AndroidHandlerValidation handler = (AndroidHandlerValidation)getActivity().getHandler();
		        handler.resetErro("filtroDataInicio");
		        handler.resetErro("filtroDataFim");
    		}
		});
    	
    	
    	btnDataAte.setOnDataChangedListener(new OnDataChangedListener() {
    		@Override
    		public void onDataChangedHandle(Date data) throws Exception {
				AndroidHandlerValidation handler = (AndroidHandlerValidation)getActivity().getHandler();
		        handler.resetErro("filtroDataInicio");
		        handler.resetErro("filtroDataFim");
    		}
		});
    	
    }
    
    private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) getActivity().getHandler();
		
		// Each date key gets a label made of the period text, a space, and the "from" or "to"
		// text, which the handler uses when it reports an error on that key.
		String periodo = AppMessages.get("consulta.notas.fiscais.periodo");
		String de =  	 AppMessages.get("data.de");
		String ate =  	 AppMessages.get("data.ate");
		
		
		// Links the key "filtroDataInicio" to the given views, so an error reported under that key
		// is shown on the start-date picker; the same key is used by the validator in the OK
		// handler.
		handler.add("filtroDataInicio", periodo + " " + de, 
				new View[] {btnDataDE, layoutData});
		
		handler.add("filtroDataFim", periodo + " " + ate, 
				new View[] {btnDataAte, layoutData});
		
	}

	private void criarDialogDeBusca(final HistoricoAtendimentoActivity activity) {
    	// closeAutomatically(false) keeps the dialog open after a button press, so a failed
    	// validation leaves the user's choices on screen; closeDialog is called explicitly only
    	// after a successful search or on cancel.
    	WsDialogNovo.Builder builder = new WsDialogNovo.Builder(activity)
    	.title("consulta.filtros")
    	.view(initGUI())
    	.textPositiveButton(AppMessages.get("pedido.consulta.button.pesquisar"))
		.textNegativeButton(AppMessages.get("agenda.resumo.cancelar"))
		.cancelable(true)
		.closeAutomatically(false)
    	.handle(new DialogOnResultListener(){
    		
    		@Override
    		public void onResultHandler(EButtonResult result) throws Exception {
    			// Result types other than OK and CANCEL fall through without closing the dialog or
    			// changing the open flag.
    			if(result == EButtonResult.OK) {
			    	try {
			    		// Reads the widgets again instead of using dadosSelecionados, so the
			    		// search uses what is on screen now.
			    		DadosBuscaAtendimentoTO dados = getDadosSelecionados();
				        dados.setCarregarJustificativas(false);
				        
						EmptyEntityValidator val = new EmptyEntityValidator();
						// Registers the start date as the value and the end date as the maximum
						// under "filtroDataInicio". For example, start 10 and end 5 of the same
						// month is out of range and reports "agenda.resumo.datafimmenor" against
						// that key.
						val.get("filtroDataInicio").add(new RangeDateValidator("", "agenda.resumo.datafimmenor").max(dados.getDataFinal())).value(dados.getDataInicial());
						
				        // If this throws, the search and closeDialog below are skipped and the
				        // exception is passed to AndroidExceptionHandler, leaving the dialog open
				        // for correction.
				        val.isValid();
			        	
				        getActivity().buscaAtendimentos(dados);
			        	closeDialog();
			        	
					} catch (ValidationException e) {
						AndroidExceptionHandler.handle(e);
					} catch (Exception e){
						AndroidExceptionHandler.handle(e);
					} finally{
						// Runs on success and on failure, so the activity can open the filter
						// again even when validation or the search throws.
						HistoricoAtendimentoBuscaDialog.this.activity.setAllowOpen(true);
					}
    			} else if (result == EButtonResult.CANCEL){
    				HistoricoAtendimentoBuscaDialog.this.activity.setAllowOpen(true);
    				closeDialog();
    			}
					
    		}
		});
		
		builder.show();
    }
    
    private void closeDialog() {
    	// Dismisses the dialog held in WsDialogNovo's static field, and only while it is showing,
    	// so a second call after dismissal does nothing.
    	if(WsDialogNovo.dialog != null && WsDialogNovo.dialog.isShowing()) {
    		WsDialogNovo.dialog.dismiss();
    	}    	
    }

    private View initGUI() {
        return getRootView();
    }

    /**
     * Public entry that wraps the form body in a scroll view; the dialog uses it through initGUI,
     * and it can also be called on its own.
     */
    public ViewGroup getRootView() {
        WsScrollView layScroll = new WsScrollView(getActivity());
        layScroll.addView(getCorpo());
        return layScroll;
    }

    private View getCorpo() {
        // Computed before any layout work because criarLayoutInicial needs it to decide which
        // sections to add.
        buscaSafra = this.verificaClienteAgricola();

        layRootTelaPesquisa = new LinearLayout(getActivity());
        layRootTelaPesquisa.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        layRootTelaPesquisa.setPadding(24, 24, 24, 24);
        layRootTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
        layRootTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

        // Adds the toggle, date section and crop-year section first, so they appear above the
        // combo filters in the vertical layout.
        criarLayoutInicial(buscaSafra);

        //region Combo Cliente 
        this.cmbCliente = WsMultiChoiceFilter.builder.descricaoItem("standard.atendimentov3.label.combo.cliente", "standard.atendimentov3.label.combo.cliente").build();
        // Each filter gets its full option list from the activity plus the previous ids, turned
        // into ComboTO entries with empty descriptions, which only carry the id for preselection.
        this.cmbCliente.setParams(getActivity().getClientesList(), this.getItensSelecionados(this.getDadosSelecionadosAnteriores().getClientes()));
        layRootTelaPesquisa.addView(new WsLabel(getActivity(), "label.cliente"));
        layRootTelaPesquisa.addView(this.cmbCliente);
        //endregion

        //region Combo Tipo Atendimento
        this.cmbTipoAtendimento = WsMultiChoiceFilter.builder.descricaoItem("standard.atendimentov3.label.combo.tipo.atendimento", "standard.atendimentov3.label.combo.tipo.atendimento").build();
        this.cmbTipoAtendimento.setParams(getActivity().getTipoAtendimentoList(), this.getItensSelecionados(this.getDadosSelecionadosAnteriores().getTiposAtendimento()));
        layRootTelaPesquisa.addView(new WsLabel(getActivity(), "standard.atendimentov3.tipo.atendimento"));
        layRootTelaPesquisa.addView(this.cmbTipoAtendimento);
        //endregion

        //region Combo Situação Atendimento
        this.cmbSituacao = WsMultiChoiceFilter.builder.descricaoItem("standard.atendimentov3.label.combo.situacao", "standard.atendimentov3.label.combo.situacao").build();
        this.cmbSituacao.setParams(getActivity().getSituacaoList(), this.getItensSelecionados(this.getDadosSelecionadosAnteriores().getSituacoes()));
        layRootTelaPesquisa.addView(new WsLabel(getActivity(), "label.situacao"));
        layRootTelaPesquisa.addView(this.cmbSituacao);
        //endregion

        //region Combo Status Pedido
        this.cmbStatus = WsMultiChoiceFilter.builder.descricaoItem("standard.atendimentov3.label.combo.status", "standard.atendimentov3.label.combo.status").build();
        this.cmbStatus.setParams(getActivity().getStatusPedidoList(), this.getItensSelecionados(this.getDadosSelecionadosAnteriores().getStatus()));
        layRootTelaPesquisa.addView(new WsLabel(getActivity(), "label.status"));
        layRootTelaPesquisa.addView(this.cmbStatus);
        //endregion
        
        //region Combo Origem
        this.cmbOrigem = WsMultiChoiceFilter.builder.descricaoItem("standard.atendimentov3.label.combo.origem", "standard.atendimentov3.label.combo.origem").build();
        this.cmbOrigem.setParams(getActivity().getOrigemList(), this.getItensSelecionados(this.getDadosSelecionadosAnteriores().getOrigem()));
        layRootTelaPesquisa.addView(new WsLabel(getActivity(), "label.origem"));
        layRootTelaPesquisa.addView(this.cmbOrigem);
        //endregion

        //region Combo parceiro superior
        ConfiguracaoCadastroCampoTO parceiroSuperiorConfig = this.configCampos.get("parceirosuperior");
        this.cmbParceiroSuperior = WsMultiChoiceFilter.builder.descricaoItem("standard.atendimentov3.label.combo.origem", "standard.atendimentov3.label.combo.origem").build();
        this.cmbParceiroSuperior.setParams(getActivity().getParceiroSuperiorList(), this.getItensSelecionados(this.getDadosSelecionadosAnteriores().getParceiroSuperior()));
        layRootTelaPesquisa.addView(new WsLabel(getActivity(), parceiroSuperiorConfig.getLabel(), true));
        layRootTelaPesquisa.addView(this.cmbParceiroSuperior);
        //endregion
        
        return layRootTelaPesquisa;
    }

    private void criarLayoutInicial(boolean isClienteAgricola){

        // Created even for non-agricultural users, because check at the end of this method relies
        // on it; it is added to the screen only when isClienteAgricola is true.
        this.rgTipoPesquisa = new WsRadioGroup(getActivity());
        this.rgTipoPesquisa.setOrientation(RadioGroup.HORIZONTAL);
        rgTipoPesquisa.setGravity(Gravity.LEFT);

        this.rbPeriodo = new WsRadioButton(getActivity());
        this.rbPeriodo.setText(AppMessages.get("consulta.notas.fiscais.periodo"));
        this.rbPeriodo.setTextColor(Color.BLACK);

        this.rbAnoAgricola = new WsRadioButton(getActivity());
        this.rbAnoAgricola.setText(AppMessages.get("anoagricola"));
        this.rbAnoAgricola.setTextColor(Color.BLACK);

        this.rgTipoPesquisa.addView(this.rbPeriodo);
        this.rgTipoPesquisa.addView(this.rbAnoAgricola);

        // The listener uses layoutDataGeral and layoutAnoAgricolaGeral, which are assigned further
        // down. The check call that fires it must therefore stay after both are created.
        this.rgTipoPesquisa.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbPeriodo.getId() == checkedId) {
					layoutDataGeral.setVisibility(LinearLayout.VISIBLE);
					layoutAnoAgricolaGeral.setVisibility(LinearLayout.GONE);
                } else {
					layoutDataGeral.setVisibility(LinearLayout.GONE);
					layoutAnoAgricolaGeral.setVisibility(LinearLayout.VISIBLE);
                }
            }
        });

        // Without the toggle, non-agricultural users see only the date section; the initial check
        // still makes it visible.
        if (isClienteAgricola) {
        	this.layRootTelaPesquisa.addView(this.rgTipoPesquisa);
        }

        WsLabel lbl = new WsLabel(getActivity(), "consulta.notas.fiscais.periodo", true);
        LinearLayout layoutDataEsq = new LinearLayout(getActivity());
        layoutDataEsq.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout layoutDataDir = new LinearLayout(getActivity());
        layoutDataDir.setOrientation(LinearLayout.HORIZONTAL);

        layoutDataGeral = new LinearLayout(getActivity());
        layoutDataGeral.setOrientation(LinearLayout.VERTICAL);

        LinearLayout layoutData = new LinearLayout(getActivity());
        layoutData.setOrientation(LinearLayout.HORIZONTAL);
        WsLabel lblDataDe = new WsLabel(getActivity(), "data.de");
        lblDataDe.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 0f));
        lblDataDe.setTypeface(null,Typeface.NORMAL);
        this.btnDataDE = new WsDatePicker(getActivity());
        this.btnDataDE.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, 1f));
        // Pickers start with the previous search dates, so reopening the filter keeps the last
        // range.
        this.btnDataDE.setDate(this.getDadosSelecionadosAnteriores().getDataInicial());
        layoutDataEsq.addView(lblDataDe);
        layoutDataEsq.addView(btnDataDE);

        WsLabel lblDataAte = new WsLabel(getActivity(), "data.ate");
        lblDataAte.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT, 0f));
        lblDataAte.setTypeface(null,Typeface.NORMAL);
        this.btnDataAte = new WsDatePicker(getActivity());
        this.btnDataAte.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT, 1f));
        this.btnDataAte.setDate(this.getDadosSelecionadosAnteriores().getDataFinal());
        layoutDataDir.addView(lblDataAte);
        layoutDataDir.addView(this.btnDataAte);

      //Se for tablet....
        if ((getActivity().getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            layoutData.setOrientation(LinearLayout.HORIZONTAL);
            layoutData.addView(layoutDataEsq,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0.5f));
            layoutData.addView(layoutDataDir,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,0.5f));
        }
        else{
            layoutData.setOrientation(LinearLayout.VERTICAL);
            layoutData.addView(layoutDataEsq,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f));
            layoutData.addView(layoutDataDir,new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,1f));
        }

        layoutDataGeral.addView(lbl);
        layoutDataGeral.addView(layoutData);
        this.layRootTelaPesquisa.addView(layoutDataGeral);

        layoutAnoAgricolaGeral = new LinearLayout(getActivity());
        layoutAnoAgricolaGeral.setOrientation(LinearLayout.VERTICAL);

        // The crop-year filter gets only its option list, with no prior ids, so it always opens
        // with nothing preselected.
        this.cmbSafra = WsMultiChoiceFilter.builder.descricaoItem("consulta.notas.fiscais.ano.agricola", "consulta.notas.fiscais.ano.agricolas").build();
        this.cmbSafra.setParams(getActivity().getSafraList());
        
        // For non-agricultural users the combo is built but never attached, so
        // getDadosSelecionados can still read it.
        if(isClienteAgricola){
            layoutAnoAgricolaGeral.addView(new WsLabel(getActivity(), "anoagricola", true));
            layoutAnoAgricolaGeral.addView(this.cmbSafra);
            this.layRootTelaPesquisa.addView(layoutAnoAgricolaGeral);
        }

        
        // Checking "period" fires the listener, which shows the date section and hides the
        // crop-year section as the starting state.
        this.rgTipoPesquisa.check(this.rbPeriodo.getId());
    }

    /**
     * Builds a new TO from the widgets on each call, copying each filter's ids into its own
     * HashSet. All filters and pickers must already exist, so the view has to be built first.
     */
    public DadosBuscaAtendimentoTO getDadosSelecionados(){
        Set<Long> clientes = new HashSet<Long>(this.cmbCliente.getSelectedItensIDs());
        Set<Long> tiposAtendimento = new HashSet<Long>(this.cmbTipoAtendimento.getSelectedItensIDs());
        Set<Long> situacoes = new HashSet<Long>(this.cmbSituacao.getSelectedItensIDs());
        Set<Long> status = new HashSet<Long>(this.cmbStatus.getSelectedItensIDs());
        Set<Long> origem = new HashSet<Long>(this.cmbOrigem.getSelectedItensIDs());
        Set<Long> parceiroSuperior = new HashSet<Long>(this.cmbParceiroSuperior.getSelectedItensIDs());
        Set<Long> safras = this.cmbSafra.getSelectedItensIDs();

        DadosBuscaAtendimentoTO dadosBuscaAtendimentoTO = new DadosBuscaAtendimentoTO();
        dadosBuscaAtendimentoTO.setClientes(clientes);
        dadosBuscaAtendimentoTO.setTiposAtendimento(tiposAtendimento);
        dadosBuscaAtendimentoTO.setSituacoes(situacoes);
        dadosBuscaAtendimentoTO.setStatus(status);
        dadosBuscaAtendimentoTO.setOrigem(origem);
        dadosBuscaAtendimentoTO.setParceiroSuperior(parceiroSuperior);
        dadosBuscaAtendimentoTO.setSafra(safras);
        
        if (this.btnDataAte != null) {
            Date dateInicial = this.btnDataDE.getDate();
            dadosBuscaAtendimentoTO.setDataInicial(dateInicial);
        }

        if (this.btnDataDE != null) {
            Date dateFinal = this.btnDataAte.getDate();
            dadosBuscaAtendimentoTO.setDataFinal(dateFinal);
        }

        return dadosBuscaAtendimentoTO;
    }

    public HistoricoAtendimentoActivity getActivity() {
        return activity;
    }

    public void setActivity(HistoricoAtendimentoActivity activity) {
        this.activity = activity;
    }

    /**
     * Null becomes an empty TO, so the getters and getItensSelecionados below work on empty sets
     * rather than on null.
     */
    public void setDadosSelecionadosAnteriores(DadosBuscaAtendimentoTO to) {
        this.dadosSelecionados = (to == null ? new DadosBuscaAtendimentoTO() : to);
    }

    /**
     * Also guards against null, returning a new empty TO when no criteria are stored.
     */
    public DadosBuscaAtendimentoTO getDadosSelecionadosAnteriores() {
        return (this.dadosSelecionados == null ? new DadosBuscaAtendimentoTO() : this.dadosSelecionados);
    }

    /**
     * Converts ids into ComboTO entries with empty descriptions; the list follows the set's
     * iteration order, and an empty set gives an empty list.
     */
    public List<ComboTO> getItensSelecionados(Set<Long> itens){
        List<ComboTO> itensTO = new ArrayList<ComboTO>();
        for(Long id : itens){
            itensTO.add(new ComboTO(id.longValue(), ""));
        }
        return itensTO;
    }

    /**
     * Agricultural mode is on when at least one IDetalhesAtendimentoService is registered with
     * ServiceManager; a null or empty list turns it off.
     */
    private boolean verificaClienteAgricola(){
        List<IDetalhesAtendimentoService> list = ServiceManager.getList(IDetalhesAtendimentoService.class);
        return list != null && list.size()>0;
    }
}
