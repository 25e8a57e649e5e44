/*
 * Builds and drives the general-data tab of a client registration form, binding each field of the
 * entity "parceiro" to a label and an input widget through a shared control object. The
 * constructor runs initGUI, which creates every component and assigns the fields that the
 * overridden hooks read later. configureComponentes sets texts, defaults and tutorial entries.
 * preencheDadosIniciais loads values either from a lead being converted or from controle, and
 * fills the spinner options from the client's initial data. configureActions attaches change
 * listeners, configureHandler registers the fields for validation, and salvarDados writes widget
 * state back through controle.alteraDado. isModificado reports whether any of the three listeners
 * saw an edit.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.parceiro;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorrotec.android.api.IActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.impl.ActivityAtualHolder;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.android.view.widget.dinamico.AAbaComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamico;
import com.dorrotec.android.view.widget.dinamico.ComponenteDinamicoComLabel;
import com.dorrotec.android.view.widget.dinamico.CompositeDinamico;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.EscutaModificacoes;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.CamposTO;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

/**
 * T is the container view type handed to the base class; configureComponentes later casts that
 * container to LinearLayout, so the class given to the constructor must produce a LinearLayout or
 * a subclass of it.
 */
public class AbaGeralCliente<T extends ViewGroup> extends AAbaComponenteDinamico<T> {

	/**
	 * Owning screen; it supplies the tutorial map mapConfigGeral, the lead-conversion flag, the
	 * pager, adapter and tab layout used for validation, the natural/legal person screen switches
	 * and adicionaGrupoParceiro.
	 */
	private CadastroClienteActivity activity;

	/**
	 * The radio groups are plain composites with no entity or field name, so they carry no data
	 * binding of their own; the buttons inside them hold the field name.
	 */
	private CompositeDinamico<WsRadioGroup> rgClienteAtivo;

	private CompositeDinamico<WsRadioGroup> rgTipoPessoa;

	private CompositeDinamico<WsRadioGroup> rgContribuinte;

	/**
	 * Both buttons of this pair are bound to the same field, "idnativo"; reads and writes for the
	 * field always go through the Ativo button.
	 */
	private ComponenteDinamico<WsRadioButton> rbClienteAtivoAtivo;

	private ComponenteDinamico<WsRadioButton> rbClienteAtivoInativo;

	/**
	 * Both person-type buttons are bound to "sgltipopessoa", so a value read or written through
	 * either one targets the same field.
	 */
	private ComponenteDinamico<WsRadioButton> rbTipoPessoaFisica;

	private ComponenteDinamico<WsRadioButton> rbTipoPessoaJuridica;

	/**
	 * Both contributor buttons are bound to "idncontribuinte"; reads and writes go through the Sim
	 * button.
	 */
	private ComponenteDinamico<WsRadioButton> rbContribuinteSim;

	private ComponenteDinamico<WsRadioButton> rbContribuinteNao;

	private ComponenteDinamico<WsEditText> txNomeParceiro;

	private ComponenteDinamico<WsEditText> txNomeFantasia;

	private ComponenteDinamico<WsSpinner> spClassificacao;

	private ComponenteDinamico<WsEditText> txNomePage;

	private ComponenteDinamico<WsSpinner> spParceiroSuperior;

	/**
	 * At most one of mcGrupoParceiro and spGrupoParceiro is created, depending on the component
	 * code of "grupoparceiro"; the other stays null, which is why every use of them checks the
	 * field itself for null first.
	 */
	private ComponenteDinamico<WsMultiChoice> mcGrupoParceiro;

	private ComponenteDinamico<WsSpinner> spGrupoParceiro;

	private ComponenteDinamico<WsSpinner> spSitCadastro;

	private ComponenteDinamico<WsEditText> txNumeroMatricula;

	/**
	 * Carries its own label, so unlike the other inputs it has no separate label field; the label
	 * text comes from the message key given in initGUI.
	 */
	private ComponenteDinamicoComLabel<WsTextArea> txObservacao;

	private ComponenteDinamico<WsLabel> lbTxNomeParceiro;

	private ComponenteDinamico<WsLabel> lbClienteAtivo;

	private ComponenteDinamico<WsLabel> lbTipoPessoa;

	private ComponenteDinamico<WsLabel> lbContribuinte;

	private ComponenteDinamico<WsLabel> lbTxNomeFantasia;

	private ComponenteDinamico<WsLabel> lbTxNomePage;

	private ComponenteDinamico<WsLabel> lbSpClassificacao;

	private ComponenteDinamico<WsLabel> lbTxNumeroMatricula;

	private ComponenteDinamico<WsLabel> lbParceiroSuperior;

	private ComponenteDinamico<WsLabel> lbGrupoParceiro;

	private ComponenteDinamico<WsLabel> lbSpSitCadastro;

	/**
	 * Empty linear layout added first; its view is the anchor for the functionality-level and
	 * screen-level tutorial entries.
	 */
	private CompositeDinamico<WsLinearLayout> layTourGuide;

	/**
	 * Reads and writes field values per component; it is received from the caller and used by
	 * every phase from construction to salvarDados.
	 */
	private IControleComponenteDinamico controle;

	/**
	 * Entity name shared by every bound component in this tab.
	 */
	private String nomeEntidade = "parceiro";

	/**
	 * One listener shared by most widgets; the classification and registration-situation spinners
	 * get their own listeners below, and isModificado combines all three.
	 */
	private EscutaModificacoes escuta		     = new EscutaModificacoes();
	private EscutaModificacoes escutaSpClassificacao = new EscutaModificacoes();
	private EscutaModificacoes escutaSpSituacao      = new EscutaModificacoes();

