package com.dorrotec.android.view.widget.tablegrid;

import android.content.Context;
import android.widget.HorizontalScrollView;

/**
 * Rolagem horizontal da grade. Ao rolar, leva junto as outras HScroll da mesma tabela (o
 * RelativeLayout mais proximo acima), de modo que o cabecalho de colunas acompanha o conteudo.
 */
public class HScroll extends HorizontalScrollView {

	private boolean sincronizando;

	public HScroll(Context context) {
		super(context);
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (sincronizando) {
			return;
		}
		for (HScroll outra : ScrollSincronizado.irmaos(this, HScroll.class)) {
			outra.sincronizando = true;
			outra.scrollTo(l, outra.getScrollY());
			outra.sincronizando = false;
		}
	}
}
