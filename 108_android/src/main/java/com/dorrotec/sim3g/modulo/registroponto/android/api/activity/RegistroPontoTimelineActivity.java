/*
 * Records the logged-in user's time-clock punches on a timeline, and can require a GPS fix, a
 * camera photo or both, depending on the configured EPromotorOpcaoRegistroPonto option. onCreate
 * resolves the user, the validation option and the facade, then builds the frame and may open a
 * confirmation prompt. validarRegistroPontoTimeline picks the path. The GPS path polls once per
 * second in certificarPontoGPS until pontoGPS is set or the countdown ends, then opens the camera
 * or saves. The camera result returns through onActivityResult into carregarImagem, which saves
 * the punch first and then attaches a downscaled JPEG. pontoGPS is written by the location
 * callbacks and cleared by every save, and the photo file path is kept across recreation through
 * the instance-state bundle.
 */
package com.dorrotec.sim3g.modulo.registroponto.android.api.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsViewTaskAsync;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.dao.api.ITipoRegistroPontoDAO;
import com.dorrotec.sim3g.entity.api.model.RegistroPonto;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.entity.api.threadlocal.Sim3gThreadLocal;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.sim3g.modulo.gps.android.api.PontoGPSTOParcelable;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.menu.android.api.MenuPrincipalDrawerLayout;
import com.dorrotec.sim3g.modulo.registroponto.android.api.frame.RegistroPontoTimelineFrame;
import com.dorrotec.sim3g.modulo.registroponto.android.api.utils.EPromotorOpcaoRegistroPonto;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.registroponto.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.registroponto.api.to.RegistroPontoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.BooleanUtils;

public class RegistroPontoTimelineActivity extends ActionBarActivity implements ILocationServiceListener{
	
	/**
	 * Request code for the camera intent; onActivityResult only loads the photo when both this
	 * code and RESULT_OK come back.
	 */
	static final int REGISTRO_PONTO_IMAGE_CAM = 13321;
	static Uri mCapturedImageURI;
	/**
	 * File the camera writes into, created by abreCamera; stored under "mFile" so the path
	 * survives if the activity is recreated while the camera is open.
	 */
	private File mFileImagemRegistro;
	private MenuPrincipalDrawerLayout mDrawerLayout;
	private ActionBar actionBar;
	private IRegistroPontoFacade facade;
	private RegistroPontoTimelineFrame frame;
	private RegistroPontoTimelineActivity mActivity;
	private long idUsuario;
	
