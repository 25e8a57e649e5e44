/*
 * Builds the tab that edits the complementary personal data of a client (the "pessoafisica"
 * entity): dependants, identity document, sex, birth date, schooling, marital status, parents'
 * names, profession, workplace, admission date and monthly income. The constructor creates a label
 * and an input component for each field, and the later methods walk the same twelve fields in
 * turn. configureComponentes sets the labels and widget options and registers tutorial entries on
 * the activity. preencheDadosIniciais copies stored values from the controller into the widgets,
 * and configureActions attaches change listeners. configureHandler registers each field for
 * validation, and salvaDados writes widget values back through the controller. Every method skips
 * a field whose component is null.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.CompositeDinamico;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.Date;

/**
 * Tab component whose container type T is fixed by the class passed to the constructor;
 * configureComponentes later casts that container to LinearLayout, so T must be a LinearLayout or
 * a subclass of it.
 */
public class AbaComplementoPessoaFisica<T extends ViewGroup> extends AAbaComponenteDinamico<T> {

	/**
	 * Owning registration activity; supplies the tutorial configuration map, the pager, the
	 * adapter, the tabs and the lead-conversion flag.
	 */
	private CadastroClienteActivity activity;
	
	/**
	 * Controller shared by every component created here; it reads and writes the stored field
	 * values in preencheDadosIniciais and salvaDados.
	 */
	private IControleComponenteDinamico controle;
	
	/**
	 * Entity name passed to every ComponenteDinamico; with each field name it forms the key used
	 * to fetch labels and values.
	 */
	private String entidade = "pessoafisica";

	private ComponenteDinamico<WsLabel> lbTxNumeroDependentes;
	private ComponenteDinamico<WsEditTextNumericoTeclado> txNumeroDependentes;
	
	private ComponenteDinamico<WsLabel> lbTxDocPrincipal;
	private ComponenteDinamico<WsEditText> txDocPrincipal;
	
	private ComponenteDinamico<WsLabel> lbSpnSexo;
	private ComponenteDinamico<WsSpinner> spnSexo;
	
	private ComponenteDinamico<WsLabel> lbDtNascimento;
	private ComponenteDinamico<WsDatePicker> dtNascimento;
	
	private ComponenteDinamico<WsLabel> lbSpnEscolaridade;
	private ComponenteDinamico<WsSpinner> spnEscolaridade;
	private ComponenteDinamico<WsLabel> lbSpnEstadoCivil;
	private ComponenteDinamico<WsSpinner> spnEstadoCivil;
	
	private ComponenteDinamico<WsLabel> lbTxNomePai;
	private ComponenteDinamico<WsEditText> txNomePai;
	
	private ComponenteDinamico<WsLabel> lbTxNomeMae;
	private ComponenteDinamico<WsEditText> txNomeMae;
	
	private ComponenteDinamico<WsLabel> lbTxProfissao;
	private ComponenteDinamico<WsEditText> txProfissao;
	
	private ComponenteDinamico<WsLabel> lbTxLocalTrabalho;
	private ComponenteDinamico<WsEditText> txLocalTrabalho;
	
	private ComponenteDinamico<WsLabel> lbDtAdmissao;
	private ComponenteDinamico<WsDatePicker> dtAdmissao;
	
	private ComponenteDinamico<WsLabel> lbTxRendaMensal;
	private ComponenteDinamico<WsEditTextNumericoTeclado> txRendaMensal;
	
	/**
	 * Wrapper component added first in initGUI; its view is registered as the screen-level
	 * tutorial entry in configureComponentes.
	 */
	private CompositeDinamico<WsLinearLayout> layTourGuide;

	/**
	 * One listener is shared by all nine text and date widgets, so isModificado can report that
	 * some text field changed but not which one.
	 */
	private EscutaModificacoes escuta;
	/**
	 * Each spinner has its own listener, unlike the text widgets.
	 */
	private EscutaModificacoes escutaSpnSexo;
	private EscutaModificacoes escutaSpnEscolaridade;
	private EscutaModificacoes escutaSpnEstadoCivil;
	
