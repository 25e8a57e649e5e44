/*
 * Static helpers for camera and gallery photos. calculateInSampleSize picks a decode scale factor
 * from dimensions already read into BitmapFactory.Options. fixImageOrientation decodes the file,
 * applies the transform named by its EXIF orientation and writes a JPEG, through the private
 * gravar, whose EXIF is then marked normal.
 */
package com.dorrotec.android.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Ajustes de imagens de camera e galeria.
 */
public class ImageUtils {

	/**
	 * Maior potencia de 2 que, dividindo as dimensoes de options.outWidth/outHeight, ainda deixa
	 * ambas maiores ou iguais as pedidas.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int larguraPedida, int alturaPedida) {
		int altura = options.outHeight;
		int largura = options.outWidth;
		int inSampleSize = 1;
		// If neither side exceeds the request, the image is decoded at full size with factor 1.
		if (altura > alturaPedida || largura > larguraPedida) {
			int metadeAltura = altura / 2;
			int metadeLargura = largura / 2;
			// Example: 4000x3000 with 1000x750 requested gives halves of 2000x1500; 1500/1 and
			// 2000/1 pass (factor 2), 1500/2=750 and 1000 pass (factor 4), 1500/4=375 fails, so 4
			// is returned and the decode is 1000x750.
			while ((metadeAltura / inSampleSize) >= alturaPedida && (metadeLargura / inSampleSize) >= larguraPedida) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Grava em destino a imagem de origem girada/espelhada conforme a orientacao EXIF, ja na
	 * posicao correta (orientacao normal). Sem orientacao a corrigir, apenas copia se destino for
	 * outro arquivo.
	 */
	public static void fixImageOrientation(File origem, File destino) throws IOException {
		ExifInterface exif = new ExifInterface(origem.getAbsolutePath());
		int orientacao = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
		Matrix matriz = new Matrix();
		switch (orientacao) {
		case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
			matriz.setScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_ROTATE_180:
			matriz.setRotate(180);
			break;
		case ExifInterface.ORIENTATION_FLIP_VERTICAL:
			matriz.setScale(1, -1);
			break;
		case ExifInterface.ORIENTATION_TRANSPOSE:
			matriz.setRotate(90);
			// setRotate then postScale mirrors after rotating; reversing the order gives a
			// different image for the transposed cases.
			matriz.postScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_ROTATE_90:
			matriz.setRotate(90);
			break;
		case ExifInterface.ORIENTATION_TRANSVERSE:
			matriz.setRotate(-90);
			matriz.postScale(-1, 1);
			break;
		case ExifInterface.ORIENTATION_ROTATE_270:
			matriz.setRotate(-90);
			break;
		default:
			// Covers ORIENTATION_NORMAL and any unknown value; when origem and destino are the
			// same file, nothing is written and the file stays as it was.
			if (!origem.equals(destino)) {
				// Even this plain copy decodes and re-encodes the image as JPEG at quality 95, so
				// destino is never a byte copy of origem.
				gravar(BitmapFactory.decodeFile(origem.getAbsolutePath()), destino);
			}
			return;
		}
		Bitmap original = BitmapFactory.decodeFile(origem.getAbsolutePath());
		if (original == null) {
			throw new IOException("Não foi possível ler a imagem " + origem);
		}
		// The last argument turns on bilinear filtering; the original and the transformed bitmap
		// are both in memory at this point.
		Bitmap corrigida = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), matriz, true);
		gravar(corrigida, destino);
		// The pixels are already upright, so the tag is set to normal; this stops viewers from
		// applying the old rotation a second time.
		ExifInterface exifDestino = new ExifInterface(destino.getAbsolutePath());
		exifDestino.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(ExifInterface.ORIENTATION_NORMAL));
		exifDestino.saveAttributes();
	}

	private static void gravar(Bitmap bitmap, File destino) throws IOException {
		if (bitmap == null) {
			throw new IOException("Imagem inválida");
		}
		// The stream is closed in the finally block even if compress throws, so the file handle is
		// not leaked.
		FileOutputStream out = new FileOutputStream(destino);
		try {
			bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
		} finally {
			out.close();
		}
	}
}
