package com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayout;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.launcher.start.Preferences;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.dao.api.querybuilder.QueryBuilder;
import com.dorrotec.sim3g.android.impl.dashboard.VwDashboardSyncCacheTO;
import com.dorrotec.sim3g.entity.api.model.VwDashboardSyncCache;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.enumeration.EFiltroPesquisa;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.dashboard.to.DashboardViewIndicadorConfiguracaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaOpcaoTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorSerieTO;
import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.ParametroTO;
import com.dorrotec.sim3g.modulo.dashboard.api.visualizacao.to.DadosFiltroPesquisaTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * The pages of the dashboard shown by DashboardActivity: one page per view of the dashboard, each
 * a grid where every indicator sits at its position and size, drawn by the page
 * dashboard/dashboard.html in its own DashboardWebView. The indicators' data come from the sync
 * cache (VwDashboardSyncCache) that the dashboard server fills; a refresh or a filter asks that
 * server (the address of the setting sim3gm.dashboard.url, given as serverUrl) again. The page
 * reaches this object through the JS name "DashboardFrame".
 */
public class DashboardFrame implements ITutorialFrame {

	/**
	 * Indicator whose drill-down was last asked, as text; DashboardActivity clears it 1500 ms
	 * later.
	 */
	public static String idIndicadorAcessado = "";

	/**
	 * True when building the last pages failed; the WebViews then show no progress dialog.
	 */
	public static boolean exceptionCriarPaginas = false;

	private static final String PAGINA_INDICADOR = "file:///android_asset/dashboard/dashboard.html";

	private static final String URLPATH_DADOS_DASHBOARD = "dashboard/configurarvisualizacao.getDashboardData.ws";

	private static final String URLPATH_FILTROS = "dashboard/configurarvisualizacao.getDadosFiltroPesquisa.ws";

	private static final String URLPATH_FILTROS_GLOBAIS = "dashboard/configurarvisualizacao.getDadosFiltroPesquisaGlobal.ws";

	private static final String PREFS_ID_DASHBOARD = "dashboard.idDashboard";

	private static final String REQUISICAO_FILTRO_GLOBAL = "RPFiltroGlobal";

	private static final String REQUISICAO_FILTRO_INDICADOR = "RPFiltroIndicador";

	private static final int TIMEOUT_SERVIDOR = 60000;

	private final DashboardActivity activity;

	private final String serverUrl;

	private final Long idUsuario;

	private long idDashboard;

	/**
	 * One grid per page, in the order of the pages.
	 */
	List<GridLayout> paginasGrids = new ArrayList<GridLayout>();

	private final List<DashboardViewConfiguracaoTO> paginas = new ArrayList<DashboardViewConfiguracaoTO>();

	/**
	 * The WebViews of each page, by page position.
	 */
	private final List<List<DashboardWebView>> webViewsPaginas = new ArrayList<List<DashboardWebView>>();

	/**
	 * Indicator data (JSON) by idDashboardViewIndicador, read from the sync cache or from the
	 * server.
	 */
	private final HashMap<Long, String> hashDadosIndicadores = new HashMap<Long, String>();

	/**
	 * The filters last applied, by view ("V" + id) or by indicator ("I" + id).
	 */
	private final HashMap<String, List<DadosFiltroPesquisaTO>> hashFiltrosAplicados = new HashMap<String, List<DadosFiltroPesquisaTO>>();

	/**
	 * What the calls answered that the page asks for (masks), by request and indicator.
	 */
	private final HashMap<String, String> hashRetornos = new HashMap<String, String>();

	private HashMap<String, Object> parametros = new HashMap<String, Object>();

	private int paginasCarregadas;

	private DashboardDadosIndicador dadosResizeIndicador;

	private SwipeRefreshLayout swipeRefreshLayout;

	private ViewPager viewPager;

	private WsLinearLayout layoutTourGuide;

	public DashboardFrame( DashboardActivity activity, String serverUrl, Long idUsuario ) {
		this.activity = activity;
		this.serverUrl = serverUrl == null || serverUrl.endsWith( "/" ) ? serverUrl : serverUrl + "/";
		this.idUsuario = idUsuario;
	}

