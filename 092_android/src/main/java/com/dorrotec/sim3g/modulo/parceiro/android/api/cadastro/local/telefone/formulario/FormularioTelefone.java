/*
 * Builds the phone form in code: phone type spinner, number, operator, default yes/no radio and
 * observation. Each control is added to the owning activity's tutorial map, and the type and
 * number fields are registered in its validation handler. In edit mode setDados fills the widgets
 * and keeps the hidden identifier and ERP fields, and getDados later builds a new TelefoneTO from
 * the widgets plus those kept fields. Listeners attached after filling mark the form as modified
 * and clear the ERP-exported flag. A focus listener switches the number mask between the 10-digit
 * and 9-digit formats.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.telefone.formulario;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.enums.EnumComponentValidation;

import java.util.List;

/**
 * Frame de formulario de cadastro de telefone.
 */
public class FormularioTelefone implements ITutorialFrame {

	/**
	 * View raiz.
	 */
	private LinearLayout rootView;

	/**
	 * Tipo telefone.
	 */
	private WsLabel lblTipoTelefone;
	private WsSpinner spnTipoTelefone;

	/**
	 * Telefone.
	 */
	private WsLabel lblTelefone;
	private WsEditText txTelefone;

	/**
	 * Operadora.
	 */
	private WsLabel lblOperadora;
	private WsEditText txOperadora;

	/**
	 * Padrão.
	 */
	private WsLabel lblPadrao;
	private RadioGroup rgPadrao;
	private WsRadioButton rbPadraoSim;
	private WsRadioButton rbPadraoNao;

	/**
	 * Observação.
	 */
	private WsLabel lblObservacao;
	private WsTextArea txObservacao;

	/**
	 * Activity.
	 */
	private CadastroFormularioTelefoneActivity activity;

	/**
	 * Indica se houve modificacoes nos dados da tela.
	 */
	private boolean isModificado;

	/**
	 * Telefone selecionado.
	 */
	private TelefoneTO telefoneTO;

	/**
	 * Cabecalho layTourGuide.
	 */
	private WsLinearLayout layTourGuide;

	/**
	 * Identificador
	 */
	private Long pkTelefone;
	private String codigoERP;
	private boolean isIdnExportadoErp;
	private String observacaoIntegracao;

	/**
	 * Construtor.
	 * 
	 * @param context
	 * @param cadastro
	 */
	public FormularioTelefone(Context context, boolean cadastro) {
		super();

		// The context must be a CadastroFormularioTelefoneActivity, because the build steps use
		// its handler and its mapConfigTel; any other context fails this cast.
		this.activity = (CadastroFormularioTelefoneActivity) context;

		this.initGUI(cadastro);

		// Starts every form unmodified, whatever initGUI filled in.
		this.isModificado = false;

		// Kept as a field, but getDados builds a new TelefoneTO and does not read this one.
		this.telefoneTO = CadastroParceiroContext.getTelefoneSelecionado();
	}

	/**
	 * Inicializa componetes.
	 */
	private void initGUI(boolean cadastro) {
		this.rootView = new LinearLayout(this.activity);
		this.rootView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		this.rootView.setBackgroundColor(Color.WHITE);
		this.rootView.setOrientation(LinearLayout.VERTICAL);

		// Weight 0 keeps the body at its wrapped height inside the full-screen root.
		this.rootView.addView(getCorpo(), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

		
		// In edit mode setDados also loads the type list, so only creation mode needs the separate
		// load.
		if (!cadastro) {
			setDados(CadastroParceiroContext.getTelefoneSelecionado());
		} else {
			preencherDadosTipoTelefone();
		}

		// Listeners are attached only after the initial filling, so loading an existing phone does
		// not set isModificado or clear the exported flag.
		inizializarAcoes();
	}

	/**
	 * Recupera a layout principal.
	 * 
	 * @return
	 */
	private LinearLayout getCorpo() {
		LinearLayout layCorpo = new WsLinearLayout(this.activity);
		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setGravity(Gravity.CENTER);

		layCorpo.addView(WsAndroidViewUtil.getLayoutToolbar(this.activity, AppMessages.get("telefone"), null));
		// An empty layout under the toolbar serves as the view for the screen-level tutorial
		// entry.
		layTourGuide = new WsLinearLayout(this.activity);
		layCorpo.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		//**TUTORIAL
		this.activity.mapConfigTel.put(EWSTutorialTela.CLI_CADASTROLOCAL_CadastroTelefone.toString(), WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.CLI_CADASTROLOCAL_CadastroTelefone)
				.build());

		layCorpo.addView(getFormulario());

		return layCorpo;
	}

