/*
 * Drives a form for recording a justification on a service record. onCreate opens an edit facade
 * for the id passed in the intent, fills the DadosJustificativaAtendimento holder from a stored
 * justification or from saved state, and builds the frame that shows types, observation and
 * images. Images come from the gallery or the camera through onActivityResult and pass through
 * carregarImagem, which decodes them, attaches the fix held in pontoGPS and adds them to the
 * frame's gallery. For camera photos the user may ask for a GPS fix first: startGPS registers this
 * activity as a location listener and certificarPontoGPS waits with a countdown dialog before
 * loading the photo. gravarJustificativa validates, saves through the facade and closes the form.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.justificar;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.loader.ClassLoaderActivity;
import com.dorrotec.android.view.adapter.ParcelableAdapter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.ImagemImp;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsViewTaskAsync;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.atendimento.IAtendimentoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.JustificativaAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationService;
import com.dorrotec.sim3g.modulo.gps.android.api.ILocationServiceListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.lang.BooleanUtils;

/**
 * Holds the facade, the validation handler and the justification holder for the life of the
 * screen; pontoGPS and mFile are written by UI callbacks, by the location listener and by the
 * certification timer, and are read when an image is loaded.
 */
public class AtendimentoJustificativaFormularioActivity extends ClassLoaderActivity implements ILocationServiceListener{
	/**
	 * Intent extra keys; the route, partner, local and order keys are also the keys of the map
	 * handed to the facade in onCreate.
	 */
	public static String PARAMETRO_ID_ATENDIMENTO = "idAtendimento";

	public static String PARAMETRO_ID_ROTA = "IDROTA";

	public static String PARAMETRO_ID_LOCAL = "IDLOCAL";

	public static String PARAMETRO_ID_PARCEIRO = "IDPARCEIRO";

	public static String PARAMETRO_ORDEM = "ORDEM";

	/**
	 * Optional extra; when present, its value is looked up among the facade's justifications by
	 * their integer key to prefill the form.
	 */
	public static String PARAMETRO_JUSTIFICATIVA = "idJustificativa";
	
	/**
	 * Request codes passed to startActivityForResult and matched in onActivityResult to tell a
	 * camera shot from a gallery pick.
	 */
	private static final int CAMERA_PIC_REQUEST = 2500;
	private static final int SELECT_PIC_REQUEST = 25001;
	/**
	 * Bundle keys written in onSaveInstanceState and read back in onCreate, not in
	 * onRestoreInstanceState.
	 */
	private static String SAVED_INSTANCE_TIPO_JUSTIFICATIVA ="SI_TIPO_JUSTIFICATIVA";
	private static String SAVED_INSTANCE_OBSERVACAO ="SI_OBSERVACAO";
	private static String SAVED_INSTANCE_IMAGENS ="SI_IMAGENS";
	private static String SAVED_INSTANCE_MFILE ="MFILE";

	private AtendimentoJustificativaFormularioFrame tela;
	private IAtendimentoEdicaoFacade facade;
	private AndroidHandlerValidation handler;
	private DadosJustificativaAtendimento dadosDaJustificativa;
	/**
	 * Latest location from the listener; null means no fix, and carregarImagem tags an image with
	 * coordinates only when it is non-null.
	 */
	private Location pontoGPS = null;
	private boolean locationServiceStarted = false;
	private ILocationService locationService;
	/**
	 * Temporary file the camera writes its photo to; it is kept in saved state so it can still be
	 * found if the activity is recreated while the camera app is in front.
	 */
	private File mFile = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new AndroidHandlerValidation();
		// The holder is obtained rather than created here, so its image list may already be
		// filled; when no stored justification matches, an existing list is kept.
		this.dadosDaJustificativa = DadosJustificativaAtendimento.getInstance();

		setTitle(AppMessages.get("sistema.titulo") + " - " + AppMessages.get("standard.atendimentov3.justificativa.titulo"));

		Long idAtendimento = null;
		Long justificativa = null;
		IAtendimentoFacadeFactory atendimentoFacadeFactory;
		final HashMap dados = new HashMap<>(0);
		Bundle extras = getIntent().getExtras();

