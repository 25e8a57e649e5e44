/*
 * Builds the contact registration screen in code and links dynamic form components to the contact
 * data held in CadastroParceiroContext. The constructor first builds the view tree: a toolbar
 * holding a tab strip, a tour-guide strip, and a ViewPager. The pager's adapter holds the general
 * contact tab and, when configured, a tab of extra dynamic fields. The constructor then registers
 * those views with the activity's validation handler. Dynamic components read visibility,
 * editability, labels, masks and values through the IControleComponenteDinamico methods and write
 * changes back through alteraDado, each keyed by entity and field name.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.local.contato;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsGenericPagerAdapter;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewPager;
import com.dorrotec.android.view.widget.dinamico.IComponenteDinamicoEntidadeCampo;
import com.dorrotec.android.view.widget.dinamico.IControleComponenteDinamico;
import com.dorrotec.entity.api.IDescricao;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.CadastroParceiroContext;
import com.dorrotec.sim3g.modulo.parceiro.android.api.cadastro.fragment.DynamicFragment;
import com.dorrotec.sim3g.modulo.parceiro.android.api.dynamic.DynamicComponent;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.listener.IContatoFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.contato.to.ContatoPessoaTO;
import com.dorrotec.sim3g.modulo.parceiro.api.local.listener.ILocalFacadeListener;
import com.dorrotec.sim3g.modulo.parceiro.api.local.to.DadosIniciaisCadastroLocalTO;
import com.dorrotec.sim3g.modulo.parceiro.api.parceirorota.to.ParceiroRotaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.EmailTO;
import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.TelefoneTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.to.TableTO;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.Collection;
import java.util.List;

/**
 * Shares its adapter, pager and tab layout with the CadastroContatoActivity that owns it, so the
 * activity and this frame work on the same widget instances.
 */
public class CadastroContatoFrame implements IControleComponenteDinamico, IContatoFacadeListener, ILocalFacadeListener, ITutorialFrame
{
	private AppBarLayout			 layToolbar;
	private WsLinearLayout           rootView;
	private WsGenericPagerAdapter    adapter;
	private WsViewPager              pager;
	/**
	 * Form shown in the general tab, created once in getLayoutGeral; the default phone and e-mail
	 * callbacks, salvarDados and isModificado all delegate to it.
	 */
	private AbaContatoLocalDinamica<WsLinearLayout> contatoFormulario;
	private CadastroContatoActivity	 activity;
	/**
	 * Stays null when the context has no contact dynamic component with registered fields; it also
	 * guards getLayoutDynamic so the extra tab is added at most once.
	 */
	private View                     viewDynamicComponent;
	/**
	 * Full-width strip placed between the toolbar and the pager; nothing in this class puts
	 * content into it.
	 */
	private WsLinearLayout           layTourGuide;
	private ViewPager                viewPager;
	private TabLayout                tabLayout;
	private View                     layoutGeral;

	/**
	 * Each value is both the key under which a view is registered in the activity and, cast to
	 * int, that view's id, so one constant finds the view either way.
	 */
	public class CodigoView
	{
		public static final long GERAL   = 101L;
		public static final long DYNAMIC   = 102L;
	}

	/**
	 * Order matters: configureHandler reads adapter, layoutGeral, viewPager and tabLayout, which
	 * exist only after initGUI has run.
	 */
	public CadastroContatoFrame( CadastroContatoActivity activity )
	{
		this.activity = activity;
		this.initGUI();
		this.configureHandler();
	}

	private void initGUI()
	{
		this.rootView = new WsLinearLayout( activity );
		this.rootView.setLayoutParams( WsParamsUtils.MATCH_MATCH );
		this.rootView.setBackgroundColor( WsAndroidViewConfiguration.COR_FUNDO_TELA );
		this.rootView.setOrientation( LinearLayout.VERTICAL );

		// 1. Layout Toolbar.
		layToolbar = ( AppBarLayout ) WsAndroidViewUtil.getLayoutToolbar( activity,
				AppMessages.get( "sistema.titulo" ) + " - " + AppMessages.get( "cadastro.cliente.contato" ), null );

		// Width fills the root; height wraps the toolbar together with the tab strip nested in it
		// below.
		layToolbar.setLayoutParams( new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT ) );

		tabLayout = new TabLayout( activity );
		tabLayout.setTabGravity( TabLayout.GRAVITY_FILL );
		tabLayout.setTabMode( TabLayout.MODE_FIXED );
		tabLayout.setBackgroundColor( Color.parseColor( "#BDBDBD" ) );
		layToolbar.addView( tabLayout );

		rootView.addView( layToolbar );