	/**
	 * Recupera layout do formulario.
	 * 
	 * @return
	 */
	private ViewGroup getFormulario() {
		ScrollView layScrCorpo = new WsScrollView(this.activity);
		layScrCorpo.setBackgroundColor(Color.WHITE);

		// Formulacario
		LinearLayout layCorpo = new LinearLayout(this.activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		layScrCorpo.addView(layCorpo, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

		// Tipo telefone.
		lblTipoTelefone = new WsLabel(this.activity, "cadastro.geral.tipotelefone", false);
		lblTipoTelefone.setWsLabelStyle(1);
		layCorpo.addView(lblTipoTelefone);

		spnTipoTelefone = new WsSpinner(this.activity);
		// Wrapped through getHandlerLayout like the number field, while operator and observation
		// are added directly.
		layCorpo.addView(getHandlerLayout(spnTipoTelefone));

		//**TUTORIAL
		this.activity.mapConfigTel.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_cboTipoTelefone.toString(), WSTutorialConfiguracao.builder
				.view(spnTipoTelefone)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_cboTipoTelefone)
				.build());


		AndroidHandlerValidation handler = (AndroidHandlerValidation)this.activity.getHandler();
		// The key "tipoTelefone" links the spinner to its validation rule in the shared handler.
		handler.add("tipoTelefone", AppMessages.get("cadastro.geral.tipotelefone"), new View[] { spnTipoTelefone });

		// Telefone.
		lblTelefone = new WsLabel(this.activity, AppMessages.get("telefone"), false);
		lblTelefone.setWsLabelStyle(1);
		layCorpo.addView(lblTelefone);

		txTelefone = new WsEditText(this.activity);
		layCorpo.addView(getHandlerLayout(txTelefone), new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		//**TUTORIAL
		this.activity.mapConfigTel.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_txtTelefone.toString(), WSTutorialConfiguracao.builder
				.view(txTelefone)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_txtTelefone)
				.build());


