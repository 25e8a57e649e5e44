/*
 * Shows the BI report list as a tree, opens the filter screen for a chosen report, and hosts the
 * main drawer menu. onCreate gets the current user and builds a facade for that user. It then
 * builds the whole folder tree at once by calling buildTree recursively, and hands the flat top
 * level to RelatorioFrame. When the user picks a report, abrirRelatorioFiltros sends its name, id
 * and the user id as string extras to RelatorioFiltrosActivity. That activity reads the same keys
 * back. Errors at each stage go to AndroidExceptionHandler, and the screen carries on.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IMenuPrincipalRelatorioService;
import com.dorrotec.sim3g.entity.api.model.RelatorioBI;
import com.dorrotec.sim3g.entity.api.model.RelatorioBIPasta;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.download.activity.RelatorioDownloadActivity;
import com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio.treerecycler.model.ItemData;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIAndroidFacade;
import com.dorrotec.sim3g.modulo.relatorio.api.facade.IRelatorioBIAndroidFacadeFactory;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tela principal com a lista de relatórios BI.
 */
@Rule( "mobile.regra.acesso.relatorio" )
public class RelatorioActivity extends ActionBarActivity {

	/** Código standard de requisição de outras tela. */
	public final static int REQUEST_STANDARD = 10001;

	/** Codigo de erro de Servidor 404 */
	public static final int ERR_404 = 10404;

	/**
	 * User taken from Sim3gThreadLocal in onCreate; its id is passed on to the filter screen.
	 */
	private Usuario usuario;

	/**
	 * Built once per activity for the current user; buildTree uses it for every folder and report
	 * lookup.
	 */
	private IRelatorioBIAndroidFacade facade;

	private MenuPrincipalDrawerLayout mDrawerLayout;

	/**
	 * Top-level nodes of the report tree; each folder node holds its subtree through setChildren.
	 */
	private List<ItemData> navTree;

	private RelatorioFrame tela;

	private RelatorioWebService webservice;

	/** Lista de tutoriais para serem exibidos nessa tela **/
	public Map<String,WSTutorialConfiguracao> mapConfigRel = new HashMap<String, WSTutorialConfiguracao>(0);

	/** {@inheritDoc} */
	@Override public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		// Read on the calling thread, so it has to be the thread where Sim3gThreadLocal was set
		// for this user.
		this.usuario = Sim3gThreadLocal.getUsuario();

		// A failure here is only handled, not rethrown, so the UI block below still runs with
		// facade and webservice possibly unset.
		try {
			IRelatorioBIAndroidFacadeFactory facadeFactory = ServiceManager.get(IRelatorioBIAndroidFacadeFactory.class );
			this.facade = facadeFactory.create( this.usuario );
			this.webservice = new RelatorioWebService();
		}
		catch( Exception e ) {
			AndroidExceptionHandler.handle( e );
		}