	/**
	 * Creates all listeners before calling initGUI, so they exist before configureActions can
	 * attach them.
	 */
	public AbaComplementoPessoaFisica (CadastroClienteActivity activity, Class<? extends ViewGroup> componenteClass, IControleComponenteDinamico controle) throws Exception{
		
		// The raw Class cast lets a Class<? extends ViewGroup> reach the generic super
		// constructor; the compiler does not check the type match.
		super((Class) componenteClass);
		this.activity = activity;
		this.controle = controle;
		
		this.escuta = new EscutaModificacoes();
		this.escutaSpnSexo = new EscutaModificacoes();
		this.escutaSpnEscolaridade = new EscutaModificacoes();
		this.escutaSpnEstadoCivil = new EscutaModificacoes();
		initGUI();
	
	}
	
	/**
	 * Adds components in display order: the tutorial wrapper first, then a label followed by its
	 * input for each field. The two components of a pair share the same entity and field name,
	 * which ties each label to its input.
	 */
	private void initGUI() throws Exception{
		
		this.layTourGuide = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
		add(layTourGuide);
		
		// The same local is reassigned before each pair, so every label/input pair is built from
		// one field name, for example "numerodependentes" for both components below.
		String nomeCampo = "numerodependentes";
		this.lbTxNumeroDependentes = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
		add(lbTxNumeroDependentes);
		this.txNumeroDependentes = new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade, nomeCampo, controle);
	    add(txNumeroDependentes);
	    
