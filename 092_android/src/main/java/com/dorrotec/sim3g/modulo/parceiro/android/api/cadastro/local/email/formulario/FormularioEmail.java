/*
 * Builds the email form in code: a toolbar header above a scrolling list of labelled fields, with
 * an extra email-type spinner only when the registration type is 2. Each control is also
 * registered in the activity's mapConfigEmail so getTutorialTO can point the tutorial at it.
 * setDados copies an EmailTO into the widgets and keeps its non-visible fields, and getDados
 * builds a new EmailTO from the widgets plus those kept fields, so an edit carries them unchanged.
 * Change listeners are attached only after the initial fill, so isModificado reflects user edits
 * alone.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.email.formulario;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.TextWatcher;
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
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

/**
 * Formulario de cadastro Email.<br>
 */
public class FormularioEmail implements ITutorialFrame {
	private LinearLayout rootView;
	private WsLabel lblEmail;
	private WsEditText txEmail;
	private WsLabel lblPadrao;
	private RadioGroup rgPadrao;
	private WsRadioButton rbPadraoSim;
	private WsRadioButton rbPadraoNao;
	private WsLabel lblObservacao;
	private WsTextArea txObservacao;
	private WsLabel lblTipoEmail;
	private WsSpinner spnTipoEmail;
	private WsLinearLayout layTourGuide;
	private Button btCancelar;
	private Button btGravar;
	/**
	 * These four values are not shown on screen; setDados captures them from the edited email and
	 * getDados writes them back. In new mode they stay at their defaults (0 or null).
	 */
	private long idLocalEmail;
	private String codigoERP;
	private String observacaoIntegracao;
	private byte idnExportadoERP;
	private CadastroFormularioEmailActivity activity;
	/**
	 * Set by any text or radio change after the form is built; read by the activity to decide
	 * whether leaving needs confirmation.
	 */
	private boolean isModificado;

	/**
	 * Constructor.<br>
	 * @param context the activity in screen
	 */
	public FormularioEmail(Context context, boolean cadastro) {
		// The context must be a CadastroFormularioEmailActivity; any other Context fails this
		// cast.
		this.activity = (CadastroFormularioEmailActivity)context;
		this.initGUI(cadastro);
		this.isModificado = false;
	}

	/**
	 * Initialize/Create GUI components of the form.<br>
	 */
	private void initGUI(boolean cadastro){
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(this.getCorpo(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT,0));

		// Edit mode loads the selected email (setDados also fills the spinner); new mode only
		// fills the spinner.
		if(!cadastro){setDados(CadastroParceiroContext.getEmailSelecionado());
		}else{preencherDadosTipoEmail();}
		// Runs after the fill above, so the setText and setChecked calls made by setDados do not
		// set isModificado.
		inizializarAcoes();
	}

