package com.dorrotec.android.view.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Base64;

import com.dorrotec.android.impl.ActivityAtualHolder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;

/**
 * Conversoes e reducoes de imagens usadas nas telas.
 */
public class WsAndroidImageUtil {

	private static final String[] EXTENSOES_IMAGEM = { "jpg", "jpeg", "png", "bmp", "gif", "webp" };

	/**
	 * Converte "#RRGGBB", "RRGGBB" ou "#AARRGGBB" em cor; sem alfa, a cor e opaca.
	 */
	public static int converteStringToColor(String cor) {
		String hex = cor.replace("#", "").trim();
		long valor = Long.parseLong(hex, 16);
		if (hex.length() <= 6) {
			valor |= 0xFF000000L;
		}
		return (int) valor;
	}

	/**
	 * Diz se o nome de arquivo tem extensao de imagem (jpg, jpeg, png, bmp, gif, webp).
	 */
	public boolean validarFormatoArquivoImagem(String nomeArquivo) {
		if (nomeArquivo == null) {
			return false;
		}
		int ponto = nomeArquivo.lastIndexOf('.');
		if (ponto < 0) {
			return false;
		}
		String extensao = nomeArquivo.substring(ponto + 1).toLowerCase(Locale.ROOT);
		for (String e : EXTENSOES_IMAGEM) {
			if (e.equals(extensao)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Diz se o arquivo escolhido e uma imagem: pelo tipo informado pelo ContentResolver ou, sem
	 * tipo, pela extensao do nome.
	 */
	public static boolean validateImageFile(Uri uri, Context context) {
		if (uri == null) {
			return false;
		}
		String tipo = context.getContentResolver().getType(uri);
		if (tipo != null) {
			return tipo.startsWith("image/");
		}
		return new WsAndroidImageUtil().validarFormatoArquivoImagem(uri.getLastPathSegment());
	}

	/**
	 * Le o arquivo inteiro.
	 */
	public static byte[] converter(String caminhoArquivo) throws IOException {
		InputStream in = new FileInputStream(new File(caminhoArquivo));
		try {
			return lerTudo(in);
		} finally {
			in.close();
		}
	}

	/**
	 * Reduz o bitmap para que o maior lado tenha no maximo tamanhoMaximo pixels, mantendo a
	 * proporcao. Um bitmap ja menor volta como esta.
	 */
	public static Bitmap reduzirDimensoes(Bitmap imagem, int tamanhoMaximo) {
		int largura = imagem.getWidth();
		int altura = imagem.getHeight();
		if (largura <= tamanhoMaximo && altura <= tamanhoMaximo) {
			return imagem;
		}
		float escala = (float) tamanhoMaximo / Math.max(largura, altura);
		return Bitmap.createScaledBitmap(imagem, Math.max(1, Math.round(largura * escala)), Math.max(1, Math.round(altura * escala)), true);
	}

	/**
	 * Le a imagem do Uri (pela tela atual), reduz o maior lado a tamanhoMaximo e devolve em JPEG.
	 */
	public static byte[] createScaledBitmap(Uri imagem, int tamanhoMaximo) throws IOException {
		Context context = ActivityAtualHolder.getActivityAtual();
		InputStream in = context.getContentResolver().openInputStream(imagem);
		if (in == null) {
			throw new IOException("Imagem não encontrada: " + imagem);
		}
		byte[] bytes;
		try {
			bytes = lerTudo(in);
		} finally {
			in.close();
		}
		return createScaledBitmap(bytes, tamanhoMaximo);
	}

	/**
	 * Reduz a imagem para que o maior lado tenha no maximo tamanhoMaximo e devolve em JPEG.
	 */
	public static byte[] createScaledBitmap(byte[] imagem, int tamanhoMaximo) {
		Bitmap bitmap = decodificarReduzido(imagem, tamanhoMaximo, tamanhoMaximo);
		return comprimir(reduzirDimensoes(bitmap, tamanhoMaximo), 90);
	}

	/**
	 * Le o arquivo, reduz para caber em larguraMaxima x alturaMaxima (mantendo a proporcao) e
	 * devolve em JPEG com a qualidade informada (0-100).
	 */
	public static byte[] createScaledBitmap(String caminhoArquivo, int larguraMaxima, int alturaMaxima, int qualidade) throws IOException {
		Bitmap bitmap = decodificarReduzido(converter(caminhoArquivo), larguraMaxima, alturaMaxima);
		float escala = Math.min(1f, Math.min((float) larguraMaxima / bitmap.getWidth(), (float) alturaMaxima / bitmap.getHeight()));
		if (escala < 1f) {
			bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * escala)), Math.max(1, Math.round(bitmap.getHeight() * escala)), true);
		}
		return comprimir(bitmap, qualidade);
	}

	public static Bitmap convertInputreantoBitmap(InputStream in) {
		return BitmapFactory.decodeStream(in);
	}

	/**
	 * PNG em Base64.
	 */
	public static String convertBitmapToString(Bitmap bitmap) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		return Base64.encodeToString(out.toByteArray(), Base64.DEFAULT);
	}

	/**
	 * Imagem em Base64 para Bitmap; null se o texto nao for uma imagem.
	 */
	public static Bitmap convertStringToBitmap(String base64) {
		byte[] bytes = Base64.decode(base64, Base64.DEFAULT);
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	public static Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		int largura = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
		int altura = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
		Bitmap bitmap = Bitmap.createBitmap(largura, altura, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Copia do bitmap com os cantos arredondados no raio informado (pixels).
	 */
	public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int raio) {
		Bitmap saida = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(saida);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
		canvas.drawARGB(0, 0, 0, 0);
		paint.setColor(Color.BLACK);
		canvas.drawRoundRect(new RectF(rect), raio, raio, paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		canvas.drawBitmap(bitmap, rect, rect, paint);
		return saida;
	}

	/**
	 * Grava o bitmap como PNG no cache da aplicacao e devolve o arquivo.
	 */
	public static File saveTempImage(Activity activity, Bitmap bitmap) throws IOException {
		File pasta = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
		File arquivo = new File(pasta, "imagem_temp.png");
		FileOutputStream out = new FileOutputStream(arquivo);
		try {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			out.close();
		}
		return arquivo;
	}

	private static Bitmap decodificarReduzido(byte[] bytes, int larguraMaxima, int alturaMaxima) {
		BitmapFactory.Options opcoes = new BitmapFactory.Options();
		opcoes.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opcoes);
		int amostra = 1;
		while (opcoes.outWidth / (amostra * 2) >= larguraMaxima && opcoes.outHeight / (amostra * 2) >= alturaMaxima) {
			amostra *= 2;
		}
		opcoes = new BitmapFactory.Options();
		opcoes.inSampleSize = amostra;
		Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opcoes);
		if (bitmap == null) {
			throw new IllegalArgumentException("Arquivo não é uma imagem válida");
		}
		return bitmap;
	}

	private static byte[] comprimir(Bitmap bitmap, int qualidade) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, qualidade, out);
		return out.toByteArray();
	}

	private static byte[] lerTudo(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int lidos;
		while ((lidos = in.read(buffer)) != -1) {
			out.write(buffer, 0, lidos);
		}
		return out.toByteArray();
	}
}
