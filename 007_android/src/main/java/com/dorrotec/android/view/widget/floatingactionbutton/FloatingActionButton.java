package com.dorrotec.android.view.widget.floatingactionbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageButton;

/**
 * Botao redondo com um icone central.
 */
public class FloatingActionButton extends ImageButton {

	private final GradientDrawable fundo = new GradientDrawable();

	public FloatingActionButton(Context context) {
		super(context);
		fundo.setShape(GradientDrawable.OVAL);
		fundo.setColor(Color.parseColor("#009688"));
		setBackground(fundo);
		setScaleType(ScaleType.CENTER_INSIDE);
	}

	public void setIcon(int idDrawable) {
		setImageResource(idDrawable);
	}

	/**
	 * Pinta o circulo do botao (transparente deixa so o icone).
	 */
	@Override
	public void setBackgroundColor(int cor) {
		fundo.setColor(cor);
		setBackground(fundo);
	}
}