	/**
	 * Return the view container.<br>
	 * @return the view container
	 */
	private LinearLayout getCorpo(){
		LinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layCorpo.setGravity(Gravity.CENTER);
		layCorpo.addView(WsAndroidViewUtil.getLayoutToolbar(activity,  AppMessages.get("cadastro.cliente.email"), null));
		layTourGuide= new WsLinearLayout(activity);
		layCorpo.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
		// Registers the strip under the toolbar as the tutorial target for the screen as a whole.
		activity.mapConfigEmail.put(EWSTutorialTela.CLI_CADASTROLOCAL_CadastroEmail.toString(), WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.CLI_CADASTROLOCAL_CadastroEmail)
				.build());
		layCorpo.addView(this.getFormulario());
		return layCorpo;
	}

	/**
	 * Initialize/Create the GUI form.<br>
	 * @return the view scroll container
	 */
	private ViewGroup getFormulario(){
		ScrollView layScrCorpo = new WsScrollView(activity);
		layScrCorpo.setBackgroundColor(Color.WHITE);
		LinearLayout layCorpo = new LinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);
		layScrCorpo.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT));

		// spnTipoEmail is created only here, so every later use is guarded by the same
		// isCadastroLocal() check.
		if(isCadastroLocal()){
			lblTipoEmail = new WsLabel(activity, "cadastro.geral.tipoemail", false);
			lblTipoEmail.setWsLabelStyle(1);
			layCorpo.addView(lblTipoEmail);
			spnTipoEmail = new WsSpinner(activity);
			layCorpo.addView(spnTipoEmail);
			activity.mapConfigEmail.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_cboTipoEmail.toString(),WSTutorialConfiguracao.builder
					.view(spnTipoEmail)
					.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_cboTipoEmail)
					.build());
		}

		lblEmail = new WsLabel(activity, AppMessages.get("email"), false);
		lblEmail.setWsLabelStyle(1);
		layCorpo.addView(lblEmail);
		txEmail = new WsEditText(activity);
		InputFilter filter = new InputFilter() {
			public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
				for (int i = start; i < end; i++) {
					if (Character.isSpaceChar(source.charAt(i))) {
						return "";
					}
				}
				return null;
			}
		};
		txEmail.setFilters(new InputFilter[] { filter });
		txEmail.setSingleLine(true);
		layCorpo.addView(getHandlerLayout(txEmail), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		String chave="";
		try {
			if(isCadastroLocal()){
				chave="local_email";
			}else{
				chave="contatopessoa_email";
			}
		}catch(Throwable e){
			AndroidExceptionHandler.handle(e);
		}
		// Relies on the activity having created its handler before building this form; the field
		// is registered under a key that depends on the registration type.
		AndroidHandlerValidation handler=(AndroidHandlerValidation) activity.getHandler();
		handler.add(chave, AppMessages.get("email"), new View[] { txEmail });
		activity.mapConfigEmail.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_txtEmail.toString(),WSTutorialConfiguracao.builder
				.view(txEmail)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_txtEmail)
				.build());

		lblPadrao = new WsLabel(activity, AppMessages.get("padrao"),false);
		lblPadrao.setWsLabelStyle(1);
		layCorpo.addView(lblPadrao);
		rgPadrao = new RadioGroup(activity);
		rgPadrao.setOrientation(RadioGroup.HORIZONTAL);
		rbPadraoSim = new WsRadioButton(activity);
		rbPadraoSim.setText(AppMessages.get("sim"));
		rbPadraoSim.setTextColor(Color.BLACK);
		rgPadrao.addView(rbPadraoSim);
		rbPadraoNao = new WsRadioButton(activity);
		rbPadraoNao.setText(AppMessages.get("nao"));
		rbPadraoNao.setTextColor(Color.BLACK);
		rgPadrao.addView(rbPadraoNao);
		// New emails default to not being the main one; setDados overrides this in edit mode.
		rgPadrao.check(rbPadraoNao.getId());
		layCorpo.addView(rgPadrao);
		activity.mapConfigEmail.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_layPadrao.toString(),WSTutorialConfiguracao.builder
				.view(rgPadrao)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_layPadrao)
				.build());

		lblObservacao = new WsLabel(activity, AppMessages.get("observacao"),false);
		lblObservacao.setWsLabelStyle(1);
		layCorpo.addView(lblObservacao);
		txObservacao = new WsTextArea(activity);
		layCorpo.addView(txObservacao, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT));
		// Limits the observation text to 255 characters.
		txObservacao.setMaxLength(255);
		txObservacao.setLimitTexting(true);
		activity.mapConfigEmail.put(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_txaObservacao.toString(),WSTutorialConfiguracao.builder
				.view(txObservacao)
				.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_CadastroEmail_txaObservacao)
				.build());
		return layScrCorpo;
	}

	/**
	 * Wraps a component in a full-width, weight-1 layout with the screen background colour and
	 * tags the component under a fixed key before adding it.
	 */
	public static View getHandlerLayout(View component){
		LinearLayout handlerLayout=new LinearLayout(component.getContext());
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT,1.0f));
		component.setTag(344043440, new Object());
		handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);
		return handlerLayout;
	}

	/**
	 * @return the rootView
	 */
	public ViewGroup getView() {
		return this.rootView;
	}

	/**
	 * Initialize the actions of GUI components.
	 */
	private void inizializarAcoes(){
		txEmail.addTextChangedListener(new TextWatcher() {
			public void beforeTextChangedHandler(CharSequence s, int start,
												 int count, int after) throws Exception {
			}
			public void onTextChangedHandler(CharSequence s, int start, int before,
											 int count) throws Exception {
				isModificado = true;
			}
			public void afterTextChangedHandler(Editable s) throws Exception {
			}
		});
		rgPadrao.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup rGroup, int checkedId) {
				isModificado = true;
			}
		});
		txObservacao.addTextChangedListener(new TextWatcher() {
			public void beforeTextChangedHandler(CharSequence s, int start,
												 int count, int after) throws Exception {
			}
			public void onTextChangedHandler(CharSequence s, int start, int before,
											 int count) throws Exception {
				isModificado = true;
			}
			public void afterTextChangedHandler(Editable s) throws Exception {
			}
		});
		if(btCancelar != null){
			btCancelar.setOnClickListener(new OnClickListener(){
				public void onClickHandler(View v) throws Exception {
					activity.voltar();
				}
			});
		}
		if(btGravar != null){
			btGravar.setOnClickListener(new OnClickListener(){
				public void onClickHandler(View v) throws Exception {
					activity.salvar(getDados());
				}
			});
		}
	}
	/**
	 * Loads email types from the local facade, passing true to configurarComboTOList only when the
	 * list has exactly one entry. Load errors go to AndroidExceptionHandler and are not rethrown,
	 * leaving the spinner without data.
	 */
	private void preencherDadosTipoEmail(){
		if(isCadastroLocal()){
			try{
				List<ComboTO> list= CadastroParceiroContext.getFacadeLocal().getTipoEmailList();
				spnTipoEmail.setDados(ModelUtil.configurarComboTOList(list,list.size()==1?true:false));
			}catch(Throwable e){
				AndroidExceptionHandler.handle(e);
			}
		}
	}
	/**
	 * Set the data on GUI components.<br>
	 * @param email the data
	 */
	public void setDados(EmailTO email){
		// The spinner is refilled before the stored type is selected by id; an email with no type
		// leaves the spinner's initial selection.
		if(isCadastroLocal()){
			try{
				preencherDadosTipoEmail();
				if(email.getTipoEmail()!=null){
					spnTipoEmail.selectItemByChave(email.getTipoEmail().getId());
				}
			}catch(Throwable e){
				AndroidExceptionHandler.handle(e);
			}
		}
		txEmail.setText(email.getEmail());
		// Exactly one radio button is checked: Sim when the email is the main one, Não otherwise.
		if (email.isPadrao()) {
			rbPadraoSim.setChecked(true);
		} else {
			rbPadraoNao.setChecked(true);
		}
		txObservacao.setText(email.getObservacao());
		this.codigoERP = email.getCodigoERP();
		this.observacaoIntegracao = email.getObservacaoIntegracao();
		this.idLocalEmail = email.getPk();
		this.idnExportadoERP = email.getIdnExportadoERP();
	}

	/**
	 * Get the data/atributes of form.<br>
	 * @return the data
	 */
	public EmailTO getDados(){
		// Text is read as typed; the space filter means it contains no space separators.
		String email =txEmail.getText().toString();
		String observacao = txObservacao.getText().toString();
		boolean emailPadrao = false;
		if (rbPadraoSim.isChecked()) {
			emailPadrao = true;
		}
		ComboTO tipoEmail=null;
		if(isCadastroLocal()){
			// A selected item whose id is null is treated as no type, so the EmailTO gets a null
			// tipoEmail; outside local mode it is always null.
			if(spnTipoEmail.getSelectedItem().getId()!=null){
				tipoEmail=spnTipoEmail.getSelectedItem();
			}else{
				tipoEmail=null;
			}
		}
		// In new mode idLocalEmail is still 0 and the ERP fields are null or 0, as nothing was
		// loaded into them.
		return new EmailTO(this.idLocalEmail, "", email, emailPadrao,  observacao,tipoEmail,this.codigoERP,this.observacaoIntegracao,this.idnExportadoERP);
	}

	/**
	 * @return the isModificado
	 */
	public boolean isModificado() {
		return isModificado;
	}
	/**
	 * Reads the context on every call, so the registration type must stay the same for the form's
	 * lifetime; if it became 2 later, the spinner would be used without ever having been created.
	 */
	private boolean isCadastroLocal(){
		return CadastroParceiroContext.getTipoCadastro() == 2;
	}

	@Override
	public TutorialTO getTutorialTO() {
		// Covers every target registered so far, so the save button is included only after the
		// activity's menu has been created.
		return WSTutorial.build(EWSTutorialTela.CLI_CADASTROLOCAL_CadastroEmail, activity.mapConfigEmail.values());
	}
}