		// Bundle.getLong returns 0 for a missing key, so absent route, partner, local or order
		// values reach the facade as 0, not null; idAtendimento stays null only when there are no
		// extras at all.
		if (extras != null) {
			idAtendimento = extras.getLong(PARAMETRO_ID_ATENDIMENTO);

			Long idRota = extras.getLong(PARAMETRO_ID_ROTA);  
			Long idParceiro = extras.getLong(PARAMETRO_ID_PARCEIRO);
			Long idLocal = extras.getLong(PARAMETRO_ID_LOCAL);
			Long ordem = extras.getLong(PARAMETRO_ORDEM);

			dados.put(PARAMETRO_ID_ROTA, idRota);
			dados.put(PARAMETRO_ID_PARCEIRO, idParceiro);
			dados.put(PARAMETRO_ID_LOCAL, idLocal);
			dados.put(PARAMETRO_ORDEM, ordem);

			// containsKey guards this value so that a missing justification stays null and no
			// lookup is made, instead of looking up key 0.
			if (extras.containsKey(PARAMETRO_JUSTIFICATIVA)){
				justificativa = extras.getLong(PARAMETRO_JUSTIFICATIVA);
			}
		}

		// Any exception from here on goes to AndroidExceptionHandler and can leave tela null,
		// which onSaveInstanceState checks before touching the frame.
		try {
			atendimentoFacadeFactory = ServiceManager.get(IAtendimentoFacadeFactory.class);
			facade = atendimentoFacadeFactory.editar(idAtendimento);
			facade.putAllDadosVinculados(dados);

			HashMap<Integer, JustificativaAtendimentoTO> justificativas;	        
			// Indexes the justifications by getChave so the optional extra can be resolved with
			// one map lookup.
			justificativas = carregarJustificativas(facade.getJustificativas());

			JustificativaAtendimentoTO justificativaAtendimentoTO = null;
			if (justificativa != null){
				// The long extra is narrowed with intValue to match the map's Integer keys.
				justificativaAtendimentoTO = justificativas.get(justificativa.intValue()); 
			}

			// With no match, the form starts from whatever the holder has, and an empty list is
			// created only when it has none; with a match, that justification's images,
			// observation and type replace the holder's.
			if (justificativaAtendimentoTO == null) {
				dadosDaJustificativa.imagens = (dadosDaJustificativa.imagens == null ? new ArrayList<>() : dadosDaJustificativa.imagens);
			} else if (justificativaAtendimentoTO != null){
				dadosDaJustificativa.imagens = justificativaAtendimentoTO.getImagens();
				dadosDaJustificativa.obs = justificativaAtendimentoTO.getObservacao();
				dadosDaJustificativa.tipo = justificativaAtendimentoTO.getIdTipo();
			}

			// Saved state is applied last, so values from before recreation win over those of the
			// stored justification; each one is taken only when non-null.
			if (savedInstanceState != null) {
				String tipo = savedInstanceState.getString(SAVED_INSTANCE_TIPO_JUSTIFICATIVA);

				if (tipo != null){
					dadosDaJustificativa.tipo = tipo;
				}

				String obs = savedInstanceState.getString(SAVED_INSTANCE_OBSERVACAO);

				if (obs != null){
					dadosDaJustificativa.obs = obs;
				}

				ParcelableAdapter imagens = (ParcelableAdapter) savedInstanceState.getParcelable(SAVED_INSTANCE_IMAGENS);

				if (imagens != null){
					dadosDaJustificativa.imagens = (List) imagens.getObject();
				}

				// Restores the camera target so a photo that returns after recreation can still be
				// loaded through mFile.
				ParcelableAdapter mFileBackup = (ParcelableAdapter) savedInstanceState.getParcelable(SAVED_INSTANCE_MFILE);

				if (mFileBackup != null){
					mFile = (File) mFileBackup.getObject();
				}
			}

			// The frame gets the types from the facade, the matched justification (possibly null)
			// and the holder's image list.
			AtendimentoJustificativaFormularioFrame atendimentoJustificativaFormularioFrame = new AtendimentoJustificativaFormularioFrame(this, facade.getTiposJustificativa(), justificativaAtendimentoTO, dadosDaJustificativa.imagens);
			this.tela = atendimentoJustificativaFormularioFrame;
			setContentView(tela.getRootView());

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}        
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		super.onSaveInstanceState(savedInstanceState);

