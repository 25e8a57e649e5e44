/*
 * Climbs from the source view to its nearest RelativeLayout ancestor and searches that ancestor's
 * whole subtree depth first, collecting each view of the given type other than the source. With no
 * such ancestor, the list is empty.
 */
package com.dorrotec.android.view.widget.tablegrid;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Acha as rolagens do mesmo tipo dentro da mesma tabela (o RelativeLayout mais proximo acima).
 */
class ScrollSincronizado {

	static <T extends View> List<T> irmaos(View origem, Class<T> tipo) {
		List<T> encontrados = new ArrayList<T>();
		ViewParent parent = origem.getParent();
		while (parent != null && !(parent instanceof RelativeLayout)) {
			parent = parent.getParent();
		}
		if (parent != null) {
			procurar((ViewGroup) parent, origem, tipo, encontrados);
		}
		return encontrados;
	}

	private static <T extends View> void procurar(ViewGroup grupo, View origem, Class<T> tipo, List<T> encontrados) {
		for (int i = 0; i < grupo.getChildCount(); i++) {
			View filho = grupo.getChildAt(i);
			if (filho != origem && tipo.isInstance(filho)) {
				encontrados.add(tipo.cast(filho));
			}
			// Matching views are searched too, so views of the type nested inside them are also
			// found.
			if (filho instanceof ViewGroup) {
				procurar((ViewGroup) filho, origem, tipo, encontrados);
			}
		}
	}
}
