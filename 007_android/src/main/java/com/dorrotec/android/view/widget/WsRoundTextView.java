package com.dorrotec.android.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Circulo colorido com um texto centralizado ou, quando ha imagem, um icone centralizado.
 */
public class WsRoundTextView extends TextView {

	private final Paint paintCirculo = new Paint(Paint.ANTI_ALIAS_FLAG);
	private Drawable imagem;

	public WsRoundTextView(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		paintCirculo.setColor(Color.GRAY);
	}

	/**
	 * Cor do circulo em hexadecimal, com ou sem "#".
	 */
	public WsRoundTextView setHexBgColor(String cor) {
		setBackgroundColor(Color.parseColor(cor.startsWith("#") ? cor : "#" + cor));
		return this;
	}

	/**
	 * A cor pinta o circulo, nao o retangulo da view.
	 */
	@Override
	public void setBackgroundColor(int cor) {
		paintCirculo.setColor(cor);
		invalidate();
	}

	/**
	 * Texto do circulo com a sua cor.
	 */
	public WsRoundTextView setText(String texto, int corTexto) {
		setTextColor(corTexto);
		setText(texto);
		return this;
	}

	public WsRoundTextView setImage(int idDrawable) {
		this.imagem = ContextCompat.getDrawable(getContext(), idDrawable);
		invalidate();
		return this;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float raio = Math.min(getWidth(), getHeight()) / 2f;
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, raio, paintCirculo);
		if (imagem != null) {
			int lado = (int) (raio * 1.2f);
			int left = (getWidth() - lado) / 2;
			int top = (getHeight() - lado) / 2;
			imagem.setBounds(left, top, left + lado, top + lado);
			imagem.draw(canvas);
		} else {
			super.onDraw(canvas);
		}
	}
}
