/*
 * WebView that renders one dashboard page with JavaScript and DOM storage enabled. When the page
 * finishes, it injects the stored HTML body through the page's criaGrid function and notifies the
 * owning DashboardFrame. Touch handling keeps long presses on the page, switches the parent
 * SwipeRefreshLayout for maps and tables, and leaves fullscreen on a short tap. Maps, Waze and
 * "www" links are handed to other apps.
 */
package com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorrotec.android.util.WebViewMessages;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.entity.api.enums.ESglTipoGrafico;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DashboardWebView extends WebView {

	protected static final String TAG   = DashboardWebView.class.getSimpleName();
	private static final   String MAPS  = "maps";
	private static final   String WAZE  = "waze";
	     private final DashboardActivity activity;
	     /**
	      * Maximum finger travel in pixels, on each axis, for an up event to still count as a tap.
	      */
	     private static final float limiteDeMovimento = 15f;
	long tempoInicio = 0;
	private DashboardFrame dashboardFrame;
	private int            idIndicador;
	private SwipeRefreshLayout swipeRefreshLayout;
	private String corpoHtml;
	private List<ESglTipoGrafico> sglTiposGraficos;
	private boolean                     isUmToque;
	private float                       posTouchX, posTouchY;

	public DashboardWebView( DashboardActivity activity, DashboardFrame dashboardFrame, SwipeRefreshLayout swipeRefreshLayout, String corpoHtml, List<ESglTipoGrafico> sglTiposGraficos ) {
		super( activity );
		this.activity = activity;
		this.dashboardFrame = dashboardFrame;
		this.swipeRefreshLayout = swipeRefreshLayout;
		this.corpoHtml = corpoHtml;
		this.sglTiposGraficos = sglTiposGraficos;
		init();
	}

	// Sobrescrevo método que faz o controle de enviar inputs touch para a webview
	@Override
	public boolean onInterceptTouchEvent( MotionEvent ev ) { return true; }

	@SuppressLint( "ClickableViewAccessibility" )
	@Override
	public boolean onTouchEvent( MotionEvent event ) {
		//Garante que está sendo executado o LongClick
		if ( ( event.getEventTime() - event.getDownTime() ) > 150 ) {
			this.getParent().requestDisallowInterceptTouchEvent( true );
		}
		return super.onTouchEvent( event );
	}

	@SuppressLint( { "JavascriptInterface", "SetJavaScriptEnabled", "NewApi" } )
	private void init(){
		this.setLayerType( View.LAYER_TYPE_HARDWARE, null );
		//Atribui um id para a WebView basedo no idIndicador
		setId( idIndicador );
		setTag( "webViewTag" );
		WebSettings webSettings = getSettings();
		//Desabilita o cache
		webSettings.setCacheMode( WebSettings.LOAD_NO_CACHE );
		webSettings.setAppCacheEnabled( false );
		webSettings.setBuiltInZoomControls( false );
		webSettings.setDisplayZoomControls( false );
		webSettings.setGeolocationEnabled( false );
		webSettings.setSaveFormData( false );
		webSettings.setDatabaseEnabled( false );
		//Habilita o JavaScript nas WebViews
		webSettings.setJavaScriptEnabled( true );
		webSettings.setUseWideViewPort( false );
		webSettings.setLoadWithOverviewMode( false );
		webSettings.setDomStorageEnabled( true );
		webSettings.setDatabasePath( activity.getDir( "databases", Context.MODE_PRIVATE ).getPath() );
		setOnTouchListener( new OnTouchListener() {

			@SuppressLint( "NewApi" )
			@Override
			public boolean onTouch( View v, MotionEvent event ) {
				// Runs once per chart type, so a page with several matching types repeats the
				// up-event actions. Returning false lets the WebView still process the touch.
				for ( ESglTipoGrafico sglTipoGrafico : sglTiposGraficos ) {
					if ( sglTipoGrafico.isMapa() || sglTipoGrafico.isTabela() || sglTipoGrafico.isTabelaAvancada() ) {
						// Maps and tables scroll inside the page, so pull-to-refresh is turned off
						// on touch. Only a long press on a table turns it back on.
						swipeRefreshLayout.setEnabled( false );
					}
					if ( !activity.actionBar().isShowing() ) {
						switch ( event.getAction() & MotionEvent.ACTION_MASK ) {
							case MotionEvent.ACTION_DOWN:
								posTouchX = event.getX();
								posTouchY = event.getY();
								break;
							case MotionEvent.ACTION_POINTER_UP:
								break;
							case MotionEvent.ACTION_MOVE:
								break;
							case MotionEvent.ACTION_UP:
								if ( sglTipoGrafico.isTabela() || sglTipoGrafico.isTabelaAvancada() ) {
									// Holding a table for more than 2000 ms refreshes the current
									// page's indicators, with the spinner shown around the call.
									if ( ( event.getEventTime() - event.getDownTime() ) > TimeUnit.SECONDS.toMillis( 2 ) ) {
										swipeRefreshLayout.setEnabled( true );
										swipeRefreshLayout.setRefreshing( true );
										dashboardFrame.atualizarIndicadoresPaginaAtual();
										swipeRefreshLayout.setRefreshing( false );
									}
								} else {
									// A tap from (100,200) to (110,195) moves 10 and 5 px, both
									// under 15, so it counts. If any system UI flag is set,
									// fullscreen is then turned off.
									if ( Math.abs( posTouchX - event.getX() ) < limiteDeMovimento && Math.abs( posTouchY - event.getY() ) < limiteDeMovimento ) {
										if ( activity.getWindow().getDecorView().getSystemUiVisibility() != View.SYSTEM_UI_FLAG_VISIBLE ) {
											activity.setFullscreenDashboard( false );
										}
									}
								}
								break;
						}
					}
				}
				return false;
			}
		} );
		setWebChromeClient( new WebChromeClient() );
		setWebViewClient( new WebViewClient() {
			@Override
			public void onPageStarted( WebView view, String url, Bitmap favicon ) {
				// Skipped when the frame flags a failure creating pages. Otherwise the action bar
				// size is updated and one progress dialog is shown on the UI thread, without
				// stacking a second.
				if ( !dashboardFrame.exceptionCriarPaginas ) {
					activity.tamanhoActionBarAtualiza();
					activity.runOnUiThread( new Runnable() {
						public void run() {
							if ( !WsDialog.isShowing() ) {
								WsDialog.showProgressDialog();
							}
						}
					} );
				}
				// Navigation URLs are sent to external apps in shouldOverrideUrlLoading, so
				// default start handling is skipped for them.
				if ( !url.contains( "google.navigation:ll=" ) && !url.contains( "waze://?ll=" ) ) {
					super.onPageStarted( view, url, favicon );
				}
			}

			@Override
			public void onPageFinished( WebView webView, String url ){
				// The body is passed as a single-quoted JavaScript literal, which is why it is
				// escaped. The grid is built before the frame prepares its sync cache and gets the
				// finished callback.
				DashboardWebView.this.loadUrl( "javascript:criaGrid('" + escapeJavaScript( corpoHtml ) + "');" );
				dashboardFrame.prepareDashboardSyncCache();
				dashboardFrame.onPageFinishedWebView();
				super.onPageFinished( webView, url );
			}

			@Override
			public void onReceivedSslError( WebView view, SslErrorHandler handler, SslError error ) {
				Log.e( TAG, error.toString() );
				// Any certificate error cancels the load instead of proceeding.
				handler.cancel();
			}

			@Override
			public boolean shouldOverrideUrlLoading( WebView view, String url ) {
				boolean shouldOverrideUrlLoading = false;
				if ( url.contains( "google.navigation:ll=" ) ) {
					activity.openIntentFromURL( url, MAPS );
					shouldOverrideUrlLoading = true;
				} else if ( url.contains( "waze://?ll=" ) ) {
					activity.openIntentFromURL( url, WAZE );
					shouldOverrideUrlLoading = true;
				} else if ( url != null && url.contains( "www" ) ) {
					if ( !url.contains( "http://" ) && !url.contains( "https://" ) ) {
						url = url.replace( "file:///android_asset/", "http://" );
					} else {
						url = url.replace( "file:///android_asset/", "" );
					}
					view.getContext().startActivity( new Intent( Intent.ACTION_VIEW, Uri.parse( url ) ) );
					shouldOverrideUrlLoading = true;
				} else {
					super.onLoadResource( view, url );
				}
				return shouldOverrideUrlLoading;
			}
		} );
		// Page scripts can call these objects under the names WsDialog, DashboardFrame and
		// AppMessages.
		addJavascriptInterface( new WsDialog(), "WsDialog" );
		addJavascriptInterface( dashboardFrame, "DashboardFrame" );
		addJavascriptInterface( new WebViewMessages(), "AppMessages" );
	}

	private static String escapeJavaScript( String value ) {
		String texto = String.valueOf( value );
		StringBuilder sb = new StringBuilder( texto.length() + 16 );
		for ( int i = 0; i < texto.length(); i++ ) {
			char c = texto.charAt( i );
			if ( c < 0x20 || c == '\'' || c == '"' || c == '\\' || c == '%' || c == '<' || c == '>' || c == '&' || c == (char) 0x2028 || c == (char) 0x2029 ) {
				sb.append( "\\u" ).append( Integer.toHexString( 0x10000 | c ).substring( 1 ) );
			} else {
				sb.append( c );
			}
		}
		return sb.toString();
	}
}
