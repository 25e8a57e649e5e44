/*
 * Builds and drives one tab of a local's registration form: a label and an input for description,
 * identification document, address, postal code, postal box, state, city, suggested limit and an
 * active/inactive choice, plus phone and email rows that each pair a text field with a button. The
 * constructor creates every ComponenteDinamico wrapper through initGUI. The overridden hooks then
 * style the widgets and register them for the tutorial, fill them from controle or from lead data,
 * attach listeners, and register them with the validation handler. salvarDados writes the widget
 * values back through controle. chaveTelefone and chaveEmail carry the key of the default phone
 * and email across filling, listeners and the atualiza/limpar methods, and escuta gathers the
 * modified flag read by isModificado.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorrotec.R2;
import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.CompositeDinamico;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.android.view.widget.text.MaskFormatter;
import com.dorrotec.android.view.widget.text.WsMask;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.enums.EnumComponentValidation;
import com.dorrotec.validation.api.exception.ValidationException;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * Tab whose container widget has type T. Each field is a ComponenteDinamico built from
 * nomeEntidade and a field name; controle reads it with getValue and writes it with alteraDado.
 * getComponente() can return null, so most widget accesses below first check it and skip the field
 * when it is null.
 */
public class AbaGeralLocal<T extends ViewGroup> extends AAbaComponenteDinamico<T>{
	
	/**
	 * Owning screen: holds the tutorial map mapConfigGeral, and runs the phone and email
	 * operations (add, remove, validate, open the detail screens) that this tab delegates.
	 */
	private CadastroLocalActivity activity;
	private IControleComponenteDinamico controle;
	/**
	 * Entity name given to every ComponenteDinamico in initGUI; the email button repeats the same
	 * literal "local" when it looks up the validation rule.
	 */
	private String nomeEntidade = "local";
	/**
	 * Key of the phone currently shown as the default, or null when none is shown. It is set when
	 * the fields are filled, after a successful add on blur, and by atualizaTelefonePadrao, and it
	 * is reset to null after a removal. It is passed to adicionarTelefonePadrao, removeTelefone
	 * and validaTelefone.
	 */
	private String chaveTelefone = null;
	/**
	 * Key of the email currently shown as the default. It is set while filling, after each
	 * successful add in the email watcher, and by atualizaEmailPadrao, and it is reset to null
	 * after removeEmail.
	 */
	private String chaveEmail = null;
	private boolean atualizaTelefonePadrao = false;
	/**
	 * True only while atualizaEmailPadrao or limparEmailPadrao is setting txEmail's text itself,
	 * so the email watcher skips its add/remove step for text that the code, not the user, put
	 * there.
	 */
	private boolean atualizaEmailPadrao = false;
	
	private ComponenteDinamico<WsLabel> lbTxNumero;
	private ComponenteDinamico<WsEditText> txLogradouro;
	private ComponenteDinamico<WsLabel> lbTxtDescricao;
	private ComponenteDinamico<WsEditText> txtDescricao;
	private ComponenteDinamico<WsEditText> txComplemento;
	private ComponenteDinamico<WsLabel> lbTxCaixaPostal;
	private ComponenteDinamico<WsSpinner> spnCidade;
	private ComponenteDinamico<WsEditText> txBairro;
	private ComponenteDinamico<WsEditTextNumericoTeclado> txNumero;
	private ComponenteDinamico<WsLabel> lbSpnUf;
	private ComponenteDinamico<WsLabel> lbTelefone;
	private ComponenteDinamico<WsEditText> txEmail;
	private CompositeDinamico<WsLinearLayout> layDesEmail;
	private ComponenteDinamico<WsLabel> lbSpnCidade;
	private ComponenteDinamico<WsLabel> lbTxCep;
	private CompositeDinamico<WsRadioGroup> rgClienteAtivo;
	private ComponenteDinamico<WsLabel> lbEmail;
	private ComponenteDinamico<WsLabel> lbTxDocumentoIdentificacao;
	private ComponenteDinamico<WsRadioButton> rbClienteAtivoAtivo;
	private ComponenteDinamico<WsEditText> txCep;
	private ComponenteDinamico<WsEditText> txDocumentoIdentificacao;
	private ComponenteDinamico<WsEditTextNumericoTeclado> txLimiteSugerido;
	private ComponenteDinamico<WsImageButton> btTelefone;
	private ComponenteDinamico<WsLabel> lbTxLimiteSugerido;
	private ComponenteDinamico<WsLabel> lbTxLogradouro;
	private CompositeDinamico<WsLinearLayout> layNumTelefone;
	private ComponenteDinamico<WsEditText> txCaixaPostal;
	private ComponenteDinamico<WsLabel> lbTxBairro;
	private ComponenteDinamico<WsLabel> lbTxComplemento;
	private ComponenteDinamico<WsLabel> lbClienteAtivo;
	private ComponenteDinamico<WsEditText> txTelefone;
	private ComponenteDinamico<WsImageButton> btEmail;
	private ComponenteDinamico<WsRadioButton> rbClienteAtivoInativo;
	private ComponenteDinamico<WsSpinner> spnUf;
	private CompositeDinamico<WsLinearLayout> layTelefone;
	private CompositeDinamico<WsLinearLayout> layEmail;
	/**
	 * Shared change tracker. It is attached as a TextWatcher to the plain text fields, and the
	 * spinner, radio, phone and email listeners set it directly. isModificado reports its state.
	 */
	EscutaModificacoes escuta;
	/**
	 * Validation handler cached by the email button on its first click. configureHandler uses its
	 * own local copy instead.
	 */
	private AndroidHandlerValidation handler;

	
	/**
	 * The unchecked cast makes componenteClass the Class<T> for the base class. initGUI runs
	 * inside the constructor, so every ComponenteDinamico field is assigned once the constructor
	 * returns, and the hooks and public methods use those wrappers without checking them for null.
	 */
	public AbaGeralLocal(CadastroLocalActivity activity,Class<? extends ViewGroup> componenteClass, IControleComponenteDinamico controle) throws Exception {
		super((Class<T>)componenteClass);
		this.activity = activity;
		this.controle = controle;
		this.escuta = new EscutaModificacoes();
		initGUI();
	}
	
	/**
	 * Creates each label/input pair with the same nomeCampo, so the label and its input map to the
	 * same configured field. nomeCampo is reassigned before each group. Phone and email get a
	 * nested layout: an outer composite holds the label and an inner composite, and the inner
	 * composite holds the text field and the button.
	 */
	private void initGUI() throws Exception {
		Log.i("AbaGeralLocal", "Inicializando Componentes.");
		// These layout params are used only for the "inactive" radio button; the "active" button
		// is built without explicit params.
		RadioGroup.LayoutParams p = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The label and both radio buttons share the field "idnativo". The stored value is read
		// and written through rbClienteAtivoAtivo as a Boolean.
		String nomeCampo = "idnativo";
		
		this.lbClienteAtivo = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbClienteAtivo);

