/*
 * An activity that shows the images stored for one idAtendTipoRuptura and lets the user add images
 * from the camera or the gallery and remove the selected ones. The intent extras give the ids and
 * the ruptura label, RupturaImagemFrame builds the grid, and PromotorAtendimentoRupturaLogic
 * loads, stores and removes images. A camera capture is written to the temporary file in mFile,
 * whose path is kept in the saved instance state. onActivityResult passes that file, or the
 * gallery path, to carregarImagem, which shrinks and recompresses the image, stores it and adds it
 * to the grid. Pressing back returns both ids, with RESULT_OK only when the grid still holds
 * images.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidImageUtil;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsContextMenu;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.RupturaImagemTO;
import com.dorrotec.sim3g.modulo.atendimentov3.logic.api.atendimento.promotor.PromotorAtendimentoRupturaLogic;
import com.dorrotec.util.api.IImagem;
import com.dorrotec.util.api.date.DateUtil;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RupturaImagemActivity extends ActionBarActivity {

	/**
	 * Target file for a camera capture: set by getFilePhoto, read back in onActivityResult and
	 * saved in onSaveInstanceState.
	 */
	private File mFile = null;
	/**
	 * The two request codes let onActivityResult tell a camera result from a gallery result.
	 */
	private static final int REQUEST_CAMERA = 10001;
	private static final int SELECT_FILE = 20002;

	private Long idAtendTipoRuptura;
	private Long idProduto;
	private String ruptura;

	private PromotorAtendimentoRupturaLogic logic;
	private RupturaImagemFrame frame;

	public static class Parametro {
		public static final String ID_TIPO_RUPTURA = "ID_RUPTURA";
		public static final String RUPTURA = "RUPTURA";
		public static final String ID_PRODUTO = "ID_PRODUTO";

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the capture path so that a camera result arriving after the activity was
		// recreated still finds its file.
		if (savedInstanceState != null && savedInstanceState.getString("mFile") != null) {
			mFile = new File(savedInstanceState.getString("mFile"));
		}
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Bundle.getLong yields 0 for a missing key; without any extras both ids stay null.
			idAtendTipoRuptura = extras.getLong(Parametro.ID_TIPO_RUPTURA);
			ruptura = extras.getString(Parametro.RUPTURA);
			idProduto = extras.getLong(Parametro.ID_PRODUTO);
		}
		logic = new PromotorAtendimentoRupturaLogic();

		frame = new RupturaImagemFrame(this);
		frame.setSubtitle(ruptura);

		setContentView(frame.getRootView());

		runOnUiThread(new Runnable() {
			public void run() {
				try {

					// Loads the images already stored for this idAtendTipoRuptura; any failure
					// goes to AndroidExceptionHandler instead of ending onCreate.
					frame.addAllRupturaImagem(logic.buscarRupturaImagens(idAtendTipoRuptura));

				} catch (Throwable e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (mFile != null) {
			outState.putString("mFile", mFile.getAbsolutePath());
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Item ids 2 and 3 are the ones matched in onOptionsItemSelected.
		menu.add(0, 2, 0, "remover").setIcon(R2.drawable.ic_branco_remover).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		menu.add(0, 3, 0, "Adicionar").setIcon(R2.drawable.ic_branco_img_add).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		
		return true;
	}

	public boolean onOptionsItemSelected(MenuItem item) {

		boolean retorno = false;

		switch (item.getItemId()) {
		case 2:
			// The confirmation is shown only when something is selected, and its message key
			// switches to the plural form for more than one item.
			if (frame.getAdpter().countSelectedItems() > 0) {

				WsDialog.showConfirmation("alerta.confirmar.remocao", frame.getAdpter().countSelectedItems() > 1 ? "alerta.remover.imagem.plural" : "alerta.remover.imagem",
						new DialogOnResultListener() {
							public void onResultHandler(EButtonResult result) throws Exception {
								if (result == EButtonResult.OK) {

									// Items leave the adapter first, then storage by id, then the
									// grid height is recomputed; the cast relies on every adapter
									// item being a RupturaImagemTO.
									List<IImagem> lista = frame.getAdpter().removeSelectedItemsReturn();

									/*
									 * Coleta todos identificadores das imagens selecionadas
									 */
									Set<Long> ids = new HashSet<Long>(lista.size());
									for (IImagem iImagem : lista) {
										Long chave = ((RupturaImagemTO) iImagem).getId();
										ids.add(chave);
									}

									/*
									 * Remove as imagens citadas pelos identificadores
									 */
									logic.removerRupturaImagem(ids);
									frame.atualizaGridView();
								}

							}
						});

			}
			// The click counts as handled even when nothing was selected.
			retorno = true;
			break;

		case 3:
			final WsContextMenu wsContextMenu = new WsContextMenu(this);

			wsContextMenu.addItem(R2.drawable.ic_mono_camera, "label.adicionar.imagem.via.camera", new WsContextMenu.OnItemClickListener() {

				public void onItemClick() throws Exception {
					abrirCamera();
				}
			});

			wsContextMenu.addItem(R2.drawable.ic_mono_img, "label.adicionar.imagem.via.galeria", new WsContextMenu.OnItemClickListener() {

				public void onItemClick() throws Exception {
					abrirGaleria();
				}
			});

			wsContextMenu.setDialogTitle("label.adicionar.imagem.via");
			wsContextMenu.show();

			retorno = true;
			break;

		}
		return retorno;
	}

	/**
	 * The first TextView child of the toolbar is taken as the title; null if none.
	 */
	public TextView getActionBarTitle(Toolbar toolbar) {

		TextView tvTitle = null;
		for (int i = 0; i < toolbar.getChildCount(); i++) {
			final View child = toolbar.getChildAt(i);
			if (child instanceof TextView) {
				tvTitle = (TextView) child;
				break;
			}
		}
		return tvTitle;
	}

	/**
	 * The last toolbar child is taken as the subtitle; null when it is not a TextView.
	 */
	public TextView getActionBarSubTitle(Toolbar toolbar) {
		TextView tvSubtitle = null;
		final int childCount = toolbar.getChildCount();
		final View child = toolbar.getChildAt(childCount - 1);
		if (child != null && child instanceof TextView) {
			tvSubtitle = (TextView) child;
		}
		return tvSubtitle;
	}

	public Toolbar getActionBarView() {
		Window window = getWindow();
		View v = window.getDecorView();
		return v != null ? (Toolbar) v.findViewById(R2.id.action_bar_container).findViewById(R2.id.action_bar) : null;
	}

	public boolean validarFormatoArquivo(String ImageName) {
		// Matches names ending in the listed extensions in lower case or all capitals only:
		// "a.jpg" and "x/a.PNG" match, "a.Jpg" and "a.gif" do not.
		String statePatern = "(.*/)*.+\\.(png|jpg|bmp|jpeg|PNG|JPG|BMP)$";
		Pattern pattern = Pattern.compile(statePatern);
		Matcher matcher = pattern.matcher(ImageName);
		return matcher.matches();
	}

	public void abrirCamera() {
		Intent cameraIntent = getFilePhoto("imagem");
		if (cameraIntent != null) {
			startActivityForResult(cameraIntent, REQUEST_CAMERA);
		}
	}

	public void abrirGaleria() {
		Intent i = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

		startActivityForResult(i, SELECT_FILE);

	}

	private Intent getFilePhoto(final String tipo) {
		// The file goes in the sim3g folder of external storage; '/' in the date text becomes '-'
		// so the name holds no path separators. On failure the handler is called and null stops
		// abrirCamera.
		File dir = new File(Environment.getExternalStorageDirectory() + "/sim3g");
		try {
			mFile = File.createTempFile("sim3g-atendimento-ruptura-" + tipo + DateUtil.dateHourToString(DateUtil.newDate()).replace('/', '-'), ".png", dir);
		} catch (IOException e) {
			AndroidExceptionHandler.handle(e);
			return null;
		}
		Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		// EXTRA_OUTPUT makes the camera write the picture to mFile, so the camera branch of
		// onActivityResult reads the file, not the returned intent.
		cameraIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, Uri.fromFile(mFile));
		return cameraIntent;
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Results other than RESULT_OK are ignored.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CAMERA) {
				carregarImagem(mFile);

			} else if (requestCode == SELECT_FILE) {
				Uri selectedImage = data.getData();
				String[] filePathColumn = { MediaStore.Images.Media.DATA };

				// The gallery Uri is turned into a file path through the MediaStore DATA column; a
				// null or empty cursor loads nothing.
				Cursor cursor = getContentResolver().query(selectedImage, filePathColumn, null, null, null);

				if (cursor != null && !cursor.isClosed()) {
					if (cursor.moveToFirst()) {
						int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
						String picturePath = cursor.getString(columnIndex);
						// Hands the cursor to the activity lifecycle, which closes it.
						startManagingCursor(cursor);
						carregarImagem(picturePath);
					}
				}
			}
		}
	}

	/**
	 * Camera path: loads the captured file, then deletes it.
	 */
	private void carregarImagem(File mFile) {
		carregarImagem(mFile.getAbsolutePath());
		mFile.delete();
	}

	public void carregarImagem(final String fullPath) {

		// The last path segment is the file name checked by extension.
		String[] caminhoDoArquivo = fullPath.split("/");
		String nomeDoArquivo = caminhoDoArquivo[caminhoDoArquivo.length - 1];
		if (validarFormatoArquivo(nomeDoArquivo)) {

			byte[] byteArray = new byte[0];
			try {
				byteArray = WsAndroidImageUtil.converter(fullPath);
			} catch (IOException e) {

				e.printStackTrace();
				return;
			}
			// Decodes the bytes, scales through reduzirDimensoes with 640, then recompresses as
			// JPEG at quality 95.
			Bitmap decodeByteArray = WsAndroidImageUtil.reduzirDimensoes(BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length), 640);

			ByteArrayOutputStream decodeByteArrayComp = new ByteArrayOutputStream();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			decodeByteArray.compress(Bitmap.CompressFormat.JPEG, 95, baos);

			byte[] scaledBitmapArray = baos.toByteArray();

			RupturaImagemTO img = new RupturaImagemTO();
			img.setImagem(scaledBitmapArray);
			img.setIdAtenTipoRuptura(idAtendTipoRuptura);
			try {
				// The returned id is set on the TO so a later removal can find it; the image
				// reaches the grid only if storing succeeds.
				Long idRupturaImagem = logic.gravarRupturaImagem(img);
				img.setId(idRupturaImagem);
				apagaImagem(new File(Environment.getExternalStorageDirectory() + "/sim3g"));
				frame.addRupturaImagem(img);
			} catch (Throwable e) {
				AndroidExceptionHandler.handle(e);
			}

		} else {
			// A name with an unaccepted extension only brings up a warning dialog.
			runOnUiThread(new Runnable() {
				public void run() {
					WsDialog.showAvisoDialog("validation.formatoinvalido");
				}
			});
		}
	}

	/**
	 * Deletes every plain file whose name contains ".png" directly inside the folder, subfolders
	 * untouched; this includes the camera's temporary files.
	 */
	private static void apagaImagem(File path) {

		if (path.exists()) {
			File[] files = path.listFiles();
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory() == false) {
					if (files[i].getName().contains(".png")) {

						files[i].delete();
					}

				}
			}
		}
	}

	public void onBackPressed() {

		// Both branches return the two ids so the caller knows which record was edited; only the
		// result code differs.
		if (frame.getAdpter().getAllItems().size() > 0) {
			Intent it = new Intent();
			it.putExtra(Parametro.ID_TIPO_RUPTURA, idAtendTipoRuptura);
			it.putExtra(Parametro.ID_PRODUTO, idProduto);
			setResult(RESULT_OK, it);
		} else {
			Intent it = new Intent();
			it.putExtra(Parametro.ID_TIPO_RUPTURA, idAtendTipoRuptura);
			it.putExtra(Parametro.ID_PRODUTO, idProduto);
			setResult(RESULT_CANCELED, it);
		}

		super.onBackPressed();
	}

}
