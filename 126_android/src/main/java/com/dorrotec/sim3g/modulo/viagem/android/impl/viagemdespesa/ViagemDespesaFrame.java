/*
 * Builds a scrollable form for one expense record inside ViagemDespesaListagemActivity, fills it
 * from a DadosIniciaisViagemDespesaTO, and forwards user edits to that activity. The constructor
 * runs initGUI, then configureActions (only when the record is editable), then configureHandler
 * and preencherDadosIniciais, in that order; every later step relies on the widgets that initGUI
 * creates. The fill runs after the listeners are attached, so the spinner and text-watcher
 * listeners skip their first callback, and the initial values are not reported as user changes.
 * The activity pushes recalculated quantity, value, limit and difference back through the
 * IViagemDespesaListener methods and can read the text fields through the public getters.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemdespesa;

import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.OnTouchListener;
import com.dorrotec.android.view.listener.TecladoOnValueChangedListener;
import com.dorrotec.android.view.listener.TextWatcher;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IViagemDespesaListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisViagemDespesaTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.util.ViewUtil;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Implements IViagemDespesaListener so the activity can refresh the form after its own
 * recalculations; the activity reference is the context for every widget and the target of every
 * edit callback.
 */
public class ViagemDespesaFrame implements IViagemDespesaListener {
	
	private ViagemDespesaListagemActivity activity;

    /**
     * Vertical root returned by getRootView; it holds the scrolling body and, for editable records
     * only, the button bar.
     */
    private WsLinearLayout rootView;

    /**
     * Created only by getRodape, so both buttons stay null when the record is not editable.
     */
    private WsButton btnCancelar;
    private WsButton btnConfirmar;

    private WsDatePicker dtData;

    private WsLabel lblTipoDespesa;
    private WsSpinner cmbTipoDespesa;

    private WsLabel lblNumeroDocumento;
    private WsEditText txtNumeroDocumento;

    private WsEditText txtFornecedor;

    private WsEditTextNumericoTeclado txtKm;
    
    private WsLabel lblTipoCobranca;
    private WsSpinner cmbTipoCobranca;
    
    private WsLabel lblQuantidade;
    private WsEditTextNumericoTeclado txtQuantidade;

    private WsRadioGroup rbtGroup;
    private WsRadioButton rbtSim;
    private WsRadioButton rbtNao;
    
    private WsLabel lblValor;
    private WsEditTextNumericoTeclado txtValor;

    private WsLabel lblValorLimite;
    private WsLabel lblValorLimiteValue;
    
    private WsLabel lblDiferenca;
    private WsLabel lblDiferencaValue;

    private WsTextArea txtObservacao;

    /**
     * Updated by the keypad listeners each time they accept a value whose text is at most 18
     * characters; all three start at zero.
     */
    private BigDecimal quantidadeKM = BigDecimal.ZERO;
    private BigDecimal quantidade = BigDecimal.ZERO;
    private BigDecimal valor = BigDecimal.ZERO;