		// Skipped when onCreate failed before building the frame; the bundle then holds only the
		// superclass state.
		if (this.dadosDaJustificativa != null && this.tela != null){

			dadosDaJustificativa.imagens = tela.getImagens();

			dadosDaJustificativa.obs = tela.getTxObs().getText();

			// The holder's type is kept when the spinner's selected item has no id.
			if (tela.getSpTipo().getSelectedItem().getId() != null){
				dadosDaJustificativa.tipo = tela.getSpTipo().getSelectedItem().getId();
			} 

			savedInstanceState.putString(SAVED_INSTANCE_TIPO_JUSTIFICATIVA, dadosDaJustificativa.tipo);

			savedInstanceState.putString(SAVED_INSTANCE_OBSERVACAO, dadosDaJustificativa.obs);

			// The image list is cast to ArrayList to wrap it; mFile is wrapped even when null, and
			// onCreate then assigns that null back.
			savedInstanceState.putParcelable(SAVED_INSTANCE_IMAGENS, new ParcelableAdapter((ArrayList) dadosDaJustificativa.imagens));

			savedInstanceState.putParcelable(SAVED_INSTANCE_MFILE, new ParcelableAdapter(mFile));

		}
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {        
		super.onRestoreInstanceState(savedInstanceState);

	}

	/**
	 * Realiza a conversão da lista de justificativa em um HashMap para carregar
	 * mais rapidamente. 
	 * 
	 * @param justificativas - List<JustificativaAtendimentoTO>
	 * @return HashMap - <Integer, JustificativaAtendimentoTO>
	 */
	private HashMap<Integer, JustificativaAtendimentoTO> carregarJustificativas(
			List<JustificativaAtendimentoTO> justificativas) {
		// Presized to the list length; justifications with the same key overwrite each other, so
		// the last one in the list wins.
		HashMap<Integer, JustificativaAtendimentoTO> hash = new HashMap<Integer, JustificativaAtendimentoTO>(justificativas.size());
		for (JustificativaAtendimentoTO justificativaAtendimentoTO : justificativas) {
			hash.put(justificativaAtendimentoTO.getChave(), justificativaAtendimentoTO);
		}
		return hash;
	}

	@Override
	public Object getHandler() {
		return handler;
	}

	@Override
	protected void onResume() {
		// Validation errors are cleared each time the screen returns to the foreground, so
		// messages from an earlier attempt do not remain.
		handler.resetErros();
		super.onResume();
	}

	/**
	 * Calls on the same activity run one at a time. Type id and observation are checked as
	 * not-null before anything is saved. The justification is then stored in the facade, the
	 * record is saved with gravar(true), and the form closes through finish, which sets the result
	 * code.
	 */
	public synchronized void gravarJustificativa(JustificativaAtendimentoTO justificativa) throws Exception {
		EmptyEntityValidator validator = new EmptyEntityValidator();
		validator.get("tipoJustificativa").add(new NotNullValidator()).value(justificativa.getIdTipo() );
		validator.get("observacao").add(new NotNullValidator()).value(justificativa.getObservacao());
		validator.isValid();

		this.facade.gravarJustificativa(justificativa);
		this.facade.gravar(true);
		finish();
	}

	public IAtendimentoEdicaoFacade getFacade() {
		return facade;
	}

