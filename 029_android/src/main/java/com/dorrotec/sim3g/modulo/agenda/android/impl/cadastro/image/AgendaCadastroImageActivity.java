/*
 * Lets the user attach images to the schedule entry whose id arrives in the "idAgendamento" extra,
 * taking them from the gallery or the camera and showing them in an AgendaCadastroImageFrame.
 * onCreate builds the facade for the logged-in user, registers the frame as its listener and
 * requests the images, then works out whether the user may add images and passes that flag to the
 * frame to build the view. Menu choices start the picker or the camera. onActivityResult decodes
 * the returned images on a worker thread and hands each one to the frame on the UI thread; the
 * frame then sends the updated list back through alteraImageList.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.image;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.view.MenuItemCompat;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.util.ImageSelect;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.ImagemImp;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacade;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoFacadeFactory;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AgendaCadastroImageActivity extends ActionBarActivity {
	private String idUsuario;
	private IAgendamentoFacade facade;
	private long idAgendamento;
	/**
	 * Request code that onActivityResult uses to recognise a camera capture.
	 */
	private static final int CAMERA_PIC_REQUEST = 2500;
	private static final int SELECT_PIC_REQUEST = 25001;
	/**
	 * Temporary file the camera writes into; abrirCamera creates it, onActivityResult reads and
	 * deletes it, and its path is kept in the saved state under "mFile".
	 */
	private File mFile;
	/**
	 * True when the facade reports the user as the entry's creator, or when the entry is new (id
	 * 0); only then does the add submenu get gallery and camera items.
	 */
	private boolean isUsuarioGerador;

	/**
	 * Tutorial highlight targets, filled by the runnables posted from the menu and by the frame's
	 * getTutorialTO, which builds the tutorial from this list.
	 */
	List<WSTutorialConfiguracao> configList = new ArrayList<>();

	private AgendaCadastroImageFrame tela;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera file path, so a capture that completes after the activity was
		// recreated still finds its file.
		if (savedInstanceState != null) {
			final String caminhoFile = savedInstanceState.getString("mFile");
			if (caminhoFile != null) {
				mFile = new File(caminhoFile);
			}
		}
		this.tela = new AgendaCadastroImageFrame(this);

		// instancia a facade e configura a tela
		final ILoginController loginController = ServiceManager.get(ILoginController.class);
		final IUsuarioSessao usuarioSessao = loginController.getUsuarioSessao();
		this.idUsuario = String.valueOf(usuarioSessao.getUsuarioLogadoTO().getIdUsuario());

		idAgendamento = getIntent().getExtras().getLong("idAgendamento");

		final IAgendamentoFacadeFactory factory = ServiceManager.get(IAgendamentoFacadeFactory.class);
		try {
			facade = factory.createFrom(idAgendamento, Long.parseLong(this.idUsuario));
			facade.getEventDelegator().addListener(tela);
			// The frame is registered as a listener before the images are requested, so any image
			// callback reaches it before getRootView builds the gallery from its list.
			facade.getImagens("");

			// An id of 0 is treated as a new entry owned by the current user.
			if (this.idAgendamento != 0) {
				this.isUsuarioGerador = facade.isAgendamentoUsuarioGerador(Long.parseLong(idUsuario));
			} else {
				this.isUsuarioGerador = true;
			}
		} catch (final Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		setContentView(tela.getRootView(this.isUsuarioGerador));
		exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_CadastroImagem.toString(), true);
	}

	@Override
	public boolean onCreateOptionsMenu(final Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The menu follows the gallery mode: when the gallery asks for no edit menu it shows the
		// add submenu (id 2), otherwise edit (id 3) and remove (id 4).
		if (!tela.getGallery().exibirMenuEdicao()) {
			final SubMenu buttonNovo = menu.addSubMenu(0, 2, 0, AppMessages.get("adicionar"));

			// adicionar do menu abaixo está dentro do IF para habilitar e desabilitar
			// dependendo do usuario ser o dono OU se é um novo agendamento
			if (this.isUsuarioGerador) {
				buttonNovo.add(0, 0, 0, AppMessages.get("standard.atendimentov3.menu.justificativa.imagem.galeria"))
						.setIcon(R2.drawable.ic_mono_img);
				// The camera item is added only when the device reports at least one camera.
				if (Camera.getNumberOfCameras() > 0) {
					buttonNovo.add(0, 1, 0, AppMessages.get("standard.atendimentov3.menu.justificativa.imagem.camera"))
							.setIcon(R2.drawable.ic_mono_camera);
				}
			}

			final MenuItem subMenu1Item = buttonNovo.getItem();
			subMenu1Item.setIcon(R2.drawable.ic_mono_adicionar);
			MenuItemCompat.setShowAsAction(subMenu1Item, MenuItem.SHOW_AS_ACTION_ALWAYS);

			// Posting the lookup defers findViewById(2) to a later pass of the message loop, after
			// the action bar has created the item's view, so it can be registered as a tutorial
			// target.
			new Handler().post(new Runnable() {
				@Override
				public void run() {

					final View menuItemView = findViewById(2);
					AgendaCadastroImageActivity.this.configList.add(WSTutorialConfiguracao.builder.view(menuItemView)
							.style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroImagem_btnAdicionar)
							.gravity(Gravity.LEFT | Gravity.BOTTOM).build());

				}
			});

		} else {
			final MenuItem buttonEditar = menu.add(0, 3, 3, AppMessages.get("button.editar"));
			buttonEditar.setIcon(R2.drawable.ic_mono_editar);
			MenuItemCompat.setShowAsAction(buttonEditar, MenuItem.SHOW_AS_ACTION_IF_ROOM);

			new Handler().post(new Runnable() {
				@Override
				public void run() {

					final View menuItemView = findViewById(3);
					AgendaCadastroImageActivity.this.configList.add(WSTutorialConfiguracao.builder.view(menuItemView)
							.style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroImagem_btnEditar)
							.gravity(Gravity.LEFT | Gravity.BOTTOM).build());

				}
			});

			final MenuItem buttonRemover = menu.add(0, 4, 4, AppMessages.get("agenda.button.remover"));
			buttonRemover.setIcon(R2.drawable.ic_mono_remover);
			MenuItemCompat.setShowAsAction(buttonRemover, MenuItem.SHOW_AS_ACTION_IF_ROOM);

			new Handler().post(new Runnable() {
				@Override
				public void run() {

					final View menuItemView = findViewById(4);
					AgendaCadastroImageActivity.this.configList.add(WSTutorialConfiguracao.builder.view(menuItemView)
							.style(Overlay.Style.Circle).codigo(EWSTutorialControle.AGE_AGENDA_CadastroImagem_btnRemover)
							.gravity(Gravity.LEFT | Gravity.BOTTOM).build());

				}
			});
		}

		// The help item (id 100) replays the tutorial on request; onCreate shows it with true as
		// the last argument instead.
		final MenuItem btnAjuda = menu.add(0, 100, 100, AppMessages.get("configuracao.modulo.tutorial.ajuda"));
		btnAjuda.setIcon(R2.drawable.ic_mono_help_dp24);
		MenuItemCompat.setShowAsAction(btnAjuda, MenuItem.SHOW_AS_ACTION_NEVER);

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(final MenuItem item) {
		super.onOptionsItemSelected(item);
		// Ids match those given in onCreateOptionsMenu: 0 gallery, 1 camera, 3 edit description, 4
		// remove, 100 help; the submenu parent (id 2) falls to default.
		switch (item.getItemId()) {
		case 0: // abrir galeria
			abrirGaleria();
			break;
		case 1: // abrir camera
			abrirCamera();
			break;
		case 3: // editar descrição imagem selecionada
			this.tela.getGallery().showInputDescricao();
			break;
		case 4: // remover imagem da lista
			this.tela.getGallery().removerImagemSelecionada();
			break;

		case 100:
			exibirTutorial(tela, EWSTutorialTela.AGE_AGENDA_CadastroImagem.toString(), false);
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			break;
		}
		return false;
	}

	/**
	 * Called by the frame after each gallery change; a null facade (creation failed) or a null
	 * list is ignored.
	 */
	public void alteraImageList(List<AgendaImagemTO> imageList) {
		if (this.facade != null && imageList != null) {
			try {
				this.facade.alteraImagemList(imageList);
			} catch (final Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	public void abrirCamera() {
		try {
			// The capture goes to a new temp file named "agenda…png" under sim3g/temp on external
			// storage, and its URI is handed to the camera as EXTRA_OUTPUT, so the image is read
			// from mFile rather than from the result intent.
			final File dir = new File(Environment.getExternalStorageDirectory() + "/sim3g/temp");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			mFile = null;
			mFile = File.createTempFile("agenda", ".png", dir);

			final Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));

			startActivityForResult(cameraIntent, CAMERA_PIC_REQUEST);
		} catch (final IOException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	private void abrirGaleria() {
		ImageSelect.fromGallery(this);

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		// A non-cancelable progress dialog covers the screen while a worker thread loads the
		// images; the thread dismisses it at the end whatever the result code.
		final ProgressDialog dialog = ProgressDialog.show(this, null, AppMessages.get("label.aguarde.pontuado"), true, false);
		new Thread() {
			@Override
			public void run() {
				// Gives the worker thread a Looper in case code run from it creates a Handler.
				Looper.prepare();
		if (resultCode == Activity.RESULT_OK) {
			// imagem tirada na câmera
			if (requestCode == CAMERA_PIC_REQUEST) {
				try {
					// Camera result: the image is loaded from mFile, and the temp file is then
					// deleted whether or not loading succeeded.
					carregarImagem(Uri.fromFile(mFile), mFile.getName());
				} catch (final Exception e) {
					AndroidExceptionHandler.handle(e);
				}
				if (mFile != null) {
					if (mFile.delete()) {
						Log.getLogger(getClass()).debug("A imagem capturada na agenda (" + mFile.getAbsolutePath() + ") foi excluida.");
					} else {
						Log.getLogger(getClass()).error("Não foi possível excluir a imagem capturada na agenda.");
					}
				}
				// pegando uma imagem da lista
			} else if ((requestCode == 1024 || requestCode == 2048) && data != null && data.getData() != null) {
				// Single pick with code 1024 or 2048: the URI is checked as an image file first;
				// if it fails, a format error dialog is shown on the UI thread instead.
				if (WsAndroidImageUtil.validateImageFile(data.getData(), AgendaCadastroImageActivity.this)) {
					final Uri imagem = data.getData();
					try {
						carregarImagem(data.getData(), ImageSelect.getFileName(getContentResolver(), imagem));
					} catch (final Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				} else {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							new WsDialogNovo.Builder(AgendaCadastroImageActivity.this).message("validation.formatoinvalido").textPositiveButton("button.ok").show();
						}
					});
					
				}
				// pegando mais de uma imagem de uma vez
			} else if (requestCode == 2048 && data != null && data.getClipData() != null) {
				// Multiple selection under code 2048 with no single data URI: each clip item is
				// loaded in turn, and a failure on one is reported without stopping the rest.
				final ClipData clipdata = data.getClipData();
				for (int i = 0; i < clipdata.getItemCount(); i++) {
					final Uri imagem = clipdata.getItemAt(i).getUri();
					try {
						carregarImagem(imagem, ImageSelect.getFileName(getContentResolver(), imagem));
					} catch (final Exception e) {
						AndroidExceptionHandler.handle(e);
					}
				}
			}
		}
				dialog.dismiss();
			}
		}.start();
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Scales the image at the URI with createScaledBitmap, passing 1024 as its size argument, and
	 * labels it with the file name. It runs on the worker thread, so the gallery update is posted
	 * to the UI thread.
	 */
	public void carregarImagem(Uri imagem, String fileName) throws Exception {
		final ImagemImp img = new ImagemImp();
		img.setImagem(WsAndroidImageUtil.createScaledBitmap(imagem, 1024));
		img.setDescricao(fileName);

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				AgendaCadastroImageActivity.this.tela.atualizarGaleria(img);
			}
		});
	}

	@Override
	public void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mFile != null) {
			outState.putString("mFile", mFile.getAbsolutePath());
		}
	}

	@Override
	public void onBackPressed() {
		// The gallery decides whether back may leave the screen; when it returns false the event
		// goes no further.
		final boolean podeVoltar = this.tela.getGallery().onBackPressed();
		if (podeVoltar) {
			super.onBackPressed();
		}
	}

	/**
	 * Parcelable holder that writes an array of parcelables with writeParcelableArray.
	 */
	class ImagemList implements Parcelable {
		Parcelable[] imagens = null;

		@Override
		public int describeContents() {
			return 0;
		}

		public void setImagemList(final Parcelable[] imagens) {
			this.imagens = imagens;
		}

		@Override
		public void writeToParcel(final Parcel dest, final int flags) {
			dest.writeParcelableArray(imagens, flags);
		}
	}

}
