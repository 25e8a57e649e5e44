/*
 * Horizontal row holding an icon and a CheckBox whose text is looked up in AppMessages by key;
 * isChecked and setChecked pass straight through to the inner CheckBox.
 */
package com.dorrotec.android.view.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.util.api.AppMessages;

/**
 * CheckBox com um icone a esquerda do texto (chave do AppMessages).
 */
public class WsCheckBoxImage extends LinearLayout {

	private final CheckBox checkBox;

	public WsCheckBoxImage(Context context, int idImagem, String chaveTexto, boolean marcado) {
		super(context);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);

		ImageView imagem = new ImageView(context);
		imagem.setImageResource(idImagem);
		addView(imagem, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

		checkBox = new CheckBox(context);
		checkBox.setText(AppMessages.get(chaveTexto));
		checkBox.setChecked(marcado);
		// A zero width with weight 1 gives the CheckBox all the width the icon leaves, so long
		// text wraps there instead of widening the row.
		addView(checkBox, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
	}

	public boolean isChecked() {
		return checkBox.isChecked();
	}

	public void setChecked(boolean marcado) {
		checkBox.setChecked(marcado);
	}
}
