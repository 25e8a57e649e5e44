/*
 * Draws its bitmap centred in the bounds and keeps its proportions: by default it is shrunk to fit
 * but never enlarged, and with preencher it is scaled to cover the bounds, with the overflow
 * clipped.
 */
package com.dorrotec.android.view.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;

/**
 * Bitmap centralizado no fundo, sem distorcer: por padrao reduzido para caber inteiro (sem
 * ampliar); com preencher, ampliado/reduzido para cobrir toda a area, cortando as sobras.
 */
public class BitmapCenterDrawable extends BitmapDrawable {

	private final boolean preencher;

	public BitmapCenterDrawable(Resources res, Bitmap bitmap) {
		this(res, bitmap, false);
	}

	public BitmapCenterDrawable(Resources res, Bitmap bitmap, boolean preencher) {
		super(res, bitmap);
		this.preencher = preencher;
	}

	@Override
	public void draw(Canvas canvas) {
		Bitmap bitmap = getBitmap();
		Rect area = getBounds();
		if (bitmap == null || area.isEmpty()) {
			return;
		}
		float escalaX = (float) area.width() / bitmap.getWidth();
		float escalaY = (float) area.height() / bitmap.getHeight();
		// A 200x100 bitmap in 100x100 bounds: fit uses min(1, 0.5) and draws 100x50 at top 25;
		// fill uses max(0.5, 1) and draws 200x100 at left -50.
		float escala = preencher ? Math.max(escalaX, escalaY) : Math.min(1f, Math.min(escalaX, escalaY));
		float largura = bitmap.getWidth() * escala;
		float altura = bitmap.getHeight() * escala;
		float left = area.left + (area.width() - largura) / 2f;
		float top = area.top + (area.height() - altura) / 2f;
		canvas.save();
		// The clip keeps a covering bitmap inside the bounds, and save and restore drop the clip
		// after drawing.
		canvas.clipRect(area);
		canvas.drawBitmap(bitmap, null, new RectF(left, top, left + largura, top + altura), getPaint());
		canvas.restore();
	}
}
