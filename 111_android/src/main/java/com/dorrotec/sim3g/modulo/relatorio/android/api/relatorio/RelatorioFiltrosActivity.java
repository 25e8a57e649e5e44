/*
 * Loads a BI report's filter parameters from the server and starts the report download with the
 * values the user enters. onCreate reads the report name and ids from the intent extras, builds
 * the frame, and calls requestFilters. A Volley request then brings back a response that
 * RelatorioPentahoParser turns into filter objects for the frame. It also registers a receiver for
 * DownloadManager.ACTION_DOWNLOAD_COMPLETE. downloadRelatorio appends the frame's query parameters
 * to the report URL and starts a WsDownloadManager. When the broadcast arrives, the receiver
 * dismisses the progress dialog and asks that manager for the download status.
 */
package com.dorrotec.sim3g.modulo.relatorio.android.api.relatorio;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.android.impl.dashboard.WSVolley;
import com.dorrotec.sim3g.modulo.relatorio.api.to.RelatorioPentahoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.validation.api.annotation.Rule;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Classe que gerencia o download dos relátorios. Para fazer o download ela utiliza a classe {@link WsDownloadManager}
 * Esta classe também requisita(via request) os filtros de parametros ao servidor.
 */
@Rule( "mobile.regra.acesso.relatorio" )
public class RelatorioFiltrosActivity extends ActionBarActivity {

	private RelatorioWebService webservice;

	private RelatorioFiltrosFrame tela;

	/**
	 * Static, so these keep the last values read from extras and are shared by every instance.
	 * onCreate leaves them unchanged when the intent has no extras.
	 */
	private static Long idRelatorio, idUsuario;
	private static String nomeRelatorio;

	private AndroidHandlerValidation handler;

	private WsDownloadManager dlManager;
	private BroadcastReceiver onDownloadComplete;

	/**
	 * Help and download ids and orders are matched in onOptionsItemSelected; order 11 puts
	 * download before help.
	 */
	private final int BTN_AJUDA_ID      = 12;
	private final int BTN_AJUDA_ORDER   = 12;
	private final int BTN_DOWNLOAD_ID 	= 11;
	private final int BTN_DOWNLOAD_ORDER= 11;
	
	public Map<String, WSTutorialConfiguracao> mapConfigFil = new HashMap<String, WSTutorialConfiguracao>();


	/** {@inheritDoc} */
	@Override public void onCreate( Bundle savedInstanceState ) {
		super.onCreate( savedInstanceState );

		try {
			Bundle extras = getIntent().getExtras();

			if( extras != null ) {
				nomeRelatorio = extras.getString( "nomeRelatorio" );
				// Long.parseLong throws NumberFormatException on a missing or non-numeric id, and
				// the catch below handles it.
				idRelatorio = Long.parseLong( extras.getString( "idRelatorio" ) );
				idUsuario = Long.parseLong( extras.getString( "idUsuario" ) );
			}

			this.handler = new AndroidHandlerValidation();

			// Volley is initialized with this context before requestFilters issues its request.
			WSVolley.init( this );

			this.webservice = new RelatorioWebService();
			this.tela= new RelatorioFiltrosFrame( this, nomeRelatorio );
			this.setContentView( tela.getLayout() );

			// Filters are requested as soon as the layout is set, so the progress dialog covers
			// the empty form.
			this.requestFilters( idRelatorio, idUsuario );

			// On any download-complete broadcast, this closes the progress dialog and asks the
			// current WsDownloadManager for the status, using the layout as the view.
			this.onDownloadComplete = new BroadcastReceiver() {
				@Override
				public void onReceive( Context ctxt, Intent intent )
				{
					WsDialog.dismissProgressDialog();
					dlManager.queryStatus( tela.getLayout() );
				}
			};

			// The same receiver object is passed to WsDownloadManager in downloadRelatorio and
			// unregistered in onPause and onDestroy.
			this.registerReceiver( this.onDownloadComplete, new IntentFilter( DownloadManager.ACTION_DOWNLOAD_COMPLETE ) );
		}
		catch( Exception e ) {
			AndroidExceptionHandler.handle( e );
		}
		exibirTutorial(tela, EWSTutorialFuncionalidade.REL_RELATORIO.toString(), true);
	}

	@Override public AndroidHandlerValidation getHandler() {
		return this.handler;
	}

