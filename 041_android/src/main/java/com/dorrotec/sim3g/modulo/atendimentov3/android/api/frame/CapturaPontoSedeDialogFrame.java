/*
 * Builds an embeddable panel that shows whether the GPS provider is on, whether pontoSede holds a
 * point, and Start, Stop and Edit buttons; getLayout hands the panel to the caller. The
 * constructor must run initGUI, then setDados, then configureActions, because the later two use
 * the widgets that initGUI creates. A Start click registers this object with the ILocationService
 * taken from ServiceManager. The first onLocationChanged copies the coordinates into pontoSede and
 * calls stopGPS, which restores the buttons and stops the provider. The Edit button fills
 * pontoSede through a manual-entry dialog instead, and deletion only flags the point; the caller
 * reads the result through getPontoSede.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.agricola.PontoGps;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.AdicionarPontoManualDialogFrame;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.gps.android.api.LocationServiceException;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;

public class CapturaPontoSedeDialogFrame implements ILocationServiceListener {

	private ILocationService location;
	private AtendimentoActivity activity;
	/**
	 * Null until a GPS fix or the manual dialog supplies coordinates; both paths create a new
	 * PontoGpsTO when it is null, and deletion keeps the object but sets FLAG_REMOVIDO.
	 */
	private PontoGpsTO pontoSede;
	
	private Button btnCapturar;
	private ImageView btnConfigurarGps;
	private Button btnEditar;
	private Button btnParar;
	private WsLabel gpsInativoDescricao;
	private ImageView gpsInativoIcone;
	private WsLinearLayout layGeralDialog;
	private WsSpinner spnLocal;
	private WsSpinner spnTipoAtendimento;
	private WsLabel statusPontoSede;
	private ImageView btnExcluirPonto;
	
	/**
	 * Pixel sizes for 10, 16, 20 and 4 dp, filled at the start of initGUI before any widget uses
	 * them.
	 */
	private int dpi_10;
	private Fragment fragment;
	private int dpi_16;
	private int dpi_20;
	private int dpi_4;

	/**
	 * True from a successful startGPS until stopGPS; while true, startGPS skips fetching the
	 * service and adding this listener again.
	 */
	private boolean started = false;
	private long local;
	private DadosIniciaisAtendimentoTO dados;

	
	
	/**
	 * initGUI must run first, because setDados and configureActions write to and attach listeners
	 * on the widgets it creates; calling them earlier would dereference null fields.
	 */
	public CapturaPontoSedeDialogFrame(AtendimentoActivity activity, Fragment fragment, PontoGpsTO pontoSede, long local) {
		this.activity = activity;
		this.pontoSede = pontoSede;
		this.fragment = fragment;
		this.local = local;
		initGUI();
		setDados();
		configureActions();
	}

	/**
	 * Returns only the content panel; the caller places it inside its own dialog or screen.
	 */
	public WsLinearLayout getLayout() {
		return this.layGeralDialog;
	}
	
	/***************************************************************
	 * 						GUI
	 ***************************************************************/
	
	
	public void initGUI(){
		DisplayMetrics dm  = activity.getResources().getDisplayMetrics();
		// applyDimension turns dp into pixels and the cast drops the fraction, e.g. 20 dp at
		// density 1.5 gives 30 px, and 4 dp at density 1.33 gives 5.32, stored as 5.
		dpi_20 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20 , dm);
		dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4 , dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16 , dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10 , dm);
		
		//layout do dialog
		layGeralDialog = new WsLinearLayout(activity);
		layGeralDialog.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 
				 LinearLayout.LayoutParams.WRAP_CONTENT));
		layGeralDialog.setOrientation(LinearLayout.VERTICAL);
		layGeralDialog.setPadding(dpi_20, dpi_20, dpi_20, dpi_20);
		
		//cria LinearLayout que recebe a descricao do gps
		WsLinearLayout layGpsInativo = new WsLinearLayout(activity);
		layGpsInativo.setOrientation(LinearLayout.HORIZONTAL);
		layGpsInativo.setGravity(Gravity.CENTER_VERTICAL);
		
		//icone de localizacao do status do gps
		gpsInativoIcone = new ImageView(activity);
		gpsInativoIcone.setPadding(0, dpi_10, dpi_16, dpi_10);
		layGpsInativo.addView(gpsInativoIcone);
		
		//texto do status do gps
		gpsInativoDescricao = new WsLabel(activity, "agricola.servico.localizacao.inativo");
		gpsInativoDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		gpsInativoDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		gpsInativoDescricao.setTypeface(null, Typeface.NORMAL);
		gpsInativoDescricao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layGpsInativo.addView(gpsInativoDescricao);
		
		//icone para abrir tela de configuracao do gps
		btnConfigurarGps = new ImageView(activity);
		btnConfigurarGps.setImageResource(R2.drawable.ic_mono_servicos_dp24);
		btnConfigurarGps.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnConfigurarGps.setBackgroundResource(R2.drawable.bs_list_selector);
		btnConfigurarGps.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
		btnConfigurarGps.setClickable(true);
		layGpsInativo.addView(btnConfigurarGps);
		
		layGeralDialog.addView(layGpsInativo);
		
		//linear layout que recebe o status da captura de ponto sede
		WsLinearLayout layStatusCaptura = new WsLinearLayout(activity);
		layStatusCaptura.setOrientation(LinearLayout.HORIZONTAL); // horizontal 
		layStatusCaptura.setGravity(Gravity.CENTER_VERTICAL);
		
		// This local name shadows the field, so this icon keeps its fixed image while
		// atualizaStatusGps changes only the first GPS status icon.
		ImageView gpsInativoIcone = new ImageView(activity); // icone
		gpsInativoIcone.setPadding(0, dpi_10, dpi_16, dpi_10);
		gpsInativoIcone.setImageResource(R2.drawable.ic_mono_pontos_capturados_dp24);
		layStatusCaptura.addView(gpsInativoIcone);
		
		statusPontoSede = new WsLabel(activity, "ponto.sede.definido"); // texto descricao
		statusPontoSede.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_PRIMARY);
		statusPontoSede.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		statusPontoSede.setTypeface(null, Typeface.NORMAL);
		statusPontoSede.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layStatusCaptura.addView(statusPontoSede);
		
		btnExcluirPonto = new ImageView(activity);
		btnExcluirPonto.setImageResource(R2.drawable.ic_mono_remover_dp24);
		btnExcluirPonto.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 
				LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnExcluirPonto.setBackgroundResource(R2.drawable.bs_list_selector);
		btnExcluirPonto.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
		btnExcluirPonto.setClickable(true);
		
		layStatusCaptura.addView(btnExcluirPonto);
		layGeralDialog.addView(layStatusCaptura);
		
		
		//cria linear layout para separar os botoes
		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setOrientation(LinearLayout.HORIZONTAL);
		lay.setGravity(Gravity.RIGHT);
		
		// Inflating with a null parent drops the layout parameters of the XML root, so each button
		// gets explicit wrap-content params right after.
		btnCapturar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnCapturar.setGravity(Gravity.CENTER);
		btnCapturar.setTypeface(null, Typeface.NORMAL);
		btnCapturar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnCapturar.setText(AppMessages.get("sync.btn.iniciar").toUpperCase());
		
		btnParar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
		btnParar.setGravity(Gravity.CENTER);
		btnParar.setTypeface(null, Typeface.NORMAL);
		btnParar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnParar.setText(AppMessages.get("agricola.parar").toUpperCase());
		// Parar starts hidden; the click handlers keep it visible only while a capture runs, and
		// keep Capturar and Editar visible otherwise.
		btnParar.setVisibility(View.GONE);
		
		btnEditar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnEditar.setGravity(Gravity.CENTER);
		btnEditar.setTypeface(null, Typeface.NORMAL);
		btnEditar.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		btnEditar.setText(AppMessages.get("editar").toUpperCase());
		
		lay.addView(btnEditar);
		lay.addView(btnCapturar);
		lay.addView(btnParar);
		layGeralDialog.addView(lay);
		
	}
	
	private void setDados() {
		try {
			// A removed point counts as no point, so the delete icon is shown only when a live
			// pontoSede exists, which also keeps its click handler from seeing null.
			if(pontoSede != null && pontoSede.getFlag() != PontoGpsTO.FLAG_REMOVIDO) {
				statusPontoSede.setText("ponto.sede.definido");
				btnExcluirPonto.setVisibility(View.VISIBLE);
			} else {
				statusPontoSede.setText("nenhum.ponto.sede.definido");
				btnExcluirPonto.setVisibility(View.GONE);
			}
			// The GPS line is refreshed on every call, so a provider change made in system
			// settings shows up after the next setDados.
			atualizaStatusGps();
		} catch(Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}
	
	/***************************************************************
	 * 					Acoes - Dialog
	 ***************************************************************/
	
	
	private void configureActions(){
		btnCapturar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Capture starts only when the GPS provider is enabled; otherwise the user is sent
				// to the location settings screen instead.
				if (isGpsAtivo()) {
					btnCapturar.setVisibility(View.GONE);
					btnEditar.setVisibility(View.GONE);
					btnParar.setVisibility(View.VISIBLE);
					statusPontoSede.setText("buscando.localizacao");
					// Passes 1000 as minTimeUpdate and 0 as minDistanceUpdate; the capture ends at
					// the first fix, in onLocationChanged, or when Parar is clicked.
					startGPS(1000, new Integer(0));
				} else {
					abrirTelaConfiguracaoGPS();
				}
			}
		});
		
		btnEditar.setOnClickListener(new OnClickListener(){
			@Override
			public void onClick(View v) {
				adicionarPontoManual();
			}
		});
		
		
		btnConfigurarGps.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				abrirTelaConfiguracaoGPS();
			}
		});
		
		btnParar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				try{
					// Stopping leaves pontoSede as it was, so a previously defined point survives
					// a cancelled capture.
					stopGPS();
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		
		btnExcluirPonto.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The point is flagged rather than cleared, so getPontoSede can still report the
				// removal; setDados then shows the empty status and hides this icon.
				pontoSede.setFlag(PontoGpsTO.FLAG_REMOVIDO);
				setDados();
			}
		});
	}
	
	/***************************************************************
	 * 						Servicos
	 ***************************************************************/
	
	public void startGPS(int minTimeUpdate, int minDistanceUpdate){
		// The first start fetches the service and registers this object as listener; on failure it
		// shows the no-GPS message and leaves started false, so the next click retries from
		// scratch.
		if(!started){
			try{
				location = ServiceManager.get(ILocationService.class);
				location.addListener(CapturaPontoSedeDialogFrame.this);
				
				// The same provider is passed to stopLocationService in stopGPS, so keep the two equal.
				location.startLocationService(activity, ILocationService.GPS_PROVIDER, minTimeUpdate, minDistanceUpdate, false);
				started = true;
			} catch (Exception e){
				String mensagem = AppMessages.getString("exception.funcionalidade.inacessivel.nao.possui.gps");
				Log.getLogger(AndroidExceptionHandler.class).error(mensagem,e);
				new WsDialogNovo.Builder(activity)
					.message(mensagem)
					.textPositiveButton("button.ok")
					.show();
			}
		}else if(location != null){
			// Already running: only the provider is restarted with the new intervals.
			location.startLocationService(activity, ILocationService.GPS_PROVIDER, minTimeUpdate, minDistanceUpdate, false);
		}
	}
	
	private void abrirTelaConfiguracaoGPS(){
		// Opens the system location settings; with request code 1 the result goes to the
		// fragment's onActivityResult, not to this class.
		Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		fragment.startActivityForResult(intent, 1);
	}
	
	private boolean isGpsAtivo(){
		LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
	    // Only the GPS provider is checked, so network-based location being on still counts as
	    // inactive here.
	    boolean isOn = locationManager.isProviderEnabled( LocationManager.GPS_PROVIDER );
	    return isOn;
	}
	
	/***************************************************************
	 * 					Get e Set
	 ***************************************************************/
	
	public PontoGpsTO getPontoSede() {
		// May return null when nothing was captured or entered; otherwise the flag tells the
		// caller whether the point was added, edited or removed.
		return pontoSede;
	}

	/***************************************************************
	 * 					Auxiliares Dialog
	 ***************************************************************/
	
	
	public void atualizaStatusGps() {
		// Reads the provider state only when called; the provider callbacks below are empty, so
		// nothing refreshes this text on its own.
		boolean isOn = isGpsAtivo();
		gpsInativoDescricao.setText(isOn ? "agricola.servico.localizacao.ativo" : "agricola.servico.localizacao.inativo");
		gpsInativoIcone.setImageResource(isOn ? R2.drawable.ic_rota_cadastro_cliente_grey_24dp : R2.drawable.ic_mono_gps_inativo_dp24);
	}
	
	
	public void adicionarPontoManual() {

		// The manual dialog is prefilled from pontoSede through getLayout and read back through
		// getPonto after validation.
		final AdicionarPontoManualDialogFrame dialog = new AdicionarPontoManualDialogFrame(activity);

		WsLinearLayout view = dialog.getLayout(pontoSede);

		// closeAutomatically(false) keeps the dialog open on OK, so a failed realizaValidacoes
		// leaves the user editing; each branch dismisses it explicitly through the static
		// WsDialogNovo.dialog.
		WsDialogNovo.Builder builder = new WsDialogNovo.Builder(activity)
			.title("agricola.adicionar.ponto.manual")
			.view(view)
			.textPositiveButton("button.gravar")
			.textNegativeButton("button.cancelar")
			.closeAutomatically(false)
			.cancelable(true)
		.handle(new DialogOnResultListener() {
			public void onResultHandler(EButtonResult result) throws Exception {

				if (result == EButtonResult.OK) {
					if (dialog.realizaValidacoes()) {
						PontoGps ponto = dialog.getPonto();
						if (pontoSede == null) {
							pontoSede = new PontoGpsTO();
						}
						// The values arrive as number objects and are unboxed with doubleValue
						// before they are copied into pontoSede.
						pontoSede.setAltitude(ponto.getAltitude().doubleValue());
						pontoSede.setLatitude(ponto.getLatitude().doubleValue());
						pontoSede.setLongitude(ponto.getLongitude().doubleValue());
						
						// A point without a chave is marked FLAG_ADICIONADO and one with a chave
						// FLAG_EDITADO; onLocationChanged applies the same rule.
						if(pontoSede.getChave() == null) {
							pontoSede.setFlag(PontoGpsTO.FLAG_ADICIONADO);
						} else {
							pontoSede.setFlag(PontoGpsTO.FLAG_EDITADO);
						}
								
						// Sets the status directly instead of calling setDados, so the GPS status
						// line is not refreshed here.
						statusPontoSede.setText("ponto.sede.definido");
						btnExcluirPonto.setVisibility(View.VISIBLE);
						WsDialogNovo.dialog.dismiss();
					}

				} else if (result == EButtonResult.CANCEL) {
					WsDialogNovo.dialog.dismiss();
				}
			}
		});

		builder.show();

	}



	/**
	 * The provider and status callbacks are left empty; only onLocationChanged reacts to the
	 * service.
	 */
	@Override
	public void onStatusChanged(int provider, int status, Bundle extras) {
		
	}



	/**
	 * Takes the first fix delivered, copies its altitude, latitude and longitude, flags the point,
	 * then calls stopGPS, so each Capturar click yields one point. Any exception, including one
	 * from stopGPS, goes to AndroidExceptionHandler.
	 */
	@Override
	public void onLocationChanged(Location location) {
		try{
			
			if(pontoSede == null) {
				pontoSede = new PontoGpsTO();
			}
			pontoSede.setAltitude(location.getAltitude());
			pontoSede.setLatitude(location.getLatitude());
			pontoSede.setLongitude(location.getLongitude());
			
			if(pontoSede.getChave() == null) {
				pontoSede.setFlag(PontoGpsTO.FLAG_ADICIONADO);
			} else {
				pontoSede.setFlag(PontoGpsTO.FLAG_EDITADO);
			}
			
			// stopGPS also calls setDados, which replaces the searching text with the
			// defined-point text now that pontoSede is set and not removed.
			stopGPS();
		} catch(Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	

	/**
	 * The buttons are reset before the service stops, so they come back even if
	 * stopLocationService throws; started is reset last and stays true in that case.
	 */
	public void stopGPS() throws LocationServiceException{
		//Dialog
		btnCapturar.setVisibility(View.VISIBLE);
		btnEditar.setVisibility(View.VISIBLE);
		btnParar.setVisibility(View.GONE);
		setDados();
		
		// location stays null if ServiceManager.get failed in startGPS, yet Parar is still shown
		// then, since the buttons switch before startGPS runs.
		if (location != null){
			location.stopLocationService(ILocationService.GPS_PROVIDER);
		}
		
		started = false;
	}



	@Override
	public void onProviderEnabled(int provider) {
		
	}



	@Override
	public void onProviderServiceStatusChanged(int provider, int operation,
			boolean running) {
		
	}



	@Override
	public void onProviderDisabled(int provider) {
	
	}



	@Override
	public void onTrackServiceStatusChanged(int status, Bundle bundle) {
		
	}



	@Override
	public void onLocationTracked(Location currentBestLocation, String ip) {
		
	}
}
