/*
 * Builds and runs the complement tab of the client registration screen for a legal entity. The tab
 * holds a document field, an employee count, a founding date and four monetary inputs, and each of
 * the last six has its own label. The constructor creates and adds the dynamic components.
 * configureComponentes sets the captions, the number options and the tutorial entries in the
 * activity's mapConfigComplementoPessoaJuridica. preencheDadosIniciais copies values from controle
 * into the widgets, and salvaDados writes them back through controle.alteraDado. configureHandler
 * registers each input for validation, and configureActions attaches the shared EscutaModificacoes
 * so that isModificado can report edits.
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
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamicoComLabel;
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

public class AbaComplementoPessoaJuridica<T extends ViewGroup> extends AAbaComponenteDinamico<T> 
{  
	/**
	 * Each label and its input are built with the same entity and field name, so both resolve to
	 * the same client-data entry.
	 */
	private ComponenteDinamico<WsLabel> 						lbTxNumeroFuncionarios;
	private ComponenteDinamico<WsEditTextNumericoTeclado> 		txNumeroFuncionarios;
	private ComponenteDinamicoComLabel<WsEditText> 				txDocPrincipal;
	private ComponenteDinamico<WsDatePicker> 					dtFundacao;
	private ComponenteDinamico<WsLabel> 						lbDtFundacao;
	private ComponenteDinamico<WsEditTextNumericoTeclado> 		txValorFaturamento;
	private ComponenteDinamico<WsLabel> 						lbTxValorFaturamento;
	private ComponenteDinamico<WsLabel> 						lbTxValorCapitalSocial;
	private ComponenteDinamico<WsEditTextNumericoTeclado> 		txValorCapitalSocial;
	private ComponenteDinamico<WsEditTextNumericoTeclado> 		txValorCapitalSubsc;
	private ComponenteDinamico<WsLabel> 						lbTxValorCapitalSubsc;
	private ComponenteDinamico<WsLabel> 						lbTxValorCapitalIntegral;
	private ComponenteDinamico<WsEditTextNumericoTeclado> 		txValorCapitalIntegral;
	/**
	 * The view of this wrapper layout is the anchor for the screen-level tutorial entry registered
	 * in configureComponentes.
	 */
	private CompositeDinamico<WsLinearLayout> 					layTourGuide;
	
	/**
	 * Every component receives this entity name, and together with the field name it keys the
	 * CadastroParceiroContext.getDadosCliente().getDado lookups.
	 */
	private String								entidade = "pessoajuridica";
	/**
	 * One listener instance is shared by every input, so a change in any of them makes
	 * isModificado return true.
	 */
	private EscutaModificacoes 					escuta = new EscutaModificacoes();
	private CadastroClienteActivity 			activity;
	private IControleComponenteDinamico 		controle;
	
	/**
	 * The raw cast lets a Class<? extends ViewGroup> reach a superclass constructor typed on T.
	 * initGUI runs only after activity and controle are assigned, because every component is
	 * constructed with controle.
	 */
	@SuppressWarnings({"unchecked", "rawtypes"})
	public AbaComplementoPessoaJuridica(CadastroClienteActivity activity, Class<? extends ViewGroup> componenteClass, IControleComponenteDinamico controle) throws Exception
    {
        super((Class) componenteClass);
        this.activity = activity;
        this.controle = controle;
        initGUI();
    }
    
    /**
     * Adds layTourGuide first, then the document field, then each label followed by its input,
     * reusing nomeCampo so that each pair shares one field name.
     */
    private void initGUI() throws Exception
    {
    	this.layTourGuide = new CompositeDinamico<WsLinearLayout>(WsLinearLayout.class);
    	this.add(layTourGuide);
    	
    	String nomeCampo = "documentoidentificacao";
		// This field carries its own label, so it has no separate WsLabel, unlike the numeric and
		// date inputs below.
		txDocPrincipal	= new ComponenteDinamicoComLabel<WsEditText>(WsEditText.class, entidade, nomeCampo, controle, null);
    	this.add(txDocPrincipal);
    	
		nomeCampo = "numerofuncionarios";
    	this.lbTxNumeroFuncionarios = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
    	this.add(lbTxNumeroFuncionarios);
    	txNumeroFuncionarios		 = new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade, nomeCampo, controle);
    	this.add(txNumeroFuncionarios);
    	
    	nomeCampo = "datafundacao";    	
    	this.lbDtFundacao = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
    	this.add(lbDtFundacao);    
    	dtFundacao = new ComponenteDinamico<WsDatePicker>(WsDatePicker.class, entidade, nomeCampo, controle);
    	this.add(dtFundacao);
    	
    	nomeCampo = "valorfaturamento";
    	this.lbTxValorFaturamento	= new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
    	this.add(lbTxValorFaturamento);
    	txValorFaturamento 			= new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade, nomeCampo, controle);
    	this.add(txValorFaturamento);
    	
    	nomeCampo = "valorcapitalsocial";
    	this.lbTxValorCapitalSocial = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
    	this.add(lbTxValorCapitalSocial);
		txValorCapitalSocial 		= new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade,  nomeCampo, controle);
    	this.add(txValorCapitalSocial);
    	
    	nomeCampo = "valorcapitalsubscrito";
    	this.lbTxValorCapitalSubsc = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
    	this.add(lbTxValorCapitalSubsc);
		txValorCapitalSubsc 		= new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade,  nomeCampo, controle);
    	this.add(txValorCapitalSubsc);
    	
    	nomeCampo = "valorcapitalintegral";
    	this.lbTxValorCapitalIntegral = new ComponenteDinamico<WsLabel>(WsLabel.class, entidade, nomeCampo, controle);
    	this.add(lbTxValorCapitalIntegral);
		txValorCapitalIntegral		= new ComponenteDinamico<WsEditTextNumericoTeclado>(WsEditTextNumericoTeclado.class, entidade, nomeCampo, controle);
    	this.add(txValorCapitalIntegral);
    }
    
    /**
     * The root component is cast to LinearLayout, so the component class passed to the constructor
     * must be a LinearLayout subclass or this throws ClassCastException.
     */
    @SuppressWarnings("rawtypes")
	public void configureComponentes() throws Exception
    {
    	((LinearLayout) getComponente()).setOrientation(LinearLayout.VERTICAL);
    	// The screen-level tutorial entry is keyed by the enum constant's toString. Every put in
    	// this method replaces any earlier entry under the same key, so repeated calls do not
    	// duplicate entries.
    	activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialTela.CLI_CADASTRO_ComplPessoaJuridica.toString(), WSTutorialConfiguracao.builder.
				view(this.layTourGuide.getComponente()).
				codigo(EWSTutorialTela.CLI_CADASTRO_ComplPessoaJuridica).
				build());
    	
    	// The initial CamposTO is always replaced by a getDado result before use. getLabelCampo is
    	// then called on that result directly, so getDado must return non-null for each configured
    	// field.
    	CamposTO campo = new CamposTO();
		if(this.txDocPrincipal != null){
			campo = CadastroParceiroContext.getDadosCliente().getDado(this.txDocPrincipal.getNomeEntidade(), this.txDocPrincipal.getNomeCampo());
			// A non-empty label from the client data wins; for example, labelCampo "" or null
			// falls back to the key "standard.cliente.cnpj". The same rule is repeated for every
			// field below with its own fallback key.
			if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				this.txDocPrincipal.setLabelText(campo.getLabelCampo());
			}else{
				this.txDocPrincipal.setLabelText("standard.cliente.cnpj");
			}
			// The input is capped at 80 characters, and only when the widget exists.
			if(this.txDocPrincipal.getComponente() != null)
			txDocPrincipal.getComponente().setMaxLength(80);
			// The tutorial entry is registered only when the document widget exists, since the
			// builder takes the widget itself as its view.
			if(this.getDocPrincipal() != null)
				activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtDocPrincipal.toString(), WSTutorialConfiguracao.builder.
						view(this.getDocPrincipal()).
						codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtDocPrincipal).
						build());
		}
      // Each block below runs only when its input widget exists. Inside the block the matching
      // label's getComponente is dereferenced without a check.
      if(this.getNumeroFuncionarios() != null){	
	    	lbTxNumeroFuncionarios.getComponente().setWsLabelStyle(1);
	    	campo = CadastroParceiroContext.getDadosCliente().getDado(txNumeroFuncionarios.getNomeEntidade(), txNumeroFuncionarios.getNomeCampo());
	    	if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxNumeroFuncionarios.getComponente().setText(campo.getLabelCampo()); 
			}else{
				lbTxNumeroFuncionarios.getComponente().setText("pessoaJuridica.form.numerofuncionarios");
			}
			
			// The employee count is set up as a plain integer: no calculator, not monetary, no
			// plus/minus buttons and zero decimal places.
			this.getNumeroFuncionarios().setHabilitaCalculadora(false);
			this.getNumeroFuncionarios().setMonetario(false);
			this.getNumeroFuncionarios().setHabilitaMaisMenos(false);
			this.getNumeroFuncionarios().setNumeroCasasDecimais(0);
			 activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtNumeroFuncionarios.toString(), WSTutorialConfiguracao.builder.
							view(this.getNumeroFuncionarios()).
							codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtNumeroFuncionarios).
							build());
		}
		
		// The date block sets only the caption and the tutorial entry. The picker itself gets no
		// extra options here.
		if(this.getDataFundacao() != null){
	    	lbDtFundacao.getComponente().setWsLabelStyle(1);
	    	campo = CadastroParceiroContext.getDadosCliente().getDado(dtFundacao.getNomeEntidade(), dtFundacao.getNomeCampo());
	    	if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbDtFundacao.getComponente().setText(campo.getLabelCampo());
			}else{
				lbDtFundacao.getComponente().setText("pessoaJuridica.form.datafundacao");
			} 
	    	activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtDataFundacao.toString(), WSTutorialConfiguracao.builder.
	    			view(this.getDataFundacao()).
					codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtDataFundacao).
					build());
		}
		
		if(this.getValorFaturamento() != null){
	    	lbTxValorFaturamento.getComponente().setWsLabelStyle(1);
	    	campo = CadastroParceiroContext.getDadosCliente().getDado(txValorFaturamento.getNomeEntidade(), txValorFaturamento.getNomeCampo());
	    	if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxValorFaturamento.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxValorFaturamento.getComponente().setText("pessoaJuridica.form.valorfaturamento");
			}
			
			// Revenue is set up as a monetary input with the calculator enabled and an initial
			// value of zero. The three capital fields below get the same setup.
			this.getValorFaturamento().setHabilitaCalculadora(true);
			this.getValorFaturamento().setMonetario(true);
			this.getValorFaturamento().setValue(BigDecimal.ZERO);
			
			activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorfauramento.toString(), WSTutorialConfiguracao.builder.
					view(this.getValorFaturamento()).
					codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorfauramento).
					build());
		}
		
		// Capital blocks follow the revenue pattern exactly; only the field name, fallback caption
		// key and tutorial constant differ.
		if(this.getValorCapitalSocial() != null){
	    	lbTxValorCapitalSocial.getComponente().setWsLabelStyle(1);
	    	campo = CadastroParceiroContext.getDadosCliente().getDado(txValorCapitalSocial.getNomeEntidade(), txValorCapitalSocial.getNomeCampo());
	    	if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxValorCapitalSocial.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxValorCapitalSocial.getComponente().setText("pessoaJuridica.form.valorcapitalsocial");			
			}
	    	
			this.getValorCapitalSocial().setHabilitaCalculadora(true);
			this.getValorCapitalSocial().setMonetario(true);
			this.getValorCapitalSocial().setValue(BigDecimal.ZERO);
			activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalSocial.toString(), WSTutorialConfiguracao.builder.
					view(this.getValorCapitalSocial()).
					codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalSocial).
					build());
		}
		
		if(this.getValorCapitalSubsc() != null){
	    	lbTxValorCapitalSubsc.getComponente().setWsLabelStyle(1);
	    	campo = CadastroParceiroContext.getDadosCliente().getDado(txValorCapitalSubsc.getNomeEntidade(), txValorCapitalSubsc.getNomeCampo());
	    	if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxValorCapitalSubsc.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxValorCapitalSubsc.getComponente().setText("pessoaJuridica.form.valorcapitalsubscrito");			
			}
	    	
			
			this.getValorCapitalSubsc().setHabilitaCalculadora(true);
			this.getValorCapitalSubsc().setMonetario(true);
			this.getValorCapitalSubsc().setValue(BigDecimal.ZERO);
			activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalSubsc.toString(), WSTutorialConfiguracao.builder.
					view(this.getValorCapitalSubsc()).
					codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalSubsc).
					build());
		}
		
		if(this.getValorCapitalIntegral() != null){
	    	lbTxValorCapitalIntegral.getComponente().setWsLabelStyle(1);
	    	campo = CadastroParceiroContext.getDadosCliente().getDado(txValorCapitalIntegral.getNomeEntidade(), txValorCapitalIntegral.getNomeCampo());
	    	if (campo.getLabelCampo() != null && !campo.getLabelCampo().equals("")) {
				lbTxValorCapitalIntegral.getComponente().setText(campo.getLabelCampo());
			}else{
				lbTxValorCapitalIntegral.getComponente().setText("pessoaJuridica.form.valorcapitalintegral");			
			}
	    	
			
			this.getValorCapitalIntegral().setHabilitaCalculadora(true);
			this.getValorCapitalIntegral().setMonetario(true);
			this.getValorCapitalIntegral().setValue(BigDecimal.ZERO);
			activity.mapConfigComplementoPessoaJuridica.put(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalIntegral.toString(), WSTutorialConfiguracao.builder.
					view(this.getValorCapitalIntegral()).
					codigo(EWSTutorialControle.CLI_CADASTRO_ComplPessoaJuridica_txtValorCapitalIntegral).
					build());
		}
    }
    
    /**
     * Loads stored values from controle into the widgets, using each value's toString text. An
     * empty text becomes "0" for the employee count and DecimalUtils.formatar(BigDecimal.ZERO, 1)
     * for the monetary fields. This overwrites the zero values placed by configureComponentes.
     */
    public void preencheDadosIniciais() throws Exception 
    {
		if(this.getDocPrincipal() != null){
			this.getDocPrincipal().setText(this.controle.getValue(txDocPrincipal).toString());
		}
		// The employee count is filled only when controle holds a non-null value for it.
		if(this.getNumeroFuncionarios() != null && this.controle.getValue(txNumeroFuncionarios) != null){
			txNumeroFuncionarios.getComponente().getValue();
			this.getNumeroFuncionarios().setText(this.controle.getValue(txNumeroFuncionarios).toString().isEmpty()? BigDecimal.ZERO.toString(): this.controle.getValue(txNumeroFuncionarios).toString());
		}
		
		// The date is copied only when the stored value is a Date instance. Any other type leaves
		// the picker untouched.
		if(this.getDataFundacao() != null && this.controle.getValue(dtFundacao) != null && this.controle.getValue(dtFundacao) instanceof Date){
			this.getDataFundacao().setDate((Date)this.controle.getValue(dtFundacao));
		}
		
		if(this.getValorFaturamento() != null){
			this.getValorFaturamento().setText(this.controle.getValue(txValorFaturamento).toString().isEmpty()? DecimalUtils.formatar(BigDecimal.ZERO, 1): this.controle.getValue(txValorFaturamento).toString());
		}
		if(this.getValorCapitalSocial() != null){
			this.getValorCapitalSocial().setText(this.controle.getValue(txValorCapitalSocial).toString().isEmpty()? DecimalUtils.formatar(BigDecimal.ZERO, 1): this.controle.getValue(txValorCapitalSocial).toString());
		}
		if(this.getValorCapitalSubsc() != null){
			this.getValorCapitalSubsc().setText(this.controle.getValue(txValorCapitalSubsc).toString().isEmpty()? DecimalUtils.formatar(BigDecimal.ZERO, 1): this.controle.getValue(txValorCapitalSubsc).toString());
		}
		if(this.getValorCapitalIntegral() != null){
			this.getValorCapitalIntegral().setText(this.controle.getValue(txValorCapitalIntegral).toString().isEmpty()? DecimalUtils.formatar(BigDecimal.ZERO, 1): this.controle.getValue(txValorCapitalIntegral).toString());
		}
		
		// Runs last, so during a lead conversion the lead's document replaces the one just loaded
		// from controle.
		if (activity.isConversaoLead())
			preencheDadosConversaoLead();
	}
	
	/**
	 * Only the document field is taken from the lead. All other fields keep what
	 * preencheDadosIniciais loaded.
	 */
	private void preencheDadosConversaoLead() 
	{		
		// The lead comes from the context's initial lead data, which must be set whenever
		// isConversaoLead is true.
		LeadTO leadTO = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO();		
		if(this.getDocPrincipal() != null){
			this.getDocPrincipal().setText(leadTO.getDocumentoIdentificacao());
		}	
	}
	
    /**
     * Registers each existing input with the validation handler of the activity returned by
     * ActivityAtualHolder.getActivityAtual(). Each registration passes the input's key, a caption,
     * the pager adapter, and an array with the input, pager, tab view and tab layout.
     */
    protected void configureHandler() 
    {
        View pager 			= this.activity.getPager();
		TabLayout layoutTabs = this.activity.getTabLayout();
		WsGenericPagerAdapter 	adapter 	= this.activity.getAdapter();		
    	CadastroClienteActivity activity 	= this.activity;
		CadastroClienteActivity activity2 	= this.activity;

		// Fetches the view of this tab from the activity by its "COMPLEMENTO_PESSOA_JURIDICA"
		// name, to pass along with each registered input.
		View aba = activity.getView("COMPLEMENTO_PESSOA_JURIDICA");
		AndroidHandlerValidation h = ((AndroidHandlerValidation)((IActivity) ActivityAtualHolder.getActivityAtual()).getHandler());
		// The document field uses its own label text, while the others use their WsLabel's current
		// text. Captions set by configureComponentes are therefore picked up only if that method
		// ran first.
		if(txDocPrincipal.getComponente() != null){
			h.add(txDocPrincipal.getChave(), txDocPrincipal.getLabelText(), adapter, 
				new View[] {txDocPrincipal.getComponente(), pager, aba, layoutTabs});
		}
		
		if(txNumeroFuncionarios.getComponente() != null){
			h.add(txNumeroFuncionarios.getChave(), lbTxNumeroFuncionarios.getComponente().getText(), adapter, 
				new View[] {txNumeroFuncionarios.getComponente(), pager, aba, layoutTabs});
		}
		if(dtFundacao.getComponente() != null){
			h.add(dtFundacao.getChave(), lbDtFundacao.getComponente().getText(), adapter, 
				new View[] {dtFundacao.getComponente(), pager, aba, layoutTabs});
		}
		if(txValorFaturamento.getComponente() != null){
			h.add(txValorFaturamento.getChave(), lbTxValorFaturamento.getComponente().getText(), adapter, 
				new View[] {txValorFaturamento.getComponente(), pager, aba, layoutTabs});
		}
		if(txValorCapitalSocial.getComponente() != null){
			h.add(txValorCapitalSocial.getChave(), lbTxValorCapitalSocial.getComponente().getText(), adapter, 
				new View[] {txValorCapitalSocial.getComponente(), pager, aba, layoutTabs});
		}
		if(txValorCapitalSubsc.getComponente() != null){
			h.add(txValorCapitalSubsc.getChave(), lbTxValorCapitalSubsc.getComponente().getText(), adapter, 
				new View[] {txValorCapitalSubsc.getComponente(), pager, aba, layoutTabs});
		}
		if(txValorCapitalIntegral.getComponente() != null){
			h.add(txValorCapitalIntegral.getChave(), lbTxValorCapitalIntegral.getComponente().getText(), adapter, 
				new View[] {txValorCapitalIntegral.getComponente(), pager, aba, layoutTabs});
		}
 	}
	
		
	/**
	 * Writes widget contents back through controle.alteraDado, field by field, converting text to
	 * the stored types.
	 */
	public void salvaDados() throws Exception 
	{
		// The document is stored as the raw text, with no trimming or parsing.
		if(this.getDocPrincipal() != null){
			this.controle.alteraDado(this.txDocPrincipal, this.getDocPrincipal().getText().toString());
		}
		
	// The employee count text goes through DecimalUtils.parse and is narrowed with longValue,
	// which drops any fraction. For example, "12" is stored as 12L and an empty text as 0L.
	if(this.txNumeroFuncionarios != null && this.txNumeroFuncionarios.getComponente() != null && !this.getNumeroFuncionarios().getText().toString().equals(null)){
		String numeroFuncionarios = this.getNumeroFuncionarios().getText().toString();
			if (!numeroFuncionarios.equals("") && numeroFuncionarios != null){
				BigDecimal numeroFunc = DecimalUtils.parse(numeroFuncionarios);	
				this.controle.alteraDado(this.txNumeroFuncionarios , numeroFunc.longValue());
			} 
			else if(numeroFuncionarios.equals("")){
				this.controle.alteraDado(this.txNumeroFuncionarios, Long.parseLong("0"));
			}
		}
		// The date is stored as whatever the picker's getDate returns.
		if(this.getDataFundacao() != null){
			this.controle.alteraDado(this.dtFundacao, this.getDataFundacao().getDate());
		} 
		// Monetary text is parsed with DecimalUtils.parse, and an empty text is stored as
		// BigDecimal.ZERO. The three capital fields below follow the same rule.
		if(this.getValorFaturamento() != null){
			String valorFaturamento = this.getValorFaturamento().getText().toString();
			if (!valorFaturamento.equals("") && !valorFaturamento.equals(null)){
				this.controle.alteraDado(this.txValorFaturamento, DecimalUtils.parse(valorFaturamento));
			}
			else{
				this.controle.alteraDado(this.txValorFaturamento, BigDecimal.ZERO);
			}
		}
		if(this.getValorCapitalSocial() != null){
			String valorCapitalSocial = this.getValorCapitalSocial().getText().toString();
			if (!valorCapitalSocial.equals("") && !valorCapitalSocial.equals(null)){
				this.controle.alteraDado(this.txValorCapitalSocial, DecimalUtils.parse(valorCapitalSocial));
			}
			else
				this.controle.alteraDado(this.txValorCapitalSocial, BigDecimal.ZERO);
		}
		if(this.getValorCapitalSubsc() != null){
			String valorCapitalSubscrito = this.getValorCapitalSubsc().getText().toString();
			if (!valorCapitalSubscrito.equals("") && !valorCapitalSubscrito.equals(null)){
				this.controle.alteraDado(this.txValorCapitalSubsc, DecimalUtils.parse( valorCapitalSubscrito ));
			}
			else
				this.controle.alteraDado(this.txValorCapitalSubsc, BigDecimal.ZERO);
		}
		// Only the empty-string check decides here; any other text goes straight to
		// DecimalUtils.parse.
		if(this.getValorCapitalIntegral() != null){
			String valorCapitalIntegral = this.getValorCapitalIntegral().getText().toString();
			if (!valorCapitalIntegral.equals(""))
				this.controle.alteraDado(this.txValorCapitalIntegral, DecimalUtils.parse(valorCapitalIntegral));
			else
				this.controle.alteraDado(this.txValorCapitalIntegral, BigDecimal.ZERO);
		}
	}

	/**
	 * Attaches the shared escuta to every existing input, the date picker included, so that any
	 * text change marks the tab as modified.
	 */
	protected void configureActions() 
	{
		if(this.getDocPrincipal() != null){
			this.getDocPrincipal().addTextChangedListener(this.escuta);
		}
		if(this.txNumeroFuncionarios != null && this.txNumeroFuncionarios.getComponente() != null){
			this.txNumeroFuncionarios.getComponente().addTextChangedListener(this.escuta);
		}
		if(this.getDataFundacao() != null){
			this.getDataFundacao().addTextChangedListener(this.escuta);
		}
		if(this.getValorFaturamento() != null){
			this.getValorFaturamento().addTextChangedListener(this.escuta);
		}
		if(this.getValorCapitalSocial() != null){
			this.getValorCapitalSocial().addTextChangedListener(this.escuta);
		}
		if(this.getValorCapitalSubsc() != null){
			this.getValorCapitalSubsc().addTextChangedListener(this.escuta);
		}
		if(this.getValorCapitalIntegral() != null){
			this.getValorCapitalIntegral().addTextChangedListener(this.escuta);		
		}
	}

	/**
	 * Each getter returns the widget inside its dynamic component, which may be null. The methods
	 * above check that result before using it.
	 */
	public WsEditTextNumericoTeclado getNumeroFuncionarios() {
		return this.txNumeroFuncionarios.getComponente();
	}

	public WsDatePicker getDataFundacao() {
		return this.dtFundacao.getComponente();
	}
	
	public WsEditTextNumericoTeclado getValorFaturamento() {
		return this.txValorFaturamento.getComponente();
	}	

	public WsEditText getDocPrincipal() {
		return this.txDocPrincipal.getComponente();
	}

	public WsEditTextNumericoTeclado getValorCapitalSocial() {
		return this.txValorCapitalSocial.getComponente();
	}
	
	public WsEditTextNumericoTeclado getValorCapitalSubsc() {
		return this.txValorCapitalSubsc.getComponente();
	}
	
	public WsEditTextNumericoTeclado getValorCapitalIntegral() {
		return this.txValorCapitalIntegral.getComponente();
	}
	
	/**
	 * Delegates to the shared listener, so the result reflects changes in any input that
	 * configureActions wired up.
	 */
	public boolean isModificado() {
		return this.escuta.isModificado();
	}
}
