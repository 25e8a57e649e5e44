/*
 * A TextView whose setters return the view itself, so formatting calls can be chained after
 * construction. Every typeface change loads Roboto-Light.ttf from the activity's assets. setLabel
 * sizes text from the menuChildSize dimension, while setTextFontSize uses sp.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.util;

import android.app.Activity;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.SingleLineTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.dorrotec.R2;

public class TextViewBuilder extends TextView {

	private final Activity context;

	public TextViewBuilder(Activity activity) {
		super(activity);
		context = activity;
	}

	private Activity getActivity() {
		return context;
	}

	/**
	 * Also stores the text as the view's tag; the size is in raw pixels from
	 * getSizeHeigthButtonBar, so a later setTextFontSize replaces it with an sp value.
	 */
	public TextViewBuilder setLabel(String descricao) {
		this.setTypeface(getTypeFace(), Typeface.NORMAL);
		this.setTag(descricao);
		this.setText(descricao, BufferType.EDITABLE);
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, getSizeHeigthButtonBar());
		this.setPadding(0, 0, 0, 0);
		return this;
	}

	public TextViewBuilder habilitarMultiplasLinhas() {
		this.setMaxLines(Integer.MAX_VALUE);
		this.setHorizontallyScrolling(false);
		// Clearing the transformation method undoes the single-line transformation that
		// habilitarSingleLine may have set.
		this.setTransformationMethod(null);
		this.setEllipsize(TextUtils.TruncateAt.END);
		return this;
	}

	public TextViewBuilder habilitarSingleLine() {
		this.setLines(1);
		this.setHorizontallyScrolling(false);
		this.setTransformationMethod(SingleLineTransformationMethod.getInstance());
		this.setEllipsize(TextUtils.TruncateAt.END);
		return this;
	}

	public TextViewBuilder alinharEsquerda() {
		this.setGravity(Gravity.LEFT);
		return this;
	}

	public TextViewBuilder alinharDireita() {
		this.setGravity(Gravity.RIGHT);
		return this;
	}

	public TextViewBuilder alinharCentro() {
		this.setGravity(Gravity.CENTER);
		return this;
	}

	public TextViewBuilder setTextFontSize(float size) {
		this.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
		return this;
	}

	public TextViewBuilder aplicarFormatacaoNegrito() {
		this.setTypeface(getTypeFace(), Typeface.BOLD);
		return this;
	}

	public TextViewBuilder aplicarFormatacaoNormal() {
		this.setTypeface(getTypeFace(), Typeface.NORMAL);
		return this;
	}

	public TextViewBuilder aplicarFormatacaoItalico() {
		this.setTypeface(getTypeFace(), Typeface.ITALIC);
		return this;
	}

	/**
	 * Creates a new Typeface from the asset on every call, including each style change.
	 */
	public Typeface getTypeFace() {
		Typeface tf = Typeface.createFromAsset(getActivity().getAssets(), "Roboto-Light.ttf");
		return tf;
	}

	public TextViewBuilder aplicarCor(int valorRGB) {
		this.setTextColor(valorRGB);
		return this;
	}

	/**
	 * Half the menuChildSize dimension in pixels, truncated: for example, 41 px gives (int) 20.5 =
	 * 20.
	 */
	public int getSizeHeigthButtonBar() {
		int altura = (int) getResources().getDimension(R2.dimen.menuChildSize);
		return (int) (altura * 0.50);
	}

}
