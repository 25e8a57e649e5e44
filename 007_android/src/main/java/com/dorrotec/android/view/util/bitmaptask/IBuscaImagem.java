/*
 * Image source for BitmapViewTask, called on a background thread with a key and a fallback bitmap.
 */
package com.dorrotec.android.view.util.bitmaptask;

import android.graphics.Bitmap;

public interface IBuscaImagem {

	public Bitmap getImagemEntity(String chave, Bitmap semImagem);

}
