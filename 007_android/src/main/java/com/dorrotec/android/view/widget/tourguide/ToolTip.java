package com.dorrotec.android.view.widget.tourguide;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;

/**
 * Texto do passo do TourGuide: titulo, descricao, cores e posicao em relacao a view destacada
 * (Gravity.TOP acima, Gravity.BOTTOM abaixo; sem gravidade, do lado com mais espaco).
 */
public class ToolTip {

	public String mTitle = "";
	public String mDescription = "";
	public int mBackgroundColor = Color.parseColor("#3498db");
	public int mTitleColor = Color.WHITE;
	public int mTextColor = Color.WHITE;
	public int mGravity = Gravity.NO_GRAVITY;
	public View.OnClickListener mOnClickListener;
	/** Tipo do item de ajuda que gerou o passo. */
	public boolean mFuncionalidade;
	public boolean mModulo;
	public boolean mTela;
	public boolean mControle;

	public ToolTip() {
	}

	public ToolTip setTitle(String title) {
		this.mTitle = title;
		return this;
	}

	public ToolTip setDescription(String description) {
		this.mDescription = description;
		return this;
	}

	public ToolTip setBackgroundColor(int backgroundColor) {
		this.mBackgroundColor = backgroundColor;
		return this;
	}

	public ToolTip setmTitleColor(int titleColor) {
		this.mTitleColor = titleColor;
		return this;
	}

	public ToolTip setmTextColor(int textColor) {
		this.mTextColor = textColor;
		return this;
	}

	public ToolTip setGravity(int gravity) {
		this.mGravity = gravity;
		return this;
	}

	public ToolTip setOnClickListener(View.OnClickListener onClickListener) {
		this.mOnClickListener = onClickListener;
		return this;
	}

	public ToolTip setFuncionalidade(boolean funcionalidade) {
		this.mFuncionalidade = funcionalidade;
		return this;
	}

	public ToolTip setModulo(boolean modulo) {
		this.mModulo = modulo;
		return this;
	}

	public ToolTip setTela(boolean tela) {
		this.mTela = tela;
		return this;
	}

	public ToolTip setControle(boolean controle) {
		this.mControle = controle;
		return this;
	}
}