	public void setFacade(IAtendimentoEdicaoFacade facade) {
		this.facade = facade;

	}
	/**
	 * Trata a seleção de itens do menu de contexto.
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Only the default branch exists, so every context item goes to the superclass.
		switch (item.getItemId()) {
		default:
			return super.onContextItemSelected(item);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// Item id 0 opens the gallery and id 1 the camera; onOptionsItemSelected switches on the
		// same ids.
		menu.add(0, 0, 0, AppMessages.get("standard.atendimentov3.menu.justificativa.imagem.galeria")).setIcon(R2.drawable.ic_image);

		// The camera item is added only when the device reports at least one camera.
		if (Camera.getNumberOfCameras()>0){
			menu.add(0, 1, 0, AppMessages.get("standard.atendimentov3.menu.justificativa.imagem.camera")).setIcon(R2.drawable.ic_menu_camera);
		}

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case 0:
			abrirGaleria();
			break;
		case 1:
			abrirCamera();

			break;
		default:
			break;
		}
		// Returns false after dispatching, so normal menu processing may continue for the item.
		return false;
	}

	/**
	 * Abre a camera para a criação de uma imagem.
	 */
	public void abrirCamera() {
		Intent cameraIntent = null;
		try {
			// Photos go to a sim3g folder on external storage; if the temp file cannot be created
			// there, the exception is handled and the camera is not started.
			File dir = new File(Environment.getExternalStorageDirectory()+"/sim3g");
			if (mFile != null){
				mFile = null;
			}

			// The prefix is IMG- plus the current date and time with slashes turned into dashes
			// and colons into dots, so it forms a valid file name; createTempFile adds a unique
			// part and the .png suffix.
			mFile = File.createTempFile("IMG-"+DateUtil.dateHourToString(DateUtil.newDate()).replace('/', '-').replace(':', '.'), ".png", dir);

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
			return;
		}

		cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera app write the full image into mFile, which is why the
		// camera branch of onActivityResult reads mFile and not the result intent.
		cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
		startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);  
	}  

	/**
	 * Abre a lista de imagem armazenadas dentro do celular/tablet.
	 */

	private void abrirGaleria(){


		// ACTION_PICK on the external images URI returns a content URI in the result intent, which
		// onActivityResult resolves to a file path.
		Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(i, SELECT_PIC_REQUEST);

	}

	/**
	 * Recuperar o resultado da imagem escolhida pelo usuário ou tirada pela camera.
	 */

	@Override  
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {  
		// Results that are not RESULT_OK are ignored for both request codes; the superclass is
		// still called at the end.
		if (resultCode == RESULT_OK) {  
			if (requestCode == CAMERA_PIC_REQUEST) {                 
				// For a camera shot the user chooses: OK starts GPS updates at 5000 ms and 1 m and
				// waits for a fix before loading mFile; otherwise any old fix is cleared and the
				// photo loads without coordinates.
				WsDialog.showConfirmation(this, AppMessages.get("confirmar"), AppMessages.get("deseja.salvar.ponto.gps.imagem"), new DialogOnResultListener() {
					
					@Override
					public void onResultHandler(EButtonResult res) throws Exception {
						if(res == EButtonResult.OK){
							startGPS(5000, 1);
							certificarPontoGPS();
						}else{
							if(mFile!=null){
								pontoGPS = null;
								carregarImagem(mFile.getAbsolutePath());
							}
						}
					}
				});
			}if (requestCode == SELECT_PIC_REQUEST && data != null){
				Uri selectedImage = data.getData();   
				String[] filePathColumn = {MediaStore.Images.Media.DATA};                 

				// The MediaStore DATA column gives the path on disk, which carregarImagem needs
				// because it reads the file by path.
				Cursor cursor = getContentResolver().query(selectedImage,                         
						filePathColumn, null, null, null);  

				// Nothing is loaded when the query returns no row; startManagingCursor hands the
				// cursor to the activity's lifecycle instead of closing it here.
				if (cursor != null && !cursor.isClosed() && cursor.moveToFirst()) {  

					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);  
					String picturePath_ = cursor.getString(columnIndex);   
					startManagingCursor(cursor);  
					pontoGPS = null;
					carregarImagem(picturePath_);
				}

			}
		}
		super.onActivityResult(requestCode, resultCode, data);  
	}  

	/**
	 * Carrega imagem em bitmap e insere na imageList, array que é carregado no Adapter do grid.
	 * @param fullPath 
	 */
	public void carregarImagem(String fullPath){
		// The file name is the text after the last slash and also becomes the image description;
		// for /sdcard/sim3g/IMG-x123.png it is IMG-x123.png, which passes the format check.
		String[] caminhoDoArquivo = fullPath.split("/");
		String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length - 1];
		if (validarFormatoArquivo(nomeDoArquivo)) { 
			byte[] byteArray = new byte[0];
			try {
				// The raw file bytes are what the image record stores; on a read error the image
				// is skipped silently.
				byteArray = WsAndroidImageUtil.converter(fullPath);
			} catch (IOException e) {
				e.printStackTrace();
				return;
			}
			// The decoded bitmap is passed to the frame alongside the record for display in the
			// gallery.
			Bitmap image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.PNG, 100, stream);

			ImagemImp img = new ImagemImp();
			img.setImagem(byteArray);
			img.setDescricao(caminhoDoArquivo[caminhoDoArquivo.length - 1]);

			// Coordinates are attached only when a fix is present; the gallery, decline and cancel
			// paths clear pontoGPS first, so those images carry none.
			if (pontoGPS != null){
				img.setLongitude(BigDecimal.valueOf(pontoGPS.getLongitude()));
				img.setLatitude(BigDecimal.valueOf(pontoGPS.getLatitude()));
				img.setAltitude(BigDecimal.valueOf(pontoGPS.getAltitude()));
			}

			tela.atualizarGaleria(img, image);

			// Runs after every successful load, gallery picks included, and removes the camera
			// temp file whenever one is set and non-empty.
			if ((mFile != null) && mFile.length() > 0){
				mFile.delete();
			}

		}else{
			// The warning is posted with runOnUiThread so it is shown on the UI thread whichever
			// thread called.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					WsDialog.showAvisoDialog("validation.formatoinvalido");
				}
			});
		}
	}

	/**
	 * Valida os formatos de arquivos. Formatos suportados: .png, .jpg, .bmp, .jpeg, .PNG, .JPG, .BMP
	 * @param nomeDaImagem
	 * @return true se o nome do arquivo possuir um formato suportado
	 */
	public boolean validarFormatoArquivo(String nomeDaImagem) { // verificar formato da imagem a ser importada
		// The name must end in a dot and one of the listed extensions in all lower or all upper
		// case: photo.png and IMG.JPG match, photo.Png, photo.JPEG and photo.gif do not, and a
		// bare .png fails because at least one character must come before the dot.
		String regex = "(.*/)*.+\\.(png|jpg|bmp|jpeg|PNG|JPG|BMP)$"; //$NON-NLS-1$
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(nomeDaImagem);
		return matcher.matches(); // Processamento da expressão regular
	}
	
	@Override
	public void onBackPressed() {
		// Back does not close the form directly; it closes only after the user confirms leaving
		// without saving.
		WsDialog.showConfirmation(AppMessages.get("sistema.titulo"), AppMessages.get("msg.alerta.voltarsemgravar"),new DialogOnResultListener() {
			
			@Override
			public void onResultHandler(EButtonResult result) throws Exception {
				if(result == EButtonResult.OK){
					finish();
				}
				
			}
		});
		
		
	}
	
	@Override
	public void finish() {
		// Every close, after saving or after confirming back, reports the same result code to the
		// caller.
		setResult(AtendimentoJustificativaActivity.RESULT_ATENDIMENTO_JUSTIFICATIVA_FORM);
		super.finish();
	}
	
	/**
	 * Gives inner listeners a named reference to the outer activity.
	 */
	private AtendimentoJustificativaFormularioActivity getActivity(){
		return this;
	}
	
	public boolean isLocationServiceStarted() {
		return locationServiceStarted;
	}

	public void setLocationServiceStarted(boolean locationServiceStarted) {
		this.locationServiceStarted = locationServiceStarted;
	}
	
	public void startGPS(int minTimeUpdate, int minDistanceUpdate) {
		// The first call looks up the service, registers this activity as listener and starts GPS
		// updates; later calls only restart updates with the new intervals, so the listener is
		// added once.
		if (!isLocationServiceStarted()) {
			locationService = ServiceManager.get(ILocationService.class);
			locationService.addListener(this);
			
			locationService.startLocationService(this,ILocationService.GPS_PROVIDER,minTimeUpdate,minDistanceUpdate,false);

			setLocationServiceStarted(true);
		}else if(locationService != null){
			locationService.startLocationService(this,ILocationService.GPS_PROVIDER,minTimeUpdate,minDistanceUpdate,false);
		}
	}
	
	@Override
	public void onStatusChanged(int convertProvider, int status, Bundle extras) {

	}

	@Override
	public void onLocationChanged(Location location) {
		// Each update replaces the fix; the certification timer treats any non-null value as
		// success.
		pontoGPS = location;
	}

	@Override
	public void onLocationTracked(Location currentBestLocation, String ip) {
				
	}


	@Override
	public void onProviderEnabled(int convertProvider) {
	}

	@Override
	public void onProviderDisabled(int convertProvider) {	
		// Losing the provider discards the fix, so images loaded afterwards carry no coordinates
		// until a new update arrives.
		pontoGPS = null;
	}

	@Override
	public void onProviderServiceStatusChanged(int workingProvider, int started2, boolean success) {
		// When the service reports it could not start, the system location settings screen is
		// opened so GPS can be turned on.
		if(!success){
			Intent gpsOptionsIntent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			getActivity().iniciarActivity(gpsOptionsIntent);
		}
	}

	@Override
	public void onTrackServiceStatusChanged(int stoped2, Bundle bundle) {

	}
	
	private void certificarPontoGPS(){
		// Waits for a GPS fix behind a modal countdown dialog; the count comes from the
		// sim3gm.gps.tempoautenticacao parameter, and each timer tick uses up one attempt.
		new WsViewTaskAsync(){
			
			Dialog d;
			private WsLabel mensagemLabel;
			int tempoTimeOut;
			int tentativasRestantes;
			Timer timer;
			
			@Override
			public void onPreExecute() {
				timer =  new Timer();				
				
				
				IGetParam param = ServiceManager.get(IGetParam.class);
				// The default of 30 is kept when reading the parameter throws.
				Integer parametroTempo = new Integer(30);
				try {
					parametroTempo = param.getInt("sim3gm.gps.tempoautenticacao",30); //$NON-NLS-1$
				} catch (WSException e) {
					e.printStackTrace();
				}
				
				this.tempoTimeOut = parametroTempo;
				
				// One attempt per one-second tick, so the parameter is roughly the wait in
				// seconds; with 30 the label counts down from 30.
				tentativasRestantes = tempoTimeOut;
				
				abrirDialog();
				
			}

			@Override
			protected Void doInBackground(Void... params) {
				// First tick after one second, then every second. A fix ends in success; when the
				// count is used up, the service's last known location is taken if there is one;
				// with none, the dialog closes and a warning appears; otherwise the counter label
				// is updated.
				timer.schedule(new TimerTask() {
					
					@Override
					public void run() {
						// With a parameter of 2 and no fix, the first two ticks show 2 and 1 while
						// the count drops to 0; the third tick either takes
						// locationService.getLocation as the fix or gives up.
						if(pontoCertificado() || (fimDasTentativas() && isLocationServiceStarted() && locationService.getLocation() != null)){						
							if(!pontoCertificado()){
								pontoGPS = locationService.getLocation();
							}
							
							// The timer is cancelled before the UI work is posted, so no later
							// tick can load the image a second time.
							timer.cancel();
							
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									atendimentoCertificado();
								}
							});		
						}else if(fimDasTentativas() && (BooleanUtils.isFalse(pontoCertificado()))){					
							timer.cancel();
							if(d != null)
								d.dismiss();	
							
							finalizarTentativasDeCertificacao();						 
						}else{
							atualizarContador();
						}
					}
					
					// Runs on the UI thread; closes the dialog, reports success and loads the
					// photo with pontoGPS set, so the image is tagged.
					private void atendimentoCertificado() {
						if(d != null)
							d.dismiss();	
						
						WsDialog.showSucessoDialog(AppMessages.get("ponto.gps.imagem.salvo"));
						carregarImagem(mFile.getAbsolutePath());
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
			
			private void atualizarContador(){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// The label shows the current count and then decrements it; the decrement
						// happens here on the UI thread, not in the timer task.
						mensagemLabel.setText(" (" + String.valueOf(tentativasRestantes--) +")");
					}
				});
			}

			@Override
			public void onPostExecute(Void result) {
			}
			
			private void finalizarTentativasDeCertificacao(){
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						WsDialog.dismissProgressDialog();
						falhaNaObtencaoDePontoGPS();
					}
				});
			}
			
			// Once the warning is acknowledged the photo is still loaded, normally without
			// coordinates since no fix was found.
			private void falhaNaObtencaoDePontoGPS(){
				WsDialog.showAvisoDialog("atendimento.falha.certificacao.gps",new DialogOnClickListener(){
					@Override
					public void onClickHandler(DialogInterface dialog, int which)throws Exception {					
						carregarImagem(mFile.getAbsolutePath());
					}					
				});
			}
			
			private void abrirDialog() {
				LinearLayout rootView = new LinearLayout(AtendimentoJustificativaFormularioActivity.this.getActivity());
				rootView.setLayoutParams(new ViewGroup.LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
				rootView.setGravity(android.view.Gravity.CENTER);
				WsLabel label = new WsLabel(AtendimentoJustificativaFormularioActivity.this.getActivity(), AppMessages.get("atendimento.aguarde.certificando.gps"));
				label.setPadding(5, 5, 5, 5);
				label.setTextColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
				rootView.addView(label);
				
				mensagemLabel = new WsLabel(AtendimentoJustificativaFormularioActivity.this.getActivity(),"...");
				mensagemLabel.setPadding(5, 5, 5, 5);
				mensagemLabel.setTextColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
				rootView.addView(mensagemLabel);
				
				LinearLayout titleView = new LinearLayout(AtendimentoJustificativaFormularioActivity.this.getActivity());
				rootView.setPadding(10, 5, 5, 5);
				titleView.setLayoutParams(new ViewGroup.LayoutParams(WsAndroidViewConfiguration.DISPLAY_WIDTH, ViewGroup.LayoutParams.WRAP_CONTENT));
				
				ImageView img = new ImageView(AtendimentoJustificativaFormularioActivity.this.getActivity());
				img.setImageResource(R2.drawable.ic_gps);
				img.setPadding(15, 15, 5, 15);
				titleView.addView(img);
				WsLabel label1 = new WsLabel(AtendimentoJustificativaFormularioActivity.this.getActivity(), AppMessages.get("atendimento.form.autenticargps"));
				label1.setPadding(5, 20, 5, 15);
				label1.setTextColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
				titleView.addView(label1);
				AlertDialog.Builder builder = new AlertDialog.Builder(AtendimentoJustificativaFormularioActivity.this.getActivity());
				
				// Not cancelable, so the dialog ends only through a tick result or the cancel
				// button, which stops the timer, drops any fix and loads the photo without
				// coordinates.
				builder.setCancelable(false)
						.setView(rootView)
						.setCustomTitle(titleView)
						.setNegativeButton(AppMessages.get("atualizacao.botao.cancelar"), new DialogInterface.OnClickListener() {
		            	   public void onClick(DialogInterface dialog, int id) {
							    timer.cancel();
							    pontoGPS = null;
								carregarImagem(mFile.getAbsolutePath());
		            	   }
		               });
				
				d = builder.create();
				// -1 and -2 are the MATCH_PARENT and WRAP_CONTENT values, so the dialog spans the
				// full width and fits its content in height.
				d.getWindow().setLayout(-1, -2);
				// Any dismissal, including those from the timer paths, also cancels the timer;
				// cancelling a Timer more than once has no further effect.
				d.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						timer.cancel();
					}
				});
				d.show();
			}

		};
	}
	
	
	/**
	 * Writes its array into a parcel with writeParcelableArray; describeContents reports no
	 * special contents.
	 */
	class ImagemList implements Parcelable{

		Parcelable[] imagens = null;
		
		@Override
		public int describeContents() {
			return 0;
		}
		
		public void setImagemList(Parcelable[] imagens){
			this.imagens  = imagens;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeParcelableArray(imagens, flags);
		}
		
	}
}