	/**
	 * Builds all components eagerly so every field used by the override hooks is assigned before
	 * they run; any exception thrown while reading field metadata propagates to the caller.
	 */
	public AbaGeralCliente( CadastroClienteActivity activity, Class<? extends ViewGroup> componenteClass, IControleComponenteDinamico controle ) throws Exception {
		// The raw Class cast is needed because a Class of an unknown ViewGroup subtype does not
		// match the base constructor's Class of T.
		super( (Class) componenteClass );
		this.activity = activity;
		this.controle = controle;

		initGUI();
	}

	@SuppressWarnings( "unchecked" )
	private void initGUI() throws Exception {
		Log.i( "AbaGeralCliente", "Inicializando Componentes." );

		// Wrap-content parameters; in each radio group they are passed only to the second button.
		RadioGroup.LayoutParams lpHalf = new RadioGroup.LayoutParams( RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT );

		layTourGuide = new CompositeDinamico<WsLinearLayout>( WsLinearLayout.class );
		add( layTourGuide );

		String nomeCampo = "idnativo";
		lbClienteAtivo = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbClienteAtivo );
		rgClienteAtivo = new CompositeDinamico<WsRadioGroup>( WsRadioGroup.class );
		add( rgClienteAtivo );
		rbClienteAtivoAtivo = new ComponenteDinamico<WsRadioButton>( WsRadioButton.class, nomeEntidade, nomeCampo, controle );
		rgClienteAtivo.add( rbClienteAtivoAtivo );
		rbClienteAtivoInativo = new ComponenteDinamico<WsRadioButton>( WsRadioButton.class, nomeEntidade, nomeCampo, controle, lpHalf );
		rgClienteAtivo.add( rbClienteAtivoInativo );

