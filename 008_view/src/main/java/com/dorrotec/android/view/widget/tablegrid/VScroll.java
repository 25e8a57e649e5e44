package com.dorrotec.android.view.widget.tablegrid;

import android.content.Context;
import android.widget.ScrollView;

/**
 * Rolagem vertical da grade. Ao rolar, leva junto as outras VScroll da mesma tabela (o
 * RelativeLayout mais proximo acima), de modo que o cabecalho de linhas acompanha o conteudo.
 */
public class VScroll extends ScrollView {

	private boolean sincronizando;

	public VScroll(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (sincronizando) {
			return;
		}
		for (VScroll outra : ScrollSincronizado.irmaos(this, VScroll.class)) {
			outra.sincronizando = true;
			outra.scrollTo(outra.getScrollX(), t);
			outra.sincronizando = false;
		}
	}
}