	public View getRootView() {
		if ( swipeRefreshLayout == null ) {
			swipeRefreshLayout = new SwipeRefreshLayout( activity );
			swipeRefreshLayout.setLayoutParams( WsParamsUtils.MATCH_MATCH );
			swipeRefreshLayout.setOnRefreshListener( new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					atualizarIndicadoresPaginaAtual();
				}
			} );
			layoutTourGuide = new WsLinearLayout( activity );
			layoutTourGuide.setOrientation( LinearLayout.VERTICAL );
			viewPager = new ViewPager( activity );
			viewPager.setAdapter( new PaginasAdapter() );
			layoutTourGuide.addView( viewPager, WsParamsUtils.MATCH_MATCH );
			swipeRefreshLayout.addView( layoutTourGuide, new ViewGroup.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT ) );
		}
		return swipeRefreshLayout;
	}

	/**
	 * Shown when the user has no dashboard.
	 */
	public WsLinearLayout getEmptyRootView() {
		WsLinearLayout layout = new WsLinearLayout( activity );
		layout.setLayoutParams( WsParamsUtils.MATCH_MATCH );
		layout.setOrientation( LinearLayout.VERTICAL );
		layout.setGravity( Gravity.CENTER );
		WsLabel label = new WsLabel( activity );
		label.setGravity( Gravity.CENTER );
		label.setText( AppMessages.get( "standard.dashboard.msg.nenhum.dashboard" ) );
		layout.addView( label, WsParamsUtils.WRAP_WRAP );
		layoutTourGuide = layout;
		return layout;
	}

	@Override
	public TutorialTO getTutorialTO() {
		activity.configList.add( WSTutorialConfiguracao.builder.view( layoutTourGuide ).codigo( EWSTutorialFuncionalidade.DSH_DASHBOARD ).build() );
		activity.configList.add( WSTutorialConfiguracao.builder.view( layoutTourGuide ).codigo( EWSTutorialTela.DSH_DASHBOARD_Dashboard ).build() );
		activity.configList.add( WSTutorialConfiguracao.builder.view( layoutTourGuide ).codigo( EWSTutorialControle.DSH_DASHBOARD_Dashboard_layDashboard ).gravity( Gravity.CENTER_VERTICAL ).build() );
		return WSTutorial.build( EWSTutorialFuncionalidade.DSH_DASHBOARD, activity.configList );
	}

	/**
	 * Builds one page per view of the dashboard the user may see (views in their order), each
	 * with its indicators at their grid positions, and loads the page of every indicator. The
	 * parameters are those a drill-down hands to the next level; they go to the server with the
	 * data requests.
	 */
	public void atualizarDashboardViewPaginas( DashboardConfiguracaoTO dashboardTO, int alturaActionBar, HashMap<String, Object> parametros ) {
		exceptionCriarPaginas = false;
		this.parametros = parametros != null ? parametros : new HashMap<String, Object>();
		this.dadosResizeIndicador = null;
		paginasGrids.clear();
		paginas.clear();
		webViewsPaginas.clear();
		paginasCarregadas = 0;
		try {
			if ( dashboardTO != null ) {
				idDashboard = dashboardTO.getIdDashboard();
				List<DashboardViewConfiguracaoTO> views = new ArrayList<DashboardViewConfiguracaoTO>( dashboardTO.getMapDashboardView().values() );
				Collections.sort( views );
				for ( DashboardViewConfiguracaoTO view : views ) {
					criarPagina( view );
				}
				// read before any page has loaded: a page asks for its data as soon as criaGrid runs
				prepareDashboardSyncCache();
			}
		} catch ( Throwable e ) {
			exceptionCriarPaginas = true;
			AndroidExceptionHandler.handle( e );
		}
		getRootView();
		viewPager.getAdapter().notifyDataSetChanged();
		if ( !paginasGrids.isEmpty() ) {
			viewPager.setCurrentItem( 0, false );
		}
		atualizarDimencoesIndicadores( alturaActionBar );
	}

	private void criarPagina( DashboardViewConfiguracaoTO view ) {
		GridLayout grid = new GridLayout( activity );
		grid.setBackgroundColor( Color.WHITE );
		List<DashboardWebView> webViews = new ArrayList<DashboardWebView>();
		List<DashboardViewIndicadorConfiguracaoTO> indicadores = getIndicadores( view );
		for ( DashboardViewIndicadorConfiguracaoTO indicador : indicadores ) {
			GridLayout.LayoutParams layoutParams = new GridLayout.LayoutParams( GridLayout.spec( (int) indicador.getPosicaoY(), (int) Math.max( 1, indicador.getTamanhoY() ) ),
			                                                                    GridLayout.spec( (int) indicador.getPosicaoX(), (int) Math.max( 1, indicador.getTamanhoX() ) ) );
			WsLinearLayout layoutIndicador = new WsLinearLayout( activity );
			layoutIndicador.setOrientation( LinearLayout.VERTICAL );
			layoutIndicador.setTag( indicador );
			DashboardWebView webView = new DashboardWebView( activity, this, getRootViewRefresh(), corpoHtml( indicador ), Collections.singletonList( indicador.getGrafico() ) );
			layoutIndicador.addView( webView, WsParamsUtils.MATCH_MATCH );
			grid.addView( layoutIndicador, layoutParams );
			webViews.add( webView );
			webView.loadUrl( PAGINA_INDICADOR );
		}
		paginasGrids.add( grid );
		paginas.add( view );
		webViewsPaginas.add( webViews );
	}

	private SwipeRefreshLayout getRootViewRefresh() {
		getRootView();
		return swipeRefreshLayout;
	}

	/**
	 * The indicators of a view, top to bottom and left to right.
	 */
	private static List<DashboardViewIndicadorConfiguracaoTO> getIndicadores( DashboardViewConfiguracaoTO view ) {
		List<DashboardViewIndicadorConfiguracaoTO> indicadores = new ArrayList<DashboardViewIndicadorConfiguracaoTO>( view.getMapDashboardViewIndicadores().values() );
		Collections.sort( indicadores, new Comparator<DashboardViewIndicadorConfiguracaoTO>() {
			public int compare( DashboardViewIndicadorConfiguracaoTO o1, DashboardViewIndicadorConfiguracaoTO o2 ) {
				if ( o1.getPosicaoY() != o2.getPosicaoY() ) {
					return o1.getPosicaoY() < o2.getPosicaoY() ? -1 : 1;
				}
				return o1.getPosicaoX() < o2.getPosicaoX() ? -1 : ( o1.getPosicaoX() == o2.getPosicaoX() ? 0 : 1 );
			}
		} );
		return indicadores;
	}

	/**
	 * The body that criaGrid puts in the indicator's page: the cell that the page fills with the
	 * indicator's data.
	 */
	private static String corpoHtml( DashboardViewIndicadorConfiguracaoTO indicador ) {
		return "<div class=\"indicador\" id=\"indicador" + indicador.getIdDashboardViewIndicador() + "\" data-id=\"" + indicador.getIdDashboardViewIndicador()
		       + "\" data-indicador=\"" + indicador.getIdIndicador() + "\" data-view=\"" + indicador.getIdDashboardView() + "\" data-filtros=\""
		       + indicador.isPossuiFiltros() + "\"></div>";
	}

	/**
	 * Sizes each indicator from its share of the view's columns and rows of the screen below the
	 * action bar.
	 */
	public void atualizarDimencoesIndicadores( int alturaActionBar ) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		int largura = dm.widthPixels;
		int altura = dm.heightPixels - alturaActionBar;
		for ( int i = 0; i < paginasGrids.size(); i++ ) {
			DashboardViewConfiguracaoTO view = paginas.get( i );
			int colunas = (int) Math.max( 1, view.getNumeroColunas() );
			int linhas = (int) Math.max( 1, view.getNumeroLinhas() );
			GridLayout grid = paginasGrids.get( i );
			for ( int j = 0; j < grid.getChildCount(); j++ ) {
				View layoutIndicador = grid.getChildAt( j );
				DashboardViewIndicadorConfiguracaoTO indicador = (DashboardViewIndicadorConfiguracaoTO) layoutIndicador.getTag();
				GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) layoutIndicador.getLayoutParams();
				layoutParams.width = (int) ( largura / colunas * Math.max( 1, indicador.getTamanhoX() ) );
				layoutParams.height = (int) ( altura / linhas * Math.max( 1, indicador.getTamanhoY() ) );
				layoutIndicador.setLayoutParams( layoutParams );
			}
		}
	}

	/**
	 * Has every page lay its indicators out again (after a turn of the screen).
	 */
	public void resizeIndicadoresView() {
		for ( GridLayout grid : paginasGrids ) {
			grid.requestLayout();
		}
	}

	/**
	 * Reads each loaded indicator's data from the sync cache, for its page to ask for
	 * (getDadosIndicador), joining the rows of an indicator in their order. Indicators already read
	 * (or refreshed from the server) are kept.
	 */
	public void prepareDashboardSyncCache() {
		try {
			for ( DashboardViewConfiguracaoTO view : paginas ) {
				for ( DashboardViewIndicadorConfiguracaoTO indicador : view.getMapDashboardViewIndicadores().values() ) {
					Long idDashboardViewIndicador = indicador.getIdDashboardViewIndicador();
					if ( !hashDadosIndicadores.containsKey( idDashboardViewIndicador ) ) {
						QueryBuilder query = new QueryBuilder( VwDashboardSyncCache.class );
						query.field( "dashboardViewIndicador.idDashboardViewIndicador", idDashboardViewIndicador );
						List<VwDashboardSyncCache> linhas = new ArrayList<VwDashboardSyncCache>( query.getLista() );
						if ( !linhas.isEmpty() ) {
							Collections.sort( linhas, new Comparator<VwDashboardSyncCache>() {
								public int compare( VwDashboardSyncCache o1, VwDashboardSyncCache o2 ) {
									return o1.getOrdem() < o2.getOrdem() ? -1 : ( o1.getOrdem() == o2.getOrdem() ? 0 : 1 );
								}
							} );
							StringBuilder dados = new StringBuilder();
							for ( VwDashboardSyncCache linha : linhas ) {
								dados.append( linha.getDadosIndicador() );
							}
							hashDadosIndicadores.put( idDashboardViewIndicador, dados.toString() );
						}
					}
				}
			}
		} catch ( Throwable e ) {
			AndroidExceptionHandler.handle( e );
		}
	}

	/**
	 * A page has loaded: it hides its details while they are hidden, and the progress dialog closes
	 * once every page has loaded.
	 */
	public void onPageFinishedWebView() {
		if ( Preferences.getBoolean( DashboardActivity.OCULTAR_DETALHES_INDICADORES, false ) ) {
			ocultarDetalhesGrafico( true );
		}
		paginasCarregadas++;
		int total = 0;
		for ( List<DashboardWebView> webViews : webViewsPaginas ) {
			total += webViews.size();
		}
		if ( paginasCarregadas >= total ) {
			closeDialog();
		}
	}

	/**
	 * The data of an indicator for its page (JSON), or an empty text when there is none yet.
	 */
	@JavascriptInterface
	public String getDadosIndicador( String idDashboardViewIndicador ) {
		String dados = hashDadosIndicadores.get( Long.valueOf( idDashboardViewIndicador ) );
		return dados != null ? dados : "";
	}

	/**
	 * What a call answered the page for the indicator (the series with their masks), or an
	 * empty text.
	 */
	@JavascriptInterface
	public String getRetorno( String requisicao, String idIndicador ) {
		String retorno = hashRetornos.get( requisicao + idIndicador );
		return retorno != null ? retorno : "";
	}

	/**
	 * The page's filter button of an indicator: its filters, from the server when they are SQL
	 * ones. Runs on the page's bridge thread.
	 */
	@JavascriptInterface
	public void abrirFiltrosIndicador( String idIndicador, String idDashboardView ) {
		activity.getDadosFiltroPesquisaTO( Long.valueOf( idIndicador ), idUsuario, Long.valueOf( idDashboardView ), REQUISICAO_FILTRO_INDICADOR );
	}

	public int getPaginaAtual() {
		return viewPager != null ? viewPager.getCurrentItem() : 0;
	}

	public int getTotalPaginas() {
		return paginasGrids.size();
	}

	public void proximaPagina( int position ) {
		viewPager.setCurrentItem( position, true );
	}

	public void setarPaginaAtual( Integer paginaAtual ) {
		if ( paginaAtual != null && paginaAtual < paginasGrids.size() ) {
			viewPager.setCurrentItem( paginaAtual, false );
		}
	}

	public List<DashboardWebView> retornaTodasWebView() {
		List<DashboardWebView> todas = new ArrayList<DashboardWebView>();
		for ( List<DashboardWebView> webViews : webViewsPaginas ) {
			todas.addAll( webViews );
		}
		return todas;
	}

	/**
	 * Forgets the data and filters read for the dashboard shown, before another one is loaded.
	 */
	public void limparHashs() {
		hashDadosIndicadores.clear();
		hashFiltrosAplicados.clear();
		hashRetornos.clear();
		idIndicadorAcessado = "";
	}

	/**
	 * Keeps the dashboard shown as the one to open next time.
	 */
	public void setIdDashboardPrefs( long idDashboard ) {
		this.idDashboard = idDashboard;
		Preferences.putLong( PREFS_ID_DASHBOARD, idDashboard );
	}

	public DashboardDadosIndicador getDadosResizeIndicador() {
		return dadosResizeIndicador;
	}

	public void setDadosResizeIndicador( DashboardDadosIndicador dadosResizeIndicador ) {
		this.dadosResizeIndicador = dadosResizeIndicador;
	}

	/**
	 * Hides (or shows again) every indicator of the current page but the given one.
	 */
	public void setVisibility( int idIndicador, boolean ocultarOutros ) {
		if ( paginasGrids.isEmpty() ) {
			return;
		}
		GridLayout grid = paginasGrids.get( getPaginaAtual() );
		for ( int i = 0; i < grid.getChildCount(); i++ ) {
			View layoutIndicador = grid.getChildAt( i );
			DashboardViewIndicadorConfiguracaoTO indicador = (DashboardViewIndicadorConfiguracaoTO) layoutIndicador.getTag();
			if ( indicador.getIdIndicador().intValue() != idIndicador ) {
				layoutIndicador.setVisibility( ocultarOutros ? View.GONE : View.VISIBLE );
			}
		}
	}

	/**
	 * The page's button that shows an indicator alone over the whole page; DashboardActivity's
	 * disableFullscreen puts it back.
	 */
	@JavascriptInterface
	public void maximizarIndicador( final String idDashboardViewIndicador ) {
		activity.runOnUiThread( new Runnable() {
			public void run() {
				GridLayout grid = paginasGrids.get( getPaginaAtual() );
				for ( int i = 0; i < grid.getChildCount(); i++ ) {
					WsLinearLayout layoutIndicador = (WsLinearLayout) grid.getChildAt( i );
					DashboardViewIndicadorConfiguracaoTO indicador = (DashboardViewIndicadorConfiguracaoTO) layoutIndicador.getTag();
					if ( String.valueOf( indicador.getIdDashboardViewIndicador() ).equals( idDashboardViewIndicador ) ) {
						GridLayout.LayoutParams layoutParams = (GridLayout.LayoutParams) layoutIndicador.getLayoutParams();
						dadosResizeIndicador = new DashboardDadosIndicador( (DashboardWebView) layoutIndicador.getChildAt( 0 ), indicador.getIdIndicador().intValue(),
						                                                    new GridLayout.LayoutParams( layoutParams ), layoutIndicador );
						setVisibility( indicador.getIdIndicador().intValue(), true );
						GridLayout.LayoutParams telaInteira = new GridLayout.LayoutParams( layoutParams );
						telaInteira.width = grid.getWidth();
						telaInteira.height = grid.getHeight();
						layoutIndicador.setLayoutParams( telaInteira );
						activity.setFullscreenDashboard( true );
					}
				}
			}
		} );
	}

	/**
	 * Tells the pages to hide (true) or show (false) the details of their charts.
	 */
	public void ocultarDetalhesGrafico( boolean ocultar ) {
		for ( DashboardWebView webView : retornaTodasWebView() ) {
			webView.loadUrl( "javascript:ocultarDetalhes(" + ocultar + ");" );
		}
	}

	/**
	 * Asks the server for the current page's data again, with the filters applied and the
	 * drill-down parameters, keeps it in the sync cache and redraws the page's indicators.
	 */
	public void atualizarIndicadoresPaginaAtual() {
		if ( paginas.isEmpty() ) {
			closeDialog();
			return;
		}
		final int pagina = getPaginaAtual();
		final DashboardViewConfiguracaoTO view = paginas.get( pagina );
		new WsViewTask( activity, AppMessages.get( "standard.dashboard.msg.atualizando.dashboard" ) ) {

			private boolean atualizado;

			@Override
			protected Void doInBackground( Void... params ) {
				try {
					requisitarDadosServer( view );
					atualizado = true;
				} catch ( Throwable e ) {
					DashboardFrame.this.activity.handlerError( e );
				}
				return null;
			}

			@Override
			public void onPostExecute( Void result ) {
				super.onPostExecute( result );
				if ( atualizado && pagina < webViewsPaginas.size() ) {
					for ( DashboardWebView webView : webViewsPaginas.get( pagina ) ) {
						webView.loadUrl( "javascript:carregarDados();" );
					}
				}
				closeDialog();
			}
		};
	}

	private void requisitarDadosServer( DashboardViewConfiguracaoTO view ) throws Exception {
		Map<String, Object> filtros = new LinkedHashMap<String, Object>();
		List<DadosFiltroPesquisaTO> filtrosView = hashFiltrosAplicados.get( "V" + view.getIdDashboardView() );
		if ( filtrosView != null ) {
			filtros.putAll( valoresFiltros( filtrosView ) );
		}
		for ( DashboardViewIndicadorConfiguracaoTO indicador : view.getMapDashboardViewIndicadores().values() ) {
			List<DadosFiltroPesquisaTO> filtrosIndicador = hashFiltrosAplicados.get( "I" + indicador.getIdIndicador() );
			if ( filtrosIndicador != null ) {
				filtros.putAll( valoresFiltros( filtrosIndicador ) );
			}
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put( "IDDASHBOARDVIEW", String.valueOf( view.getIdDashboardView() ) );
		params.put( "IDUSUARIO", String.valueOf( idUsuario ) );
		params.put( "FILTROS", getGson().toJson( filtros ) );
		params.put( "PARAMETROS", getGson().toJson( parametros ) );
		String resposta = post( URLPATH_DADOS_DASHBOARD, params );

		String dadosIndicadores = new JSONObject( resposta ).getString( "dadosIndicadores" ).replaceAll( "&quot;", "\"" );
		Type listType = new TypeToken<List<VwDashboardSyncCacheTO>>() {
		}.getType();
		List<VwDashboardSyncCacheTO> listDados = getGson().fromJson( dadosIndicadores, listType );

		IDAO dao = DAOFactory.getDao( VwDashboardSyncCache.class );
		try {
			DAOFactory.getFactory().beginTransaction();
			for ( VwDashboardSyncCacheTO to : listDados ) {
				QueryBuilder query = new QueryBuilder( VwDashboardSyncCache.class );
				query.field( "dashboardViewIndicador.idDashboardViewIndicador", to.getIdDashboardViewIndicador() );
				for ( Object antiga : query.getLista() ) {
					dao.remove( (VwDashboardSyncCache) antiga );
				}
				for ( VwDashboardSyncCache nova : to.toEntity() ) {
					dao.persist( nova );
				}
			}
			DAOFactory.getFactory().commitTransaction();
		} catch ( Exception e ) {
			DAOFactory.getFactory().rollBackTransaction();
			throw e;
		}
		for ( VwDashboardSyncCacheTO to : listDados ) {
			hashDadosIndicadores.put( to.getIdDashboardViewIndicador(), to.getDadosIndicador() );
		}
	}

	/**
	 * The value of each filter by its parameter name, as the filter's component gives it.
	 */
	private static Map<String, Object> valoresFiltros( List<DadosFiltroPesquisaTO> filtros ) {
		Map<String, Object> valores = new LinkedHashMap<String, Object>();
		for ( DadosFiltroPesquisaTO to : filtros ) {
			EFiltroPesquisa efp = EFiltroPesquisa.getByTipoComponente( to.getSglTipoComponente() );
			valores.put( to.getFiltroPesquisa().getNomeParametro(), efp.getValor( to ) );
		}
		return valores;
	}

	/**
	 * The filters of an indicator whose options come from SQL, as the server gives them; they
	 * are then handed to the filter dialog like the local ones.
	 */
	public List<DadosFiltroPesquisaTO> buscaFiltrosServer( Long idIndicador, Long idUsuario, Long idDashboardView, String requisicao ) throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put( "IDINDICADOR", String.valueOf( idIndicador ) );
		params.put( "IDUSUARIO", String.valueOf( idUsuario ) );
		params.put( "IDDASHBOARDVIEW", String.valueOf( idDashboardView ) );
		List<DadosFiltroPesquisaTO> filtros = lerFiltros( post( URLPATH_FILTROS, params ) );
		insereRetornoDadosFiltrosServer( filtros, idIndicador.toString(), idDashboardView.toString(), requisicao );
		return filtros;
	}

	/**
	 * The filters of the indicator a drill-down opens from, with the parameters it passes, as the
	 * server gives them.
	 */
	public List<DadosFiltroPesquisaTO> buscaFiltrosServerDD( List<ParametroTO> valoresParametros, String idDashboardViewIndicador, String idIndicador, int paginaAtual,
	                                                         Bitmap imgTelaCaptura, String idDashboard, Long idUsuario, Long idDashboardView, String requisicao ) throws Exception {
		idIndicadorAcessado = idIndicador;
		Map<String, Object> valores = new LinkedHashMap<String, Object>();
		if ( valoresParametros != null ) {
			for ( ParametroTO parametro : valoresParametros ) {
				valores.put( parametro.getParametro(), parametro.getValor() );
			}
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put( "IDINDICADOR", idIndicador );
		params.put( "IDDASHBOARDVIEWINDICADOR", idDashboardViewIndicador );
		params.put( "IDUSUARIO", String.valueOf( idUsuario ) );
		params.put( "IDDASHBOARDVIEW", String.valueOf( idDashboardView ) );
		params.put( "PARAMETROS", getGson().toJson( valores ) );
		return lerFiltros( post( URLPATH_FILTROS, params ) );
	}

	/**
	 * The view's global filters (those of the given indicators), as the server gives them.
	 */
	public List<DadosFiltroPesquisaTO> buscaFiltrosGlobaisServer( List<DashboardViewIndicadorConfiguracaoTO> listIndicadores, Long idUsuario, Long idDashboardView, String requisicao )
			throws Exception {
		StringBuilder ids = new StringBuilder();
		for ( DashboardViewIndicadorConfiguracaoTO indicador : listIndicadores ) {
			if ( ids.length() > 0 ) {
				ids.append( ',' );
			}
			ids.append( indicador.getIdIndicador() );
		}
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put( "IDINDICADORES", ids.toString() );
		params.put( "IDUSUARIO", String.valueOf( idUsuario ) );
		params.put( "IDDASHBOARDVIEW", String.valueOf( idDashboardView ) );
		return lerFiltros( post( URLPATH_FILTROS_GLOBAIS, params ) );
	}

	private static List<DadosFiltroPesquisaTO> lerFiltros( String json ) {
		Type listType = new TypeToken<List<DadosFiltroPesquisaTO>>() {
		}.getType();
		return getGson().fromJson( json, listType );
	}

	/**
	 * The filters of one indicator: the values the user saved are put in, and the dialog opens.
	 */
	public void insereRetornoDadosFiltrosServer( List<DadosFiltroPesquisaTO> filtros, String idIndicador, String idDashboardView, String requisicao ) {
		Long idView = Long.valueOf( idDashboardView );
		Long idInd = Long.valueOf( idIndicador );
		activity.buscarDadosFiltros( idView, idInd, filtros );
		abrirDialogFiltros( filtros, idView, idInd );
	}

	/**
	 * The view's global filters: the values the user saved are put in, and the dialog opens.
	 */
	public void insereRetornoDadosFiltrosGlobaisServer( List<DadosFiltroPesquisaTO> filtros, String requisicao, Long idDashboardView ) {
		activity.buscarDadosFiltros( idDashboardView, null, filtros );
		abrirDialogFiltros( filtros, idDashboardView, null );
	}

	/**
	 * The indicator's series (with the masks they use) for the page that asked for them.
	 */
	public void insereRetornoDadosMascaraServer( List<IndicadorSerieTO> serieList, Long idIndicador, Long idDashboardView, String requisicao ) {
		hashRetornos.put( requisicao + idIndicador, getGson().toJson( serieList ) );
		for ( final DashboardWebView webView : retornaTodasWebView() ) {
			final String js = "javascript:insereRetorno('" + requisicao + "','" + idIndicador + "');";
			activity.runOnUiThread( new Runnable() {
				public void run() {
					webView.loadUrl( js );
				}
			} );
		}
	}

	/**
	 * The filters of the current page's view, for every indicator of the page.
	 */
	public void abrirDialogFiltrosGlobais() {
		if ( paginas.isEmpty() ) {
			return;
		}
		final DashboardViewConfiguracaoTO view = paginas.get( getPaginaAtual() );
		final List<DashboardViewIndicadorConfiguracaoTO> indicadores = getIndicadores( view );
		new WsViewTask( activity ) {
			@Override
			protected Void doInBackground( Void... params ) {
				DashboardFrame.this.activity.getDadosFiltroPesquisaTOGlobal( indicadores, view.getIdDashboardView(), REQUISICAO_FILTRO_GLOBAL );
				return null;
			}
		};
	}

	/**
	 * One field for each filter (a list of its options, or a text); applying saves the values
	 * for the user and has the server answer the page with them.
	 */
	private void abrirDialogFiltros( final List<DadosFiltroPesquisaTO> filtros, final Long idDashboardView, final Long idIndicador ) {
		activity.runOnUiThread( new Runnable() {
			public void run() {
				final WsLinearLayout layout = new WsLinearLayout( activity );
				layout.setOrientation( LinearLayout.VERTICAL );
				final List<View> campos = new ArrayList<View>();
				for ( DadosFiltroPesquisaTO to : filtros ) {
					WsLabel label = new WsLabel( activity );
					label.setText( to.getFiltroPesquisa().getDescricao() );
					layout.addView( label, WsParamsUtils.MATCH_WRAP );
					View campo;
					if ( to.getFiltroPesquisaOpcaoList() != null && !to.getFiltroPesquisaOpcaoList().isEmpty() ) {
						List<String> opcoes = new ArrayList<String>();
						// the first entry, empty, is no choice: the filter filters nothing
						opcoes.add( "" );
						int selecionada = 0;
						for ( int i = 0; i < to.getFiltroPesquisaOpcaoList().size(); i++ ) {
							FiltroPesquisaOpcaoTO opcao = to.getFiltroPesquisaOpcaoList().get( i );
							opcoes.add( opcao.getFiltroDescricaoGrid() != null ? opcao.getFiltroDescricaoGrid() : opcao.getValor() );
							// a search (PS) keeps its choice in valorPadraoTabelaOrigem, the others flag the option
							if ( "PS".equals( to.getSglTipoComponente() ) ? chaveDaOpcao( opcao ).equals( to.getFiltroPesquisa().getValorPadraoTabelaOrigem() ) : opcao.isPadrao() ) {
								selecionada = i + 1;
							}
						}
						Spinner spinner = new Spinner( activity, Spinner.MODE_DROPDOWN );
						spinner.setAdapter( new ArrayAdapter<String>( activity, android.R.layout.simple_spinner_dropdown_item, opcoes ) );
						spinner.setSelection( selecionada );
						campo = spinner;
					} else {
						EditText texto = new EditText( activity );
						FiltroPesquisaTO filtro = to.getFiltroPesquisa();
						// a text filter keeps its value in the field of its data type (EFiltroPesquisa.TEXTBOX)
						Object valor = "NI".equals( to.getSglTipoDado() ) ? filtro.getValorPadraoInteiro() : "NF".equals( to.getSglTipoDado() ) ? filtro.getValorPadraoDecimal()
								: "DT".equals( to.getSglTipoDado() ) ? DateUtil.dateToString( filtro.getValorPadraoData() ) : filtro.getValorPadraoText();
						texto.setText( valor != null ? String.valueOf( valor ) : "" );
						campo = texto;
					}
					layout.addView( campo, WsParamsUtils.MATCH_WRAP );
					campos.add( campo );
				}
				AlertDialog dialog = new AlertDialog.Builder( activity ).setTitle( AppMessages.get( "standard.dashboard.lbl.menu.filtro.global" ) ).setView( layout )
				                                                        .setPositiveButton( AppMessages.get( "button.aplicar" ), new DialogInterface.OnClickListener() {
					                                                        @Override
					                                                        public void onClick( DialogInterface dialog, int which ) {
						                                                        aplicarFiltros( filtros, campos, idDashboardView, idIndicador );
					                                                        }
				                                                        } ).setNegativeButton( AppMessages.get( "cancelar" ), null ).create();
				WsDialog.dismissProgressDialog();
				dialog.show();
			}
		} );
	}

	private void aplicarFiltros( List<DadosFiltroPesquisaTO> filtros, List<View> campos, Long idDashboardView, Long idIndicador ) {
		try {
			for ( int i = 0; i < filtros.size(); i++ ) {
				DadosFiltroPesquisaTO to = filtros.get( i );
				View campo = campos.get( i );
				if ( campo instanceof Spinner ) {
					// position 0 is the empty entry (no choice)
					int selecionada = ( (Spinner) campo ).getSelectedItemPosition() - 1;
					if ( "PS".equals( to.getSglTipoComponente() ) ) {
						to.getFiltroPesquisa().setValorPadraoTabelaOrigem( selecionada < 0 ? null : chaveDaOpcao( to.getFiltroPesquisaOpcaoList().get( selecionada ) ) );
					} else {
						for ( int j = 0; j < to.getFiltroPesquisaOpcaoList().size(); j++ ) {
							to.getFiltroPesquisaOpcaoList().get( j ).setPadrao( j == selecionada );
						}
					}
				} else {
					String texto = ( (EditText) campo ).getText().toString().trim();
					if ( "NI".equals( to.getSglTipoDado() ) ) {
						to.getFiltroPesquisa().setValorPadraoInteiro( texto.length() > 0 ? Long.valueOf( texto ) : null );
					} else if ( "NF".equals( to.getSglTipoDado() ) ) {
						to.getFiltroPesquisa().setValorPadraoDecimal( texto.length() > 0 ? new BigDecimal( texto ) : null );
					} else if ( "DT".equals( to.getSglTipoDado() ) ) {
						to.getFiltroPesquisa().setValorPadraoData( DateUtil.stringToDate( texto ) );
					} else {
						to.getFiltroPesquisa().setValorPadraoText( ( (EditText) campo ).getText().toString() );
					}
				}
			}
			activity.persistirDadosFiltros( filtros, idDashboardView, idIndicador );
			hashFiltrosAplicados.put( idIndicador == null ? "V" + idDashboardView : "I" + idIndicador, filtros );
			atualizarIndicadoresPaginaAtual();
		} catch ( Throwable e ) {
			AndroidExceptionHandler.handle( e );
		}
	}

	/**
	 * What a search (PS) option stands for in valorPadraoTabelaOrigem: the id of a table's row, or
	 * the value that the filter's SQL gives.
	 */
	private static String chaveDaOpcao( FiltroPesquisaOpcaoTO opcao ) {
		return String.valueOf( opcao.getId() != null ? opcao.getId() : opcao.getValor() );
	}

	/**
	 * Shares a picture of the current page.
	 */
	public void compartilharView() throws IOException {
		if ( paginasGrids.isEmpty() ) {
			return;
		}
		View pagina = paginasGrids.get( getPaginaAtual() );
		Bitmap imagem = Bitmap.createBitmap( Math.max( 1, pagina.getWidth() ), Math.max( 1, pagina.getHeight() ), Bitmap.Config.ARGB_8888 );
		pagina.draw( new Canvas( imagem ) );
		File pasta = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
		File arquivo = new File( pasta, "dashboard_" + idDashboard + ".png" );
		FileOutputStream saida = new FileOutputStream( arquivo );
		try {
			imagem.compress( Bitmap.CompressFormat.PNG, 100, saida );
		} finally {
			saida.close();
		}
		Intent sendIntent = new Intent( Intent.ACTION_SEND );
		sendIntent.putExtra( Intent.EXTRA_STREAM, FileProvider.getUriForFile( activity, "com.dorrotec.sim3g.fileprovider", arquivo ) );
		sendIntent.addFlags( Intent.FLAG_GRANT_READ_URI_PERMISSION );
		sendIntent.setType( "image/png" );
		activity.startActivity( Intent.createChooser( sendIntent, AppMessages.get( "gestor.compartilhar" ) ) );
	}

	public void closeDialog() {
		WsDialog.dismissProgressDialog();
		if ( swipeRefreshLayout != null ) {
			swipeRefreshLayout.setRefreshing( false );
		}
	}

	/**
	 * Posts the form to the dashboard server and gives its answer.
	 */
	private String post( String caminho, Map<String, String> params ) throws IOException {
		StringBuilder corpo = new StringBuilder();
		for ( Map.Entry<String, String> param : params.entrySet() ) {
			if ( corpo.length() > 0 ) {
				corpo.append( '&' );
			}
			corpo.append( param.getKey() ).append( '=' ).append( URLEncoder.encode( param.getValue(), "UTF-8" ) );
		}
		HttpURLConnection conexao = (HttpURLConnection) new URL( serverUrl + caminho ).openConnection();
		try {
			conexao.setConnectTimeout( TIMEOUT_SERVIDOR );
			conexao.setReadTimeout( TIMEOUT_SERVIDOR );
			conexao.setRequestMethod( "POST" );
			conexao.setDoOutput( true );
			conexao.setRequestProperty( "Content-Type", "application/x-www-form-urlencoded; charset=UTF-8" );
			OutputStream saida = conexao.getOutputStream();
			saida.write( corpo.toString().getBytes( "UTF-8" ) );
			saida.close();
			if ( conexao.getResponseCode() != HttpURLConnection.HTTP_OK ) {
				throw new IOException( AppMessages.get( "sync.dashboard.servidor.off" ) + " (" + conexao.getResponseCode() + ")" );
			}
			InputStream entrada = conexao.getInputStream();
			ByteArrayOutputStream resposta = new ByteArrayOutputStream();
			byte[] buffer = new byte[8192];
			int lidos;
			while ( ( lidos = entrada.read( buffer ) ) != -1 ) {
				resposta.write( buffer, 0, lidos );
			}
			entrada.close();
			return new String( resposta.toByteArray(), "UTF-8" );
		} finally {
			conexao.disconnect();
		}
	}

	private static Gson getGson() {
		return new GsonBuilder().setDateFormat( "dd/MM/yyyy" ).serializeNulls().create();
	}

	/**
	 * The pages for the ViewPager: the grid of each view.
	 */
	private class PaginasAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			return paginasGrids.size();
		}

		@Override
		public boolean isViewFromObject( View view, Object object ) {
			return view == object;
		}

		@Override
		public Object instantiateItem( ViewGroup container, int position ) {
			GridLayout grid = paginasGrids.get( position );
			if ( grid.getParent() != null ) {
				( (ViewGroup) grid.getParent() ).removeView( grid );
			}
			container.addView( grid );
			return grid;
		}

		@Override
		public void destroyItem( ViewGroup container, int position, Object object ) {
			container.removeView( (View) object );
		}

		@Override
		public int getItemPosition( Object object ) {
			return POSITION_NONE;
		}
	}
}
