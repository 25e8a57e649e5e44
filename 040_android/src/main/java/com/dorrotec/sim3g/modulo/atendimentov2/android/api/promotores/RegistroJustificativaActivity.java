/*
 * Screen where a user records a justification for a time-clock entry: correcting an existing
 * entry's time, adding a new entry, or reporting an absence between two times. Creation reads the
 * user id, justification type and optional entry id and date from the launching intent. It fetches
 * the reasons and the entry through the facade and builds the frame that supplies the form fields.
 * An image can be attached from the camera or gallery; its bytes wait in a field and are copied
 * into the record when the save menu item runs the branch that matches the type.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IRegistroPontoFacadeFactory;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.AtendimentoJustificativaImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RegistroPontoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EmptyEntityValidator;
import com.dorrotec.validation.api.EntityValidatorTemplate;
import com.dorrotec.validation.api.exception.ValidationException;
import com.dorrotec.validation.api.type.NotNullValidator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegistroJustificativaActivity extends ActionBarActivity{

	public static final String JUST_TYPE = "JUST_TYPE";
	public static final String JUST_ID = "JUST_ID";
	public static final String DATA_DIA = "DATA_DIA";
	/**
	 * Values of JUST_TYPE passed in the intent extras; salvarRegistroPontoJust has branches for
	 * the first three only, so any other value saves nothing.
	 */
	public static final long JUST_HORARIO = 440;
	public static final long JUST_NOVOHORARIO = 441;
	public static final long JUST_AUSENCIA = 442;
	public static final long JUST_COMUNICARAUSENCIA = 443;
	
	/**
	 * Request codes that onActivityResult uses to tell camera results from gallery results.
	 */
	private static final int CAMERA_PIC_REQUEST = 2500;
	private static final int SELECT_PIC_REQUEST = 25001;
	private long type;
	private long idHorario;
	private RegistroPontoTO horario;
	/**
	 * Temporary file the camera writes to; kept so onActivityResult can read it back after the
	 * camera returns.
	 */
	private File mFile = null;
	private ArrayList<ComboTO> listaJustificativas;
	private IRegistroPontoFacade facade;
	private long idUsuario;
	private Date dataDia;
	private RegistroJustificativaFrame frame;
	private boolean isVeioDaTelaDeRegistroDia;
	/**
	 * Bytes of the most recently loaded image; null until one is loaded, and attached unchanged to
	 * whichever record is saved.
	 */
	private byte[] imagemJustificativaByteArray;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setVeioDaTelaDeRegistroDia(false);

		// Restore runs first so that a saved list of reasons skips the fetch in
		// inicializarElementosLogicos.
		inicializarImagens(savedInstanceState);
		inicializarElementosLogicos();	
	}

	private void inicializarElementosLogicos() {
		try{
			
			setIdUsuario(getIntent().getExtras().getLong("IDUSUARIO"));
			type = getIntent().getExtras().getLong(JUST_TYPE);
			// 0 means no existing entry, so a new one is built in memory below.
			idHorario = getIntent().getExtras().getLong(JUST_ID,0);
			
			// The factory lookup and the reasons fetch happen together, and only when no list came
			// back from saved state.
			if (null == listaJustificativas) {
				IRegistroPontoFacadeFactory factory = ServiceManager.get(IRegistroPontoFacadeFactory.class);
				
				facade = factory.novo();
				listaJustificativas = (ArrayList) facade.buscaTipoJustificativaPonto();
			}
			
			if (idHorario != 0) {
				horario = facade.buscaRegistroPonto(idHorario);
			}else {
				horario = getNovoRegistro();
			}
			
			// Só faz sentido carregar a data do dia se for registro de ausencia ou novo horario
			if ((type == JUST_NOVOHORARIO) || (type == JUST_AUSENCIA)){
				// Verifica se existe o DATA_DIA
				setVeioDaTelaDeRegistroDia(getIntent().getExtras().containsKey(DATA_DIA));
				// The flag records whether the caller sent a date; without one the current date is
				// used.
				long diaLong = getIntent().getExtras().getLong(DATA_DIA, DateUtil.newDate().getTime());
				dataDia = new Date(diaLong);
			}
			
			frame = new RegistroJustificativaFrame(this);
			ActionBar actionBar = getSupportActionBar();
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setHomeButtonEnabled(true);
			actionBar.setDisplayShowHomeEnabled(true);
			setTitle(AppMessages.get("atendimento.promotor.justificar.ausencia"));
			setContentView(frame.getRootView());
		}catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void inicializarImagens(Bundle savedInstanceState) {
		// inicializa
		imagemJustificativaByteArray=null;
				
		if (null != savedInstanceState) {
			// Restaura a lista de justificativas
			if (savedInstanceState.containsKey("listaJustificativas")) {
				listaJustificativas = (ArrayList<ComboTO>) savedInstanceState.getSerializable("listaJustificativas");
			}
		}
	}

	/**
	 * Template used when no entry id is given: dated now, with every time field set to the current
	 * time with seconds, flagged as an absence (1) and owned by the current user.
	 */
	private RegistroPontoTO getNovoRegistro() {
		RegistroPontoTO to = new RegistroPontoTO();
		to.setDataRegistro(DateUtil.newDate());
		to.setHoraFimAusencia(TimeUtils.newTimeComSegundos());
		to.setHoraInicioAusencia(TimeUtils.newTimeComSegundos());
		to.setHoraRegistro(TimeUtils.newTimeComSegundos());
		to.setHoraRegistroOriginal(TimeUtils.newTimeComSegundos());
		to.setIdnAusencia((byte)1);
		to.setIdUsuario(getIdUsuario());
		return to;
	}

	protected void onSaveInstanceState(Bundle outState) {
		// A null or empty list is not saved, so the next creation fetches it again.
		if (null != listaJustificativas && listaJustificativas.size() > 0) {
			outState.putSerializable("listaJustificativas", listaJustificativas);
		}
		super.onSaveInstanceState(outState);
	}

	public ArrayList<ComboTO> getListaJustificativas() {
		return this.listaJustificativas;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item id 0 is the one onOptionsItemSelected maps to saving.
		MenuItem btnAdd = menu.add(0, 0, 0, AppMessages
				.get("button.gravar"));
		btnAdd.setIcon(R2.drawable.ic_mono_gravar);
		MenuItemCompat.setShowAsAction(btnAdd, MenuItem.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {

		case 0:
			salvarRegistroPontoJust();
			break;

		}

		return false;
	}
	private void salvarRegistroPontoJust() {
		// Edits the loaded entry in place with the new time, note, reason and image, then saves
		// it; the dialog closes the screen only after success.
		if (type == JUST_HORARIO) {
			String novaHora = frame.getHoraInicio().getHorario();
			String obs = frame.getObsEtxt().getText().toString();
			long idTipoJust = frame.getMotivoSpinner().getSelectedItem().getIdLong();
			horario.setObservacao(obs);
			horario.setHoraRegistro(novaHora);
			horario.setIdTipoJustificativaPonto(idTipoJust);
			horario.setImagem(imagemJustificativaByteArray);
			try {
				facade.registrarPonto(horario,null,frame.isDiaTodo());
				WsDialog.showAvisoDialog(this,"atendimento.registro.com.sucesso",new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						finish();
					}
				});
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		else if (type  == JUST_NOVOHORARIO) {
			Date dataNova = frame.getDataRegistro().getDate();
			
			// Data nas últimas 12 horas: não permite horário futuro
			if (dataNova.getTime() > DateUtil.newDate().getTime() - (12 * 60 * 60 * 1000L)) {
				String hora_hhmm = TimeUtils.newTime();
				String hora_hhmmNova = frame.getHoraInicio().getHorario();
				
				// Compares the times as text, which orders correctly for equal-width zero-padded
				// values: now 09:30 against a chosen 10:15 gives a negative result, so the save is
				// refused.
				if (hora_hhmm.compareToIgnoreCase(hora_hhmmNova) < 0) {
					WsDialog.showAvisoDialog("atendimento.registro.justificativa.horarios.horafutura");
					return;
				}
			}
			// A new entry, not an absence (0), whose original time equals the chosen time.
			RegistroPontoTO to = new RegistroPontoTO();
			to.setIdUsuario(this.getIdUsuario());
			to.setDataRegistro(dataNova);
			to.setHoraRegistro(frame.getHoraInicio().getHorario());
			to.setHoraRegistroOriginal(frame.getHoraInicio().getHorario());
			to.setIdnAusencia((byte)0);
			String obs = frame.getObsEtxt().getText().toString();
			long idTipoJust = frame.getMotivoSpinner().getSelectedItem().getIdLong();
			to.setIdTipoJustificativaPonto(idTipoJust);
			to.setObservacao(obs);
			to.setImagem(imagemJustificativaByteArray);
			try {
				facade.registrarPonto(to,null,frame.isDiaTodo());
				WsDialog.showAvisoDialog(this,"atendimento.registro.com.sucesso",new DialogOnClickListener() {
					@Override
					public void onClickHandler(DialogInterface dialog, int which) throws Exception {
						finish();
					}
				});
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
		else if (type  == JUST_AUSENCIA) {
			Date dataNova = frame.getDataRegistro().getDate();
			String horaInicial = frame.getHoraInicio().getHorario();
			String horaFinal = frame.getHoraFinal().getHorario();
			
			// A start after the end, e.g. 14:00 to 13:00, shows a warning and saves nothing.
			if (TimeUtils.compareTo(horaInicial, horaFinal) > 0) {
				WsDialog.showAvisoDialog("atendimento.registro.justificativa.horarios.horaserradas");
			} else {
				RegistroPontoTO to = new RegistroPontoTO();
				to.setIdUsuario(this.getIdUsuario());
				to.setDataRegistro(dataNova);
				// The registration time is the moment of saving; the absence span comes from the
				// two time fields.
				String horaAtual = TimeUtils.newTimeComSegundos();
				to.setHoraRegistro(horaAtual);
				to.setHoraRegistroOriginal(horaAtual);
				to.setIdnAusencia((byte)1);
				to.setImagem(imagemJustificativaByteArray);
				to.setHoraInicioAusencia(horaInicial);
				to.setHoraFimAusencia(horaFinal);
				String obs = frame.getObsEtxt().getText().toString();
				try {
					// Only this branch checks that a reason is selected before reading it.
					validarMotivo(frame.getMotivoSpinner());
				} catch (ValidationException e) {
					AndroidExceptionHandler.handle(e);
					return;
				}
				long idTipoJust = frame.getMotivoSpinner().getSelectedItem().getIdLong();
				to.setIdTipoJustificativaPonto(idTipoJust);
				to.setObservacao(obs);
				try {
					facade.registrarPonto(to,null,frame.isDiaTodo());
					WsDialog.showSucessoDialog(this,"standard.atendimentov3.justificativa.sucesso", new DialogOnClickListener() {
						@Override
						public void onClickHandler(DialogInterface dialog, int which) throws Exception {
							finish();
						}
					});
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		}
	}
	
	private void validarMotivo(WsSpinner spnMotivo) throws ValidationException {
		EntityValidatorTemplate val = new EmptyEntityValidator();
		// Rule: the 'motivo' field must not be null; the method declares ValidationException,
		// which the absence branch catches to stop the save.
		val.get("motivo").add(new NotNullValidator()).value(spnMotivo.getSelectedItem());
		val.isValid(null);
	}

	public Long getIdUsuario() {
		return idUsuario;
	}
	//	METODOS P/ ARMAZENAR IMAGEM
	
	public void abrirCamera() {
		String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
		File diretorio = new File(extStorageDirectory + "/sim3g");
		
		try {
			// Slashes in the formatted date are replaced because they would act as path
			// separators; createTempFile adds a unique part between the prefix and the .png suffix
			// inside the sim3g folder on external storage.
			mFile = File.createTempFile("sim3g-atendimento-" + DateUtil.dateHourToString(DateUtil.newDate()).replace('/', '-'), ".png", diretorio);
		} catch (IOException e) {
			AndroidExceptionHandler.handle(e);
			return;
		} 

		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes the full photo to this file instead of returning it in the result
		// intent.
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile)); 
        startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
	}
	
	public void abrirGaleria() {
		Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);  
		startActivityForResult(i, SELECT_PIC_REQUEST);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A cancelled or failed pick falls through to super without changing the attached image.
		if(resultCode == RESULT_OK){  
			if(requestCode == CAMERA_PIC_REQUEST){ 
				carregarImagem(mFile.getAbsolutePath());
			}  
			
			if (requestCode == SELECT_PIC_REQUEST && null != data) {
				Uri selectedImage = data.getData();
				// The gallery returns a content URI; its DATA column gives the file path that
				// carregarImagem needs.
				String[] filePathColumn = { MediaStore.Images.Media.DATA };
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				
				if (null != cursor && !cursor.isClosed() && cursor.moveToFirst()) {
					int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
					String picturePath_ = cursor.getString(columnIndex);
					// Hands the cursor to the activity, which manages its lifecycle from here.
					startManagingCursor(cursor);
					
					carregarImagem(picturePath_);
				}
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public void carregarImagem(String fullPath) {
		String[] caminhoDoArquivo = fullPath.split("/");
		// Only the last path segment is checked for the extension.
		String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length - 1];
		
		if(validarFormatoArquivo(nomeDoArquivo)) {
			// Set before conversion, so a failed read leaves an empty array, not the earlier
			// image.
			imagemJustificativaByteArray = new byte[0];
			
			try {
				imagemJustificativaByteArray = WsAndroidImageUtil.converter(fullPath);
			} catch (IOException e) {
				e.printStackTrace();
				AndroidExceptionHandler.handle(e);
				return;
			}
			Bitmap image = BitmapFactory.decodeByteArray(imagemJustificativaByteArray, 0, imagemJustificativaByteArray.length);
			
			
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			image.compress(Bitmap.CompressFormat.PNG, 100, stream);
			AtendimentoJustificativaImagemTO img = new AtendimentoJustificativaImagemTO();
			// The frame gets both the raw bytes and the decoded bitmap; the field keeps only the
			// latest image, which replaces any earlier one.
			img.setImagem(imagemJustificativaByteArray);
			frame.adicionaImagem(img,image);
		}else{
			// The warning is posted to the UI thread.
			runOnUiThread(new Runnable() {
				public void run() {
					WsDialog.showAvisoDialog("validation.formatoinvalido");						
				}
			});
		}
	}

	public boolean validarFormatoArquivo(String nomeDaImagem) {
		// Needs at least one character before the dot and an extension from the list in
		// all-lowercase or all-uppercase: foto.jpg and FOTO.JPG match, while foto.Jpg and
		// foto.JPEG do not.
		String regex = "(.*/)*.+\\.(png|jpg|bmp|jpeg|PNG|JPG|BMP)$";
	    Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(nomeDaImagem);
		return matcher.matches();
	}
	
	public long getType() {
		return type;
	}

	public RegistroPontoTO getHorario() {
		return horario;
	}

	public Date getDataDia() {
		return dataDia;
	}
	
	public IRegistroPontoFacade getFacade() {
		return facade;
	}

	public void setFacade(IRegistroPontoFacade facade) {
		this.facade = facade;
	}

	public void setIdUsuario(long idUsuario) {
		this.idUsuario = idUsuario;
	}

	public boolean isVeioDaTelaDeRegistroDia() {
		return isVeioDaTelaDeRegistroDia;
	}

	public void setVeioDaTelaDeRegistroDia(boolean isVeioDaTelaDeRegistroDia) {
		this.isVeioDaTelaDeRegistroDia = isVeioDaTelaDeRegistroDia;
	}

	public Toolbar getActionBarView() {
		Window window = getWindow();
		View v = window.getDecorView();
		// Finds the toolbar through two nested ids in the decor view; returns null when the window
		// has no decor view.
		return (v != null) ? ((Toolbar) v.findViewById(R2.id.action_bar_container).findViewById(R2.id.action_bar)) : null;
	}

	public TextView getActionBarTitle(Toolbar actionBar) {
		// Returns the first TextView child, taken as the title, or null if there is none.
		for ( int i = 0; i < actionBar.getChildCount(); i++ ) {
		    View childAt = actionBar.getChildAt( i );
		    if (childAt instanceof TextView) {
		    	return (TextView) childAt;
		    }
		}
		return null;
	}
}