		this.layTourGuide = new WsLinearLayout( activity );
		this.rootView.addView( this.layTourGuide, WsParamsUtils.MATCH_WRAP );

		LinearLayout container = new LinearLayout( activity );
		// These params are replaced by the ones passed to rootView.addView at the end, where
		// weight 1 lets the container take the height left after the toolbar and tour-guide strip.
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.5f );
		container.setLayoutParams( layoutParams );

		adapter = new WsGenericPagerAdapter( activity.getSupportFragmentManager(), activity );
		// The general tab is added first so it sits at position 0, which getTutorialTO relies on
		// when choosing tutorial steps.
		this.layoutGeral = this.getLayoutGeral();
		adapter.addFragment( new DynamicFragment( this.layoutGeral ), AppMessages.get( "standard.local.contato" ), null );

		// Adds the second tab only when a dynamic component with registered fields exists; it runs
		// before setAdapter, so the adapter already holds every page when the pager first reads
		// it.
		this.getLayoutDynamic();

		viewPager = new ViewPager( activity );

		viewPager.setAdapter( adapter );
		viewPager.setId( 4096 );
		viewPager.setLayoutParams( new RelativeLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
		// One tab is created per fragment in the adapter, titled with the text given to
		// addFragment.
		tabLayout.setupWithViewPager( viewPager );
		container.addView( viewPager );

		rootView.addView( container, new LinearLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1 ) );

		// From here on the activity holds the same adapter, pager and tab layout that this frame
		// built.
		activity.setAdapter( adapter );
		activity.setPager( viewPager );
		activity.setTabLayout( tabLayout );
	}

	private void configureHandler()
	{
		// The cast assumes the activity's handler is an AndroidHandlerValidation; any other type
		// throws ClassCastException while the frame is being constructed.
		AndroidHandlerValidation handler = ( AndroidHandlerValidation ) activity.getHandler();

		// The general layout is already drawn at this point, so the ScrollView kept while building
		// the first tab is passed here.
		handler.add( "local_contato", "cliente.contatos", adapter, new View[]{ layoutGeral, viewPager, tabLayout } );
	}

	/**
	 * Returns a new ScrollView on every call, but fills it and registers it under CodigoView.GERAL
	 * only while contatoFormulario is still null. On any Throwable the registration is removed,
	 * the error is logged and passed to AndroidExceptionHandler, and the caller still receives the
	 * empty or partly drawn wrapper instead of an exception.
	 */
	private View getLayoutGeral()
	{
		ScrollView wrapper = new ScrollView( activity );
		try
		{
			if( contatoFormulario == null )
			{
				// setPadding takes raw pixels, so the side padding does not scale with screen
				// density.
				wrapper.setPadding( 16, 0, 16, 0 );
				contatoFormulario = new AbaContatoLocalDinamica<WsLinearLayout>( activity, WsLinearLayout.class, this );
				wrapper.setId( ( int ) CodigoView.GERAL );
				// Registered before drawing; the catch block removes this registration again if
				// creating or drawing the form fails.
				activity.addView( CodigoView.GERAL, wrapper );
				contatoFormulario.desenhar( wrapper );
			}
		}
		catch( Throwable e )
		{
			activity.removeView( CodigoView.GERAL );
			Log.e( "Erro", "Erro ao tentar desenhar ContatoFormularioDinamico" );
			AndroidExceptionHandler.handle( e );
		}
		return wrapper;
	}

	/**
	 * Builds the extra tab from the context's contact DynamicComponent only when it exists, has
	 * registered components and no view was built yet. Later calls return the same view without
	 * adding another tab; when the condition fails, the result is null.
	 */
	private View getLayoutDynamic()
	{
		DynamicComponent dynamicComponentContato = CadastroParceiroContext.getDynamicComponentContato();

		if(dynamicComponentContato != null && dynamicComponentContato.isComponentesCadastrados() && viewDynamicComponent == null)
		{
			viewDynamicComponent = activity.getViewDynamicComponent(dynamicComponentContato);
			viewDynamicComponent.setId( ( int ) CodigoView.DYNAMIC );
			activity.addView( CodigoView.DYNAMIC, viewDynamicComponent );

			adapter.addFragment( new DynamicFragment( viewDynamicComponent ), AppMessages.get( "standard.parceiro.info.adic.tab" ), null );

			// configureHandle runs only after the view has been registered in the activity and its
			// tab added to the adapter.
			dynamicComponentContato.configureHandle();
		}

		return viewDynamicComponent;
	}

	/**
	 * Notifies the adapter, rebinds the tab strip and gives every tab the adapter's custom view,
	 * drawing tab 0 in its selected form and the rest unselected.
	 */
	private void configuraTabLayout()
	{
		adapter.notifyDataSetChanged();
		tabLayout.setupWithViewPager( pager );

		for( int i = 0; i < tabLayout.getTabCount(); i++ )
			tabLayout.getTabAt( i ).setCustomView( adapter.getTabView( i, i == 0 ) );
	}

	/**
	 * Swaps a tab's custom view between the adapter's selected and unselected versions as the
	 * selection changes, and moves the pager to the selected tab; reselection does nothing.
	 */
	private void setActionTab()
	{
		tabLayout.setOnTabSelectedListener( new TabLayout.OnTabSelectedListener()
		{
			@Override
			public void onTabSelected( TabLayout.Tab tab )
			{
				tab.setCustomView( null );
				tab.setCustomView( adapter.getTabView( tab.getPosition(), true ) );
				pager.setCurrentItem( tab.getPosition() );
			}

			@Override
			public void onTabUnselected( TabLayout.Tab tab )
			{
				tab.setCustomView( null );
				tab.setCustomView( adapter.getTabView( tab.getPosition(), false ) );
			}

			@Override
			public void onTabReselected( TabLayout.Tab tab )
			{
			}
		} );
	}


	public ViewGroup getView()
	{
		return this.rootView;
	}

	@Override
	public boolean isEnabled( IComponenteDinamicoEntidadeCampo componente ) throws Exception
	{
		// All field lookups here, in isVisible, getLabel, getValidation, getValue and alteraDado,
		// use the component's entity name and field name as the key into the contact data.
		return CadastroParceiroContext.getDadosContato().getDado( componente.getNomeEntidade(), componente.getNomeCampo()).isEditavel();
	}

	public boolean isVisible( IComponenteDinamicoEntidadeCampo componente ) throws Exception
	{
		// Logs the field and entity names at debug level on every visibility check.
		Log.d("CadastroContatoFrame", componente.getNomeCampo()+":"+componente.getNomeEntidade());
		return CadastroParceiroContext.getDadosContato().getDado( componente.getNomeEntidade(), componente.getNomeCampo() ).isVisivel();
	}

	public String getLabel( IComponenteDinamicoEntidadeCampo componente ) throws Exception
	{
		return CadastroParceiroContext.getDadosContato().getDado( componente.getNomeEntidade(), componente.getNomeCampo() ).getLabelCampo();
	}

	@Override
	public Object getValue( IComponenteDinamicoEntidadeCampo componente ) throws Exception
	{
		return CadastroParceiroContext.getDadosContato().getVaue( componente.getNomeEntidade(), componente.getNomeCampo() );
	}

	public String getValidation( IComponenteDinamicoEntidadeCampo componente ) throws Exception
	{
		// The validation string stored with the field in the contact data is returned unchanged.
		String mascara = CadastroParceiroContext.getDadosContato().getDado( componente.getNomeEntidade(), componente.getNomeCampo() ).getValidacao();

		return mascara;
	}

	@Override
	public void alteraDado( IComponenteDinamicoEntidadeCampo componente, Object valor ) throws Exception
	{
		// Writes into the shared contact data, so a later getValue for the same entity and field
		// returns this value.
		CadastroParceiroContext.getDadosContato().alteraDado( componente.getNomeEntidade(), componente.getNomeCampo(), valor );
	}

	public void atualizaReferencias( List<TableTO> referencias ) throws Exception
	{

	}

	public void atualizaContatos( List<TableTO> contatos ) throws Exception
	{

	}

	public void atualizaTipoLocais( List<ComboTO> tipoLocais ) throws Exception
	{

	}

	public void atualizaTipologias( List<ComboTO> tipologias ) throws Exception
	{

	}

	public void atualizaCidades( List<ComboTO> cidades ) throws Exception
	{

	}

	public void atualizaLocais( List<TableTO> locais ) throws Exception
	{

	}

	public void atualizaComissoes(List<TableTO> comissoes) throws Exception
	{

	}

	public void atualizaFiliais( List<ComboTO> filiais, List<ComboTO> distancias )
			throws Exception
	{

	}

	public void atualizaTelefone(TelefoneTO telefone) throws Exception
	{

	}

	public void atualizaTelefones(List<TableTO> telefones) throws Exception
	{

	}

	public void atualizaEmail(EmailTO email) throws Exception
	{

	}

	public void atualizaEmails( List<TableTO> emails ) throws Exception {

	}

	public void atualizaTelefonePadrao(TelefoneTO telefone) throws Exception
	{
		// Passes the default phone straight to the general tab's form.
		contatoFormulario.atualizaTelefone(telefone);
	}

	public void removerTelefonePadrao() {
		// Clears the default phone shown in the general tab's form.
		contatoFormulario.limparTelefonePadrao();
	}

	public void atualizaEmailPadrao(EmailTO email) throws Exception
	{
		// Passes the default e-mail straight to the general tab's form.
		contatoFormulario.atualizaEmail(email);
	}

	public void removerEmailPadrao() {
		contatoFormulario.limparEmailPadrao();
	}

	public void salvarDados() throws Exception
	{
		// Skips saving when the form was never created, for example when creating it in
		// getLayoutGeral threw.
		if(contatoFormulario != null)
			contatoFormulario.salvarDados();
	}

	public boolean isModificado()
	{
		// Reports whether the user changed anything in the general tab's form.
		return contatoFormulario.isModificado();
	}

	public void atualizaTabelaPrecoList( List<ComboTO> tabelaPrecoList )
	{
	}

	public void atualizaTabelaPreco( ComboTO tabela )
	{

	}

	public void atualizaPesquisaTabelaPreco( List<ComboTO> tabelaPrecoList )
	{

	}

	public void atualizaPesquisaCondicaoPagamento( List<ComboTO> condicaoPagamentoList )
	{

	}

	public void atualizaCondicaoPagamentoList( List<ComboTO> condicaoPagamentoList )
	{

	}

	public void atualizaCondicaoPagamento( ComboTO condicaoPagamento )
	{

	}

	public void atualizaTipoCobrancaList( List<ComboTO> tipoCobrancaList )
	{

	}

	public void atualizaPesquisaTipoCobranca( List<ComboTO> tipoCobrancaList )
	{

	}

	public void atualizaTipoCobranca( ComboTO tipoCobranca )
	{

	}

	public void atualizaContato( TableTO contato ) throws Exception
	{

	}

	public void atualizaPesquisaFilial( List<ComboTO> filiais )
	{

	}

	public void atualizaPesquisaProfissional( List<ComboTO> profissionais )
	{

	}

	public void atualizaProfissionais( List<ComboTO> profissionais ) throws Exception
	{

	}

	public void atualizaReferencia( TableTO referencia ) throws Exception
	{

	}

	public void atualizaComissaoProfissionais( List<ComboTO> profissionais ) throws Exception
	{

	}

	public void atualizaComissaoFiliais( List<ComboTO> filiais ) throws Exception
	{

	}

	@Override
	public Object getValue( String nomeEntidade, String nomeCampo ) throws Exception {
		// Unlike the overload taking a component, this one reads from the client data in
		// CadastroParceiroContext, not the contact data.
		return CadastroParceiroContext.getDadosCliente().getVaue( nomeEntidade, nomeCampo );
	}

	public void atualizaDadosIniciais( DadosIniciaisCadastroLocalTO dadosIniciaisLocal )
	{

	}

	public void atualizaCidadeList( List<ComboTO> cidades )
	{

	}

	public void atualizaUFs(List<ComboTO> ufs)
	{

	}

	public void atualizaPesquisaLocais( List<TableTO> locais ) throws Exception
	{

	}

	public void atualizaItemParceiroRota( ParceiroRotaTO dados )
	{

	}

	public void atualizarContadorContato( int contador )
	{

	}

	public void atualizarListaContato( List<ContatoPessoaTO> contatos )
	{

	}

	public TutorialTO getTutorialTO()
	{
		// Tutorial steps exist only for tab 0, taken from the activity's contact configuration
		// map; on any other tab values stays null and is passed to WSTutorial.build as is.
		int position = viewPager.getCurrentItem();
		Collection<WSTutorialConfiguracao> values = null;

		switch ( position )
		{
			case 0 :
				values = activity.mapConfigContato.values();
				break;

			default:
		}
		return WSTutorial.build(EWSTutorialFuncionalidade.CLI_CADASTROCONTATO, values);
	}

    public void atualizaImagemContato(String imagem)
	{
		// Não implementado para o android
	}

	public <T extends IPrimaryKey & IDescricao> void serializeComboTO( List<T> lista )
	{
		// Não Implementado
	}

	public void atualizaInscricaoEstadualProdutorRural( String siglaUF, boolean isProdutorRural )
	{
		// Não Implementado
	}

	public void atualizaTipoReferenciaList( List<ComboTO> tipoReferenciaList )
	{
		// Não Implementado
	}

	public void buscaTipoReferenciaList() throws Exception
	{
		// Não Implementado
	}

	public void atualizaSegmentos( List<ComboTO> segmentos ) throws Exception
	{
		// Não Implementado
	}

	public void atualizaIdContato( long idContato )
	{
		// Não Implementado
	}

	public void anonimizarDialogRelatorio( Long idRelatorio )
	{

	}
}
