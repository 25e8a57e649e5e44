package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.widget.ImageView;

/**
 * ImageView que mostra a imagem recortada em circulo.
 */
public class WsRoundImageView extends ImageView {

	private final Path recorte = new Path();

	public WsRoundImageView(Context context) {
		super(context);
		setScaleType(ScaleType.CENTER_CROP);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		recorte.reset();
		recorte.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
		canvas.save();
		canvas.clipPath(recorte);
		super.onDraw(canvas);
		canvas.restore();
	}
}
