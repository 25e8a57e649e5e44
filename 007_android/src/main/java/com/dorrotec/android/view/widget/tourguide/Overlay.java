package com.dorrotec.android.view.widget.tourguide;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

/**
 * Configuracao da camada escura do TourGuide: cor, formato do recorte em volta da view destacada,
 * animacao de entrada e tratamento do clique na camada.
 */
public class Overlay {

	public enum Style {
		Circle, Rectangle
	}

	public int mBackgroundColor = Color.parseColor("#99000000");
	public Style mStyle = Style.Circle;
	public Animation mEnterAnimation;
	public View.OnClickListener mOnClickListener;
	/** Com true, o clique na camada nao chega a quem esta por baixo. */
	public boolean mDisableClick;

	public Overlay() {
	}

	public Overlay setStyle(Style style) {
		this.mStyle = style;
		return this;
	}

	public Overlay setEnterAnimation(Animation enterAnimation) {
		this.mEnterAnimation = enterAnimation;
		return this;
	}

	public Overlay disableClick(boolean disableClick) {
		this.mDisableClick = disableClick;
		return this;
	}

	public Overlay setOnClickListener(View.OnClickListener onClickListener) {
		this.mOnClickListener = onClickListener;
		return this;
	}
}
