/*
 * Lets the logged-in user fill in or edit the answers to one survey, shown as a screen built from
 * the survey's questions sorted by their order. onCreate reads identifiers from the launch extras
 * or the saved state, gets a facade for the user, and then builds PesquisaPerguntaFrame on the UI
 * thread. The frame calls back into the activity to add images from the camera or gallery, remove
 * selected images, open an image full screen and save. Images go through the facade, which keeps a
 * list per question id. Saving runs on a worker thread, finishes the activity and refreshes the
 * counters of other registered screens.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.easyimage.DefaultCallback;
import com.dorrotec.android.view.widget.easyimage.EasyImage;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisalistagem.PesquisaListagemActivity;
import com.dorrotec.sim3g.modulo.pesquisa.api.facade.EPesquisaSgl;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacade;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.facade.IPesquisaFormulariosRecebidosFacadeFactory;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaImagemTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPergResultadoJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaPerguntaJsonTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.to.json.PesquisaResultadoJsonTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.array.ByteArrayUtils;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialTela;
import com.dorrotec.validation.api.annotation.Rule;
import com.dorrotec.validation.api.exception.ValidationException;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Rule("mobile.regra.acesso.pesquisa.responder")
public class PesquisaPerguntaActivity extends ActionBarActivity {
	/**
	 * Source of every identifier: the launch intent's extras on a first start, or the saved-state
	 * bundle when the activity is recreated.
	 */
	private Bundle extras;
	private PesquisaPerguntaFrame tela;
	private IPesquisaFormulariosRecebidosFacade facade;
	private IPesquisaFormulariosRecebidosFacadeFactory factory;
	private boolean isEditavel = true;
	private String idPesquisa = null;
	private String idAtendimento;
	private Long idPergunta;
	private String idCliente = null;
	private String idLocal = null;
	private String idUsuario;
	private String numeroPergunta;
	private File mFile = null;
	/**
	 * Answers shown in the frame: restored from saved state, loaded by id for an existing result,
	 * or left null for a new response.
	 */
	PesquisaResultadoJsonTO respostaTO;
	/**
	 * Null while the response is new; onBackPressed asks for confirmation only in that case.
	 */
	String idPesquisaResultado = null;
	/**
	 * Images removed by the user during this session, passed to the facade on save so they are
	 * deleted together with the answers.
	 */
	private List<PesquisaImagemTO> imagensExcluidas = new ArrayList<PesquisaImagemTO>();

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extras field is still null at this point in a new instance, so the saved-state
		// bundle is used whenever the activity is being recreated.
		if (extras == null && savedInstanceState == null){
			extras = getIntent().getExtras();
		} else {
			extras = savedInstanceState;
		}
		// The flag arrives as a string and defaults to "true", so a missing key leaves the screen
		// editable.
		isEditavel = new Boolean(extras.getString(EPesquisaSgl.PERMITE_EDITAR_PESQUISA_RESULTADO.toString(), "true"));
		
		idAtendimento = null;
		PesquisaResultadoJsonTO respostaTOSaveInstance = null;
		if(extras != null){
			idPesquisa = extras.getString(EPesquisaSgl.ID_PESQUISA.toString());
			idAtendimento = extras.getString(EPesquisaSgl.ID_ATENDIMENTO.toString());
			idCliente = extras.getString(EPesquisaSgl.ID_CLIENTE.toString());
			idLocal = extras.getString(EPesquisaSgl.ID_LOCAL.toString());
			numeroPergunta = extras.getString(EPesquisaSgl.PERGUNTA_NUMERO.toString());
			idPesquisaResultado = extras.getString(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString());
			idPergunta = extras.getLong(EPesquisaSgl.ID_PERGUNTA.toString());
			respostaTOSaveInstance = (PesquisaResultadoJsonTO) extras.getSerializable(EPesquisaSgl.RESPOSTAS.toString());
		}
		final ILoginController loginController = ServiceManager.get(ILoginController.class);
		final IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
			
		idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());
		if(idUsuario == null)
			idUsuario = extras.getString("ID_USUARIO");

		try {
			factory = ServiceManager.get(IPesquisaFormulariosRecebidosFacadeFactory.class);
			facade = factory.createFrom(Long.parseLong(idUsuario));
			// After recreation the facade's image lists are cleared and refilled from the restored
			// answers, keyed by question id, so they match the screen being rebuilt.
			if(respostaTOSaveInstance != null) {				
				this.respostaTO = respostaTOSaveInstance;
				facade.resetImages();
				for (PesquisaPergResultadoJsonTO perg : respostaTOSaveInstance.getPerguntas()) {
					if(perg.getImagens() != null){
						for (PesquisaImagemTO pesquisaImagemTO : perg.getImagens()) {
							facade.getImagensPergunta(perg.getIdPergunta()).add(pesquisaImagemTO);
						}
					}
				}	
			} else if(idPesquisaResultado != null){
				// For an existing result the client and local come from the stored answers, with
				// "0" when the result has none.
				this.respostaTO = facade.buscaRespostaJSON(Long.parseLong(idPesquisaResultado));
				idCliente = (respostaTO.getCliente() != null) ? respostaTO.getCliente().getId() : "0";
				idLocal = (respostaTO.getLocal() != null) ? respostaTO.getLocal().getId() : "0";
			}
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}


		// Nothing but the factory lookup runs in the background; the survey load and screen
		// construction are posted to the UI thread because they create views.
		new WsViewTask(PesquisaPerguntaActivity.this) {
			@Override
			protected Void doInBackground(final Void... params) {
				factory = ServiceManager.get(IPesquisaFormulariosRecebidosFacadeFactory.class);
				runOnUiThread(new Runnable() {
					public void run() {							
						try {
							final PesquisaJsonTO pesquisaTO = facade.getPesquisaTO(Long.parseLong(idPesquisa),true);
							
							// Sorts questions ascending by their order value, so orders 3, 1, 2
							// are shown as 1, 2, 3.
							Collections.sort(pesquisaTO.getPerguntas(), new Comparator<PesquisaPerguntaJsonTO>() {
									@Override
									public int compare(PesquisaPerguntaJsonTO pergunta1, PesquisaPerguntaJsonTO pergunta2) {
										return pergunta1.getOrdem().compareTo(pergunta2.getOrdem());										
									}							
								});
							
							// A null client or local id is looked up as 0.
							String cliente = facade.getCliente(Long.parseLong((idCliente != null) ? idCliente : "0"));
							String local = facade.getLocal(Long.parseLong((idLocal != null) ? idLocal : "0"));
							String user = usuarioSessao.getUsuarioLogadoTO().getNomeUsuario();
							tela = new PesquisaPerguntaFrame(PesquisaPerguntaActivity.this, pesquisaTO, respostaTO, idCliente, cliente, local, user);
			
							setTitle(pesquisaTO.getTituloPesquisa());
							setContentView(tela.getRootView());
							exibirTutorial(tela, EWSTutorialTela.PSQ_PESQUISA_PesquisaPergunta.toString(), true);
						} catch (Throwable e) {
							AndroidExceptionHandler.handle(e);					
						}
					}
				});

				return null;
			}

		};			
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// The frame writes its own state first; then the extras are copied and the current field
		// values are written after them, so these fields win over any same keys copied from
		// extras.
		tela.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
		outState.putAll(extras);
		outState.putString(EPesquisaSgl.ID_ATENDIMENTO.toString(), idAtendimento);
		outState.putString(EPesquisaSgl.ID_PESQUISA.toString(), idPesquisa);
		outState.putString(EPesquisaSgl.ID_CLIENTE.toString(), idCliente);
		outState.putString(EPesquisaSgl.PERGUNTA_NUMERO.toString(), numeroPergunta);
		outState.putString(EPesquisaSgl.ID_PESQUISA_RESULTADO.toString(), idPesquisaResultado);
		outState.putString(EPesquisaSgl.ID_LOCAL.toString(), idLocal);
		outState.putLong(EPesquisaSgl.ID_PERGUNTA.toString(), idPergunta);
		// Uses the same literal key that onCreate reads back as a fallback for the user id.
		outState.putString("ID_USUARIO", idUsuario);
	}	

	/**
	 * getDados can throw ValidationException before the progress dialog is shown, so an invalid
	 * form never starts the save thread.
	 */
	public void salvarResposta() throws ValidationException {
		final PesquisaResultadoJsonTO dadosFormulario = tela.getDados();
		if (idPesquisaResultado != null) {
			dadosFormulario.setIdPesquisaResultado(Long.valueOf(idPesquisaResultado));
		}

		WsDialog.showProgressDialog(this, AppMessages.get("label.aguarde.pontuado"));

		new Thread(new Runnable() {
			public void run() {
				
					try {
						long idClienteLong;
						long idLocalLong;
						if (idAtendimento != null) {
							facade.setAtendimento(new Long(idAtendimento));
						}
						// Missing client or local ids are saved as 0, matching the defaults used
						// when the screen was built.
						idClienteLong = (idCliente != null) ? new Long(idCliente) : 0;
						idLocalLong = (idLocal != null) ? new Long(idLocal) : 0;			

						facade.salvarRespostaJSON(dadosFormulario, new Long(idUsuario), imagensExcluidas,idClienteLong ,idLocalLong);
						// Same call as finishPerguntaActivity, made once the answers are stored
						// and before the screen closes.
						factory.add(Long.valueOf(idUsuario), null);
						atualizarContadores();
						finish();
					} 
					catch (Exception e) {
						AndroidExceptionHandler.handle(e);
					}
					// Runs whether the save succeeded or failed, so the progress dialog is always
					// dismissed.
					runOnUiThread(new Runnable() {
						public void run() {
							WsDialog.dismissProgressDialog();
						}
					});
				}
		}).start();

	}

	/**
	 * Called from the save thread; it refreshes the survey list screen if one is registered, and
	 * also a fragment found by class name in InstanceManager.
	 */
	private void atualizarContadores() throws Exception {
		
		if(getListagemActivity()!= null){
			getListagemActivity().atualizaFrame();
		}
		
		final Object pesquisa = InstanceManager.getInstancia("com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment.PesquisaFragment");	
			
		if(pesquisa != null){
			// The fragment's atualizarContador method is found and invoked by reflection on the UI
			// thread; any failure goes to the exception handler instead of stopping the save.
			runOnUiThread(new Runnable() {
				public void run() {
					try{
					Method atualizarContador = pesquisa.getClass().getDeclaredMethod("atualizarContador");
					atualizarContador.invoke(pesquisa);
					}
					catch(Exception e){
						AndroidExceptionHandler.handle(e);
					}
				}
			});
		}


	}

	public IPesquisaFormulariosRecebidosFacade getFacade(){
		return this.facade;
	}

	public Long getIdPesquisa() {
		// Parses the stored string id, returning null when no survey id was received.
		return this.idPesquisa != null ? new Long(idPesquisa) : null;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		// The save item, id 1, exists only when editing is allowed; onOptionsItemSelected relies
		// on ids 1 and 2.
		if(this.isEditavel){
			MenuItem adicionar = menu.add(Menu.NONE, 1, Menu.NONE, AppMessages.get("button.gravar"))
					.setIcon(R2.drawable.ic_atendimento_certificado_gray);

			MenuItemCompat.setShowAsAction(adicionar, MenuItemCompat.SHOW_AS_ACTION_ALWAYS);
		}

		MenuItem btnAjuda = menu.add(Menu.NONE, 2, 2, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItemCompat.SHOW_AS_ACTION_IF_ROOM);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
			case 1:
				// Validation errors from salvarResposta are reported here instead of being thrown
				// out of the menu handler.
				try { salvarResposta(); } catch (ValidationException e) { AndroidExceptionHandler.handle(e); }
				break;
			case 2:
				exibirTutorial(tela, EWSTutorialTela.PSQ_PESQUISA_PesquisaPergunta.toString(), false);
				break;
		}
		return false;
	}


	@Override
	public void onBackPressed() {
		
		// An already saved result closes directly; a new response needs confirmation before its
		// unsaved answers are dropped.
		if(this.idPesquisaResultado != null){
			super.onBackPressed();
		} else {
			WsDialog.showConfirmation("pesquisacrm.confirmacaocancelarpesquisaresul", new DialogOnResultListener() {

				@Override
				public void onResultHandler (EButtonResult result) throws Exception {
					if(result == EButtonResult.OK){
						finishPerguntaActivity();
					}
				}
			} );
			
		}
	}

	public void finishPerguntaActivity(){
		// Calls factory.add with the user id and null before closing, the same step taken after a
		// successful save.
		factory.add(Long.valueOf(idUsuario), null);
		finish();
	}

	public void abrirMenuDelImagem(final Long idPergunta){
		final ImagePesquisaGridViewAdapter adapter = (ImagePesquisaGridViewAdapter)this.tela.getGridView(idPergunta).getAdapter();
		if (adapter.countSelectedItems() > 0) {
			// The message is plural when more than one image is selected; nothing happens when
			// none is selected.
			WsDialog.showConfirmation("alerta.confirmar.remocao",
					adapter.countSelectedItems() > 1 ? "alerta.remover.imagem.plural" : "alerta.remover.imagem",
					new DialogOnResultListener() {

						public void onResultHandler(EButtonResult pResult)
								throws Exception {

							if (pResult == EButtonResult.OK) {

								// Each confirmed removal adds to the list of deleted images that
								// salvarResposta hands to the facade.
								imagensExcluidas.addAll(adapter.removeSelectedItems());
								// Redraws the grid for this question after the removed items leave
								// the adapter.
								tela.atualizaGridView(tela.getGridView(idPergunta), idPergunta);

							}

						}

					});
		}
	}

	public void abrirMenuAddImagem(final Long idPergunta) {

		final WsContextMenu wsContextMenu = new WsContextMenu(this);
		
		wsContextMenu.addItem(R2.drawable.ic_mono_camera,"label.adicionar.imagem.via.camera", new WsContextMenu.OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				abrirCamera(idPergunta);
			}
		});

		wsContextMenu.addItem(R2.drawable.ic_mono_img,"label.adicionar.imagem.via.galeria", new WsContextMenu.OnItemClickListener() {
			@Override
			public void onItemClick() throws Exception {
				abrirGaleria(idPergunta);
			}
		});

		wsContextMenu.setDialogTitle("label.adicionar.imagem.via");
		wsContextMenu.show();
	}



	public void abrirCamera(Long idPergunta) {

		// The question id is kept in a field so the picker result, which arrives in
		// onActivityResult, knows which question receives the photo.
		this.idPergunta = idPergunta;
		// The frame prepares its data before the camera activity takes over the screen; the
		// gallery path does not do this.
		tela.preparaDadosParaSalvar();

		// The picker configuration is cleared and set again before each use, both here and in
		// abrirGaleria.
		EasyImage.clearConfiguration(this);
		EasyImage.configuration(this);

		EasyImage.openCamera(this, 0);
	}

	public void abrirGaleria(Long idPergunta) {	
		this.idPergunta = idPergunta;
		EasyImage.clearConfiguration(this);
		EasyImage.configuration(this);
		EasyImage.openGalleryMultiple(this, 0);
	}

	private void addImagem(final File imageFile) {
		// Copies the question id at call time, so a later pick for another question does not
		// change where this image goes.
		final long pergunta = idPergunta;
		
		new WsViewTask(PesquisaPerguntaActivity.this) {
			@Override
			protected Void doInBackground(final Void... params) {
				try {
					List<PesquisaImagemTO> imgs = new ArrayList<PesquisaImagemTO>(0);

					byte[] imageInByte = ByteArrayUtils.readFile(imageFile);

					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decodes at half width and height, so a 4000 x 3000 photo becomes a 2000 x
					// 1500 bitmap.
					options.inSampleSize = 2;

					Bitmap image = BitmapFactory.decodeByteArray(imageInByte, 0, imageInByte.length, options);
					ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
					image.compress(Bitmap.CompressFormat.PNG, 100, stream); 

					// The full-size file bytes are stored along with a thumbnail made from the
					// decoded bitmap.
					imgs = gravarImagem(image, imageInByte, pergunta);

					// Views are updated on the UI thread, and only once the screen has been built
					final List<PesquisaImagemTO> imgsFinal = imgs;
					runOnUiThread(new Runnable() {
						public void run() {
							try{
								// The frame is built later on the UI thread, so images that arrive
								// before it exists are stored but not drawn.
								if(tela != null) {
									tela.atualizaImagens(imgsFinal, pergunta);
								}
							}
							catch(Exception e){
								AndroidExceptionHandler.handle(e);
							}
						}
					});
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}
		};
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// EasyImage turns the camera or gallery result into these callbacks; each picked file is
		// processed in its own background task.
		EasyImage.handleActivityResult(requestCode, resultCode, data, this, new DefaultCallback() {

			@Override
			public void onImagePickerError(Exception e, EasyImage.ImageSource source, int type) {
				Toast.makeText(getApplicationContext(), AppMessages.get("standard.agenda.agendav2.imagem.msg.anexar.error"),
						Toast.LENGTH_LONG).show();
			}

		    @Override
			public void onImagePicked(List<File> photoFileList, EasyImage.ImageSource source, int type) {
				for (File file : photoFileList) {
					addImagem(file);
				}
		    }

			@Override
			public void onImagePicked(File imageFile, EasyImage.ImageSource source, int type) {
				addImagem(imageFile);
			}

			@Override
			public void onCanceled(EasyImage.ImageSource source, int type) {
				// A cancelled camera capture can leave a photo file behind, which is deleted here.
				if(source == EasyImage.ImageSource.CAMERA) {
					File photoFile = EasyImage.lastlyTakenButCanceledPhoto(PesquisaPerguntaActivity.this);
					if(photoFile != null) photoFile.delete();
				}		
			}

		});
	}

	/**
	 * Returns the facade's image list for the question, the same list gravarImagem appends to.
	 */
	public List<PesquisaImagemTO> getImagens(Long idPergunta) {
		return facade.getImagensPergunta(idPergunta);
	}

	private List<PesquisaImagemTO> gravarImagem(Bitmap imageBmp, byte[] imagem, Long idPergunta){			
		// Thumbnail is forced to 100 x 100 pixels without filtering, so the aspect ratio is not
		// kept.
		Bitmap scaleBitmap = Bitmap.createScaledBitmap(imageBmp, 100, 100, false);
		
		ByteArrayOutputStream blob = new ByteArrayOutputStream();
		scaleBitmap.compress(Bitmap.CompressFormat.PNG, 0 /*ignored for PNG*/, blob);
		byte[] scaleBitmapArray = blob.toByteArray();

		List<PesquisaImagemTO> imagensPergunta;
		
		try{
			// New images get order count + 1, so a question that already has 2 images gets order 3
			// for the next one.
			int ordemImg = this.facade.getImagensPergunta(idPergunta).size();			
	        this.facade.adicionarImagemPesquisaPergunta(imagem, scaleBitmapArray, idPergunta, Long.valueOf(ordemImg + 1));

			imagensPergunta = this.facade.getImagensPergunta(idPergunta);
		}catch(Exception e){
			// On failure the user is warned, the error is logged and null is returned in place of
			// the list.
			imagensPergunta = null;
			WsDialog.showAvisoDialog("Ocorreu um erro durante a gravação da imagem.");
			Log.getLogger(getClass()).error(e.getLocalizedMessage());
		}

		return imagensPergunta;
	}

	public byte[] carregarImagem(String fullPath,Long idPergunta) {	
		byte[] byteArray = null;
		// The file name is the text after the last "/", so "/sdcard/DCIM/foto.jpg" gives
		// "foto.jpg".
		String caminhoDoArquivo[] = fullPath.split("/"); //Quebra a primeira string em um array de string utilizando o caracter / como referencia
		String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length -1]; //O nome do arquivo sempre será o último elemento do array de string retornado.

		if(validarFormatoArquivo(nomeDoArquivo)){
			byteArray = new byte[0];
			try {
				byteArray = WsAndroidImageUtil.converter(fullPath);
			} catch (IOException e) {
				AndroidExceptionHandler.handle(e);
				return null;
			}
			
			Bitmap image = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);
			ByteArrayOutputStream stream = new ByteArrayOutputStream(); 
			image.compress(Bitmap.CompressFormat.PNG, 100, stream);
			List<PesquisaImagemTO> imgs = gravarImagem(image, byteArray, idPergunta);
			tela.atualizaImagens(imgs, idPergunta);
		}else{
			// An unsupported format only shows a warning, posted to the UI thread, and the method
			// returns null.
			runOnUiThread(new Runnable() {
				public void run() {
					WsDialog.showAvisoDialog("validation.formatoinvalido");
				}
			});		
		}

		if(mFile != null){
			mFile.delete();
		}

		return byteArray;
	}

	public boolean validarFormatoArquivo(String nomeDaImagem){
		// Accepts names like "foto.jpg" or "FOTO.PNG" but not mixed case such as "foto.Jpg", nor
		// "foto.JPEG", nor a bare ".png", since at least one character must come before the dot.
		String regex = "(.*/)*.+\\.(png|jpg|bmp|jpeg|PNG|JPG|BMP)$";
		Pattern pattern = Pattern.compile(regex);
		Matcher matcher = pattern.matcher(nomeDaImagem);
		return matcher.matches();
	}

	public String getIdPesquisaResultado() {
		return this.idPesquisaResultado;
	}
    
    public void ExibeImagemFullScreen(Long idPesquisaPerguntaImagem, int position){
		Intent imagemFullscreenIntent = new Intent(this, PesquisaPerguntaImagemFullscreenActivity.class);
		// The full-screen activity receives the question id that the frame resolves for this image
		// id, plus the image's position in the grid.
		imagemFullscreenIntent.putExtra("PerguntaId", this.tela.getIdPergunta(idPesquisaPerguntaImagem.longValue())); 
		imagemFullscreenIntent.putExtra("position", position);
		startActivity(imagemFullscreenIntent);
	}
   
    public boolean isEditavel() {
		return this.isEditavel;
	}
    
    @Override	
    public void onConfigurationChanged(final Configuration newConfig) {	
    	super.onConfigurationChanged(newConfig);
    	 // After a rotation to either orientation the frame lays out its buttons again.
    	 if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE 
                 || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
    		 tela.mostraLayoutBotoes();
         }
	}
    
    private PesquisaListagemActivity getListagemActivity(){
    	// Returns the survey list activity registered in InstanceManager under its class name, or
    	// null when none is registered.
    	PesquisaListagemActivity activity = (PesquisaListagemActivity)InstanceManager.getInstancia(PesquisaListagemActivity.class.getCanonicalName());
    	return activity;
    }
}