		this.rgClienteAtivo = new CompositeDinamico<WsRadioGroup>(WsRadioGroup.class);
		add(this.rgClienteAtivo);
		
		this.rbClienteAtivoAtivo = new ComponenteDinamico<WsRadioButton>(WsRadioButton.class, nomeEntidade, nomeCampo, controle);
		rgClienteAtivo.add(this.rbClienteAtivoAtivo);

		this.rbClienteAtivoInativo = new ComponenteDinamico<WsRadioButton>(WsRadioButton.class, nomeEntidade, nomeCampo, controle, p);
		rgClienteAtivo.add(this.rbClienteAtivoInativo);

		nomeCampo = "descricao";
		this.lbTxtDescricao = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxtDescricao);
		
		this.txtDescricao = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		add(this.txtDescricao);
		
		nomeCampo = "documentoidentificacao";
		this.lbTxDocumentoIdentificacao = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxDocumentoIdentificacao);

		this.txDocumentoIdentificacao = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		add(this.txDocumentoIdentificacao);
		
		nomeCampo = "logradouro";
		this.lbTxLogradouro = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxLogradouro);
		
		this.txLogradouro = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		add(this.txLogradouro);

		nomeCampo = "numero";
		this.lbTxNumero = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxNumero);
		
		this.txNumero = new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, nomeEntidade, nomeCampo, controle);
		add(this.txNumero);

		nomeCampo = "bairro";
		this.lbTxBairro = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxBairro);
		
		this.txBairro = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		add(this.txBairro);

		nomeCampo = "complemento";
		this.lbTxComplemento = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxComplemento);
		
		this.txComplemento = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		add(this.txComplemento);

		nomeCampo = "cep";
		this.lbTxCep = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxCep);
		
		this.txCep = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		add(this.txCep);

		nomeCampo = "caixapostal";
		this.lbTxCaixaPostal = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxCaixaPostal);
		
		this.txCaixaPostal = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		add(this.txCaixaPostal);

		nomeCampo = "uf";
		this.lbSpnUf = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbSpnUf);
		
		this.spnUf = new ComponenteDinamico<WsSpinner>(WsSpinner.class, nomeEntidade, nomeCampo, controle);
		add(this.spnUf);

		nomeCampo = "cidade";
		this.lbSpnCidade = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbSpnCidade);

		this.spnCidade = new ComponenteDinamico<WsSpinner>(WsSpinner.class, nomeEntidade, nomeCampo, controle);
		add(this.spnCidade);

		nomeCampo = "limitesugerido";
		this.lbTxLimiteSugerido = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		add(this.lbTxLimiteSugerido);
		
		this.txLimiteSugerido = new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, nomeEntidade, nomeCampo, controle);
		add(this.txLimiteSugerido);

		nomeCampo = "telefone";
		this.layTelefone = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
		add(this.layTelefone);
	
		this.lbTelefone = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		this.layTelefone.add(this.lbTelefone);
		
		// The inner phone row is not added to the tab directly. It is filled first and then added
		// into layTelefone below.
		this.layNumTelefone = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
			
			this.txTelefone = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
			this.layNumTelefone.add(this.txTelefone);
			
			this.btTelefone = new ComponenteDinamico<WsImageButton>(WsImageButton.class, nomeEntidade, nomeCampo, controle);
			this.layNumTelefone.add(this.btTelefone);
			
			this.layTelefone.add(this.layNumTelefone);
		
		nomeCampo = "email";
		this.layEmail = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
		add(this.layEmail);
		
		this.lbEmail = new ComponenteDinamico<WsLabel>(WsLabel.class, nomeEntidade, nomeCampo, controle);
		this.layEmail.add(this.lbEmail);
		
		// Same nesting as the phone row: layDesEmail holds the email text field and button and is
		// added into layEmail.
		this.layDesEmail = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
		
		this.txEmail = new ComponenteDinamico<WsEditText>(WsEditText.class, nomeEntidade, nomeCampo, controle);
		this.layDesEmail.add(this.txEmail);
		
		this.btEmail = new ComponenteDinamico<WsImageButton>(WsImageButton.class, nomeEntidade, nomeCampo, controle);
		this.layDesEmail.add(this.btEmail);
		
		this.layEmail.add(this.layDesEmail);
	}

	
	/**
	 * Each field is handled only when its widget exists. For each one the code applies label style
	 * 1, reads the field's CamposTO from CadastroParceiroContext.getDadosLocal() by entity and
	 * field name, uses its label when it is non-empty and a fallback message key otherwise,
	 * applies limits, and stores a WSTutorialConfiguracao in activity.mapConfigGeral under the
	 * EWSTutorialControle constant's string.
	 */
	@Override
	protected void configureComponentes() throws Exception {
		// Only a placeholder; each block replaces campo with the CamposTO of its own field.
		CamposTO campo = new CamposTO();
		RadioGroup.LayoutParams p = new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// Full-width, wrap-height params shared by the phone and email layouts, both outer and
		// inner.
		LinearLayout.LayoutParams p2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		
		Log.i("AbaGeralLocal", "Configurando Componentes.");
		
		((LinearLayout)getComponente()).setOrientation(LinearLayout.VERTICAL);
		
		// All three situation widgets must exist. The label widget is then used without its own
		// check.
		if (rgClienteAtivo.getComponente() != null && 
				rbClienteAtivoAtivo.getComponente() != null && 
				rbClienteAtivoInativo.getComponente() != null) {			
			rgClienteAtivo.getComponente().setOrientation(LinearLayout.HORIZONTAL);
			rgClienteAtivo.getComponente().setGravity(Gravity.CENTER);
			rgClienteAtivo.getComponente().setLayoutParams(p);
			
			// The situation label comes from the configuration of rbClienteAtivoAtivo's entity and
			// field ("idnativo").
			campo = CadastroParceiroContext.getDadosLocal().getDado(rbClienteAtivoAtivo.getNomeEntidade(), rbClienteAtivoAtivo.getNomeCampo());

			lbClienteAtivo.getComponente().setWsLabelStyle(1);
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbClienteAtivo.getComponente().setText(campo.getLabelCampo());
			} else {
				lbClienteAtivo.getComponente().setText("cliente.listagem.situacao");
			}

			rbClienteAtivoAtivo.getComponente().setText("ativo");
			rbClienteAtivoAtivo.getComponente().setTextColor(Color.BLACK);
			
			rbClienteAtivoInativo.getComponente().setText("inativo");
			rbClienteAtivoInativo.getComponente().setTextColor(Color.BLACK);
			
			// Starts with "active" checked. The fill step may switch it to "inactive" afterwards
			// from the stored Boolean or the lead's idnAtivo.
			rgClienteAtivo.getComponente().check(rbClienteAtivoAtivo.getComponente().getId());
		}
		
		if (txtDescricao.getComponente() != null) {
			lbTxtDescricao.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txtDescricao.getNomeEntidade(), txtDescricao.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxtDescricao.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxtDescricao.getComponente().setText("standard.local.descricao");
			}
			// The description is capped at 80 characters, as are the document, street and district
			// fields. The postal code is capped at 10 and the postal box at 15.
			txtDescricao.getComponente().setMaxLength(80);
			
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtDescricao.toString(), WSTutorialConfiguracao.builder
																										 .view(txtDescricao.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtDescricao)
																										 .build());
		}
		
		if (txDocumentoIdentificacao.getComponente() != null) {
			lbTxDocumentoIdentificacao.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txDocumentoIdentificacao.getNomeEntidade(), txDocumentoIdentificacao.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				// This is the only field with no fallback key: when the configured label is null
				// or empty, the label keeps the text it already has.
				lbTxDocumentoIdentificacao.getComponente().setText(campo.getLabelCampo());
			}
			txDocumentoIdentificacao.getComponente().setMaxLength(80);
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtCNPJ.toString(), WSTutorialConfiguracao.builder
																										 .view(txDocumentoIdentificacao.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtCNPJ)
																										 .build());
		}
		
		if (txLogradouro.getComponente() != null) {
			lbTxLogradouro.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txLogradouro.getNomeEntidade(), txLogradouro.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxLogradouro.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxLogradouro.getComponente().setText("standard.local.logradouro");
			}
			txLogradouro.getComponente().setMaxLength(80);
			
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtLogradouro.toString(), WSTutorialConfiguracao.builder
																										 .view(txLogradouro.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtLogradouro)
																										 .build());
			
		}

		if (txNumero.getComponente() != null) {
			lbTxNumero.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txNumero.getNomeEntidade(), txNumero.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxNumero.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxNumero.getComponente().setText("standard.local.numero");
			}
			// Makes the number field a whole number: zero decimals, calculator and plus/minus
			// disabled, at most 20 digits, left aligned.
			txNumero.getComponente().setInputType(InputType.TYPE_NULL);
			txNumero.getComponente().setHabilitaCalculadora(false);
			txNumero.getComponente().setHabilitaMaisMenos(false);
			txNumero.getComponente().setNumeroCasasDecimais(0);
			txNumero.getComponente().setGravity(Gravity.LEFT);
			txNumero.getComponente().setMaxDigitos(20);
			
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtNumero.toString(), WSTutorialConfiguracao.builder
																										 .view(txNumero.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtNumero)
																										 .build());
			
		}
		
		if (txBairro.getComponente() != null) {
			lbTxBairro.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txBairro.getNomeEntidade(), txBairro.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxBairro.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxBairro.getComponente().setText("standard.local.bairro");
			}
			txBairro.getComponente().setMaxLength(80);
			
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtBairro.toString(), WSTutorialConfiguracao.builder
																										 .view(txBairro.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtBairro)
																										 .build());
		}
		
		if (txComplemento.getComponente() != null) {
			lbTxComplemento.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txComplemento.getNomeEntidade(), txComplemento.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxComplemento.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxComplemento.getComponente().setText("standard.cliente.complemento");
			}
			txComplemento.getComponente().setMaxLength(80);
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtComplemento.toString(), WSTutorialConfiguracao.builder
																										 .view(txComplemento.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtComplemento)
																										 .build());
		}		
		
		if (txCep.getComponente() != null) {
			lbTxCep.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txCep.getNomeEntidade(), txCep.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxCep.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxCep.getComponente().setText("standard.local.cep");
			}
			txCep.getComponente().setMaxLength(10);
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtCEP.toString(), WSTutorialConfiguracao.builder
																										 .view(txCep.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtCEP)
																										 .build());
		}
		
		if (txCaixaPostal.getComponente() != null) {
			lbTxCaixaPostal.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txCaixaPostal.getNomeEntidade(), txCaixaPostal.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxCaixaPostal.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxCaixaPostal.getComponente().setText("standard.local.caixa.postal");
			}
			txCaixaPostal.getComponente().setMaxLength(15);
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtCaixaPostal.toString(), WSTutorialConfiguracao.builder
																										 .view(txCaixaPostal.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtCaixaPostal)
																										 .build());
		}
		
		if (spnUf.getComponente() != null) {
			lbSpnUf.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(spnUf.getNomeEntidade(), spnUf.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbSpnUf.getComponente().setText(campo.getLabelCampo());
			} else {
				lbSpnUf.getComponente().setText("standard.local.uf");
			}
			// Loads the state list from the initial local data. Selecting a state later goes
			// through the spinner listener in configureActions.
			getUf().setDados(CadastroParceiroContext.getDadosIniciaisLocal().getUfList());
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_cboUF.toString(), 
										WSTutorialConfiguracao.builder
										.view(spnUf.getComponente())
										.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_cboUF)
										.build());
		}
		
		if (spnCidade.getComponente() != null) {
			lbSpnCidade.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(spnCidade.getNomeEntidade(), spnCidade.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbSpnCidade.getComponente().setText(campo.getLabelCampo());
			} else {
				lbSpnCidade.getComponente().setText("standard.local.cidade");
			}
			// Loads the initial city list. atualizaCidades and the lead-conversion fill can
			// replace it later.
			getCidade().setDados(CadastroParceiroContext.getDadosIniciaisLocal().getCidadeList());
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_cboCidade.toString(), 
			WSTutorialConfiguracao.builder
			.view(spnCidade.getComponente())
			.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_cboCidade)
			.build());
		}

		if (txLimiteSugerido.getComponente() != null) {
			lbTxLimiteSugerido.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosLocal().getDado(txLimiteSugerido.getNomeEntidade(), txLimiteSugerido.getNomeCampo());
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxLimiteSugerido.getComponente().setText(campo.getLabelCampo());
			} else {
				lbTxLimiteSugerido.getComponente().setText("standard.local.limite.credito");
			}
			activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtLimiteCredito.toString(), WSTutorialConfiguracao.builder
																										 .view(txLimiteSugerido.getComponente())
																										 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtLimiteCredito)
																										 .build());
		}
		
		// Checks the five wrappers and then the label widget. The layout widgets inside are
		// dereferenced without their own null check.
		if (layTelefone != null && layNumTelefone != null && lbTelefone != null && txTelefone != null && btTelefone != null) {
			if(lbTelefone.getComponente() != null){
				
				layTelefone.getComponente().setOrientation(WsLinearLayout.VERTICAL);
				layTelefone.getComponente().setLayoutParams(p2);
				
				layNumTelefone.getComponente().setOrientation(WsLinearLayout.HORIZONTAL);
				layNumTelefone.getComponente().setLayoutParams(p2);
				
				lbTelefone.getComponente().setWsLabelStyle(1);
				campo = CadastroParceiroContext.getDadosLocal().getDado(txTelefone.getNomeEntidade(), txTelefone.getNomeCampo());
				if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
					lbTelefone.getComponente().setText(campo.getLabelCampo());
				} else {
					lbTelefone.getComponente().setText(AppMessages.get("standard.local.telefone"));
				}
				// Weight 1 lets the phone text field take the remaining row width, while the
				// button's weight 0 keeps it at its own size. The email row uses the same split.
				txTelefone.getComponente().setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
				
				btTelefone.getComponente().setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));				
				btTelefone.getComponente().setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_phone_grey_24dp));

				activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtTelefone.toString(), WSTutorialConfiguracao.builder
																											 .view(txTelefone.getComponente())
																											 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtTelefone)
																											 .build());
				activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_btnTelefone.toString(), WSTutorialConfiguracao.builder
																											.view(btTelefone.getComponente())
																											.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_btnTelefone)
																											.build());
			} 
		}
		
		// Email row setup: outer layout vertical, inner row horizontal, label from configuration
		// or the AppMessages fallback, a whitespace filter on the text field, and tutorial entries
		// for both the field and the button.
		if (layEmail != null && layDesEmail != null && lbEmail.getComponente() != null && lbEmail != null && txEmail != null && btEmail != null) {

				layEmail.getComponente().setOrientation(WsLinearLayout.VERTICAL);
				layEmail.getComponente().setLayoutParams(p2);
				
				layDesEmail.getComponente().setOrientation(WsLinearLayout.HORIZONTAL);
				layDesEmail.getComponente().setLayoutParams(p2);
				
				lbEmail.getComponente().setWsLabelStyle(1);
				campo = CadastroParceiroContext.getDadosLocal().getDado(txEmail.getNomeEntidade(), txEmail.getNomeCampo());
				if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
					lbEmail.getComponente().setText(campo.getLabelCampo());
				} else {
					lbEmail.getComponente().setText(AppMessages.get("standard.local.email"));
				}
				txEmail.getComponente().setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
				
				// Rejects any input that contains whitespace
				InputFilter filter = new InputFilter() { 
					// Returning "" replaces the whole inserted chunk with nothing; returning null
					// keeps it. For example, typing "a" passes, but pasting "x y@z" inserts
					// nothing at all, because one space rejects the entire chunk.
					public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		                for (int i = start; i < end; i++) { 
		                    if (Character.isSpaceChar(source.charAt(i))) { 
		                        return ""; 
		                    } 
		                } 
		                return null; 
		            } 
		        }; 
		        // setFilters installs this array as the field's only input filter.
		        txEmail.getComponente().setFilters(new InputFilter[] { filter }); 
		        txEmail.getComponente().setSingleLine(true);

				btEmail.getComponente().setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));				

				btEmail.getComponente().setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_email_grey_24dp));
				
				// Only the email tutorial entry sets gravity, to Gravity.TOP.
				activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtEmail.toString(), WSTutorialConfiguracao.builder
																											 .view(txEmail.getComponente())
																											 .codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_txtEmail)
																											 .gravity(Gravity.TOP)
																											 .build());
				activity.mapConfigGeral.put(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_btnEmail.toString(), WSTutorialConfiguracao.builder
																											.view(btEmail.getComponente())
																											.codigo(EWSTutorialControle.CLI_CADASTROLOCAL_Geral_btnEmail)
																											.build());
		}

	}

	
	/**
	 * Chooses the fill source. During a lead conversion the fields come from the lead; otherwise
	 * each present widget gets the value controle holds for its wrapper, and the default phone and
	 * email come from the local facade.
	 */
	@Override
	protected void preencheDadosIniciais() throws Exception {
		if(activity.isConversaoLead()){
			preencheDadosConversaoLead();
		} else {
		
			if (getDescricao() != null) {
				// Descricao, logradouro and bairro are HTML-unescaped, so "A &amp; B" shows as "A
				// & B". The other text fields are shown as stored.
				getDescricao().setText(StringEscapeUtils.unescapeHtml((String)controle.getValue(this.txtDescricao)));
			}
			// The document, complement, postal code and postal box are cast to String, so controle
			// must hold a String or null for them.
			if (getDocumentoIdentificacao() != null) {
				getDocumentoIdentificacao().setText((String)controle.getValue(this.txDocumentoIdentificacao));
			}
			if (getLogradouro() != null) {
				getLogradouro().setText(StringEscapeUtils.unescapeHtml((String)controle.getValue(this.txLogradouro)));
			}
			if (getNumero() != null) {
				// The number, state and city values are read with toString(), so controle must
				// return a non-null value for these wrappers.
				getNumero().setText(controle.getValue(this.txNumero).toString());
			}
			if (getBairro() != null) {
				getBairro().setText(StringEscapeUtils.unescapeHtml((String)controle.getValue(this.txBairro)));
			}
			if (getComplemento() != null) {
				getComplemento().setText((String)controle.getValue(this.txComplemento));
			}
			if (getCep() != null) {
				getCep().setText((String)controle.getValue(this.txCep));
			}
			if (getCaixaPostal() != null) {
				getCaixaPostal().setText((String)controle.getValue(this.txCaixaPostal));
			}
			if (getUf() != null) {
				// The spinners are positioned by key; the state spinner's own listener then
				// handles the follow-up city selection.
				getUf().selectItemByChave(controle.getValue(this.spnUf).toString());
			}
			if (getCidade() != null) {
				getCidade().selectItemByChave(controle.getValue(this.spnCidade).toString());
			}
			if (getLimiteSugerido() != null) {
				// The (Object) cast picks String.valueOf(Object), which turns a null limit into
				// the text "null".
				getLimiteSugerido().setText(String.valueOf((Object)controle.getValue(this.txLimiteSugerido)));
			}
			
			if (rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null) {
				// Unboxes the stored Boolean: true checks "active", false checks "inactive". A
				// null value throws here.
				if ((Boolean)controle.getValue(rbClienteAtivoAtivo)) {
					rgClienteAtivo.getComponente().check(rbClienteAtivoAtivo.getComponente().getId());
				} else {
					rgClienteAtivo.getComponente().check(rbClienteAtivoInativo.getComponente().getId());
				}
			}
			// The email fill is nested inside this phone block, so the email is loaded only when
			// the phone layout widget exists.
			if (layTelefone.getComponente() != null) {
				try {
					// Fetches every phone by id and handles each one marked default. If several
					// are marked, each one overwrites the field and chaveTelefone, and each calls
					// alteraTelefoneSelecionado, so the last default in the list is what remains.
					List<TableTO> listaTelefones = CadastroParceiroContext.getFacadeLocal().getTelefones();
					for (TableTO fone : listaTelefones) {
						TelefoneTO telefone = CadastroParceiroContext.getFacadeLocal().getTelefoneLocalPeloId(fone.getId());
						if (telefone.isIdnPadrao() && txTelefone.getComponente() != null) {
								// Clears every TextWatcher on the phone field and then builds a
								// new MaskFormatter for it, choosing the mask by the unmasked
								// length.
								for (TextWatcher tw : txTelefone.getComponente().getTextWatchers()) {
									txTelefone.getComponente().removeTextChangedListener(tw);
								}
								
								String stringTelefone = telefone.getTelefone();
								stringTelefone = WsMask.unmask(stringTelefone);

								// An unmasked value of exactly 10 characters gets the TELEFONE
								// mask; any other length, such as 11, gets TELEFONE_9.
								if (stringTelefone.length() == 10) {
									new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE.getMask());
								} else {
									new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE_9.getMask());
								}
								
								txTelefone.getComponente().setText(stringTelefone);

								chaveTelefone = telefone.getChave();
								CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(chaveTelefone);
						}
					}
				} catch (Throwable e) {
					// A failure in the phone loop goes to AndroidExceptionHandler and stops the
					// loop, but the email fill below still runs.
					AndroidExceptionHandler.handle(e);
				}
				if (layEmail.getComponente() != null) {
					try {
						List<TableTO> listaEmail = CadastroParceiroContext.getFacadeLocal().getEmails();
						// Like the phones, every default email found overwrites the field and
						// chaveEmail, so the last one in the list wins.
						for (TableTO Email : listaEmail) {
							EmailTO email = CadastroParceiroContext.getFacadeLocal().getEmailLocalPeloId(Email.getId());
							if (email.isPadrao() && txEmail.getComponente() != null) {
									txEmail.getComponente().setText(email.getEmail());
									chaveEmail = email.getChave();
							}
						}
					} catch (Exception e) {
					}
				}
			}
		}
	}
	
	/**
	 * Fills the tab from the LeadTO in the lead's initial data. Text is set as received, without
	 * the HTML unescaping used on the normal path. State and city are selected only when the lead
	 * has them. The default phone and email are then loaded from the local facade, the same way as
	 * in preencheDadosIniciais.
	 */
	private void preencheDadosConversaoLead() {
		LeadTO lead = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO();
		List<ComboTO> cidades =  CadastroParceiroContext.getDadosIniciaisLead().getCidadeList();
		
		if (getDocumentoIdentificacao() != null) {
			getDocumentoIdentificacao().setText(lead.getDocumentoIdentificacao());
		}
		
		if (getDescricao() != null) {
			getDescricao().setText(lead.getDescricao());
		}
		
		if (getLogradouro() != null) {
			getLogradouro().setText(lead.getLogradouro());
		}
		
		if (getNumero() != null) {
			getNumero().setText(lead.getNumero());
		}
		
		if (getUf() != null && lead.getUnidadeFederativa() != null) {
			getUf().selectItemByChave(lead.getUnidadeFederativa().getId());
		}
		if (getCidade() != null && lead.getCidade() != null) {
			// The city list is replaced with the lead's cities before the selection, so that the
			// lead's city key can be found in the spinner.
			getCidade().setDados(cidades);
			getCidade().selectItemByChave(lead.getCidade().getId());
		} 
		
		if (rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null) {
		    // idnAtivo 1 checks "active"; any other value, for example 0 or 2, checks "inactive".
		    if (lead.getIdnAtivo() == 1) {
		    	rgClienteAtivo.getComponente().check(rbClienteAtivoAtivo.getComponente().getId());
		    } else {
		    	rgClienteAtivo.getComponente().check(rbClienteAtivoInativo.getComponente().getId());
		    }
		}
		
		if (layTelefone.getComponente() != null) {
			try {
				List<TableTO> listaTelefones = CadastroParceiroContext.getFacadeLocal().getTelefones();
				for (TableTO fone : listaTelefones) {
					TelefoneTO telefone = CadastroParceiroContext.getFacadeLocal().getTelefoneLocalPeloId(fone.getId());
					if (telefone.isIdnPadrao() && txTelefone.getComponente() != null) {
							for (TextWatcher tw : txTelefone.getComponente().getTextWatchers()) {
								txTelefone.getComponente().removeTextChangedListener(tw);
							}
							
							String stringTelefone = telefone.getTelefone();
							stringTelefone = WsMask.unmask(stringTelefone);

							if (stringTelefone.length() == 10) {
								new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE.getMask());
							} else {
								new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE_9.getMask());
							}
							
							txTelefone.getComponente().setText(stringTelefone);

							chaveTelefone = telefone.getChave();
							CadastroParceiroContext.getFacadeLocal().alteraTelefoneSelecionado(chaveTelefone);
					}
				}
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		
			if (layEmail.getComponente() != null) {
				try {
					List<TableTO> listaEmail = CadastroParceiroContext.getFacadeLocal().getEmails();
					for (TableTO Email : listaEmail) {
						EmailTO email = CadastroParceiroContext.getFacadeLocal().getEmailLocalPeloId(Email.getId());
						if (email.isPadrao() && txEmail.getComponente() != null) {
								txEmail.getComponente().setText(email.getEmail());
								chaveEmail = email.getChave();
						}
					}
				} catch (Exception e) {
					// Unlike the normal fill path, a failure while loading emails here is passed
					// to AndroidExceptionHandler.
					AndroidExceptionHandler.handle(e);
				}
			}
		}
	}
	
	/**
	 * Posts all listener wiring to the main looper instead of attaching it directly. The listeners
	 * therefore exist only once the posted Runnable has run, and text set on the fields before
	 * then does not reach escuta.
	 */
	@Override
	protected void configureActions() throws Exception {

		
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
					if (txtDescricao.getComponente() != null) {
						// escuta is attached to the plain text fields only. Phone, email, spinners
						// and radio buttons set the modified flag from their own listeners.
						txtDescricao.getComponente().addTextChangedListener(escuta);
					}
					
					if (txDocumentoIdentificacao.getComponente() != null) {
						txDocumentoIdentificacao.getComponente().addTextChangedListener(escuta);
					}
				
					if (txLogradouro.getComponente() != null) {
						txLogradouro.getComponente().addTextChangedListener(escuta);
					}
					
					if (txNumero.getComponente() != null) {
						txNumero.getComponente().addTextChangedListener(escuta);
					}
				
					if (txBairro.getComponente() != null) {
						txBairro.getComponente().addTextChangedListener(escuta);
					}
				
					if (txComplemento.getComponente() != null) {
						txComplemento.getComponente().addTextChangedListener(escuta);
					}
				
					if (txCep.getComponente() != null) {
						txCep.getComponente().addTextChangedListener(escuta);
					}
				
					if (txLimiteSugerido.getComponente() != null) {
						txLimiteSugerido.getComponente().addTextChangedListener(escuta);
					}
					if (txCaixaPostal.getComponente() != null) {
						txCaixaPostal.getComponente().addTextChangedListener(escuta);
					}
					
					if (spnCidade.getComponente() != null) {
						// The stored city value is read from the field configuration on each
						// selection. The first callback only clears isPrimeiraVez. After that, a
						// selection whose id differs from the stored value marks the tab modified.
						spnCidade.getComponente().setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
							boolean isPrimeiraVez = true;
							public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
								try {
									CamposTO campo = CadastroParceiroContext.getDadosLocal().getDado(spnCidade.getNomeEntidade(), spnCidade.getNomeCampo());
									String idSelecionado = spnCidade.getComponente().getSelectedItem().getId();
									String valor = (String)campo.getValue();
									// For example, with a stored "10": the first callback, for
									// "10", only clears the flag; a later pick of "20" sets
									// modified; picking "10" again does not. When the stored value
									// is null, no selection marks the tab modified.
									if (!isPrimeiraVez && valor != null && !valor.equals(idSelecionado)) {
										escuta.setModificado(true);
									} else {
										isPrimeiraVez = false;
									}
								} catch (Exception e) {
									AndroidExceptionHandler.handle(e);
								}
							}
							public void onNothingSelected(AdapterView<?> parent) {
							}
						});
					}
					
					if (rbClienteAtivoAtivo.getComponente() != null) {
						// A click on either radio button marks the tab modified, even if the
						// button was already checked.
						rbClienteAtivoAtivo.getComponente().setOnClickListener(new OnClickListener() {
							public void onClickHandler(View view) throws Exception {
								escuta.setModificado(true);
							}
						});
					}
					
					if (rbClienteAtivoInativo.getComponente() != null) {
						rbClienteAtivoInativo.getComponente().setOnClickListener(new OnClickListener() {
							public void onClickHandler(View view) throws Exception {
								escuta.setModificado(true);
							}
						});
					}
					if (getUf() != null) {
						getUf().setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
							// posicaoSelecionada starts at 0, so a first callback at position 0
							// does not call activity.selecionaUF.
							int posicaoSelecionada = 0;
							boolean isPrimeiraVez = true;
							public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
							}
							@Override
							public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
								// Trace: the first callback at position 3 only clears
								// isPrimeiraVez; a later callback at 3 does nothing; a callback at
								// 5 sets modified and then runs the update below.
								if (!isPrimeiraVez && posicaoSelecionada != position) {
									escuta.setModificado(true);
								} else {
									isPrimeiraVez = false;
								}
								// When the state position changes, its ComboTO goes to
								// activity.selecionaUF, and the city spinner is then pointed back
								// at the city key that controle holds.
								if (posicaoSelecionada != position) {
									posicaoSelecionada = position;
									ComboTO item = getUf().getDados().get(position);
									activity.selecionaUF(item);
									if (getCidade() != null) {
										getCidade().selectItemByChave((String)controle.getValue(spnCidade));
									}
								}
							}
							
						});
					}
				
					if (txTelefone.getComponente() != null) {
						
						// On losing focus the digits are unmasked, re-masked by length and written
						// back. Non-empty text is then saved as the default phone and
						// chaveTelefone is refreshed; empty text removes the current phone when a
						// key other than "0" is held. On gaining focus the soft keyboard is
						// requested and the field is re-masked.
						txTelefone.getComponente().setOnFocusChangeListener(new View.OnFocusChangeListener() { 
							public void onFocusChange(View v, boolean hasFocus) { 
								for (TextWatcher tw : txTelefone.getComponente().getTextWatchers()){
									txTelefone.getComponente().removeTextChangedListener(tw);
								}
								
								// This text comes from toString(), so it is not null, and the null
								// checks on telefone below always pass.
								String telefone = txTelefone.getComponente().getText().toString();
								telefone = WsMask.unmask(telefone);
								
								if (!hasFocus) {
									if (telefone.length() == 10) {
										new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE.getMask());
									} else {
										new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE_9.getMask());
									}
									
									txTelefone.getComponente().setText(telefone);
									
									if (telefone != null && !telefone.trim().equals("")) {
										try{
											activity.adicionarTelefonePadrao(chaveTelefone, telefone);
											// After a successful add, the new key is read back
											// from the facade's getTelefoneLocalTO(null), so the
											// next blur passes the key of the phone just saved.
											chaveTelefone = CadastroParceiroContext.getFacadeLocal().getTelefoneLocalTO(null).getChave();
										} catch(Exception e) {
											// Each error in the ValidationException is checked on
											// its own. An Integer value of -79 calls
											// activity.setExceptionTelefoneDuplicado(true), and
											// each other error calls
											// AndroidExceptionHandler.handle(e) once. For example,
											// errors with values -79 and 5 set the flag and handle
											// e once.
											if( e instanceof ValidationException && ((ValidationException)e).getErrors() != null) {
												ValidationException ve = (ValidationException) e;
												ValidationError[] validError = ve.getErrors();
												for (ValidationError validationError : validError) {
													if((validationError.getValue() != null) && (validationError.getValue() instanceof Integer) && (((Integer) validationError.getValue()).equals(-79))) {
														activity.setExceptionTelefoneDuplicado(true);
													} else {
														AndroidExceptionHandler.handle(e);
													}
												}
											} else {
												AndroidExceptionHandler.handle(e);
											}
										}
									} else if (telefone != null && telefone.trim().equals("") && chaveTelefone != null && !chaveTelefone.equals("0")) {
										try {
											activity.removeTelefone(chaveTelefone);
											chaveTelefone = null;											
										} catch (Exception e) {
											AndroidExceptionHandler.handle(e);
										}
										
									}

								} else {
									// Gaining focus opens the soft keyboard for this view before
									// re-masking the current digits.
									InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
									imm.showSoftInput(v, 0);
									
									if (telefone.length() == 10) {
										new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE.getMask());
									} else {
										new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE_9.getMask());
									}
									
									txTelefone.getComponente().setText(telefone);
						    	    
								}
							}
						});
						
						
					}
					
					if (btTelefone.getComponente() != null) {
						// Marks the tab modified, then saves the typed text as the default phone,
						// or removes the current one when the text is blank and a key is held, and
						// finally opens the phone screen. A failed add sets the duplicate flag and
						// rethrows, so the phone screen is not opened in that case.
						btTelefone.getComponente().setOnClickListener(new OnClickListener() {
							public void onClickHandler(View view) throws Exception {
								escuta.setModificado(true);
								String telefone = txTelefone.getComponente().getText().toString();
								if (telefone != null && !telefone.trim().equals("")) {
									try{
										activity.adicionarTelefonePadrao(chaveTelefone, telefone);	
									} catch(Exception e) {
										activity.setExceptionTelefoneDuplicado(true);
										throw e;
									}
								} else if (telefone != null && telefone.trim().equals("") && chaveTelefone != null) {
									
									try {
										activity.removeTelefone(chaveTelefone);
										chaveTelefone = null;
									} catch (Exception e) {
										AndroidExceptionHandler.handle(e);
									}
								}
								
								activity.abreTelaTelefone();
							}
						});
					}
					
					if (txEmail.getComponente() != null) {
						// oldText keeps the text from before each edit. After each edit the tab is
						// marked modified; unless atualizaEmailPadrao is set, non-blank text is
						// saved as the default email and blank text removes the current one.
						// Saving runs on every change, so typing "ab" saves "a" and then "ab".
						txEmail.getComponente().addTextChangedListener(new com.dorrotec.android.view.listener.TextWatcher() {
							String oldText = null;
							public void onTextChangedHandler(CharSequence s, int start, int before, int count) throws Exception {
							}
							
							@Override
							public void beforeTextChangedHandler(CharSequence s, int start, int count, int after) throws Exception {
								oldText = s.toString();
							}
							
							@Override
							public void afterTextChangedHandler(Editable s) throws Exception {
								escuta.setModificado(true);
								if (!atualizaEmailPadrao) {
									String email = txEmail.getComponente().getText().toString();
									if (email != null && !email.trim().equals("")) {
										try{
											activity.adicionarEmailPadrao(chaveEmail, email);
										} catch (Exception e) {
											// A rejected email puts the previous text back into
											// the field before rethrowing, so chaveEmail is not
											// refreshed.
											txEmail.getComponente().setText(oldText);
											throw e;
										}
										// Reads the key back from the facade so that the next
										// change passes the key of the email just saved.
										chaveEmail = CadastroParceiroContext.getFacadeLocal().getEmailLocalTO(null).getChave();
									} else if (email != null && email.trim().equals("") && chaveEmail != null) {
										activity.removeEmail(chaveEmail);
										chaveEmail = null;
									}
								}
							}
						});
					}
					
					if (btEmail.getComponente() != null) {
						// Marks the tab modified. When the configured validation for local/email
						// is EMAIL and the text is not blank, it runs activity.validaEmail and
						// clears the validation error on txEmail's key, then opens the email
						// screen. If validaEmail throws, the screen is not opened.
						btEmail.getComponente().setOnClickListener(new OnClickListener() {
							public void onClickHandler(View view) throws Exception {
								escuta.setModificado(true);
								String email = txEmail.getComponente().getText().toString();

								String validacao = CadastroParceiroContext.getDadosLocal().getDado("local", "email").getValidacao();
								if (EnumComponentValidation.EMAIL.isEquals(validacao)) {
									if ((email != null && !email.trim().equals(""))) {								
											activity.validaEmail(chaveEmail, email);
											if (handler == null) {
												// Fetched from the current activity on the first
												// click and reused afterwards.
												handler = (AndroidHandlerValidation) ((IActivity)ActivityAtualHolder.getActivityAtual()).getHandler();
											}
											handler.resetErro(txEmail.getChave());
									}
								}
								activity.abreTelaEmail();
							}
						});
					}
			}
		});
		
	}

	/**
	 * Registers each present field with the validation handler. Each registration passes the field
	 * key, its label's current text, the pager adapter, the widget, the pager, the view from
	 * activity.getView(0) and the tab layout. The label text is read now, so this must run after
	 * configureComponentes has set the labels.
	 */
	@Override
	protected void configureHandler() {
		View pager = activity.getPager();
		WsGenericPagerAdapter adapter = activity.getAdapter();
		TabLayout layoutTabs = activity.getTabLayout();
		View view = activity.getView(0);
		// This local shadows the handler field and is not cached.
		AndroidHandlerValidation handler = (AndroidHandlerValidation)((IActivity)ActivityAtualHolder.getActivityAtual()).getHandler();
		
		if (rgClienteAtivo.getComponente() != null) {
			if (lbClienteAtivo != null && lbClienteAtivo.getComponente() != null) {
				handler.add(lbClienteAtivo.getChave(), lbClienteAtivo.getComponente().getText(), adapter, (View)rgClienteAtivo.getComponente(), pager, view, layoutTabs);
			}
		}
		if (txtDescricao.getComponente() != null) {
			handler.add(txtDescricao.getChave(), lbTxtDescricao.getComponente().getText(), adapter, (View)txtDescricao.getComponente(), pager, view, layoutTabs);
		}
		if (txDocumentoIdentificacao.getComponente() != null) {
			handler.add(txDocumentoIdentificacao.getChave(), lbTxDocumentoIdentificacao.getComponente().getText(), adapter, (View)txDocumentoIdentificacao.getComponente(), pager, view, layoutTabs);
		}
		if (txLogradouro.getComponente() != null) {
			handler.add(txLogradouro.getChave(), lbTxLogradouro.getComponente().getText(), adapter, (View)txLogradouro.getComponente(), pager, view, layoutTabs);
		}
		if (txNumero.getComponente() != null) {
			handler.add(txNumero.getChave(), lbTxNumero.getComponente().getText(), adapter, (View)txNumero.getComponente(), pager, view, layoutTabs);
		}
		if (txBairro.getComponente() != null) {
			handler.add(txBairro.getChave(), lbTxBairro.getComponente().getText(), adapter, (View)txBairro.getComponente(), pager, view, layoutTabs);
		}
		if (txComplemento.getComponente() != null) {
			handler.add(txComplemento.getChave(), lbTxComplemento.getComponente().getText(), adapter, (View)txComplemento.getComponente(), pager, view, layoutTabs);
		}
		if (txCep.getComponente() != null) {
			handler.add(txCep.getChave(), lbTxCep.getComponente().getText(), adapter, (View)txCep.getComponente(), pager, view, layoutTabs);
		}
		if (txLimiteSugerido.getComponente() != null) {
			handler.add(txLimiteSugerido.getChave(), lbTxLimiteSugerido.getComponente().getText(), adapter, (View)txLimiteSugerido.getComponente(), pager, view, layoutTabs);
		}
		if (txCaixaPostal.getComponente() != null) {
			handler.add(txCaixaPostal.getChave(), lbTxCaixaPostal.getComponente().getText(), adapter, (View)txCaixaPostal.getComponente(), pager, view, layoutTabs);
		}
		if (spnUf.getComponente() != null) {
			handler.add(spnUf.getChave(), lbSpnUf.getComponente().getText(), adapter, (View)spnUf.getComponente(), pager, view, layoutTabs);
		}
		if (spnCidade.getComponente() != null) {
			handler.add(spnCidade.getChave(), lbSpnCidade.getComponente().getText(), adapter, (View)spnCidade.getComponente(), pager, view, layoutTabs);
		}
		
		if (txTelefone.getComponente() != null) {
			handler.add(txTelefone.getChave(), lbTelefone.getComponente().getText(), adapter, (View)txTelefone.getComponente(), pager, view, layoutTabs);
		}
		if (txEmail.getComponente() != null) {
			handler.add(txEmail.getChave(), lbEmail.getComponente().getText(), adapter, (View)txEmail.getComponente(), pager, view, layoutTabs);
		}
	}
	


	/**
	 * Copies each present widget back into controle. Text fields store their raw text, with no
	 * HTML escaping. The spinners store the selected item's id. The situation stores
	 * !inactive.isChecked(). The phone is stored unmasked, or as null when blank. The email is
	 * stored as typed.
	 */
	public void salvarDados() throws Exception {
		
		if (getDescricao() != null) {
			this.controle.alteraDado(this.txtDescricao, getDescricao().getText().toString());
		}
		if (getDocumentoIdentificacao() != null) {
			this.controle.alteraDado(this.txDocumentoIdentificacao, getDocumentoIdentificacao().getText().toString());
		}if (getLogradouro() != null) {
			this.controle.alteraDado(this.txLogradouro, getLogradouro().getText().toString());
		}
		if (getNumero() != null) {
			this.controle.alteraDado(this.txNumero, getNumero().getText().toString());
		}if (getBairro() != null) {
			this.controle.alteraDado(this.txBairro, getBairro().getText().toString());
		}
		if (getComplemento() != null) {
			this.controle.alteraDado(this.txComplemento, getComplemento().getText().toString());
		}
		if (getCep() != null) {
			this.controle.alteraDado(this.txCep, getCep().getText().toString());
		}
		if (getCaixaPostal() != null) {
			this.controle.alteraDado(this.txCaixaPostal, getCaixaPostal().getText().toString());
		}
		
		if (getUf() != null) {
			// getSelectedItem() must return an item for both spinners, since its id is read
			// directly.
			this.controle.alteraDado(this.spnUf, getUf().getSelectedItem().getId());
		}
		if (getCidade() != null) {
			this.controle.alteraDado(this.spnCidade, getCidade().getSelectedItem().getId());
		}
		
		
		if (getLimiteSugerido() != null) {
			this.controle.alteraDado(this.txLimiteSugerido, getLimiteSugerido().getText().toString());
		}
		
		if (rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null) {
			// The Boolean comes from the "inactive" button: inactive checked stores false, and
			// otherwise, including when neither is checked, true is stored.
			this.controle.alteraDado(rbClienteAtivoAtivo, !rbClienteAtivoInativo.getComponente().isChecked());
		}
		
		if (txTelefone.getComponente() != null) {
			String stringTelefone = this.getTelefoneSemMask();
			
			this.controle.alteraDado(txTelefone, stringTelefone);
		}		
		
		if (txEmail.getComponente() != null) {
			this.controle.alteraDado(txEmail, txEmail.getComponente().getText().toString());
		}
		
		
		
	}
	
	/**
	 * Validates the unmasked phone through the activity only when the configuration marks
	 * local/telefone as required. A blank field reaches validaTelefone as null.
	 */
	public void validarTelefone() throws Exception {
		if (txTelefone.getComponente() != null) {
			String stringTelefone = this.getTelefoneSemMask();
			boolean obrigatorio = CadastroParceiroContext.getDadosLocal().isObrigatorio(txTelefone.getNomeEntidade(), txTelefone.getNomeCampo());
			if (obrigatorio) {
				activity.validaTelefone(chaveTelefone, stringTelefone);
			}
		}
	}
	
	
	/**
	 * Reads the phone text and unmasks it. A result that is empty or only spaces becomes null; for
	 * example "   " gives null. The phone widget must exist, because it is dereferenced without a
	 * check.
	 */
	public String getTelefoneSemMask() {
		String stringTelefone = txTelefone.getComponente().getText().toString();
		stringTelefone = WsMask.unmask(stringTelefone);
		if (stringTelefone != null && stringTelefone.trim().length() == 0) {
			stringTelefone = null;
		}
		return stringTelefone;
	}
	
	public WsEditText getDescricao() {
		return this.txtDescricao.getComponente();
	}
	
	public WsEditText getDocumentoIdentificacao() {
		return this.txDocumentoIdentificacao.getComponente();
	}
	
	public WsEditText getLogradouro() {
		return this.txLogradouro.getComponente();
	}
	
	public WsEditTextNumericoTeclado getNumero() {
		return this.txNumero.getComponente();
	}
	
	public WsEditText getBairro() {
		return this.txBairro.getComponente();
	}
	
	public WsEditText getComplemento() {
		return this.txComplemento.getComponente();
	}
	
	public WsEditText getCep() {
		return this.txCep.getComponente();
	}
	
	public WsEditText getCaixaPostal() {
		return this.txCaixaPostal.getComponente();
	}
	
	public WsSpinner getCidade() {
		return this.spnCidade.getComponente();
	}
	
	public WsSpinner getUf() {
		return this.spnUf.getComponente();
	}
	
	public WsEditTextNumericoTeclado getLimiteSugerido() {
		return this.txLimiteSugerido.getComponente();
	}
	
	/**
	 * Replaces the city spinner's data with the given list. The city widget must exist.
	 */
	public void atualizaCidades(List<ComboTO> cidades) {
		getCidade().setDados(cidades);
	}
	
	/**
	 * Shows the given phone as the default and takes its key. The mask is chosen by the length of
	 * the phone string as received (10 gives TELEFONE; null or any other length gives TELEFONE_9)
	 * after all watchers on the field are cleared.
	 */
	public void atualizaTelefonePadrao(TelefoneTO telefone) {
		if (txTelefone.getComponente() != null) {
			atualizaTelefonePadrao = true;
			String stringTelefone = telefone.getTelefone();
			for (TextWatcher tw : txTelefone.getComponente().getTextWatchers()){
				txTelefone.getComponente().removeTextChangedListener(tw);
			}
			
			if (stringTelefone != null && stringTelefone.length() == 10) {
				new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE.getMask());
			} else {
				new MaskFormatter(txTelefone.getComponente(),EnumComponentValidation.TELEFONE_9.getMask());
			}
			
			txTelefone.getComponente().setText(telefone.getTelefone());
			
			chaveTelefone = telefone.getChave();
			atualizaTelefonePadrao = false;
		}
	}
	
	/**
	 * The flag stops the email watcher from saving or removing while this text is set. escuta is
	 * still marked, because the watcher sets it before checking the flag.
	 */
	public void atualizaEmailPadrao(EmailTO email) {
		if (txEmail.getComponente() != null) {
			atualizaEmailPadrao = true;
			txEmail.getComponente().setText(email.getEmail());
			chaveEmail = email.getChave();
			atualizaEmailPadrao = false;
		}
	}
	
	private String formataTelefone(TelefoneTO t) {
		StringBuffer sb = new StringBuffer();
		if (t != null) {
			if (t.getOperadora() != null && !t.getOperadora().equals("")) {
				sb.append("(");
				sb.append(t.getOperadora());
				sb.append(") ");
			}
			if (t.getTelefone() != null) {
				sb.append(t.getTelefone());
			}
			sb.append("\t\t");
		}
		return sb.toString();
		
	}
	
	/**
	 * True once escuta has been marked by any attached watcher or listener.
	 */
	public boolean isModificado() {
		return escuta.isModificado();
	}
	
	/**
	 * Empties the email field under the same flag, so nothing is removed through the activity and
	 * chaveEmail keeps its value.
	 */
	public void limparEmailPadrao() {
		if (txEmail.getComponente() != null) {
			atualizaEmailPadrao = true;
			txEmail.getComponente().setText("");
			atualizaEmailPadrao = false;
		}
	}
	
	/**
	 * Empties the phone text. chaveTelefone keeps its value, and nothing is removed through the
	 * activity here.
	 */
	public void limparTelefonePadrao() {
		if (txTelefone.getComponente() != null) {
			atualizaTelefonePadrao = true;
			txTelefone.getComponente().setText("");
			atualizaTelefonePadrao = false;
		}
	}
	
	/**
	 * If the phone field has focus, clearing it fires the focus listener with hasFocus false,
	 * which runs the blur path that saves or removes the default phone.
	 */
	public void clearPhoneFocus(){
		if(this.txTelefone!=null && this.txTelefone.getComponente()!=null){
		 txTelefone.getComponente().clearFocus();
		}
	}
}