		nomeCampo = "sgltipopessoa";
		lbTipoPessoa = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbTipoPessoa );
		rgTipoPessoa = new CompositeDinamico<WsRadioGroup>( WsRadioGroup.class );
		add( rgTipoPessoa );
		rbTipoPessoaJuridica = new ComponenteDinamico<WsRadioButton>( WsRadioButton.class, nomeEntidade, nomeCampo, controle );
		rgTipoPessoa.add( rbTipoPessoaJuridica );
		rbTipoPessoaFisica = new ComponenteDinamico<WsRadioButton>( WsRadioButton.class, nomeEntidade, nomeCampo, controle, lpHalf );
		rgTipoPessoa.add( rbTipoPessoaFisica );

		nomeCampo = "idncontribuinte";
		lbContribuinte = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbContribuinte );
		rgContribuinte = new CompositeDinamico<WsRadioGroup>( WsRadioGroup.class );
		add( rgContribuinte );
		rbContribuinteSim = new ComponenteDinamico<WsRadioButton>( WsRadioButton.class, nomeEntidade, nomeCampo, controle );
		rgContribuinte.add( rbContribuinteSim );
		rbContribuinteNao = new ComponenteDinamico<WsRadioButton>( WsRadioButton.class, nomeEntidade, nomeCampo, controle, lpHalf );
		rgContribuinte.add( rbContribuinteNao );

		nomeCampo = "nomeparceiro";
		lbTxNomeParceiro = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbTxNomeParceiro );
		txNomeParceiro = new ComponenteDinamico<WsEditText>( WsEditText.class, nomeEntidade, nomeCampo, controle );
		add( txNomeParceiro );

		nomeCampo = "nomeparceirofantasia";
		lbTxNomeFantasia = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbTxNomeFantasia );
		txNomeFantasia = new ComponenteDinamico<WsEditText>( WsEditText.class, nomeEntidade, nomeCampo, controle );
		add( txNomeFantasia );

		nomeCampo = "numeromatricula";
		lbTxNumeroMatricula = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbTxNumeroMatricula );
		txNumeroMatricula = new ComponenteDinamico<WsEditText>( WsEditText.class, nomeEntidade, nomeCampo, controle );
		add( txNumeroMatricula );

		nomeCampo = "classificacaoparceiro";
		lbSpClassificacao = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbSpClassificacao );
		spClassificacao = new ComponenteDinamico<WsSpinner>( WsSpinner.class, nomeEntidade, nomeCampo, controle );
		add( spClassificacao );

		nomeCampo = "homepage";
		lbTxNomePage = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbTxNomePage );
		txNomePage = new ComponenteDinamico<WsEditText>( WsEditText.class, nomeEntidade, nomeCampo, controle );
		add( txNomePage );

		// For this field the widget type depends on metadata: component code "CB" creates a
		// single-choice spinner, "CH" a multi-choice; any other code creates neither and only the
		// label is added.
		nomeCampo = "grupoparceiro";
		// getDado must return a non-null CamposTO here, since getComponente is called on it
		// directly.
		CamposTO campo = CadastroParceiroContext.getDadosCliente().getDado( nomeEntidade, nomeCampo );
		String componente = campo.getComponente();
		lbGrupoParceiro = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbGrupoParceiro );
		if ( "CB".equals( componente ) ) {
			spGrupoParceiro = new ComponenteDinamico<WsSpinner>( WsSpinner.class, nomeEntidade, nomeCampo, controle );
			add( spGrupoParceiro );
		} else if ( "CH".equals( componente ) ) {
			mcGrupoParceiro = new ComponenteDinamico<WsMultiChoice>( WsMultiChoice.class, nomeEntidade, nomeCampo, controle );
			add( mcGrupoParceiro );
		}

		nomeCampo = "parceirosuperior";
		campo = CadastroParceiroContext.getDadosCliente().getDado( nomeEntidade, nomeCampo );
		componente = campo.getComponente();
		lbParceiroSuperior = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbParceiroSuperior );
		spParceiroSuperior = new ComponenteDinamico<WsSpinner>( WsSpinner.class, nomeEntidade, nomeCampo, controle );
		add( spParceiroSuperior );

		nomeCampo = "tiposituacaocadastro";
		lbSpSitCadastro = new ComponenteDinamico<WsLabel>( WsLabel.class, nomeEntidade, nomeCampo, controle );
		add( lbSpSitCadastro );
		spSitCadastro = new ComponenteDinamico<WsSpinner>( WsSpinner.class, nomeEntidade, nomeCampo, controle );
		add( spSitCadastro );

		nomeCampo = "observacao";
		// The last argument is the message key used as this component's built-in label text.
		txObservacao = new ComponenteDinamicoComLabel<WsTextArea>( WsTextArea.class, nomeEntidade, nomeCampo, controle, "standard.cliente.observacao" );
		add( txObservacao );
	}

	@Override
	protected void configureComponentes() throws Exception {
		// This initial object is never read; every branch replaces it with the metadata for its
		// own field before use.
		CamposTO campo = new CamposTO();
		RadioGroup.LayoutParams lpHalf = new RadioGroup.LayoutParams( RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT );

		Log.i( "AbaGeralCliente", "Configurando Componentes." );

		( (LinearLayout) getComponente() ).setOrientation( LinearLayout.VERTICAL );

		// Two tutorial entries, one for the functionality and one for this screen tab, both
		// pointing at the tour-guide layout.
		activity.mapConfigGeral.put( EWSTutorialFuncionalidade.CLI_CADASTRO.toString(), WSTutorialConfiguracao.builder.view( layTourGuide.getComponente() ).codigo( EWSTutorialFuncionalidade.CLI_CADASTRO ).build() );
		activity.mapConfigGeral.put( EWSTutorialTela.CLI_CADASTRO_Geral.toString(), WSTutorialConfiguracao.builder.view( layTourGuide.getComponente() ).codigo( EWSTutorialTela.CLI_CADASTRO_Geral ).build() );

		// A radio group is configured only when the group and both buttons have views; the same
		// guard is repeated in the later phases, so the group is skipped consistently when any
		// view is missing.
		if ( rgClienteAtivo != null && rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null && rbClienteAtivoInativo.getComponente() != null ) {
			rgClienteAtivo.getComponente().setOrientation( RadioGroup.HORIZONTAL );
			rgClienteAtivo.getComponente().setGravity( Gravity.CENTER );
			rgClienteAtivo.getComponente().setLayoutParams( lpHalf );

			campo = CadastroParceiroContext.getDadosCliente().getDado( rbClienteAtivoAtivo.getNomeEntidade(), rbClienteAtivoAtivo.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbClienteAtivo.getComponente().setText( campo.getLabelCampo() );
			} else {
				// Fallback for the active label goes through AppMessages, as do the
				// active/inactive and yes/no button texts below.
				lbClienteAtivo.getComponente().setText( AppMessages.get( "situacao" ) );
			}
			rbClienteAtivoAtivo.getComponente().setText( AppMessages.get( "ativo" ) );
			rbClienteAtivoAtivo.getComponente().setTextColor( Color.BLACK );
			rbClienteAtivoInativo.getComponente().setText( AppMessages.get( "inativo" ) );
			rbClienteAtivoInativo.getComponente().setTextColor( Color.BLACK );

			// Default selection is Ativo; preencheDadosIniciais can override it afterwards.
			rgClienteAtivo.getComponente().check( rbClienteAtivoAtivo.getComponente().getId() );
			lbClienteAtivo.getComponente().setWsLabelStyle( 1 );

			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_rdbClienteSituacao.toString(), WSTutorialConfiguracao.builder.view( rgClienteAtivo.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_rdbClienteSituacao ).build() );
		}

		if ( rgTipoPessoa.getComponente() != null && rbTipoPessoaFisica.getComponente() != null && rbTipoPessoaJuridica.getComponente() != null ) {
			rgTipoPessoa.getComponente().setOrientation( RadioGroup.HORIZONTAL );
			rgTipoPessoa.getComponente().setGravity( Gravity.CENTER );
			rgTipoPessoa.getComponente().setLayoutParams( lpHalf );

			campo = CadastroParceiroContext.getDadosCliente().getDado( rbTipoPessoaFisica.getNomeEntidade(), rbTipoPessoaFisica.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbTipoPessoa.getComponente().setText( campo.getLabelCampo() );
			} else {
				// In this and the later fallbacks the key string itself is passed to setText,
				// without an AppMessages lookup.
				lbTipoPessoa.getComponente().setText( "standard.cliente.tipo.pessoa" );
			}
			rbTipoPessoaJuridica.getComponente().setText( "standard.cliente.juridica" );
			rbTipoPessoaJuridica.getComponente().setTextColor( Color.BLACK );
			rbTipoPessoaFisica.getComponente().setText( "standard.cliente.fisica" );
			rbTipoPessoaFisica.getComponente().setTextColor( Color.BLACK );

			// Default selection is Juridica.
			rgTipoPessoa.getComponente().check( rbTipoPessoaJuridica.getComponente().getId() );
			lbTipoPessoa.getComponente().setWsLabelStyle( 1 );

			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_rdbTipoPessoa.toString(), WSTutorialConfiguracao.builder.view( rgTipoPessoa.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_rdbTipoPessoa ).build() );

		}

		// The outer test guards the field objects and the inner one their views, so a missing
		// button view skips the group without an exception.
		if ( rgContribuinte != null && rbContribuinteSim != null && rbContribuinteNao != null ) {
			if ( rgContribuinte.getComponente() != null && rbContribuinteSim.getComponente() != null && rbContribuinteNao.getComponente() != null ) {
				rgContribuinte.getComponente().setOrientation( RadioGroup.HORIZONTAL );
				rgContribuinte.getComponente().setGravity( Gravity.CENTER );
				rgContribuinte.getComponente().setLayoutParams( lpHalf );

				campo = CadastroParceiroContext.getDadosCliente().getDado( rbContribuinteSim.getNomeEntidade(), rbContribuinteSim.getNomeCampo() );
				if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
					lbContribuinte.getComponente().setText( campo.getLabelCampo() );
				} else {
					lbContribuinte.getComponente().setText( "standard.cliente.tipo.pessoa" );
				}
				rbContribuinteNao.getComponente().setText( AppMessages.get( "nao" ) );
				rbContribuinteNao.getComponente().setTextColor( Color.BLACK );
				rbContribuinteSim.getComponente().setText( AppMessages.get( "sim" ) );
				rbContribuinteSim.getComponente().setTextColor( Color.BLACK );

				// Default selection is Nao.
				rgContribuinte.getComponente().check( rbContribuinteNao.getComponente().getId() );
				lbContribuinte.getComponente().setWsLabelStyle( 1 );

				this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_rdbContribuinte.toString(), WSTutorialConfiguracao.builder.view( rgContribuinte.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_rdbContribuinte ).build() );
			}
		}

		// Text and spinner fields follow one pattern: style the label, choose its text from
		// metadata or a fallback, then register the input view for the tutorial.
		if ( txNomeParceiro.getComponente() != null ) {
			lbTxNomeParceiro.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( txNomeParceiro.getNomeEntidade(), txNomeParceiro.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbTxNomeParceiro.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbTxNomeParceiro.getComponente().setText( "standard.cliente.nome" );
			}

			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_txtNomeParceiro.toString(), WSTutorialConfiguracao.builder.view( txNomeParceiro.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_txtNomeParceiro ).build() );
		}

		if ( txNomeFantasia.getComponente() != null ) {
			lbTxNomeFantasia.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( txNomeFantasia.getNomeEntidade(), txNomeFantasia.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbTxNomeFantasia.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbTxNomeFantasia.getComponente().setText( "standard.cliente.nome.fantasia" );
			}

			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_txtNomeFantasia.toString(), WSTutorialConfiguracao.builder.view( txNomeFantasia.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_txtNomeFantasia ).build() );
		}

		if ( txNumeroMatricula.getComponente() != null ) {
			lbTxNumeroMatricula.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( txNumeroMatricula.getNomeEntidade(), txNumeroMatricula.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbTxNumeroMatricula.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbTxNumeroMatricula.getComponente().setText( "standard.cliente.numero.matricula" );
			}

			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_txtNumeroMatricula.toString(), WSTutorialConfiguracao.builder.view( txNumeroMatricula.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_txtNumeroMatricula ).build() );
		}

		if ( spClassificacao.getComponente() != null ) {
			lbSpClassificacao.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( spClassificacao.getNomeEntidade(), spClassificacao.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbSpClassificacao.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbSpClassificacao.getComponente().setText( "standard.cliente.classificacao" );
			}
			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_cboClassificacao.toString(), WSTutorialConfiguracao.builder.view( spClassificacao.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_cboClassificacao ).build() );
		}

		if ( txNomePage.getComponente() != null ) {
			lbTxNomePage.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( txNomePage.getNomeEntidade(), txNomePage.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbTxNomePage.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbTxNomePage.getComponente().setText( "standard.cliente.home.page" );
			}

			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_txtHomePage.toString(), WSTutorialConfiguracao.builder.view( txNomePage.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_txtHomePage ).build() );
		}

		// Group-partner block handles whichever widget initGUI created; only the multi-choice
		// branch sets the label style, and each branch registers its own tutorial control code.
		if ( mcGrupoParceiro != null && mcGrupoParceiro.getComponente() != null ) {
			lbGrupoParceiro.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( mcGrupoParceiro.getNomeEntidade(), mcGrupoParceiro.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbGrupoParceiro.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbGrupoParceiro.getComponente().setText( "standard.cliente.grupo.parceiro" );
			}
			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_mchGrupoParceiro.toString(), WSTutorialConfiguracao.builder.view( mcGrupoParceiro.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_mchGrupoParceiro ).build() );
		} else if ( spGrupoParceiro != null && spGrupoParceiro.getComponente() != null ) {
			campo = CadastroParceiroContext.getDadosCliente().getDado( spGrupoParceiro.getNomeEntidade(), spGrupoParceiro.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbGrupoParceiro.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbGrupoParceiro.getComponente().setText( "standard.cliente.grupo.parceiro" );
			}
			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_cboGrupoParceiro.toString(), WSTutorialConfiguracao.builder.view( spGrupoParceiro.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_cboGrupoParceiro ).build() );
		}

		if ( spParceiroSuperior.getComponente() != null ) {
			lbParceiroSuperior.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( spParceiroSuperior.getNomeEntidade(), spParceiroSuperior.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbParceiroSuperior.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbParceiroSuperior.getComponente().setText( "standard.cliente.parceiro.superior" );
			}
			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_cboParceiroSuperior.toString(), WSTutorialConfiguracao.builder.view( spParceiroSuperior.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_cboParceiroSuperior ).build() );
		}

		if ( spSitCadastro.getComponente() != null ) {
			lbSpSitCadastro.getComponente().setWsLabelStyle( 1 );
			campo = CadastroParceiroContext.getDadosCliente().getDado( spSitCadastro.getNomeEntidade(), spSitCadastro.getNomeCampo() );
			if ( campo.getLabelCampo() != null && !campo.getLabelCampo().equals( "" ) ) {
				lbSpSitCadastro.getComponente().setText( campo.getLabelCampo() );
			} else {
				lbSpSitCadastro.getComponente().setText( "standard.cliente.situacao.cadastro.extenso" );
			}
			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_cboSituacaoCadastro.toString(), WSTutorialConfiguracao.builder.view( spSitCadastro.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_cboSituacaoCadastro ).build() );
		}

		if ( txObservacao.getComponente() != null ) {
			// Observation text is capped at 255 characters, with setLimitTexting(true) enabling
			// the cap on the text area.
			txObservacao.getComponente().setMaxLength( 255 );
			txObservacao.getComponente().setLimitTexting( true );
			this.activity.mapConfigGeral.put( EWSTutorialControle.CLI_CADASTRO_Geral_txaObservacao.toString(), WSTutorialConfiguracao.builder.view( txObservacao.getComponente() ).codigo( EWSTutorialControle.CLI_CADASTRO_Geral_txaObservacao ).build() );
		}
	}

	@Override
	@SuppressWarnings( "unchecked" )
	protected void preencheDadosIniciais() throws Exception {
		Log.i( "AbaGeralCliente", "Preenche Dados Iniciais dos Componentes." );

		if ( activity.isConversaoLead() ) {
			preencheDadosConversaoLead();
		} else {
			if ( rgClienteAtivo != null && rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null && rbClienteAtivoInativo.getComponente() != null ) {
				// The stored "idnativo" value must be a non-null Boolean; unboxing null would
				// throw NullPointerException.
				if ( (Boolean) controle.getValue( rbClienteAtivoAtivo ) ) {
					rgClienteAtivo.getComponente().check( rbClienteAtivoAtivo.getComponente().getId() );
				} else {
					rgClienteAtivo.getComponente().check( rbClienteAtivoInativo.getComponente().getId() );
				}
			}

			if ( rgTipoPessoa.getComponente() != null && rbTipoPessoaFisica.getComponente() != null && rbTipoPessoaJuridica.getComponente() != null ) {
				// "PF" checks Fisica and hides the trade-name field, "PJ" checks Juridica and
				// shows it; any other value, including null, leaves the current check and
				// visibility as they were.
				String tipoPessoa = (String) controle.getValue( rbTipoPessoaFisica );
				if ( "PF".equals( tipoPessoa ) ) {
					rgTipoPessoa.getComponente().check( rbTipoPessoaFisica.getComponente().getId() );
					setVisibilidadeCamposParaPessoaFisica( true );
				} else if ( "PJ".equals( tipoPessoa ) ) {
					rgTipoPessoa.getComponente().check( rbTipoPessoaJuridica.getComponente().getId() );
					setVisibilidadeCamposParaPessoaFisica( false );
				}
			}

			if ( rgContribuinte != null && rgContribuinte.getComponente() != null && rbContribuinteSim.getComponente() != null && rbContribuinteNao.getComponente() != null ) {
				Object obj = controle.getValue( rbContribuinteSim );
				// Missing or non-Boolean values count as true, so a stored null checks Sim; only a
				// stored false checks Nao.
				Boolean ativo = obj != null && obj instanceof Boolean ? (Boolean) obj : true;
				if ( ativo ) {
					rgContribuinte.getComponente().check( rbContribuinteSim.getComponente().getId() );
				} else {
					rgContribuinte.getComponente().check( rbContribuinteNao.getComponente().getId() );
				}
			}

			if ( txNomeFantasia.getComponente() != null ) {
				// Names are stored HTML-escaped, so entities are decoded before display, e.g. "A
				// &amp; B" becomes "A & B"; toString requires controle to return a non-null value.
				txNomeFantasia.getComponente().setText( StringEscapeUtils.unescapeHtml( controle.getValue( txNomeFantasia ).toString() ) );
			}

			if ( txNomeParceiro.getComponente() != null ) {
				txNomeParceiro.getComponente().setText( StringEscapeUtils.unescapeHtml( controle.getValue( txNomeParceiro ).toString() ) );
			}
			if ( txNumeroMatricula.getComponente() != null ) {
				// Registration number and home page are shown as stored, without HTML decoding.
				txNumeroMatricula.getComponente().setText( controle.getValue( txNumeroMatricula ).toString() );
			}
			if ( txNomePage.getComponente() != null ) {
				txNomePage.getComponente().setText( controle.getValue( txNomePage ).toString() );
			}
		}

		// The list comes from the shared initial data; for the multi-choice its first entry is
		// removed in place when that entry's id is null, so the removal changes the shared list
		// itself.
		List<ComboTO> listaParceiros = CadastroParceiroContext.getDadosIniciaisCliente().getGruposParceiroList();
		if ( mcGrupoParceiro != null && mcGrupoParceiro.getComponente() != null ) {
			if (listaParceiros.get(0).getId() == null ) {
				listaParceiros.remove( 0 );
			}

			// The saved value for a multi-choice field is a list of the selected ComboTO entries.
			List<ComboTO> itensSelecionados = (List<ComboTO>) controle.getValue(mcGrupoParceiro);
			mcGrupoParceiro.getComponente().setParams(listaParceiros, itensSelecionados);
			
		} else if ( spGrupoParceiro != null && spGrupoParceiro.getComponente() != null ) {
			// The spinner receives the whole list; the first saved entry's id is selected, and an
			// empty or null saved list selects by a null key.
			List<ComboTO> itensSelecionados = (List<ComboTO>) controle.getValue(spGrupoParceiro);
			spGrupoParceiro.getComponente().setDados( listaParceiros );
			if ( ModelUtil.listNotEmpty( itensSelecionados ) ) {
				spGrupoParceiro.getComponente().selectItemByChave( itensSelecionados.get( 0 ).getId() );
			}else{
				spGrupoParceiro.getComponente().selectItemByChave( null );
			}
					
		}

		// Each spinner gets its options before its saved key is selected, since selecting by key
		// searches the items already set.
		if ( spParceiroSuperior.getComponente() != null ) {
			spParceiroSuperior.getComponente().setDados( CadastroParceiroContext.getDadosIniciaisCliente().getParceiroSuperiorList() );
			spParceiroSuperior.getComponente().selectItemByChave( (String) controle.getValue( spParceiroSuperior ) );
		}

		if ( spClassificacao.getComponente() != null ) {
			spClassificacao.getComponente().setDados( CadastroParceiroContext.getDadosIniciaisCliente().getClassificacaoList() );
			spClassificacao.getComponente().selectItemByChave( (String) controle.getValue( spClassificacao ) );
		}

		if ( spSitCadastro.getComponente() != null ) {
			spSitCadastro.getComponente().setDados( CadastroParceiroContext.getDadosIniciaisCliente().getSituacaoCadastroList() );
			spSitCadastro.getComponente().selectItemByChave( (String) controle.getValue( spSitCadastro ) );
		}
	}

	/**
	 * Copies lead data into the form: idnAtivo 1 checks Ativo and any other value Inativo;
	 * idnPessoaFisica 1 checks Fisica and puts the lead's name into the name field, otherwise
	 * Juridica is checked and the corporate name and trade name fill the name and trade-name
	 * fields. For example a lead with idnPessoaFisica 0 and razao social "X Ltda" shows "X Ltda"
	 * as the name. The lead's site fills the home page; contributor and registration number are
	 * left unchanged.
	 */
	private void preencheDadosConversaoLead() {
		LeadTO lead = CadastroParceiroContext.getDadosIniciaisLead().getLeadTO();

		if ( rgClienteAtivo != null && rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null && rbClienteAtivoInativo.getComponente() != null ) {
			if ( lead.getIdnAtivo() == 1 ) {
				rgClienteAtivo.getComponente().check( rbClienteAtivoAtivo.getComponente().getId() );
			} else {
				rgClienteAtivo.getComponente().check( rbClienteAtivoInativo.getComponente().getId() );
			}
		}

		if ( rgTipoPessoa.getComponente() != null && rbTipoPessoaFisica.getComponente() != null && rbTipoPessoaJuridica.getComponente() != null ) {
			if ( lead.getIdnPessoaFisica() == 1 ) {
				rgTipoPessoa.getComponente().check( rbTipoPessoaFisica.getComponente().getId() );
				setVisibilidadeCamposParaPessoaFisica( true );
				if ( txNomeParceiro.getComponente() != null ) {
					txNomeParceiro.getComponente().setText( lead.getNome() );
				}
			} else {
				rgTipoPessoa.getComponente().check( rbTipoPessoaJuridica.getComponente().getId() );
				setVisibilidadeCamposParaPessoaFisica( false );
				if ( txNomeParceiro.getComponente() != null ) {
					txNomeParceiro.getComponente().setText( lead.getRazaoSocial() );
				}
				if ( txNomeFantasia.getComponente() != null ) {
					txNomeFantasia.getComponente().setText( lead.getNomeFantasia() );
				}
			}

		}

		if ( txNomePage.getComponente() != null ) {
			txNomePage.getComponente().setText( lead.getSite() );
		}
	}

	@Override
	protected void configureActions() {
		if ( rbTipoPessoaFisica.getComponente() != null ) {
			// The checked-change listener only records the edit; the click handler below acts only
			// when the clicked button is left checked, so the screen switch follows the user's
			// choice.
			rbTipoPessoaFisica.getComponente().setOnCheckedChangeListener( escuta );
			rbTipoPessoaFisica.getComponente().setOnClickListener( new OnClickListener() {

				@Override
				public void onClickHandler(View view) throws Exception {
					if ( AbaGeralCliente.this.rbTipoPessoaFisica.getComponente().isChecked() ) {
						AbaGeralCliente.this.activity.setTelaPessoaFisica();
						AbaGeralCliente.this.setVisibilidadeCamposParaPessoaFisica( true );
					}
				}
			} );
		}
		if ( rbTipoPessoaJuridica.getComponente() != null ) {
			rbTipoPessoaJuridica.getComponente().setOnCheckedChangeListener( escuta );
			rbTipoPessoaJuridica.getComponente().setOnClickListener( new OnClickListener() {

				@Override
				public void onClickHandler(View view) throws Exception {
					if ( AbaGeralCliente.this.rbTipoPessoaJuridica.getComponente().isChecked() ) {
						AbaGeralCliente.this.activity.setTelaPessoaJuridica();
						AbaGeralCliente.this.setVisibilidadeCamposParaPessoaFisica( false );
					}

				}
			} );
		}

		if ( rgClienteAtivo != null && rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null && rbClienteAtivoInativo.getComponente() != null ) {
			rbClienteAtivoAtivo.getComponente().setOnCheckedChangeListener( escuta );
			rbClienteAtivoInativo.getComponente().setOnCheckedChangeListener( escuta );
		}

		if ( rgContribuinte != null && rbContribuinteSim != null && rbContribuinteNao != null ) {
			if ( rgContribuinte.getComponente() != null && rbContribuinteSim.getComponente() != null && rbContribuinteNao.getComponente() != null ) {
				rbContribuinteNao.getComponente().setOnCheckedChangeListener( escuta );
				rbContribuinteSim.getComponente().setOnCheckedChangeListener( escuta );
			}
		}

		if ( txNomeParceiro.getComponente() != null ) {
			txNomeParceiro.getComponente().addTextChangedListener( escuta );
		}

		if ( txNomeFantasia.getComponente() != null ) {
			txNomeFantasia.getComponente().addTextChangedListener( escuta );
		}

		if ( txNumeroMatricula.getComponente() != null ) {
			txNumeroMatricula.getComponente().addTextChangedListener( escuta );
		}

		if ( txNomePage.getComponente() != null ) {
			txNomePage.getComponente().addTextChangedListener( escuta );
		}

		if ( mcGrupoParceiro != null && mcGrupoParceiro.getComponente() != null ) {
			// The multi-choice reports edits as text changes, while the single-choice spinner
			// below uses item selection.
			mcGrupoParceiro.getComponente().addTextChangedListener( escuta );
		} else if ( spGrupoParceiro != null && spGrupoParceiro.getComponente() != null ) {
			spGrupoParceiro.getComponente().setOnItemSelectedListener( escuta );
		}
		
		if (txObservacao.getComponente() != null) {
			txObservacao.getComponente().addTextChangedListener( escuta );
		}

		if ( spParceiroSuperior.getComponente() != null ) {
			spParceiroSuperior.getComponente().setOnItemSelectedListener( escuta );
		}

		if ( spClassificacao.getComponente() != null ) {
		 	// Classification and registration situation each have a dedicated listener, so their
		 	// edits are tracked apart from escuta but still count in isModificado.
		 	spClassificacao.getComponente().setOnItemSelectedListener( escutaSpClassificacao );
		}

		if ( spSitCadastro.getComponente() != null ) {
			spSitCadastro.getComponente().setOnItemSelectedListener( escutaSpSituacao );
		}
	}

	@Override
	protected void configureHandler() {
		View pager = activity.getPager();
		WsGenericPagerAdapter adapter = activity.getAdapter();
		TabLayout layoutTabs = activity.getTabLayout();
		View conjuge = activity.getView( "GERAL_PARCEIRO" );

		// The handler comes from the activity held by ActivityAtualHolder, not from this.activity;
		// both casts throw ClassCastException if that activity or its handler is of another type.
		AndroidHandlerValidation handler = (AndroidHandlerValidation) ( (IActivity) ActivityAtualHolder.getActivityAtual() ).getHandler();

		if ( rgClienteAtivo != null && rgClienteAtivo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null && rbClienteAtivoInativo.getComponente() != null ) {
			// Radio groups are registered under their label's key, while text and spinner fields
			// below use the input component's key.
			handler.add( lbClienteAtivo.getChave(), lbClienteAtivo.getComponente().getText(), adapter, rgClienteAtivo.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( rgTipoPessoa.getComponente() != null && rbTipoPessoaFisica.getComponente() != null && rbTipoPessoaJuridica.getComponente() != null ) {
			handler.add( lbTipoPessoa.getChave(), lbTipoPessoa.getComponente().getText(), adapter, rgTipoPessoa.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( rgContribuinte != null && rgContribuinte.getComponente() != null && rbContribuinteSim.getComponente() != null && rbContribuinteNao.getComponente() != null ) {
			handler.add( lbContribuinte.getChave(), lbContribuinte.getComponente().getText(), adapter, rgContribuinte.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( txNomeParceiro.getComponente() != null ) {
			handler.add( txNomeParceiro.getChave(), lbTxNomeParceiro.getComponente().getText(), adapter, txNomeParceiro.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( txNomeFantasia.getComponente() != null ) {
			handler.add( txNomeFantasia.getChave(), lbTxNomeFantasia.getComponente().getText(), adapter, txNomeFantasia.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( txNumeroMatricula.getComponente() != null ) {
			handler.add( txNumeroMatricula.getChave(), lbTxNumeroMatricula.getComponente().getText(), adapter, txNumeroMatricula.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( spClassificacao.getComponente() != null ) {
			handler.add( spClassificacao.getChave(), lbSpClassificacao.getComponente().getText(), adapter, spClassificacao.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( spParceiroSuperior.getComponente() != null ) {
			handler.add( spParceiroSuperior.getChave(), lbParceiroSuperior.getComponente().getText(), adapter, spParceiroSuperior.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( txNomePage.getComponente() != null ) {
			handler.add( txNomePage.getChave(), lbTxNomePage.getComponente().getText(), adapter, txNomePage.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( spGrupoParceiro != null && spGrupoParceiro.getComponente() != null ) {
			handler.add( spGrupoParceiro.getChave(), lbGrupoParceiro.getComponente().getText(), adapter, spGrupoParceiro.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( mcGrupoParceiro != null && mcGrupoParceiro.getComponente() != null ) {
			// For the multi-choice the display text passed is the widget's own text, not the
			// label's.
			handler.add( mcGrupoParceiro.getChave(), mcGrupoParceiro.getComponente().getText(), adapter, mcGrupoParceiro.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( spSitCadastro.getComponente() != null ) {
			handler.add( spSitCadastro.getChave(), lbSpSitCadastro.getComponente().getText(), adapter, spSitCadastro.getComponente(), pager, conjuge, layoutTabs );
		}
		if ( txObservacao.getComponente() != null ) {
			// The observation field supplies its built-in label text.
			handler.add( txObservacao.getChave(), txObservacao.getLabelText(), adapter, txObservacao.getComponente(), pager, conjuge, layoutTabs );
		}
	}

	/**
	 * Writes each present widget back to controle. Radio values are derived from check state,
	 * spinners store the selected item's id, and group partners are saved either as links through
	 * the facade or as a one-element list.
	 */
	public void salvarDados() throws Exception {
		if ( rgClienteAtivo != null && rgClienteAtivo.getComponente() != null && rbClienteAtivoInativo.getComponente() != null && rbClienteAtivoAtivo.getComponente() != null ) {
			// Stores "not Inativo", so true is saved unless Inativo is checked; with neither
			// button checked the value saved is true.
			controle.alteraDado( rbClienteAtivoAtivo, !rbClienteAtivoInativo.getComponente().isChecked() );
		}

		if ( rgTipoPessoa.getComponente() != null && rbTipoPessoaFisica.getComponente() != null && rbTipoPessoaJuridica.getComponente() != null ) {
			// With neither person-type button checked the else branch saves "PJ".
			if ( rbTipoPessoaFisica.getComponente().isChecked() ) {
				controle.alteraDado( rbTipoPessoaFisica, "PF" );
			} else {
				controle.alteraDado( rbTipoPessoaJuridica, "PJ" );
			}
		}

		if ( rgContribuinte != null && rgContribuinte.getComponente() != null && rbContribuinteSim.getComponente() != null && rbContribuinteNao.getComponente() != null ) {
			// Saves whether Sim is checked, so neither button checked saves false.
			controle.alteraDado( rbContribuinteSim, rbContribuinteSim.getComponente().isChecked() );
		}

		if ( txNomeParceiro.getComponente() != null ) {
			controle.alteraDado( txNomeParceiro, txNomeParceiro.getComponente().getText().toString() );
		}

		if ( txNomeFantasia.getComponente() != null ) {
			controle.alteraDado( txNomeFantasia, txNomeFantasia.getComponente().getText().toString() );
		}

		// Classification and superior partner are written only when an item is selected; otherwise
		// the previous value in controle stays.
		if ( spClassificacao.getComponente() != null && spClassificacao.getComponente().getSelectedItem() != null ) {
			controle.alteraDado( spClassificacao, spClassificacao.getComponente().getSelectedItem().getId() );
		}

		if ( spParceiroSuperior.getComponente() != null && spParceiroSuperior.getComponente().getSelectedItem() != null ) {
			controle.alteraDado( spParceiroSuperior, spParceiroSuperior.getComponente().getSelectedItem().getId() );
		}

		if ( spSitCadastro.getComponente() != null ) {
			controle.alteraDado( spSitCadastro, spSitCadastro.getComponente().getSelectedItem().getId() );
		}

		if ( txNumeroMatricula.getComponente() != null ) {
			controle.alteraDado( txNumeroMatricula, txNumeroMatricula.getComponente().getText().toString() );
		}

		if ( txNomePage.getComponente() != null ) {
			controle.alteraDado( txNomePage, txNomePage.getComponente().getText().toString() );
		}

		if ( txObservacao.getComponente() != null ) {
			controle.alteraDado( txObservacao, txObservacao.getComponente().getText().toString() );
		}

		if ( mcGrupoParceiro != null && mcGrupoParceiro.getComponente() != null ) {
			// All existing group links are cleared first and then each selected id is added
			// through the activity, so groups that are no longer selected are dropped; an empty
			// selection leaves no groups.
			CadastroParceiroContext.getFacadeCliente().removeTodosGrupoParceiro();
			List<ComboTO> grupoParceiro = mcGrupoParceiro.getComponente().getSelectedItens();
			for ( ComboTO comboGrupoParceiro : grupoParceiro ) {
				activity.adicionaGrupoParceiro( comboGrupoParceiro.getId() );
			}
		} else if ( spGrupoParceiro != null && spGrupoParceiro.getComponente() != null ) {
			// The spinner's selection is stored as a one-element list, matching the list format
			// read in preencheDadosIniciais; an item with a null id stores null instead.
			ArrayList<ComboTO> selecionado = new ArrayList<ComboTO>();
			ComboTO comboTO = spGrupoParceiro.getComponente().getSelectedItem();
			if ( comboTO != null && comboTO.getId() != null ) {
				selecionado.add( comboTO );
				controle.alteraDado( spGrupoParceiro, selecionado );
			}else{
				controle.alteraDado( spGrupoParceiro, null );
			}
		}
	}

	/**
	 * The trade-name field and its label are hidden with GONE, which takes no layout space, for a
	 * natural person and shown otherwise; both the field objects and their views are checked
	 * because this can be called from click handlers and from either loading path.
	 */
	public void setVisibilidadeCamposParaPessoaFisica( boolean isPessoaFisica ) {
		// No caso da pessoa física, não existe o campo nome fantasia.
		final int visibilidadeOculta = View.GONE;
		if ( txNomeFantasia != null && txNomeFantasia.getComponente() != null ) {
			txNomeFantasia.getComponente().setVisibility( isPessoaFisica ? visibilidadeOculta : View.VISIBLE );
		}
		if ( lbTxNomeFantasia != null && lbTxNomeFantasia.getComponente() != null ) {
			lbTxNomeFantasia.getComponente().setVisibility( !isPessoaFisica ? View.VISIBLE : visibilidadeOculta );
		}
	}

    /**
     * True when any of the three listeners recorded an edit since they were created; nothing here
     * resets them.
     */
    public boolean isModificado() {
        return escuta.isModificado()|| escutaSpClassificacao.isModificado() || escutaSpSituacao.isModificado();
    }

}