    public ViagemDespesaFrame(ViagemDespesaListagemActivity activity, DadosIniciaisViagemDespesaTO dadosIniciais) {
        this.activity = activity;

        this.initGUI(dadosIniciais.isDespesaEditavel());
        
        // Listeners are wired only for editable records because btnCancelar and btnConfirmar exist
        // only when initGUI built the footer; calling configureActions otherwise would fail on the
        // null buttons.
        if (dadosIniciais.isDespesaEditavel()) {
            this.configureActions();
        }
        // Validation registration reads labels and fields built by initGUI, so it must come after
        // it.
        this.configureHandler();
        // The fill runs last, after the listeners exist; the first-callback skips in
        // configureActions depend on this order.
        this.preencherDadosIniciais(dadosIniciais);
    }
    /**
     * Built once in the constructor; the same instance is returned on every call.
     */
    public ViewGroup getRootView() {
        return rootView;
    }
    private void initGUI(boolean isEditavel) {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        rootView.setOrientation(LinearLayout.VERTICAL);
        // Weight 1 lets the scrolling body take all remaining height, while the footer's weight 0
        // keeps it at its natural height below the body.
        rootView.addView(this.getCorpo(), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
        if (isEditavel) {
            rootView.addView(this.getRodape(), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0));
        }
    }
    /**
     * Attaches each edit callback to the activity; the handlers that declare throws Exception use
     * the project's listener wrappers, while the RadioGroup listener catches its own errors.
     */
    private void configureActions() {
        btnCancelar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                activity.voltar();
            }
        });
        btnConfirmar.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
            	activity.gravarViagemDespesa();
            }
        });

        dtData.setOnDataChangedListener(new OnDataChangedListener() {
			@Override
			public void onDataChangedHandle(Date data) throws Exception {
				activity.alterarData(data);
			}
        });
        
        cmbTipoDespesa.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
        	// The first selection event is ignored so the one produced by the initial selection
        	// does not reach the activity; every later selection sends the chosen id through
        	// ViewUtil.getIdComboTO.
        	boolean primeiraVez = true;
        	
            @Override
            public void onItemSelectedHandler(AdapterView<?> adapterView, View view, int position, long id) throws Exception {
                if (!primeiraVez) {
                    activity.alterarTipoDespesa(ViewUtil.getIdComboTO(cmbTipoDespesa.getSelectedItem()));
                } else {
                    primeiraVez = false;
                }
            }
            @Override
            public void onNothingSelectedHandler(AdapterView<?> adapterView) throws Exception {
                // Não utilizado
            }
        });

        txtNumeroDocumento.addTextChangedListener(new TextWatcher() {
        	// The first text change is ignored because it comes from the setText in
        	// preencherDadosIniciais, which runs after this listener is attached. Later edits only
        	// signal a change, because the callback carries no text; getNumeroDocumento returns
        	// the current value.
        	boolean primeiraVez = true;

        	@Override
	        public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
	        	if (!primeiraVez) {
	        		activity.notificarAlteracaoNumeroDocumento();
	        	} else {
	        		primeiraVez = false;
	        	}
	        }
	
	        @Override
	        public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {
	            // Não utilizado
	        }
	
	        @Override
	        public void afterTextChangedHandler(Editable s) throws Exception {
	            // Não utilizado
	        }

        });
        
        txtFornecedor.addTextChangedListener(new TextWatcher() {
        	// Same first-call skip as the document number; later edits only signal a change, and
        	// getFornecedor returns the text.
        	boolean primeiraVez = true;
        	
	        @Override
	        public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
	        	if (!primeiraVez) {
	        		activity.notificarAlteracaoFornecedor();
	        	} else {
	        		primeiraVez = false;
	        	}
	        }
	
	        @Override
	        public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {
	            // Não utilizado
	        }
	
	        @Override
	        public void afterTextChangedHandler(Editable s) throws Exception {
	            // Não utilizado
	        }
        });

        txtKm.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {                
                // Values whose text is longer than 18 characters are dropped: the activity is not
                // told, and quantidadeKM keeps its last accepted value.
                if (txtValue.length() <= 18) {
                	//re-setando para branco o background do campo
                	txtKm.getBackground().clearColorFilter();
                    activity.alterarKm(value);
                    quantidadeKM = value;
                }
            }
        });
        
        cmbTipoCobranca.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
            boolean primeiraVez = true;
            @Override
            public void onItemSelectedHandler(AdapterView<?> adapterView, View view, int pos, long id) throws Exception {

                // The item's id is checked first: an item with a null id sends null to
                // alterarTipoCobranca instead of going through ViewUtil.getIdComboTO. The first
                // event is skipped, as for the expense type.
                if (!primeiraVez) {                 
                    activity.alterarTipoCobranca(
                            (cmbTipoCobranca.getSelectedItem().getId() != null ? ViewUtil.getIdComboTO(cmbTipoCobranca.getSelectedItem()) : null)
                    );
                } else {
                    primeiraVez = false;
                }
            }
            @Override
            public void onNothingSelectedHandler(AdapterView<?> adapterView) throws Exception {
                // Não utilizado
            }
        });
        
        txtQuantidade.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
              // Same 18-character gate as km; a longer entry leaves both quantidade and the
              // activity unchanged.
              if (txtValue.length() <= 18) {
            //re-setando para branco o background do campo
                txtQuantidade.getBackground().clearColorFilter();
                activity.alterarQuantidade(value);
                quantidade = value;              
              }

            }
        });

        txtValor.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouchHandler(View view, MotionEvent motionEvent) throws Exception {
                boolean consumed = false;
                // Blocks value entry while the selected expense type has a null id. On the
                // touch-down of a gesture it shows a warning built from two message keys and
                // returns true, so that touch is consumed; other actions, and any touch after a
                // type is chosen, return false and pass through.
                if (cmbTipoDespesa.getSelectedItem().getId() == null && motionEvent.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    WsDialog.showAvisoDialog(AppMessages.get("standard.viagem.tipo.despesa") + ": " + AppMessages.get("validation.object.notnull"));
                    consumed = true;
                }
                return consumed;
            }
        });

        txtValor.setOnValueChangedListener(new TecladoOnValueChangedListener() {
            @Override
            public void onValueChangedListener(BigDecimal value, String txtValue) throws Exception {
                // Same 18-character gate as the other keypad fields; accepted values clear the
                // field's color filter, go to alterarValor and are kept in valor.
                if (txtValue.length() <= 18) {
                    txtValor.getBackground().clearColorFilter();
                    activity.alterarValor(value);
                    valor = value;
                }
            }
        });

        txtObservacao.addTextChangedListener(new TextWatcher() {
        	// First change skipped, as for the other text fields, so filling the notes does not
        	// count as an edit.
        	boolean primeiraVez = true;

	        @Override
	        public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
	        	if (!primeiraVez) {
	        		activity.notificarAlteracaoObservacao();
	        	} else {
	        		primeiraVez = false;
	        	}
	        }
	
	        @Override
	        public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {
	            // Não utilizado
	        }
	
	        @Override
	        public void afterTextChangedHandler(Editable s) throws Exception {
	            // Não utilizado
	        }

        });
        
        rbtGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// RadioGroup's listener cannot throw checked exceptions, so errors are sent to
				// AndroidExceptionHandler here. Sim maps to byte 1 and any other checked id maps
				// to 0. This listener has no first-call skip, so the check() in
				// preencherDadosIniciais also reaches alterarIdnReembolso.
				try {
					activity.alterarIdnReembolso((checkedId == rbtSim.getId() ? (byte) 1 : (byte) 0));
					
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
    }
    private void configureHandler() {
    	// The activity's handler is cast to AndroidHandlerValidation. Each add ties a key to a
    	// label's text and to the views that key covers; km, supplier and notes are not
    	// registered.
    	AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

        handler.add("tipoDespesa", lblTipoDespesa.getText(), new View[] { cmbTipoDespesa });
        handler.add("tipoCobranca", lblTipoCobranca.getText(), new View[] { cmbTipoCobranca });
        handler.add("valor", lblValor.getText(), new View[] { txtValor });
        handler.add("quantidade", lblQuantidade.getText(), new View[] { txtQuantidade });
        handler.add("numeroDocumento", lblNumeroDocumento.getText(), new View[] { txtNumeroDocumento });
    }
    private void preencherDadosIniciais(DadosIniciaisViagemDespesaTO dadosIniciais) {

        // Combo lists are loaded before selectItemByChave, since a key can only be matched against
        // items that are already present.
        cmbTipoDespesa.setDados(dadosIniciais.getTipoDespesaList());
        cmbTipoCobranca.setDados(dadosIniciais.getTipoCobrancaList());
        
        ViagemDespesaTO despesa = dadosIniciais.getDespesa();
        // Values from the record are pushed into the widgets; for editable records the text
        // setters trigger the watchers' first callback, which is skipped.
        dtData.setDate(despesa.getData());
        txtKm.setValue(despesa.getKm());
        txtValor.setValue(despesa.getValor());
        txtQuantidade.setValue(despesa.getQuantidade());
        txtFornecedor.setText(despesa.getFornecedor());
        txtNumeroDocumento.setText(despesa.getNumeroDocumento());
        txtObservacao.setText(despesa.getObservacao());
        
        cmbTipoDespesa.selectItemByChave(despesa.getIdTipoDespesa());
        cmbTipoCobranca.selectItemByChave(despesa.getIdTipoCobranca());
        
        // The limit is shown with BigDecimal.toString() and without the rounding that
        // atualizarValorLimite applies.
        lblValorLimiteValue.setText(dadosIniciais.getValorLimiteDespesa().toString());
        // A zero or positive difference is shown in black and a negative one in red; for example,
        // -15.50 is drawn red and 0 is drawn black.
        if(dadosIniciais.getDiferenca().compareTo(DecimalUtils.zero()) >= 0){
        	lblDiferencaValue.setText(dadosIniciais.getDiferenca().toString());
        	lblDiferencaValue.setTextColor(Color.BLACK);
        } else {
        	lblDiferencaValue.setText(dadosIniciais.getDiferenca().toString());
        	lblDiferencaValue.setTextColor(Color.RED);
        }
        
        // Fixed ids are set before check() because RadioGroup selects by view id and the radio
        // listener compares checkedId with rbtSim's id. A value of 1 checks Sim; any other value
        // checks Nao.
        rbtNao.setId(54321);
        rbtSim.setId(12345);
        if(dadosIniciais.getIdnReembolsavel() == 1){
        	rbtGroup.check(12345);
        } else{
        	rbtGroup.check(54321);
        }
        // Read-only records are disabled after filling, so their values are shown but cannot be
        // changed.
        if(!dadosIniciais.isDespesaEditavel()){
        	desabilitarCampos();
        }
    }
    
    
    /**
     * Builds the body from top to bottom and assigns each widget field as it goes; labels that no
     * other method uses stay local. The whole column is wrapped in a WsScrollView so a long form
     * can scroll.
     */
    private View getCorpo() {
        WsLinearLayout layCorpo = new WsLinearLayout(activity);
        layCorpo.setOrientation(LinearLayout.VERTICAL);

        WsLabel lblData = new WsLabel(activity, "data", true);
        lblData.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        layCorpo.addView(lblData);
        dtData = new WsDatePicker(activity);
        dtData.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(dtData);
        
        lblTipoDespesa = new WsLabel(activity, "standard.viagem.tipo.despesa", true);
        layCorpo.addView(lblTipoDespesa);
        cmbTipoDespesa = new WsSpinner(activity);
        layCorpo.addView(cmbTipoDespesa);

        lblNumeroDocumento = new WsLabel(activity, "numero.documento", true);
        layCorpo.addView(lblNumeroDocumento);
        txtNumeroDocumento = new WsEditText(activity);
        layCorpo.addView(txtNumeroDocumento);
    
        WsLabel lblFornecedor = new WsLabel(activity, "fornecedor", true);
        layCorpo.addView(lblFornecedor);
        txtFornecedor = new WsEditText(activity);
        layCorpo.addView(txtFornecedor);
 
        WsLabel lblKm = new WsLabel(activity, "km", true);
        lblKm.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(lblKm);
        // Km accepts up to 18 characters with 18 decimal places; TYPE_NULL means the system input
        // method is not used for this field.
        txtKm = new WsEditTextNumericoTeclado(activity, 18, false);
        txtKm.setNumeroCasasDecimais(18);
        txtKm.setInputType(InputType.TYPE_NULL);
        txtKm.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(txtKm);
        
        lblTipoCobranca = new WsLabel(activity, "standard.viagem.tipo.cobranca", true);
        layCorpo.addView(lblTipoCobranca);        
        cmbTipoCobranca = new WsSpinner(activity);
        layCorpo.addView(cmbTipoCobranca);

        lblQuantidade = new WsLabel(activity, "quantidade", true);
        lblQuantidade.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(lblQuantidade);
        // Quantity uses the shared decimal-place setting for quantities and is also set to
        // TYPE_NULL.
        txtQuantidade = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_QUANTIDADE, false);
        txtQuantidade.setInputType(InputType.TYPE_NULL);
        txtQuantidade.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(txtQuantidade);
        
        WsLabel lblReembolsar = new WsLabel(activity, "standard.viagem.reembolsar", true);
        lblReembolsar.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(lblReembolsar);
        rbtGroup = new WsRadioGroup(activity);
        rbtGroup.setOrientation(RadioGroup.HORIZONTAL);
        rbtSim = new WsRadioButton(activity);
        rbtSim.setText("sim");
        rbtSim.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        rbtGroup.addView(rbtSim);
        // A spacer layout with 20 units of padding on each side, converted by calculaPixels, sits
        // between Sim and Nao inside the group.
        WsLinearLayout layEspacamento = new WsLinearLayout(activity);
        layEspacamento.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layEspacamento.setPadding(WsAndroidViewConfiguration.calculaPixels(20), 0, WsAndroidViewConfiguration.calculaPixels(20), 0);
        rbtGroup.addView(layEspacamento);
        rbtNao = new WsRadioButton(activity);
        rbtNao.setText("nao");
        rbtNao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
        rbtGroup.addView(rbtNao);
        layCorpo.addView(rbtGroup);
        
        
        lblValor = new WsLabel(activity, "sim3g.commons.valor", true);
        lblValor.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(lblValor);
        // Value uses the general decimal-place setting, and its input type is TYPE_CLASS_TEXT,
        // unlike km and quantity.
        txtValor = new WsEditTextNumericoTeclado(activity, DecimalUtils.NUM_CASAS_DECIMAIS_GERAL, false);
        txtValor.setInputType(InputType.TYPE_CLASS_TEXT);
        txtValor.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layCorpo.addView(txtValor);

        // Left and right alignment rules for the difference row, placing its label at the left
        // edge and its amount at the right.
        RelativeLayout.LayoutParams lpRuleLeft = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lpRuleLeft.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        
        RelativeLayout.LayoutParams lpRuleRight = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        lpRuleRight.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        
        // Limit row: two weight-1 columns share the width, with the label aligned left and the
        // value aligned right.
        WsLinearLayout linhaValores = new WsLinearLayout(activity);
        linhaValores.setOrientation(WsLinearLayout.HORIZONTAL);
        linhaValores.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        linhaValores.setTag("valores");

        WsLinearLayout valorLimite = new WsLinearLayout(activity);
        valorLimite.setOrientation(WsLinearLayout.VERTICAL);
        valorLimite.setGravity(Gravity.LEFT);
        valorLimite.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);

        lblValorLimite = new WsLabel(activity, "viagem.despesas.valorlimite.long", true);
        valorLimite.addView(lblValorLimite);

        linhaValores.addView(valorLimite);

        WsLinearLayout valorLimiteValue = new WsLinearLayout(activity);
        valorLimiteValue.setOrientation(WsLinearLayout.VERTICAL);
        valorLimiteValue.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
        valorLimiteValue.setGravity(Gravity.RIGHT);

        lblValorLimiteValue = new WsLabel(activity);
        valorLimiteValue.addView(lblValorLimiteValue);

        linhaValores.addView(valorLimiteValue);

        layCorpo.addView(linhaValores);

        RelativeLayout layLinhaDiferenca = new RelativeLayout(activity);
        layLinhaDiferenca.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
        layLinhaDiferenca.setBackgroundColor(Color.TRANSPARENT);

        lblDiferenca = new WsLabel(activity, "viagem.despesas.diferenca.long", true);
        // Right padding of 5 keeps the label text from running into the amount.
        lblDiferenca.setPadding(0, 0, 5, 0);
        lblDiferenca.setLayoutParams(lpRuleLeft);

        layLinhaDiferenca.addView(lblDiferenca);

        lblDiferencaValue = new WsLabel(activity);
        lblDiferencaValue.setLayoutParams(lpRuleRight);

        layLinhaDiferenca.addView(lblDiferencaValue);

        layCorpo.addView(layLinhaDiferenca);
        
        WsLabel lblObservacao = new WsLabel(activity, "observacao", true);
        layCorpo.addView(lblObservacao);
     
        txtObservacao = new WsTextArea(activity);
        // Notes are capped at 4000 characters through setMaxLength.
        txtObservacao.setMaxLength(4000);
        txtObservacao.setLimitTexting(true);
        txtObservacao.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        layCorpo.addView(txtObservacao);
        
        WsScrollView layScroll = new WsScrollView(activity);
        layScroll.addView(layCorpo);

        return layScroll;
    }
    /**
     * Button bar with Cancelar and Confirmar at equal weight, so each takes half the width; it is
     * built only for editable records.
     */
    private View getRodape() {
        WsLinearLayout layBotoes = new WsLinearLayout(activity);
        layBotoes.setOrientation(LinearLayout.HORIZONTAL);
        layBotoes.setGravity(Gravity.BOTTOM);

        btnCancelar = new WsButton(activity);
        btnCancelar.setText("cancelar");
        btnCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
        layBotoes.addView(btnCancelar, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

        btnConfirmar = new WsButton(activity);
        btnConfirmar.setText("confirmar");
        btnConfirmar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_confirmar, 0, 0, 0);
        layBotoes.addView(btnConfirmar, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));

        return layBotoes;
    }

	/**
	 * Each getter reads the field's current text at call time; the text watchers pass no content,
	 * so these are how the current values are read.
	 */
	public String getNumeroDocumento() {
		return this.txtNumeroDocumento.getText().toString();
	}
	
	public String getFornecedor() {
		return this.txtFornecedor.getText().toString();
	}
	
	public String getObservacao() {
		return this.txtObservacao.getText().toString();
	}
	
	/**
	 * The date picker is made non-clickable rather than disabled; the other listed inputs are
	 * disabled.
	 */
	private void desabilitarCampos(){
		dtData.setClickable(false);
		cmbTipoDespesa.setEnabled(false);
		cmbTipoCobranca.setEnabled(false);
		txtNumeroDocumento.setEnabled(false);
		txtFornecedor.setEnabled(false);
		txtKm.setEnabled(false);
		txtQuantidade.setEnabled(false);
		txtValor.setEnabled(false);
		txtObservacao.setEnabled(false);
	}

	/**
	 * Called by the activity to overwrite the quantity keypad field with a recalculated amount.
	 */
	@Override
	public void atualizarDespesaQuantidade(BigDecimal quantidade) {
		this.txtQuantidade.setValue(quantidade);
	}

	/**
	 * Called by the activity to overwrite the value keypad field with a recalculated amount.
	 */
	@Override
	public void atualizarDespesaValor(BigDecimal valor) {
		this.txtValor.setValue(valor);
	}
	
	/**
	 * Unlike the initial fill, the limit is rounded before display using the scale given by
	 * DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO. With ROUND_HALF_UP, a dropped digit of 5 or more
	 * rounds away from zero.
	 */
	@Override
    public void atualizarValorLimite(BigDecimal valorLimite) {
        this.lblValorLimiteValue.setText(valorLimite.setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP).toString());
    }
	@Override
	public void atualizarValorDiferenca(BigDecimal valorDiferenca) {
	  // Here only a strictly positive difference is shown in black; zero and negative values are
	  // shown in red after the same half-up rounding, whereas preencherDadosIniciais shows zero in
	  // black.
	  if(valorDiferenca.compareTo(DecimalUtils.zero()) > 0){
	    this.lblDiferencaValue.setText(valorDiferenca.setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP).toString());
        lblDiferencaValue.setTextColor(Color.BLACK);
      } else {
        lblDiferencaValue.setText(valorDiferenca.setScale(DecimalUtils.MODO_ARREDONDAMENTO_MONETARIO, BigDecimal.ROUND_HALF_UP).toString());
        lblDiferencaValue.setTextColor(Color.RED);
      }
	}
}
