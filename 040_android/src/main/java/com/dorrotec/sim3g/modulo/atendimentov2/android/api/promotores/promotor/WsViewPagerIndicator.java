/*
 * A page marker that keeps a selected index and shows one image for it. getView builds a
 * horizontal LinearLayout holding an ImageView whose drawable is chosen from selected. setSelect
 * only changes the field; the shown image changes only when getView is called again, which builds
 * a new root.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;

public class WsViewPagerIndicator {

	private Activity activity;
	private int total;
	private int selected;

	private LinearLayout root;

	public WsViewPagerIndicator(Activity activity, final int total) {
		this.activity = activity;
		this.total = total;
		this.selected = 0;

	}

	public View getView() {
		root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.HORIZONTAL);
		ImageView img = new ImageView(activity);
		img.setImageResource(getImagemMarcador(selected));
		root.addView(img);

		return root;
	}

	/**
	 * Indices 0 to 5 map to six drawables; any other value, negatives included, falls back to the
	 * first.
	 */
	private int getImagemMarcador(final int selected) {
		int imagem;
		switch (selected) {
		case 0:
			imagem = R2.drawable.ic_promotor_pagina_1;
			break;
		case 1:
			imagem = R2.drawable.ic_promotor_pagina_2;
			break;
		case 2:
			imagem = R2.drawable.ic_promotor_pagina_3;
			break;
		case 3:
			imagem = R2.drawable.ic_promotor_pagina_4;
			break;

		case 4:
			imagem = R2.drawable.ic_promotor_pagina_5;
			break;

		case 5:
			imagem = R2.drawable.ic_promotor_pagina_6;
			break;

		default:
			imagem = R2.drawable.ic_promotor_pagina_1;
			break;
		}
		return imagem;
	}

	/**
	 * Returns the layout from the last getView call, or null before the first.
	 */
	public View getRootView() {
		return root;
	}

	public void setSelect(final int position) {
		this.selected = position;

	}

}