	/**
	 * Set from facade.registroEntrada only when registration is mandatory and the call succeeds,
	 * otherwise false; registraPontoTimeline flips it on each attempt and flips it back on
	 * failure.
	 */
	private boolean registrarEntrada;
	/**
	 * Latest position, set by onLocationChanged or filled from the service's last location;
	 * registraPontoTimeline nulls it after every attempt, so each punch needs a fresh fix.
	 */
	private PontoGPSTOParcelable pontoGPS;
	private EPromotorOpcaoRegistroPonto validacaoRegistroPonto;
	private ILocationService locationService;
	/**
	 * Id of the last saved punch, 0 until one is saved; only a nonzero value is put in the bundle.
	 */
	private long idResgistroPontoGravado;
	/**
	 * Holds one of the GPS_ constants below, written through setGPS_ESTADO by the listener
	 * callbacks; GPS_HABILITADO also serves as the request code for the location-settings screen.
	 */
	private int estadoGPS;
	static final int GPS_HABILITADO = 540;
	static final int GPS_RECEBENDO = 541;
	static final int GPS_OFF = 542;
	static final int GPS_BUSCANDO = 543;
	/**
	 * Makes startGPS fetch the service and register this listener only on its first call.
	 */
	private boolean locationServiceStarted = false;
	/**
	 * Filled by getMotivosRegistroPonto; stays 0 until that runs and finds at least one active
	 * type.
	 */
	private long idMotivoPadrao =0;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mActivity = this;
		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
		setTitle(AppMessages.get("registro.ponto"));
		// The user id and facade must exist before verificarRegistroPontoDialog runs, because it
		// reads today's records through the facade.
		inicializarElementosLogicos(savedInstanceState);
		frame = new RegistroPontoTimelineFrame(this);
		verificarRegistroPontoDialog();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled capture saves nothing. The settings screen returns without a useful result
		// code, so for GPS_HABILITADO the provider state is checked again directly.
		if(resultCode == Activity.RESULT_OK && requestCode == REGISTRO_PONTO_IMAGE_CAM){
			carregarImagem(mFileImagemRegistro.getAbsolutePath());
		}else if (requestCode == GPS_HABILITADO) {
			LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
			boolean EstaAtivado = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
			if (EstaAtivado) {
				startGPS(2000,25);
				certificarPontoGPS();
			} else if(validacaoRegistroPonto.isValidarOpcionalComGPSEImagemObrigatoria()) {
				abreCamera();
			}
		}
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Keys must match those read in onRestoreInstanceState and inicializarElementosLogicos.
		if(mFileImagemRegistro != null){
			outState.putSerializable("mFile", mFileImagemRegistro);
		}
		if(idResgistroPontoGravado != 0){
			outState.putLong("idResgistroPontoGravado", idResgistroPontoGravado);
		}
		if(pontoGPS != null){
			outState.putParcelable("pontoSalvo", this.pontoGPS);
		}
		super.onSaveInstanceState(outState);
	}
	
	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// Runs after onCreate. Unlike inicializarElementosLogicos, it also restores pontoGPS under
		// "pontoSalvo".
		if(savedInstanceState.containsKey("mFile")){
			mFileImagemRegistro = (File) savedInstanceState.getSerializable("mFile");
		}
		if(savedInstanceState.containsKey("idResgistroPontoGravado")){
			idResgistroPontoGravado = savedInstanceState.getLong("idResgistroPontoGravado");
		}
		if(savedInstanceState.containsKey("pontoSalvo")){
			this.pontoGPS = savedInstanceState.getParcelable("pontoSalvo");
		}
	}

	private void inicializarElementosLogicos(Bundle savedInstanceState) {
		// Requires a logged-in user in Sim3gThreadLocal, since its id is read here without a
		// check.
		idUsuario = Sim3gThreadLocal.getUsuario().getIdUsuario();
		validacaoRegistroPonto = EPromotorOpcaoRegistroPonto.getParametroCadastrado();
		estadoGPS = GPS_OFF;
		if(savedInstanceState != null){
			if(savedInstanceState.containsKey("mFile")){
				mFileImagemRegistro = (File) savedInstanceState.get("mFile");
			}
			if(savedInstanceState.containsKey("idResgistroPontoGravado")){
				idResgistroPontoGravado = savedInstanceState.getLong("idResgistroPontoGravado");
			}
		}
		IRegistroPontoFacadeFactory factory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
		facade = factory.novo();
		// When registration is not mandatory, registrarEntrada keeps its default false; any error
		// from the facade is handled and also leaves it false.
		if(this.isUsaRegistroPonto()){
			try {
				registrarEntrada = facade.registroEntrada(idUsuario);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	private boolean isUsaRegistroPonto() {
		return this.facade.isObrigatorioRegistroPonto();
	}

	public void verificarRegistroPontoDialog() {
		actionBar = getSupportActionBar();
		actionBar.setHomeAsUpIndicator(R2.drawable.ic_menu_logo);
		setTitle(AppMessages.get("registro.ponto"));
		// The drawer wraps the frame's root view, so frame must already be built; onCreate
		// constructs it just before calling this.
		mDrawerLayout = new MenuPrincipalDrawerLayout(this, actionBar, null, true);
		
		WsLinearLayout rootView = frame.getRootView();
		mDrawerLayout.adicionarTela(rootView);
		
		setContentView(mDrawerLayout);
		
		// Acts only when launched with "abreDialogInfo" set to true. For example, 0 or 2 records
		// today open the confirmation, while 1 or 3 go to frame.cadastroPontoComMotivo.
		if(getIntent().hasExtra("abreDialogInfo")){
			boolean isAbreDialogInfo = getIntent().getBooleanExtra("abreDialogInfo", false);
			if(isAbreDialogInfo){
				try {
					// Quantidade par de registros no dia: o próximo registro é uma entrada
					if(getRegistros(getIdUsuario(),new Date(),false).size() % 2 == 0){
						confirmarRegistroPonto();
					}else{
						frame.cadastroPontoComMotivo();
					}
				} catch (Exception e) {
					Log.getLogger(getClass()).error("erro", e);
				} 
			}
		}
	}

	public void confirmarRegistroPonto() {
		// Only OK starts the validation chain; any other button does nothing.
		WsDialog.showConfirmation("atendimento.registro.registrar.ponto", new DialogOnResultListener() {			
			@Override
			public void onResultHandler(EButtonResult result)throws Exception {
				if(result == EButtonResult.OK){
					validarRegistroPontoTimeline();
				}
			}
		});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		// Id 10 is the value onOptionsItemSelected switches on to open the reminders screen.
		MenuItem btnDiaAtual = menu.add(0, 10, 10, AppMessages.get("registro.ponto.lembretes"));
		btnDiaAtual.setIcon(R2.drawable.ic_add_alarm_mono_24dp);
		 
		MenuItemCompat.setShowAsAction(btnDiaAtual, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		
		boolean toReturn = true;
		
		// The superclass result is ignored; the return value comes only from the switch below.
		super.onOptionsItemSelected(item); 
		 
		switch (item.getItemId()) {
		case 10:
			Intent i = new Intent(mActivity, RegistroPontoLembreteActivity.class);
			// Passes the user id under "IDUSUARIO"; request code 0 is not matched by
			// onActivityResult.
			i.putExtra("IDUSUARIO", mActivity.getIdUsuario());
			mActivity.iniciarActivityForResult(i, 0);
			break;
			
		case android.R.id.home:
			// The home/up button toggles the main menu drawer instead of navigating up.
			if (mDrawerLayout.isDrawerOpen(mDrawerLayout.getRootViewMenuPrincipal())) {
				mDrawerLayout.closeDrawer(mDrawerLayout.getRootViewMenuPrincipal());
			} else {
				mDrawerLayout.openDrawer(mDrawerLayout.getRootViewMenuPrincipal());
				
			}
			break;
		default:
			// Unknown ids return false so other handlers may take them.
			toReturn = false;
		}

		return toReturn;
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// locationService stays null when startGPS never ran, so the null check avoids calling
		// into a missing service.
		if(locationService != null){
			this.locationService.addListener(null);
		}
	}

	/**
	 * Same prompt as confirmarRegistroPonto, but posted to the UI thread so callers on other
	 * threads can use it.
	 */
	public void abreDialogInfo(){
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.showConfirmation("atendimento.registro.registrar.ponto", new DialogOnResultListener() {			
					@Override
					public void onResultHandler(EButtonResult result)throws Exception {
						if(result == EButtonResult.OK){
							validarRegistroPontoTimeline();
						}
					}
				});
				
			}
		});
	}
	
	public Long getIdUsuario() {
		return idUsuario;
	}

	@Override
	public void onStatusChanged(int provider, int status, Bundle extras) {}

	@Override
	public void onLocationChanged(Location location) {
		setGPS_ESTADO(GPS_RECEBENDO);
		// Each fix overwrites pontoGPS (null id, zero last field); the certification timer sees it
		// as non-null on its next tick and succeeds.
		pontoGPS = new PontoGPSTOParcelable(null, location.getLatitude(), location.getLongitude(), location.getAltitude(), 0L);
	}

	@Override
	public void onLocationTracked(Location currentBestLocation, String ip) {}

	@Override
	public void onProviderEnabled(int provider) {
		// Only provider 1 moves the state to GPS_BUSCANDO; other providers are ignored.
		if (provider == 1) {
			setGPS_ESTADO(GPS_BUSCANDO);
		}
	}

	@Override
	public void onProviderDisabled(int provider) {
		setGPS_ESTADO(GPS_OFF);
	}

	@Override
	public void onProviderServiceStatusChanged(int provider, int started, boolean success) {
		if (success) {
			setGPS_ESTADO(GPS_BUSCANDO);
		} else {
			// When the service cannot start a provider, the user is sent to the system location
			// settings.
			Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			iniciarActivityForResult(gpsOptionsIntent, 10);
		}
	}
	
	@Override
	public void onTrackServiceStatusChanged(int stopped, Bundle extras) {}

	/**
	 * The first call fetches the service, registers this listener and starts provider 1. Later
	 * calls only restart it with the new update thresholds, using the same service instance.
	 */
	public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
		if (!locationServiceStarted) {
			locationService = ServiceManager.get(ILocationService.class);
			locationService.addListener(this);
			locationService.startLocationService(this, 1, minTimeUpdate, minDistanceUpdate, false);
			locationServiceStarted = true;
		} else if (locationService != null) {
			locationService.startLocationService(this, 1, minTimeUpdate, minDistanceUpdate, false);
		}
	}

	public void setGPS_ESTADO(int gPS_ESTADO) {
		estadoGPS = gPS_ESTADO;
	}
	
	/**
	 * Falls back to the service's last location only while no fix has arrived; an existing
	 * pontoGPS is never replaced here. The result is null when neither exists.
	 */
	private PontoGPSTOParcelable getUltimaLocalizacaoConhecida() {
		if (pontoGPS == null && locationService != null) {
			if (locationService.getLocation() != null) {
				Location location = locationService.getLocation();
				pontoGPS = new PontoGPSTOParcelable();
				pontoGPS.setLatitude(location.getLatitude());
				pontoGPS.setLongitude(location.getLongitude());
				pontoGPS.setAltitude(location.getAltitude());
			}
		}
		return pontoGPS;
	}
	
	private PontoGpsTO getPontoGpsTO() {
		getUltimaLocalizacaoConhecida();
		// A null result means the punch is sent to the facade with no GPS point.
		return pontoGPS != null ? pontoGPS.toPontoGpsTO() : null;
	}
	
	/**
	 * Deletes only plain files whose name contains ".png" anywhere, so "x.png.tmp" also goes,
	 * while subfolders are kept.
	 */
	private static void apagaImagem(File path){
		if(path.exists()){
			File[] files = path.listFiles();
			for(int i =0; i < files.length; i++){
				if(!files[i].isDirectory() && files[i].getName().contains(".png")){
					files[i].delete();
				}
			}
		}
	}
	
	public boolean validarFormatoArquivo(String nomeDaImagem) {
		return new WsAndroidImageUtil().validarFormatoArquivoImagem(nomeDaImagem);
	}
	
	/**
	 * The name is the text after the last "/". For example,
	 * ".../sim3g/sim3g-atendimento-01-02-2020.png" yields "sim3g-atendimento-01-02-2020.png", and
	 * only that name is checked for format.
	 */
	public void carregarImagem(String fullPath){
		String caminhoDoArquivo[] = fullPath.split("/");
		String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length-1];
		
		if(validarFormatoArquivo(nomeDoArquivo)){
			int tamanhoDoArquivo = 0;
			byte[] byteArray = new byte[tamanhoDoArquivo];
			
			try {
				// Replaces the initial empty array with the file's bytes; an IOException is only
				// printed.
				byteArray = WsAndroidImageUtil.converter(fullPath);
			} catch (IOException e) {
				e.printStackTrace();
			}
	    	
	    	// The photo is downscaled through reduzirDimensoes with 640 as the target, then
	    	// re-encoded as JPEG at quality 95 even though the file was created as .png.
	    	int novoTamanho = 640;
	    	Bitmap image = WsAndroidImageUtil.reduzirDimensoes(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length), novoTamanho);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			byteArrayOutputStream = new ByteArrayOutputStream();
			int qualidade = 95;
			
			image.compress(Bitmap.CompressFormat.JPEG, qualidade, byteArrayOutputStream);
			
			// The punch is saved before the image, because the image is attached to the returned
			// id. An id of 0 means the save failed, and the early return also skips the folder
			// cleanup below.
			long idTimeLine = registraPontoTimeline();
			if(idTimeLine == 0){
				return; 
			}else{
				adicionaImagem(byteArrayOutputStream.toByteArray(), idTimeLine);
			}
		}else{
			// A bad format shows a warning and saves no punch, but the folder is still cleaned
			// afterwards.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WsDialog.showAvisoDialog("validation.formatoinvalido");
				}
			});
		}  
		// Same folder abreCamera writes to: external storage plus the package name after
		// "com.dorrotec.", so a package "com.dorrotec.sim3g" gives ".../sim3g".
		apagaImagem(new File(Environment.getExternalStorageDirectory()+"/"+getPackageName().split("com.dorrotec.")[1]));
	}
	
	private void adicionaImagem(byte[] byteArray, long idTimeLine){
		try {
			// A failure here is handled, and the punch stays saved without its image.
			facade.salvaImagemRegistroPonto(idTimeLine, byteArray);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}
	
	public boolean isRegistrarEntrada() {
		return registrarEntrada;
	}

	public void validarRegistroPontoTimeline(){
		// A GPS option goes to certification first, which may still open the camera afterwards
		// when image validation is on. Image-only opens the camera, and no validation saves right
		// away.
		if(validacaoRegistroPonto.isValidarOpcionalComGPSEImagemObrigatoria() || validacaoRegistroPonto.isValidarGPS()){
			 iniciarCertificacaoPontoGps();
		}else if(validacaoRegistroPonto.isValidarImagem()){
			abreCamera();
		}else{
			registraPontoTimeline();
		}
	}

	private void abreCamera(){
		// Writes into the folder that carregarImagem later empties.
		File dir = new File(Environment.getExternalStorageDirectory()+"/"+getPackageName().split("com.dorrotec.")[1]);
		
		try {
			// Slashes in the date-hour text are replaced with "-" because they cannot appear in a
			// file name; createTempFile adds its own unique part before ".png".
			mFileImagemRegistro = File.createTempFile("sim3g-atendimento-"+ DateUtil.dateHourToString(DateUtil.newDate()).replace('/', '-'), ".png", dir);
		} catch (IOException e) {
			AndroidExceptionHandler.handle(e);
		}
		Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
		// The camera writes the full-size image to this file, and onActivityResult reads it back
		// through mFileImagemRegistro.
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFileImagemRegistro)); 
		startActivityForResult(cameraIntent, REGISTRO_PONTO_IMAGE_CAM);
	}
	
	/**
	 * Flips registrarEntrada before saving and flips it back when registrarPonto throws. On
	 * failure idResgistroPontoGravado keeps its previous value, and 0 is returned.
	 */
	public long registraPontoTimeline(){
		registrarEntrada = !isRegistrarEntrada();
		RegistroPontoTO to = new RegistroPontoTO();
		// Time of punch and original time get the same value when the record is created.
		to.setDataRegistro(new Date());
		String horaAtual = TimeUtils.newTimeComSegundos();
		to.setHoraRegistro(horaAtual);
		to.setHoraRegistroOriginal(horaAtual);
		to.setIdnAusencia((byte) 0);
		to.setIdUsuario(idUsuario);
		// The motive comes from the frame's current selection.
		to.setIdTipoRegistroPonto(frame.getIdMotivoSelecionado());

		long idGravado = 0;
		try {
			idGravado = this.facade.registrarPonto(to, getPontoGpsTO(), false);
			idResgistroPontoGravado = idGravado;
		} catch (Throwable e) {
			registrarEntrada = !isRegistrarEntrada();
			AndroidExceptionHandler.handle(e);
		}
		// Cleared whether or not the save succeeded, and the timeline is refreshed either way.
		this.pontoGPS = null;
		frame.atualizarTimeLine();
		return idGravado;
	}
	
	public void iniciarCertificacaoPontoGps() {
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		boolean EstaAtivado = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		// When GPS is off, the settings screen opens with request code GPS_HABILITADO and
		// onActivityResult resumes the flow. Otherwise tracking starts and polling begins at once.
		if (!EstaAtivado) {
			Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			iniciarActivityForResult(gpsOptionsIntent, GPS_HABILITADO);
		} else {
			startGPS(2000,25);
			certificarPontoGPS();
		}
	}
	
	private void certificarPontoGPS() {
		new WsViewTaskAsync(){
			// State is per task: the polling timer, the countdown start, the remaining count, the
			// wait dialog and its counter label.
			Timer timer;
			int tempoTimeOut;
			int tentativasRestantes;
			Dialog d;
			private WsLabel mensagemLabel;
			
			
			@Override
			public void onPreExecute() {
				this.timer = new Timer();
				// The countdown starts from this configured number of seconds, and each one-second
				// tick lowers it by one.
				this.tempoTimeOut  = EPromotorOpcaoRegistroPonto.getTempoGPSTimeOutEmSegundos(15);
				this.tentativasRestantes = tempoTimeOut;
				abrirDialog(mActivity);
			}

			@Override
			protected Void doInBackground(Void... params) {
				// Verifica a posição a cada segundo até obter um ponto ou esgotar as tentativas
				this.timer.schedule(new TimerTask() {
					@Override
					public void run() {
						getUltimaLocalizacaoConhecida();
						if (pontoCertificado()) {
							timer.cancel();
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									atendimentoCertificado();
								}
							});
						} else if (fimDasTentativas() && BooleanUtils.isFalse(pontoCertificado())) {
							timer.cancel();
							// Dismissing also fires the dialog's dismiss listener, which cancels
							// the timer again.
							if(d != null){
								d.dismiss();
							}
							finalizarTentativasDeCertificacao();
						} else {
							atualizarContador();
						}
					}

					// Runs on the UI thread with pontoGPS set, so the saved punch or the camera
					// path carries the point.
					private void atendimentoCertificado() {
						if(d != null){
							d.dismiss();
						}
						if(validacaoRegistroPonto.isValidarImagem()){
							abreCamera();
						}else{
							registraPontoTimeline();
						}
					}

					private boolean fimDasTentativas() {
						return tentativasRestantes == 0;
					}

					private boolean pontoCertificado() {
						return pontoGPS != null;
					}
				}, 1000, 1000);
				return null;
			}

			private void atualizarContador() {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Shows the current count and then decrements it, on the UI thread.
						mensagemLabel.setText(" (" + String.valueOf(tentativasRestantes--) + ")");
					}
				});
			}
			
			// Builds a non-cancelable dialog with a wait message, the countdown label and a title
			// with a GPS icon.
			private void abrirDialog(RegistroPontoTimelineActivity mActivity) {
				LinearLayout rootView = new LinearLayout(mActivity);
				rootView.setLayoutParams(new LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH, LayoutParams.WRAP_CONTENT));
				rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
				rootView.setGravity(Gravity.CENTER);
				
				WsLabel label = new WsLabel(mActivity, AppMessages.get("atendimento.promotor.aguarde.certificacao"));
				label.setPadding(5, 5, 5, 5);
				rootView.addView(label);
				
				mensagemLabel = new WsLabel(mActivity, "...");
				mensagemLabel.setPadding(5, 5, 5, 5);
				rootView.addView(mensagemLabel);
				
				LinearLayout titleView = new LinearLayout(mActivity);
				rootView.setPadding(10, 5, 5, 5);
				titleView.setLayoutParams(new LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH, LayoutParams.WRAP_CONTENT));
				titleView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
				ImageView img = new ImageView(mActivity);
				img.setImageResource(R2.drawable.ic_gps);
				img.setPadding(15, 15, 5, 15);
				titleView.addView(img);
				WsLabel label1 = new WsLabel(mActivity, AppMessages.get("atendimento.form.autenticargps"));
				label1.setPadding(5, 20, 5, 15);
				titleView.addView(label1);

				AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
				builder.setCancelable(false).setView(rootView).setCustomTitle(titleView)
						.setNegativeButton(AppMessages.get("atualizacao.botao.cancelar"), new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// A user cancel stops polling and only warns; unlike a timeout, it
								// never falls back to the camera.
								timer.cancel();
								WsDialog.showAvisoDialog("atendimento.promotor.falha.certificacao");
							}
						});

				d = builder.create();
				d.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
				// Any dismissal, including the success path, stops the timer, so polling never
				// outlives the dialog.
				d.setOnDismissListener(new DialogInterface.OnDismissListener(){
					@Override
					public void onDismiss(DialogInterface dialog) {
						timer.cancel();
					}
				});
				d.show();
				
			}
			
			@Override
			public void onPostExecute(Void result) {
			}
			
		};
	}
	
	private void finalizarTentativasDeCertificacao() {
		// Called from the timer thread, so the dialog work is moved to the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				falhaNaObtencaoDePontoGPS();
			}
		});
	}
	
	private void falhaNaObtencaoDePontoGPS() {
		WsDialog.showAvisoDialog("atendimento.promotor.falha.certificacao", new DialogOnClickListener() {
			@Override
			public void onClickHandler(DialogInterface dialog, int which) throws Exception {
				// After the warning, only the "optional GPS, image mandatory" option goes on to
				// the camera, and that punch uses whatever getPontoGpsTO still finds.
				if(validacaoRegistroPonto.isValidarOpcionalComGPSEImagemObrigatoria()){
					abreCamera();
				}
			}
		});
	}
	
	public List<RegistroPonto> getRegistros(Long idUsuarioConsulta, Date data,boolean idnAusencia) throws DAOException{
		// Queries the facade with this activity's user id for the given date and absence flag.
		return this.facade.getRegistros(idUsuario, data, idnAusencia);
	}
	
	/**
	 * The default motive is the last active type flagged idnPadrao 1, or else the first in DAO
	 * order. For example, with [pk 3 unflagged, pk 7 flagged] the default is 7, and with neither
	 * flagged it is 3. The value persists across calls, and a DAO error leaves an empty list.
	 */
	public List<ComboTO> getMotivosRegistroPonto(){
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		ITipoRegistroPontoDAO dao;
		try {
			dao = (ITipoRegistroPontoDAO) DAOFactory.getDao(TipoRegistroPonto.class);
			List<TipoRegistroPonto> listTO = dao.getListAtivos();
			
			for (TipoRegistroPonto trp : listTO) {
				if(trp.getIdnPadrao() == 1){
					idMotivoPadrao = trp.getPK();
				}
			}
			
			if(listTO != null){
				if(idMotivoPadrao == 0 && listTO.size() > 0){
					idMotivoPadrao = listTO.get(0).getPK();
				}
				
				retorno = new ArrayList<ComboTO>(listTO.size());
				for (TipoRegistroPonto trp : listTO) {
					retorno.add(new ComboTO(trp.getPK(), trp.getDescricao()));
				}
				
				// Sorting uses ComboTO's own ordering and happens after the default was taken from
				// the DAO order.
				Collections.sort(retorno);
			}
		} catch (DAOException e) {
			Log.getLogger(this.getClass()).error("Erro ao instanciar o DAO.", e);
		}
		
		return retorno;
	}
	
	
	/**
	 * Returns 0 until getMotivosRegistroPonto has found an active type.
	 */
	public long getMotivoPadrao(){
		return idMotivoPadrao;
	}
}