	@Override public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException for a receiver that is not
		// registered, so a second unregister after onPause is ignored.
		try {
			this.unregisterReceiver( onDownloadComplete );
		}
		catch( IllegalArgumentException e ) {
			// receptor não está registrado
		}

	}

	@Override public void onPause() {
		super.onPause();
		try {
			// It is registered in onCreate and removed here, so broadcasts after a pause no longer
			// reach this activity.
			this.unregisterReceiver( onDownloadComplete );
		}
		catch( IllegalArgumentException e ) {
			// receptor não está registrado
		}
	}

	/** {@inheritDoc} */
	@Override public boolean onCreateOptionsMenu( Menu menu ) {

		final DisplayMetrics dm = this.getResources().getDisplayMetrics();
		// Converts 13 dp to pixels for the padding (value times density, truncated). For example,
		// at density 2.0 this gives 26 px.
		final int dpi_10 = (int) TypedValue.applyDimension( TypedValue.COMPLEX_UNIT_DIP, 13, dm );
		
		MenuItem btnAjuda = menu.add(0, BTN_AJUDA_ID, BTN_AJUDA_ORDER, AppMessages.get("configuracao.modulo.tutorial.ajuda") );
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction( btnAjuda, MenuItemCompat.SHOW_AS_ACTION_ALWAYS );
		
		// Criando menu de download de arquivos
		ImageView imgDownload = new ImageView(this);
		imgDownload.setPadding(dpi_10, dpi_10, dpi_10, dpi_10);
		imgDownload.setBackgroundResource( R2.drawable.bs_list_selector );
		imgDownload.setImageResource( R2.drawable.ic_mono_importar );

		MenuItem btnDownload = menu.add( 0, BTN_DOWNLOAD_ID, BTN_DOWNLOAD_ORDER, AppMessages.get( "relatorio.download.botao" ) );
		btnDownload.setIcon( R2.drawable.ic_mono_importar );
		// The custom action view replaces the default item rendering, so taps reach the ImageView
		// listener below rather than onOptionsItemSelected.
		btnDownload.setActionView( imgDownload );
		MenuItemCompat.setShowAsAction( btnDownload, MenuItemCompat.SHOW_AS_ACTION_ALWAYS );

		imgDownload.setOnClickListener( new android.view.View.OnClickListener() {
			@Override public void onClick( View v ) {
				downloadRelatorio();
			}

		} );
		
		// Registers the download button's action view for the tutorial, with a circular overlay,
		// under the control's code.
		mapConfigFil.put(EWSTutorialControle.REL_RELATORIO_Filtros_btnGerarRelatorio.toString(),
				WSTutorialConfiguracao.builder.view(btnDownload.getActionView())
				.codigo(EWSTutorialControle.REL_RELATORIO_Filtros_btnGerarRelatorio)
				.style(Overlay.Style.Circle)
					.build());
		
		return super.onCreateOptionsMenu( menu );
	}

	/** {@inheritDoc} */
	@Override public boolean onOptionsItemSelected( MenuItem item ) {
		// Starts true; home and download keep it, while help and unknown ids reach the default
		// branch, which sets it to false.
		boolean handled = true;

		super.onOptionsItemSelected( item );
		switch( item.getItemId() ) {
			case android.R.id.home:
				finish();
				break;
			case BTN_DOWNLOAD_ID:
				downloadRelatorio();
				break;
			case BTN_AJUDA_ID:
				exibirTutorial(tela, EWSTutorialFuncionalidade.REL_RELATORIO.toString(), false);	
			default: handled = false;
		}
		return handled;
	}

	/** {@inheritDoc} */
	@Override public void onBackPressed() {
		this.finish(); // permite retorno a tela de listagem
	}

	/**
	 * Realiza o download do relatório
	 */
	private void downloadRelatorio() {
		try {
			String parametros;

			if( this.webservice.hasValidUrl() ) {
				// Builds the query string from the form for this report; a null result means
				// nothing is downloaded.
				parametros = this.tela.getQueryParams( idRelatorio );

				if( parametros != null ){

					// The download URL is the report-generation URL with the parameters appended
					// directly. The completion receiver is handed over with it.
					this.dlManager = new WsDownloadManager( this.webservice.getUrlGenerateReport() + parametros, this, this.onDownloadComplete );
					this.dlManager.startDownload( nomeRelatorio );

					// The toast only confirms that the download was queued; completion is reported
					// through the receiver.
					Toast.makeText( this, AppMessages.get( "relatorio.download" ), Toast.LENGTH_SHORT ).show();
				}
			}
			else {
				WsDialog.showErroDialog( AppMessages.get( "relatorio.conexao.urlinvalida" ) );
			}
		}
		catch( Throwable e ) {
			AndroidExceptionHandler.handle( e );
		}
	}

	/**
	 * Solicita parâmetros ao servidor
	 * @param idRelatorio
	 * @param idUsuario
	 */
	private void requestFilters( Long idRelatorio, Long idUsuario ) {

		// This dialog stays up until one of the two listeners below dismisses it.
		WsDialog.showProgressDialogWithoutDismiss( this,
			AppMessages.get( "relatorio.carregando.filtros" ),
			false );

		// On success the raw response string is parsed into RelatorioPentahoTO filters and handed
		// to the frame to build the form.
		Response.Listener<String> onSuccessResponse = new Response.Listener<String>() {
			public void onResponse( String response ) {
				WsDialog.dismissProgressDialog();

				RelatorioPentahoParser relatorioParser = new RelatorioPentahoParser();
				List<RelatorioPentahoTO> filtros = relatorioParser.parseFiltros( response );

				tela.montarFiltros( filtros );
			}
		};

		Response.ErrorListener onErrorResponse = new Response.ErrorListener() {

			public void onErrorResponse( VolleyError error ) {
				// The logger is obtained for the anonymous listener class, not the activity.
				Log.getLogger( this.getClass() ).error( error.getMessage() );

				WsDialog.dismissProgressDialog();
				// Clicking the error dialog dismisses any progress dialog and finishes the
				// activity, returning to the report list.
				WsDialog.showErroDialog( AppMessages.get( "relatorio.conexao.indisponivel" ),
					new DialogOnClickListener() {
						@Override public void onClickHandler( DialogInterface dialog, int which ) throws Exception {
							WsDialog.dismissProgressDialog();
							finish();
						}
					} );
			}
		};

		// Sends both ids with the listeners; the reply is handled by whichever listener fires.
		this.webservice.requestVolleyJSON( onSuccessResponse, onErrorResponse, idRelatorio, idUsuario );
	}
}