		try {
			this.tela = new RelatorioFrame( this );
			WsLinearLayout layoutTela = this.tela.getRootView();
			ActionBar actionBar = this.getSupportActionBar();

			actionBar.setHomeAsUpIndicator( R2.drawable.ic_menu_logo );
			this.setTitle( AppMessages.get( "mobile.relatorio" ) );

			// The frame's root view goes inside the drawer layout, and the drawer layout becomes
			// the content view. The relatorio entry is marked inactive in the menu.
			this.mDrawerLayout = new MenuPrincipalDrawerLayout( this, actionBar, null, true );
			this.mDrawerLayout.setAtivo( IMenuPrincipalRelatorioService.class, false );
			this.mDrawerLayout.adicionarTela( layoutTela );

			this.setContentView( this.mDrawerLayout );

			this.navTree = new ArrayList<ItemData>();
			// The root call passes a null parent and depth 0, so top-level items get depth 1. If
			// buildTree returns null after an error, addAll throws and the catch below handles it.
			this.navTree.addAll( this.buildTree( null, 0 ) );

			this.tela.populateAdapter( this.navTree, 0 );
		}
		catch( Exception e ) {
			AndroidExceptionHandler.handle( e );
		}
		// Runs after both try blocks, even if building the screen failed. The true flag here
		// contrasts with the false passed from the help button.
		exibirTutorial(tela, EWSTutorialFuncionalidade.REL_RELATORIO.toString(), true);
	}

	/** {@inheritDoc} */
	@Override public boolean onCreateOptionsMenu( Menu menu ) {
		// Id 11 and order 11 are the values onOptionsItemSelected matches in its case 11.
		MenuItem btnAjuda = menu.add( 0, 11, 11, AppMessages.get( "configuracao.modulo.tutorial.ajuda" ) );
		
		btnAjuda.setIcon( R2.drawable.ic_mono_help_dp24 );
		MenuItemCompat.setShowAsAction( btnAjuda, MenuItemCompat.SHOW_AS_ACTION_ALWAYS );

		return super.onCreateOptionsMenu( menu );
	}

	/** {@inheritDoc} */
	@Override public boolean onOptionsItemSelected( MenuItem item ) {
		// Stays false for the help item and for unknown ids; only the home toggle reports the
		// event as handled.
		boolean handled = false;
		super.onOptionsItemSelected( item );

		switch( item.getItemId() ) {
			case android.R.id.home:
				// The home button toggles the main drawer: it closes the drawer if open, otherwise
				// opens it.
				if( this.mDrawerLayout.isDrawerOpen( this.mDrawerLayout.getRootViewMenuPrincipal() ) ) {
					this.mDrawerLayout.closeDrawer( this.mDrawerLayout.getRootViewMenuPrincipal() );
				}
				else {
					this.mDrawerLayout.openDrawer( this.mDrawerLayout.getRootViewMenuPrincipal() );
				}
				handled = true;
				break;
			case 11:
				exibirTutorial(tela, EWSTutorialFuncionalidade.REL_RELATORIO.toString(), false);
				break;
			default:
		}
		return handled;
	}

	/** {@inheritDoc} */
	@Override public void onBackPressed() {
		if( this.mDrawerLayout.isDrawerOpen( this.mDrawerLayout.getRootViewMenuPrincipal() ) ) {
			this.mDrawerLayout.closeDrawer( this.mDrawerLayout.getRootViewMenuPrincipal() );
		}
		else {
			// Back first closes an open drawer; only a second press finishes the activity.
			this.finish(); // permite retorno ao menu principal
		}
	}

	/**
	 * Monta recursivamente a árvore de pastas (ordenadas, com seus filhos) seguidas dos relatórios da pasta informada.
	 * Retorna null em caso de erro.
	 */
	public List<ItemData> buildTree( Long pai, int depth ) {
		// Initialized to null so that the error path returns null rather than a partial list.
		List<ItemData> listaFinal = null;
		try {
			// Children are one level deeper than the parent call; e.g. buildTree(null, 0) yields
			// depth 1, and each folder's children are built with depth 2.
			int aux_depth = depth + 1;

			listaFinal = new ArrayList<ItemData>();
			List<ItemData> listaRelatorios = new ArrayList<ItemData>();

			List<RelatorioBI> relBI = this.facade.getRelatorios( pai );
			List<RelatorioBIPasta> folder = this.facade.getPastas( pai );

			for( RelatorioBI r : relBI ) {
				// Type 1 marks a report. The ".prpt" suffix is removed from the display name (e.g.
				// "Vendas.prpt" becomes "Vendas"). A random UUID gives each node its own key.
				listaRelatorios.add( new ItemData( 1,
					r.getNome().replace( ".prpt", "" ),
					r.getIdRelatorioBI(),
					UUID.randomUUID().toString(),
					aux_depth,
					null ) );
			}

			for( RelatorioBIPasta f : folder ) {
				// Type 0 marks a folder; its PK becomes the item id used as the parent for the
				// recursive call.
				listaFinal.add( new ItemData( 0, f.getNome(), f.getPK(), UUID.randomUUID().toString(), aux_depth, null ) );
			}

			// Folders are sorted before recursion, so subtrees are attached in display order.
			Collections.sort( listaFinal );

			for( ItemData lt : listaFinal ) {
				// One facade query pair per folder, recursing until a folder has no subfolders. A
				// null from a failed subtree is stored as that folder's children.
				lt.setChildren( this.buildTree( lt.getItemId(), aux_depth ) );
			}
			// Reports are sorted separately and appended after all folders, so within a level
			// folders always come first.
			Collections.sort( listaRelatorios );
			listaFinal.addAll( listaRelatorios );
		}
		catch( Exception e ) {
			AndroidExceptionHandler.handle( e );
			// Any failure in this level or a nested call's setup is handled here and reported to
			// the caller as null.
			listaFinal = null;
		}
		return listaFinal;
	}

	/** {@inheritDoc} */
	@Override protected void onActivityResult( int requestCode, int resultCode, Intent data ) {
	}

	/**
	 * Abre a tela de filtros com o relatório selecionado.
	 */
	public void abrirRelatorioFiltros( ItemData item ) {

		// Checks the web-service URL before building the request. An invalid URL only shows an
		// error dialog.
		if( this.webservice.hasValidUrl() ) {
			try {
				// Keys and string values must match what RelatorioFiltrosActivity.onCreate reads.
				// That code parses idRelatorio and idUsuario back with Long.parseLong.
				HashMap<String, String> dados = new HashMap<String, String>();
				dados.put( "nomeRelatorio", item.getText() );
				dados.put( "idRelatorio", item.getItemId().toString() );
				dados.put( "idUsuario", Long.toString( this.usuario.getIdUsuario() ) );

				// The REQUEST_STANDARD result comes back to onActivityResult, which ignores it.
				iniciarActivityForResult( RelatorioFiltrosActivity.class.getName(), dados, REQUEST_STANDARD );

			}
			catch( Exception e ) {
				AndroidExceptionHandler.handle( e );
			}
		}
		else {
			WsDialog.showErroDialog( AppMessages.get( "relatorio.conexao.urlinvalida" ) );
		}
	}

	/**
	 * Abre a tela de lista de relatórios baixados
	 */
	public void abrirTelaRelatorioBaixados()
	{
		// The launch of RelatorioDownloadActivity sits in the task's doInBackground, and its
		// exceptions are handled there.
		new

		WsViewTask( this ) {
			@Override protected Void doInBackground( Void... params ) {
				try {
					iniciarActivityForResult( RelatorioDownloadActivity.class.getName(), null, 0 );
				}
				catch( Exception e ) {
					AndroidExceptionHandler.handle( e );
				}
				return null;
			}
		};
	}

}