		// The validation key depends on the registration type: "local_telefone" for local
		// registration and "contatopessoa_telefone" otherwise.
		String chave = "";
		try {
			if (isCadastroLocal()) {
				// The result of getValidacao is discarded. If this lookup throws, the numeric
				// input type below is skipped and the error goes to AndroidExceptionHandler.
				CadastroParceiroContext.getDadosLocal().getDado("local", "telefone").getValidacao();
				chave = "local_telefone";
			} else {

				CadastroParceiroContext.getDadosContato().getDado("contatopessoa",  "telefone").getValidacao();
				chave = "contatopessoa_telefone";
			}
			
			// Numeric input type, so the keyboard offers digits for the phone number.
			txTelefone.setInputType(InputType.TYPE_CLASS_NUMBER);

		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
		// Registered even when the lookup above failed, using whatever key was set at that point.
		handler.add(chave, AppMessages.get("telefone"), new View[] { txTelefone });

		// Operadora.
		lblOperadora = new WsLabel(this.activity, AppMessages.get("operadora"), false);
		lblOperadora.setWsLabelStyle(1);
		layCorpo.addView(lblOperadora);

		txOperadora = new WsEditText(this.activity);
		layCorpo.addView(txOperadora);

		//**TUTORIAL
		this.activity.mapConfigTel.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_txtOperadora.toString(), WSTutorialConfiguracao.builder
				.view(txOperadora)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_txtOperadora)
				.build());
		

		// Padrão.
		lblPadrao = new WsLabel(this.activity, AppMessages.get("padrao"), false);
		lblPadrao.setWsLabelStyle(1);
		layCorpo.addView(lblPadrao);

		rgPadrao = new RadioGroup(this.activity);
		rgPadrao.setOrientation(RadioGroup.HORIZONTAL);

		rbPadraoSim = new WsRadioButton(this.activity);
		rbPadraoSim.setText(AppMessages.get("sim"));
		rbPadraoSim.setTextColor(Color.BLACK);
		rgPadrao.addView(rbPadraoSim);

		rbPadraoNao = new WsRadioButton(this.activity);
		rbPadraoNao.setText(AppMessages.get("nao"));
		rbPadraoNao.setTextColor(Color.BLACK);
		rgPadrao.addView(rbPadraoNao);

		// Padrão por padrão não :P
		rgPadrao.check(rbPadraoNao.getId());

		// "Não" is checked before the change listener is attached in inizializarAcoes, so this
		// default never marks the form as modified.
		layCorpo.addView(rgPadrao);

		//**TUTORIAL
		this.activity.mapConfigTel.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_layPadrao.toString(), WSTutorialConfiguracao.builder
				.view(rgPadrao)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_layPadrao)
				.build());

		// Observação.
		lblObservacao = new WsLabel(this.activity, AppMessages.get("observacao"), false);
		lblObservacao.setWsLabelStyle(1);
		layCorpo.addView(lblObservacao);

		txObservacao = new WsTextArea(this.activity);
		layCorpo.addView(txObservacao, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

		// The observation text is capped at 255 characters, with typing limited at that length.
		txObservacao.setMaxLength(255);
		txObservacao.setLimitTexting(true);

		//**TUTORIAL
		this.activity.mapConfigTel.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_txaObservacao.toString(), WSTutorialConfiguracao.builder
				.view(txObservacao)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroTelefone_txaObservacao)
				.build());
		

		return layScrCorpo;
	}

	/**
	 * Retorna o layout para controle de validacao.
	 */
	public static View getHandlerLayout(View component) {
		// Wraps one control in a full-width, weight-1 layout with the screen background colour.
		// Being static, it needs only the control, and it uses the control's own context.
		LinearLayout handlerLayout = new LinearLayout(component.getContext());
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		// Tags the component under a fixed key before wrapping; nothing else in this class reads
		// that tag.
		component.setTag(344043440, new Object());
		handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);

		return handlerLayout;
	}

	/**
	 * Retorna a view raiz.
	 * 
	 * @return ViewGroup
	 */
	public ViewGroup getView() {
		return this.rootView;
	}

	/**
	 * Realiza as acoes necessarias para os componentes.
	 */
	private void inizializarAcoes() {
		this.txTelefone.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			public void onFocusChange(View v, boolean hasFocus) {
				// Clears every watcher on the number field, so only the formatter created below
				// applies and masks do not pile up on repeated focus changes.
				for (TextWatcher tw : txTelefone.getTextWatchers()) {
					txTelefone.removeTextChangedListener(tw);
				}

				String telefone = txTelefone.getText().toString();
				telefone = WsMask.unmask(telefone);

				if (!hasFocus) {
					telefone = WsMask.unmask(telefone);
					// With 10 digits, such as 1134567890, the TELEFONE mask is used; any other
					// length, such as 11 digits, gets the TELEFONE_9 mask.
					if (telefone.length() == 10) {
						new MaskFormatter(txTelefone, EnumComponentValidation.TELEFONE.getMask());
                    } else {
						new MaskFormatter(txTelefone, EnumComponentValidation.TELEFONE_9.getMask());
                    }
					// Writes back the bare digits after the new formatter is set up, so the field
					// is re-entered under the chosen mask.
					txTelefone.setText(telefone);
				} else {
                    // On gaining focus the soft keyboard is shown, and the 9-digit mask is always
                    // used while editing, whatever the current length.
                    InputMethodManager imm = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(v, 0);
					new MaskFormatter(txTelefone, EnumComponentValidation.TELEFONE_9.getMask());	
					txTelefone.setText(telefone);
				}
            }
        });

		// Operator, default radio and observation edits each set isModificado and reset
		// isIdnExportadoErp, so getDados then reports the phone as not exported.
		this.txOperadora.addTextChangedListener(new com.dorrotec.android.view.listener.TextWatcher() {

			public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {
			}

			public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
				isModificado = true;
				isIdnExportadoErp = false;
			}

			public void afterTextChangedHandler(Editable s) throws Exception {
			}
		});

		this.rgPadrao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				isModificado = true;
				isIdnExportadoErp = false;
			}
		});

		this.txObservacao.addTextChangedListener(new com.dorrotec.android.view.listener.TextWatcher() {

			public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {
			}

			public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
				isModificado = true;
				isIdnExportadoErp = false;
			}

			public void afterTextChangedHandler(Editable s) throws Exception {
			}
		});
	}

	/**
	 * Recupera os tipos de telefone e preenche o combo.
	 */
	private void preencherDadosTipoTelefone() {
		try {                                           
            // The type list always comes from the local facade, even when the phone belongs to a
            // contact.
            List<ComboTO> list = CadastroParceiroContext.getFacadeLocal().getTipoTelefoneList();
			// The second argument is true only when exactly one phone type exists.
			this.spnTipoTelefone.setDados(ModelUtil.configurarComboTOList(list, list.size() == 1));
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Seta os dados de telefone
	 * 
	 * @param telefone
	 */
	public void setDados(TelefoneTO telefone) {
		try {
			// The list is reloaded before selecting, so the stored type can be found by its id.
			// When the phone has no type, the spinner keeps its default.
			preencherDadosTipoTelefone();

			if (telefone.getTipoTelefone() != null) {
				this.spnTipoTelefone.selectItemByChave(telefone.getTipoTelefone().getId());
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

		// The same watcher clearing as in the focus listener, done before this method picks a
		// mask.
		for (TextWatcher tw : txTelefone.getTextWatchers()) {
			txTelefone.removeTextChangedListener(tw);
		}
		
		// The same 10-digit rule as on focus loss: 10 digits uses TELEFONE, any other length uses
		// TELEFONE_9.
		String tel = WsMask.unmask(telefone.getTelefone());
		if (tel.length() == 10) {
			new MaskFormatter(txTelefone, EnumComponentValidation.TELEFONE.getMask());
        } else {
			new MaskFormatter(txTelefone, EnumComponentValidation.TELEFONE_9.getMask());
        }
		// The stored text is set as it is, masked or not, and the formatter just attached handles
		// it.
		txTelefone.setText(telefone.getTelefone(), TextView.BufferType.EDITABLE);
		
		txOperadora.setText(telefone.getOperadora());
		if (telefone.isIdnPadrao()) {
			rbPadraoSim.setChecked(true);
		} else {
			rbPadraoNao.setChecked(true);
		}
		txObservacao.setText(telefone.getObservacao());
		// Hidden values with no widget, kept so that getDados can carry them into the rebuilt
		// TelefoneTO; in creation mode they stay null or false.
		pkTelefone = telefone.getPk();
		codigoERP = telefone.getCodigoERP();
		isIdnExportadoErp = telefone.isIdnExportadoErp();
		observacaoIntegracao = telefone.getObservacarIntegracao();
	}

	/**
	 * Recupera os dados digitados.
	 */
	public TelefoneTO getDados() {

		// Masks are stripped, so the TelefoneTO always receives digits only, for example
		// 1134567890 instead of the formatted text.
		String telefone = WsMask.unmask(this.txTelefone.getText().toString());
		String observacao = this.txObservacao.getText().toString();
		String operadora = this.txOperadora.getText().toString();
		boolean telefonePadrao = false;

		if (this.rbPadraoSim.isChecked()) {
			telefonePadrao = true;
		}

		ComboTO tipoTelefone = null;
		// A spinner entry whose id is null (for example a placeholder) gives a null phone type.
		if (this.spnTipoTelefone.getSelectedItem().getId() != null) {
			tipoTelefone = this.spnTipoTelefone.getSelectedItem();
		}

		// Always a new object built from the widgets and the kept hidden fields. The second
		// argument is always an empty string.
		return new TelefoneTO(pkTelefone, "", operadora, telefone, telefonePadrao, observacao, tipoTelefone, codigoERP, observacaoIntegracao, isIdnExportadoErp);
	}

	/**
	 * Remove mascara de campos.
	 * 
	 * @param value
	 * @return campo sem mascara.
	 */
	public String removeMascara(String value) {
		// Removes every non-digit, so for example "(11) 3456-7890" becomes "1134567890".
		return StringUtil.replaceAll(value, "[^0-9]", "");
	}

	/**
	 * Set only by the operator, default radio and observation listeners; edits to the number or
	 * type alone leave it false.
	 */
	public boolean isModificado() {
		return this.isModificado;
	}

	/**
	 * Uses the same type test as the activity's salvar, so the validation key and the save facade
	 * agree.
	 */
	private boolean isCadastroLocal() {
		// 2 = cadastro de local
		return CadastroParceiroContext.getTipoCadastro() == 2;
	}

	@Override
	public TutorialTO getTutorialTO() {
		// Builds the tutorial from every entry in the activity's map. The save-button entry is
		// present only after onCreateOptionsMenu has run.
		return WSTutorial.build(EWSTutorialTela.CLI_CADASTROLOCAL_CadastroTelefone, this.activity.mapConfigTel.values());
	}
}