	    nomeCampo = "documentoidentificacao";
	    this.lbTxDocPrincipal = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbTxDocPrincipal);
	    this.txDocPrincipal = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
	    add(txDocPrincipal);
	
	    nomeCampo = "sglsexo";
	    this.lbSpnSexo = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbSpnSexo);
	    this.spnSexo = new ComponenteDinamico<WsSpinner>(WsSpinner.class, entidade, nomeCampo, controle);
	    add(spnSexo);
	    
	    nomeCampo = "datanascimento";
	    this.lbDtNascimento = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbDtNascimento);
	    this.dtNascimento = new ComponenteDinamico<WsDatePicker>(WsDatePicker.class, entidade, nomeCampo, controle);
	    add(dtNascimento);
	    
	    nomeCampo = "escolaridade";
	    this.lbSpnEscolaridade = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbSpnEscolaridade);
	    this.spnEscolaridade = new ComponenteDinamico<WsSpinner>(WsSpinner.class, entidade, nomeCampo, controle);
	    add(spnEscolaridade);
	    
	    nomeCampo = "estadocivil";
	    this.lbSpnEstadoCivil = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbSpnEstadoCivil);
	    this.spnEstadoCivil = new ComponenteDinamico<WsSpinner>(WsSpinner.class, entidade, nomeCampo, controle);
	    add(spnEstadoCivil);
	
	    nomeCampo = "nomepai";
	    this.lbTxNomePai = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbTxNomePai);
	    this.txNomePai = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
	    add(txNomePai);
	    
	    nomeCampo = "nomemae";
	    this.lbTxNomeMae = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbTxNomeMae);
	    this.txNomeMae = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
	    add(txNomeMae);
	    
	    nomeCampo = "profissao";
	    this.lbTxProfissao = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbTxProfissao);
	    this.txProfissao = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
	    add(txProfissao);
	    
	    nomeCampo = "localtrabalho";
	    this.lbTxLocalTrabalho = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbTxLocalTrabalho);
	    this.txLocalTrabalho = new ComponenteDinamico<WsEditText>(WsEditText.class, entidade, nomeCampo, controle);
	    add(txLocalTrabalho);
	    
	    nomeCampo = "dataadmissaotrabalho";
	    this.lbDtAdmissao = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbDtAdmissao);
	    this.dtAdmissao = new ComponenteDinamico<WsDatePicker>(WsDatePicker.class, entidade, nomeCampo, controle);
	    add(dtAdmissao);
	    
	    nomeCampo = "rendamensal";
	    this.lbTxRendaMensal = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
	    add(lbTxRendaMensal);
	    this.txRendaMensal = new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade, nomeCampo, controle);
	    add(txRendaMensal);
	}

	/**
	 * Must run after initGUI. configureHandler reads label text, so it registers the resolved
	 * labels only if this method has already run. Each block sets the label style, resolves the
	 * label and sets widget options. It then stores a tutorial configuration keyed by the
	 * control's enum name in activity.mapConfigComplementoPessoaFisica.
	 */
	public void configureComponentes() throws Exception{
		
		((LinearLayout)getComponente()).setOrientation(LinearLayout.VERTICAL);
		
		// Screen-level tutorial entry, keyed by the screen enum name and pointing at the wrapper
		// view.
		activity.mapConfigComplementoPessoaFisica.put(EWSTutorialTela.CLI_CADASTRO_ComplPessoaFisica.toString(), 
    			WSTutorialConfiguracao.builder.
    			view((layTourGuide.getComponente())).
    			codigo(EWSTutorialTela.CLI_CADASTRO_ComplPessoaFisica).build());
		
		// This initial instance is replaced by each getDado call below, so only the fetched values
		// are ever read.
		CamposTO campo = new CamposTO();
		
		// Only the input component is null-checked; the label component is dereferenced on the
		// assumption that both components of a pair are present together.
		if (txNumeroDependentes.getComponente() != null){
			lbTxNumeroDependentes.getComponente().setWsLabelStyle(1);
			// Field metadata is looked up by the same entity and field name the components were
			// built with.
			campo = CadastroParceiroContext.getDadosCliente().getDado(txNumeroDependentes.getNomeEntidade(), txNumeroDependentes.getNomeCampo());
			// The label from the metadata wins when it is non-null and non-empty. Otherwise the
			// label gets a fixed text, for example "standard.cliente.numero.dependente" when the
			// label is null or "".
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbTxNumeroDependentes.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxNumeroDependentes.getComponente().setText("standard.cliente.numero.dependente");
			}
			// Dependants are a plain whole count: no calculator, no currency formatting, no
			// plus/minus buttons and zero decimal places.
			txNumeroDependentes.getComponente().setHabilitaCalculadora(false);
			txNumeroDependentes.getComponente().setMonetario(false);
			txNumeroDependentes.getComponente().setHabilitaMaisMenos(false);
			txNumeroDependentes.getComponente().setNumeroCasasDecimais(0);
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtNumeroDependentes.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((txNumeroDependentes.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtNumeroDependentes).build());
			
		}
		
		if (txDocPrincipal.getComponente() != null){
			lbTxDocPrincipal.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(txDocPrincipal.getNomeEntidade(), txDocPrincipal.getNomeCampo());
			// Unlike the other fields there is no else branch here, so with an empty metadata
			// label this label keeps whatever text it already had.
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbTxDocPrincipal.getComponente().setText(campo.getLabelCampo());
			}
			// Text inputs on this tab are capped at 80 characters.
			txDocPrincipal.getComponente().setMaxLength(80);
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtDocPrincipal.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((txDocPrincipal.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtDocPrincipal).build());
		}
		
		if (txNomePai.getComponente() != null){
			lbTxNomePai.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(txNomePai.getNomeEntidade(), txNomePai.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbTxNomePai.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxNomePai.getComponente().setText("standard.cliente.nome.pai");
			}
			txNomePai.getComponente().setMaxLength(80);
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtNomePai.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((txNomePai.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtNomePai).build());
		}
		
		if (txNomeMae.getComponente() != null){
			lbTxNomeMae.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(txNomeMae.getNomeEntidade(), txNomeMae.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbTxNomeMae.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxNomeMae.getComponente().setText("standard.cliente.nome.mae");
			}
			txNomeMae.getComponente().setMaxLength(80);
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtNomeMae.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((txNomeMae.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtNomeMae).build());
		}
		
		if (txProfissao.getComponente() != null){
			lbTxProfissao.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(txProfissao.getNomeEntidade(), txProfissao.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbTxProfissao.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxProfissao.getComponente().setText("standard.cliente.profissao");
			}
			txProfissao.getComponente().setMaxLength(80);
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtProfissao.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((txProfissao.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtProfissao).build());
		}
		
		if (txLocalTrabalho.getComponente() != null){
			lbTxLocalTrabalho.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(txLocalTrabalho.getNomeEntidade(), txLocalTrabalho.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbTxLocalTrabalho.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxLocalTrabalho.getComponente().setText("standard.cliente.local.trabalho");
			}
			txLocalTrabalho.getComponente().setMaxLength(80);
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtLocalTrabalho.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((txLocalTrabalho.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtLocalTrabalho).build());
		}
		
		if (txRendaMensal.getComponente() != null){
			
			lbTxRendaMensal.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(txRendaMensal.getNomeEntidade(), txRendaMensal.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbTxRendaMensal.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxRendaMensal.getComponente().setText("standard.cliente.renda.mensal");
			}
			// Income is monetary and offers the calculator, unlike the dependants count.
			txRendaMensal.getComponente().setHabilitaCalculadora(true);
			txRendaMensal.getComponente().setMonetario(true);
			txRendaMensal.getComponente().setHabilitaMaisMenos(false);
			// Starts at zero; preencheDadosIniciais later replaces the text with the stored value.
			txRendaMensal.getComponente().setValue(BigDecimal.ZERO);
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtRendaMensal.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((txRendaMensal.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_txtRendaMensal).build());
		}
			
		// Date and spinner fields only get a label and a tutorial entry; their content is set in
		// preencheDadosIniciais.
		if (dtNascimento.getComponente() != null){
			lbDtNascimento.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(dtNascimento.getNomeEntidade(), dtNascimento.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbDtNascimento.getComponente().setText(campo.getLabelCampo());
			}else{
				lbDtNascimento.getComponente().setText("standard.cliente.dia.mes.ano.nascimento");
			}
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_dtpDataNascimento.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((dtNascimento.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_dtpDataNascimento).build());
		}
		
		if (dtAdmissao.getComponente() != null){
			lbDtAdmissao.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(dtAdmissao.getNomeEntidade(), dtAdmissao.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbDtAdmissao.getComponente().setText(campo.getLabelCampo());
			}else{
				lbDtAdmissao.getComponente().setText("standard.cliente.data.admissao");
			}
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_dtpDataAdmissao.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((dtAdmissao.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_dtpDataAdmissao).build());
		}
		
		if (spnSexo.getComponente() != null){
			lbSpnSexo.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(spnSexo.getNomeEntidade(), spnSexo.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbSpnSexo.getComponente().setText(campo.getLabelCampo());
			}else{
				lbSpnSexo.getComponente().setText("standard.cliente.sexo");
			}
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_cboSexo.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((spnSexo.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_cboSexo).build());
		}
		
		if (spnEscolaridade.getComponente() != null){
			lbSpnEscolaridade.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(spnEscolaridade.getNomeEntidade(), spnEscolaridade.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbSpnEscolaridade.getComponente().setText(campo.getLabelCampo());
			}else{
				lbSpnEscolaridade.getComponente().setText("standard.cliente.escolaridade");
			}
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_cboEscolaridade.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((spnEscolaridade.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_cboEscolaridade).build());
		}
		
		if (spnEstadoCivil.getComponente() != null){
			lbSpnEstadoCivil.getComponente().setWsLabelStyle(1);
			campo = CadastroParceiroContext.getDadosCliente().getDado(spnEstadoCivil.getNomeEntidade(), spnEstadoCivil.getNomeCampo());
			if (campo.getLabelCampo() != null && (!campo.getLabelCampo().equals(""))){
				lbSpnEstadoCivil.getComponente().setText(campo.getLabelCampo());
			}else{
				lbSpnEstadoCivil.getComponente().setText("standard.cliente.estado.civil");
			}
			
			activity.mapConfigComplementoPessoaFisica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_cboEstadoCivil.toString(), 
	    			WSTutorialConfiguracao.builder.
	    			view((spnEstadoCivil.getComponente())).
	    			codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaFisica_cboEstadoCivil).build());
		}
	}

	/**
	 * Loads stored values into the widgets. Text fields get the toString of controle.getValue, so
	 * a stored null would throw here. Lead data is applied last so it overrides the stored
	 * document.
	 */
	public void preencheDadosIniciais() throws Exception{
		
		if (getNumeroDependentes() != null){
			this.getNumeroDependentes().setText(controle.getValue(txNumeroDependentes).toString());
		}
		if (getDocPrincipal() != null){
			this.getDocPrincipal().setText(controle.getValue(txDocPrincipal).toString());
		}
		if (getNomePai() != null){
			this.getNomePai().setText(controle.getValue(txNomePai).toString());
		}
		if (getNomeMae() != null){
			this.getNomeMae().setText(controle.getValue(txNomeMae).toString());
		}
		if (getProfissao() != null){
			this.getProfissao().setText(controle.getValue(txProfissao).toString());
		}
		if (getLocalTrabalho() != null){
			this.getLocalTrabalho().setText(controle.getValue(txLocalTrabalho).toString());
		}
		
		if (getRendamensal() != null){
			this.getRendamensal().setText(controle.getValue(txRendaMensal).toString());
		}
		
		// Birth date is read by entity and the literal field name rather than by component; the
		// literal matches the name given in initGUI.
		if (getDataNascimento() != null){
			Object dataNascimento = controle.getValue(dtNascimento.getNomeEntidade(), "datanascimento");
			// A null or blank value clears the picker with setDate(null). Any other value is cast
			// to Date, which throws ClassCastException if it is of another type.
			if (dataNascimento != null && (!dataNascimento.toString().trim().equals(""))){
				this.getDataNascimento().setDate((Date)dataNascimento);
			}else{
				this.getDataNascimento().setDate(null);
			}
		}
		// sem data de admissão gravada, assume a data atual
		if (getDataAdmissao() != null){
			// Same rule as birth date, except that a missing value becomes the current date and
			// time instead of null.
			Object o = controle.getValue(dtAdmissao);
			if (o != null && (!o.toString().trim().equals(""))){
				this.getDataAdmissao().setDate((Date)o);
			}else{
				Date dtm = new Date();
				this.getDataAdmissao().setDate(dtm);
			}
		}
		
		// Items are loaded before the selection so that selectItemByChave has a list to search.
		if (getSexo() != null){
			getSexo().setDados(CadastroParceiroContext.getDadosIniciaisCliente().getSexoList());
			// The stored value is matched by its string form, so a stored id such as 2 is looked
			// up as the key "2".
			String chave = controle.getValue(spnSexo).toString();
			getSexo().selectItemByChave(chave);
		}
		if (getEscolaridade() != null){
			getEscolaridade().setDados(CadastroParceiroContext.getDadosIniciaisCliente().getEscolaridadeList());
			String chave = controle.getValue(spnEscolaridade).toString();
			getEscolaridade().selectItemByChave(chave);
		}
		if (getEstadoCivil() != null){
			getEstadoCivil().setDados(CadastroParceiroContext.getDadosIniciaisCliente().getEstadoCivilList());
			String chave = controle.getValue(spnEstadoCivil).toString();
			getEstadoCivil().selectItemByChave(chave);
		}
		
		// Runs last so the lead's document overwrites the value loaded from the controller.
		if(this.activity.isConversaoLead())
			preencheDadosConversaoLead();
	}
	
	/**
	 * Copies only the identity document from the lead in the shared context into its text field;
	 * the other fields keep their loaded values.
	 */
	private void preencheDadosConversaoLead(){
		
		LeadTO lead = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO();
		if (getDocPrincipal() != null){
			this.getDocPrincipal().setText(lead.getDocumentoIdentificacao());
		}
		
	}
	
	/**
	 * Attaching after preencheDadosIniciais keeps its programmatic setText and setDate calls from
	 * reaching the listeners. Text and date widgets use text-change listeners; spinners use
	 * item-selection listeners.
	 */
	protected void configureActions() {
		if (getNumeroDependentes() != null)
			getNumeroDependentes().addTextChangedListener(escuta);
		if (getDocPrincipal() != null)
			getDocPrincipal().addTextChangedListener(escuta);
		if (getNomePai() != null)
			getNomePai().addTextChangedListener(escuta);
		if (getNomeMae() != null)
			getNomeMae().addTextChangedListener(escuta);
		if (getProfissao() != null)
			getProfissao().addTextChangedListener(escuta);
		if (getLocalTrabalho() != null)
			getLocalTrabalho().addTextChangedListener(escuta);
		if (getRendamensal() != null)
			getRendamensal().addTextChangedListener(escuta);
		if (getDataNascimento() != null)
			getDataNascimento().addTextChangedListener(escuta);
		if (getDataAdmissao() != null)
			getDataAdmissao().addTextChangedListener(escuta);
		if (getSexo() != null)
			getSexo().setOnItemSelectedListener(escutaSpnSexo);
		if (getEscolaridade() != null)
			getEscolaridade().setOnItemSelectedListener(escutaSpnEscolaridade);
		if (getEstadoCivil() != null)
			getEstadoCivil().setOnItemSelectedListener(escutaSpnEstadoCivil);
	}
	
	/**
	 * Registers each present field with the current activity's validation handler. Each entry
	 * carries the field key, the current label text, the adapter, and an array of the field view,
	 * pager, tab view and tab layout.
	 */
	protected void configureHandler(){
		View pager = this.activity.getPager();
		WsGenericPagerAdapter adapter = this.activity.getAdapter();
		TabLayout layoutTabs = this.activity.getTabLayout();
		CadastroClienteActivity cadastroActivity = this.activity;
		// Looks up this tab's view in the activity by a fixed name; the same view is passed for
		// every field.
		View view = cadastroActivity.getView("COMPLEMENTO_PESSOA_FISICA");
		
		// Assumes the current activity implements IActivity and that its handler is an
		// AndroidHandlerValidation; any other handler type throws ClassCastException here.
		AndroidHandlerValidation handler = (AndroidHandlerValidation)((IActivity)ActivityAtualHolder.getActivityAtual()).getHandler();
		
		// Label text is read at call time, so the label resolved in configureComponentes is what
		// gets registered.
		if (txNumeroDependentes.getComponente() != null)
			handler.add(txNumeroDependentes.getChave(), lbTxNumeroDependentes.getComponente().getText(), adapter, new View[]{(View)txNumeroDependentes.getComponente(),pager,view,layoutTabs});
		if (txDocPrincipal.getComponente() != null)
			handler.add(txDocPrincipal.getChave(), lbTxDocPrincipal.getComponente().getText(), adapter, new View[]{(View)txDocPrincipal.getComponente(),pager,view,layoutTabs});
		if (spnSexo.getComponente() != null)
			handler.add(spnSexo.getChave(), lbSpnSexo.getComponente().getText(), adapter, new View[]{(View)spnSexo.getComponente(),pager,view,layoutTabs});
		if (dtNascimento.getComponente() != null)
			handler.add(dtNascimento.getChave(), lbDtNascimento.getComponente().getText(), adapter, new View[]{(View)dtNascimento.getComponente(),pager,view,layoutTabs});
		if (spnEscolaridade.getComponente() != null)
			handler.add(spnEscolaridade.getChave(), lbSpnEscolaridade.getComponente().getText(), adapter, new View[]{(View)spnEscolaridade.getComponente(),pager,view,layoutTabs});
		if (spnEstadoCivil.getComponente() != null)
			handler.add(spnEstadoCivil.getChave(), lbSpnEstadoCivil.getComponente().getText(), adapter, new View[]{(View)spnEstadoCivil.getComponente(),pager,view,layoutTabs});
		if (txNomePai.getComponente() != null)
			handler.add(txNomePai.getChave(), lbTxNomePai.getComponente().getText(), adapter, new View[]{(View)txNomePai.getComponente(),pager,view,layoutTabs});
		if (txNomeMae.getComponente() != null)
			handler.add(txNomeMae.getChave(), lbTxNomeMae.getComponente().getText(), adapter, new View[]{(View)txNomeMae.getComponente(),pager,view,layoutTabs});
		if (txProfissao.getComponente() != null)
			handler.add(txProfissao.getChave(), lbTxProfissao.getComponente().getText(), adapter, new View[]{(View)txProfissao.getComponente(),pager,view,layoutTabs});
		if (txLocalTrabalho.getComponente() != null)
			handler.add(txLocalTrabalho.getChave(), lbTxLocalTrabalho.getComponente().getText(), adapter, new View[]{(View)txLocalTrabalho.getComponente(),pager,view,layoutTabs});
		if (dtAdmissao.getComponente() != null)
			handler.add(dtAdmissao.getChave(), lbDtAdmissao.getComponente().getText(), adapter, new View[]{(View)dtAdmissao.getComponente(),pager,view,layoutTabs});
		// Only this entry also null-checks the label; the other entries dereference the label
		// whenever the input exists.
		if (txRendaMensal.getComponente() != null && (lbTxRendaMensal.getComponente() != null))
			handler.add(txRendaMensal.getChave(), lbTxRendaMensal.getComponente().getText(), adapter, new View[]{(View)txRendaMensal.getComponente(),pager,view,layoutTabs});
	}
	
	/**
	 * Writes every present widget back through controle.alteraDado, converting types per field:
	 * Long for dependants, BigDecimal for income, Date for the pickers and the selected item's id
	 * for the spinners.
	 */
	public void salvaDados() throws Exception{
		
		// Empty text is stored as 0; otherwise dots are removed before parsing, so "1.200" becomes
		// "1200" and then 1200L. Text that is still not a whole number throws
		// NumberFormatException.
		if (getNumeroDependentes() != null){
			String numeroDependentes = getNumeroDependentes().getText().toString();
			if (numeroDependentes.equals("") || numeroDependentes == null){
				controle.alteraDado(txNumeroDependentes, Long.parseLong("0"));
			}else{
				// remove o separador de milhar antes de converter
				numeroDependentes = numeroDependentes.replace(".", "");
				controle.alteraDado(txNumeroDependentes, Long.parseLong(numeroDependentes));
			}
		}
		if (getDataNascimento() != null){
			// The picker's date is stored as is, including null when it was cleared.
			Date d = getDataNascimento().getDate();
			controle.alteraDado(dtNascimento, d);
		}
		if (getDocPrincipal() != null){
			controle.alteraDado(txDocPrincipal, getDocPrincipal().getText().toString());
		}
		if (getNomePai() != null){
			controle.alteraDado(txNomePai, getNomePai().getText().toString());
		}
		if (getNomeMae() != null){
			controle.alteraDado(txNomeMae, getNomeMae().getText().toString());
		}
		if (getProfissao() != null){
			controle.alteraDado(txProfissao, getProfissao().getText().toString());
		}
		if (getLocalTrabalho() != null){
			controle.alteraDado(txLocalTrabalho, getLocalTrabalho().getText().toString());
		}
		if (getRendamensal() != null){
			// Empty text stores BigDecimal.ZERO; any other text goes through DecimalUtils.parse.
			String rendaMensal = getRendamensal().getText().toString();
			if (!rendaMensal.equals(""))
				controle.alteraDado(txRendaMensal, DecimalUtils.parse(rendaMensal));
			else
				controle.alteraDado(txRendaMensal, BigDecimal.ZERO);
		}
		if (getDataAdmissao() != null){
			controle.alteraDado(dtAdmissao, getDataAdmissao().getDate());
		}
		
		if (getSexo() != null){
			// Stores the id of the selected item rather than its displayed text.
			controle.alteraDado(spnSexo, getSexo().getSelectedItem().getId());
		}
		
		if (getEscolaridade() != null){
			controle.alteraDado(spnEscolaridade, getEscolaridade().getSelectedItem().getId());
		}
		
		if (getEstadoCivil() != null){
			controle.alteraDado(spnEstadoCivil, getEstadoCivil().getSelectedItem().getId());
		}
		// The admission date is written again here with the same picker value as the earlier
		// write.
		if (getDataAdmissao() != null){
			Date dm = getDataAdmissao().getDate();
			controle.alteraDado(dtAdmissao, dm);
		}
	}

	/**
	 * These getters return the widget inside each dynamic component and may return null when the
	 * field is absent; every caller in this class checks for that.
	 */
	public WsDatePicker getDataNascimento() { return dtNascimento.getComponente(); }
	
	public WsEditTextNumericoTeclado getNumeroDependentes() { return txNumeroDependentes.getComponente(); }
	public WsEditText getDocPrincipal() { return txDocPrincipal.getComponente(); }
	public WsEditText getNomePai() { return txNomePai.getComponente(); }
	public WsEditText getNomeMae() { return txNomeMae.getComponente(); }
	public WsEditText getProfissao() { return txProfissao.getComponente(); }
	public WsEditText getLocalTrabalho() { return txLocalTrabalho.getComponente(); }
	public WsDatePicker getDataAdmissao() { return dtAdmissao.getComponente(); }
	public WsEditTextNumericoTeclado getRendamensal() { return txRendaMensal.getComponente(); }

	public WsSpinner getSexo() { return spnSexo.getComponente(); }
	public WsSpinner getEscolaridade() { return spnEscolaridade.getComponente(); }
	public WsSpinner getEstadoCivil() {return spnEstadoCivil.getComponente(); }
	
	/**
	 * True if any listener has flagged a change: the shared listener for the text and date
	 * widgets, or one of the three spinner listeners.
	 */
	public boolean isModificado() {
		return escuta.isModificado() || escutaSpnEscolaridade.isModificado() || escutaSpnEstadoCivil.isModificado() || escutaSpnSexo.isModificado();
	}
}
