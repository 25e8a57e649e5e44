/*
 * Starts camera, gallery or chooser activities and turns their results into local files handed to
 * Callbacks. State between the start and the result is kept in private SharedPreferences, so it
 * survives the activity being recreated: the caller's type, and for the camera the path of the
 * file it writes to. handleActivityResult reads both back. A camera result returns that stored
 * file, and gallery results are copied from their content Uris into the cache folder.
 * Configuration writes the folder keys read by criarArquivoFoto.
 */
package com.dorrotec.android.view.widget.easyimage;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Obtem imagens da camera ou da galeria. A activity chama openCamera / openGalleryMultiple /
 * openChooserWithGallery e, em onActivityResult, repassa o resultado a handleActivityResult, que
 * entrega os arquivos prontos nos Callbacks: uma imagem (camera ou escolha simples) em
 * onImagePicked(File), a escolha multipla da galeria em onImagePicked(List). O "type" informado
 * ao abrir volta nos callbacks.
 */
public class EasyImage implements EasyImageConfig {

	public enum ImageSource {
		GALLERY, DOCUMENTS, CAMERA
	}

	public interface Callbacks {
		void onImagePickerError(Exception e, ImageSource source, int type);

		void onImagePicked(File imageFile, ImageSource source, int type);

		void onImagePicked(List<File> imageFiles, ImageSource source, int type);

		void onCanceled(ImageSource source, int type);
	}

	private static final String PREFERENCIAS = "ws.sim3g.easyimage";
	private static final String KEY_ULTIMA_FOTO = "ws.sim3g.last_photo";
	private static final String KEY_TIPO = "ws.sim3g.type";
	private static final String PASTA_PADRAO = "EasyImage";

	/**
	 * Onde as fotos da camera sao gravadas. Por padrao, numa pasta temporaria da aplicacao.
	 */
	public static class Configuration {
		private final Context context;

		private Configuration(Context context) {
			this.context = context;
		}

		/**
		 * Grava as fotos na pasta publica de imagens do aparelho (Pictures/EasyImage).
		 */
		public Configuration saveInRootPicturesDirectory() {
			// The folder name is left unset, so criarArquivoFoto falls back to the default name
			// under the public Pictures directory.
			preferencias(context).edit()
					.putString(BundleKeys.FOLDER_LOCATION, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
					.putBoolean(BundleKeys.PUBLIC_TEMP, false)
					.apply();
			return this;
		}
	}

	public static Configuration configuration(Context context) {
		return new Configuration(context);
	}

	/**
	 * Volta a configuracao ao padrao.
	 */
	public static void clearConfiguration(Context context) {
		preferencias(context).edit()
				.remove(BundleKeys.FOLDER_NAME)
				.remove(BundleKeys.FOLDER_LOCATION)
				.remove(BundleKeys.PUBLIC_TEMP)
				.apply();
	}

	/**
	 * Failing to create the photo folder is rethrown unchecked, so the caller sees it at once
	 * instead of in a callback.
	 */
	public static void openCamera(Activity activity, int type) {
		try {
			Intent intent = criarIntentCamera(activity, type);
			activity.startActivityForResult(intent, REQ_TAKE_PICTURE);
		} catch (IOException e) {
			throw new IllegalStateException("Não foi possível criar o arquivo da foto", e);
		}
	}

	public static void openGalleryMultiple(Activity activity, int type) {
		// The type is stored before launching, because the result arrives later, possibly in a
		// recreated activity.
		guardarTipo(activity, type);
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
		activity.startActivityForResult(intent, REQ_PICK_PICTURE_FROM_GALLERY_MULTIPLE);
	}

	/**
	 * Pergunta entre camera e galeria, com o titulo informado.
	 */
	public static void openChooserWithGallery(Activity activity, String titulo, int type) {
		try {
			// The camera intent is built first, which stores a pending photo path even if the user
			// then picks from the gallery.
			Intent camera = criarIntentCamera(activity, type);
			Intent galeria = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			galeria.setType("image/*");
			Intent chooser = Intent.createChooser(galeria, titulo);
			// The camera is offered as an extra entry in the gallery chooser.
			chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[] { camera });
			activity.startActivityForResult(chooser, REQ_SOURCE_CHOOSER);
		} catch (IOException e) {
			throw new IllegalStateException("Não foi possível criar o arquivo da foto", e);
		}
	}

	/**
	 * Foto da ultima captura pela camera, para apagar quando o usuario cancelou; null se nao ha.
	 */
	public static File lastlyTakenButCanceledPhoto(Context context) {
		String caminho = preferencias(context).getString(KEY_ULTIMA_FOTO, null);
		if (caminho == null) {
			return null;
		}
		File foto = new File(caminho);
		// The stored path is returned only while that file exists.
		return foto.exists() ? foto : null;
	}

