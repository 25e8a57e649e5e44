package com.dorrotec.android.view.widget.quickactiondialog;

import android.graphics.drawable.Drawable;

/**
 * Uma acao do QuickAction: o icone mostrado.
 */
public class QuickActionItem {

	private Drawable icon;

	public void setIcon(Drawable icon) {
		this.icon = icon;
	}

	Drawable getIcon() {
		return icon;
	}
}