	/**
	 * Trata o resultado se o requestCode for de uma chamada do EasyImage; os demais sao ignorados.
	 */
	public static void handleActivityResult(int requestCode, int resultCode, Intent data, Activity activity, Callbacks callbacks) {
		// Any request code in this inclusive range is treated as one of this class's.
		if (requestCode < REQ_PICK_PICTURE_FROM_DOCUMENTS || requestCode > REQ_SOURCE_CHOOSER) {
			return;
		}
		// The type comes back from preferences, or 0 if none was stored.
		int tipo = preferencias(activity).getInt(KEY_TIPO, 0);
		ImageSource fonte = fonte(requestCode, data);
		if (resultCode != Activity.RESULT_OK) {
			// A cancel leaves the pending photo path stored, so lastlyTakenButCanceledPhoto can
			// still find the file.
			callbacks.onCanceled(fonte, tipo);
			return;
		}
		try {
			if (fonte == ImageSource.CAMERA) {
				File foto = lastlyTakenButCanceledPhoto(activity);
				if (foto == null) {
					throw new IOException("A foto da câmera não foi encontrada");
				}
				// The path is cleared once the photo is found, so a later result does not return
				// the same file.
				preferencias(activity).edit().remove(KEY_ULTIMA_FOTO).apply();
				callbacks.onImagePicked(foto, fonte, tipo);
			} else {
				List<File> arquivos = copiarSelecionados(activity, data);
				if (arquivos.isEmpty()) {
					throw new IOException("Nenhuma imagem selecionada");
				}
				if (requestCode == REQ_PICK_PICTURE_FROM_GALLERY_MULTIPLE) {
					callbacks.onImagePicked(arquivos, fonte, tipo);
				} else {
					// A single-pick request hands over only the first copied file.
					callbacks.onImagePicked(arquivos.get(0), fonte, tipo);
				}
			}
		} catch (Exception e) {
			// Exceptions thrown by the onImagePicked callbacks also land here, because they run
			// inside the try.
			callbacks.onImagePickerError(e, fonte, tipo);
		}
	}

	private static ImageSource fonte(int requestCode, Intent data) {
		switch (requestCode) {
		case REQ_TAKE_PICTURE:
			return ImageSource.CAMERA;
		case REQ_PICK_PICTURE_FROM_DOCUMENTS:
			return ImageSource.DOCUMENTS;
		case REQ_SOURCE_CHOOSER:
			// A galeria devolve o Uri escolhido; a camera grava no arquivo combinado e nao devolve.
			return (data == null || (data.getData() == null && data.getClipData() == null)) ? ImageSource.CAMERA : ImageSource.GALLERY;
		default:
			// The multiple-gallery request code ends here as well.
			return ImageSource.GALLERY;
		}
	}

	private static Intent criarIntentCamera(Activity activity, int type) throws IOException {
		guardarTipo(activity, type);
		File foto = criarArquivoFoto(activity);
		preferencias(activity).edit().putString(KEY_ULTIMA_FOTO, foto.getAbsolutePath()).apply();
		// The authority is the package name plus ".fileprovider"; FileProvider throws if no
		// provider with a matching path is declared.
		Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".fileprovider", foto);
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		// The grants let the camera app write the photo through the content Uri.
		intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
		return intent;
	}

	private static File criarArquivoFoto(Context context) throws IOException {
		SharedPreferences prefs = preferencias(context);
		String local = prefs.getString(BundleKeys.FOLDER_LOCATION, null);
		String nomePasta = prefs.getString(BundleKeys.FOLDER_NAME, PASTA_PADRAO);
		// With no configured location, photos go to the app's cache directory.
		File pasta = local != null ? new File(local, nomePasta) : new File(context.getCacheDir(), nomePasta);
		if (!pasta.exists() && !pasta.mkdirs()) {
			throw new IOException("Não foi possível criar a pasta " + pasta);
		}
		// Names carry millisecond precision; two calls in the same millisecond produce the same
		// name.
		String nome = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.US).format(new Date());
		return new File(pasta, "IMG_" + nome + ".jpg");
	}

	private static List<File> copiarSelecionados(Context context, Intent data) throws IOException {
		List<Uri> uris = new ArrayList<Uri>();
		if (data != null) {
			ClipData clip = data.getClipData();
			// ClipData is read first, because multiple selection returns its items there instead
			// of through getData.
			if (clip != null) {
				for (int i = 0; i < clip.getItemCount(); i++) {
					uris.add(clip.getItemAt(i).getUri());
				}
			} else if (data.getData() != null) {
				uris.add(data.getData());
			}
		}
		List<File> arquivos = new ArrayList<File>();
		File pasta = new File(context.getCacheDir(), PASTA_PADRAO);
		if (!pasta.exists() && !pasta.mkdirs()) {
			throw new IOException("Não foi possível criar a pasta " + pasta);
		}
		for (int i = 0; i < uris.size(); i++) {
			// The index suffix keeps names distinct within one call, even when the clock does not
			// advance.
			File destino = new File(pasta, "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg");
			InputStream in = context.getContentResolver().openInputStream(uris.get(i));
			// A null stream is turned into an IOException, so the whole pick is reported as an
			// error.
			if (in == null) {
				throw new IOException("Não foi possível ler " + uris.get(i));
			}
			OutputStream out = new FileOutputStream(destino);
			try {
				byte[] buffer = new byte[8192];
				int lidos;
				while ((lidos = in.read(buffer)) != -1) {
					out.write(buffer, 0, lidos);
				}
			} finally {
				// The streams are closed even when copying fails.
				in.close();
				out.close();
			}
			arquivos.add(destino);
		}
		return arquivos;
	}

	private static void guardarTipo(Context context, int type) {
		// apply writes asynchronously, but later reads in the same process already see the new
		// value.
		preferencias(context).edit().putInt(KEY_TIPO, type).apply();
	}

	private static SharedPreferences preferencias(Context context) {
		return context.getSharedPreferences(PREFERENCIAS, Context.MODE_PRIVATE);
	}
}
