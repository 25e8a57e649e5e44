package com.dorrotec.android.view.widget;

import android.util.SparseArray;
import android.view.View;

/**
 * Guarda as views de paginas destruidas por tipo de view, para o WsRecyclingPagerAdapter
 * reaproveitar como convertView. Prefere a view que ja mostrou a mesma posicao.
 */
public class WsRecycleBin {

	private SparseArray<View>[] scrapViews;

	public void setViewTypeCount(int viewTypeCount) {
		if (viewTypeCount < 1) {
			throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
		}
		@SuppressWarnings("unchecked")
		SparseArray<View>[] novos = new SparseArray[viewTypeCount];
		for (int i = 0; i < viewTypeCount; i++) {
			novos[i] = new SparseArray<View>();
		}
		scrapViews = novos;
	}

	/**
	 * Retira do deposito uma view do tipo pedido: a da mesma posicao, se houver, ou qualquer
	 * outra do tipo. Null quando nao ha nenhuma.
	 */
	public View getScrapView(int position, int viewType) {
		if (viewType < 0 || viewType >= scrapViews.length) {
			return null;
		}
		SparseArray<View> scraps = scrapViews[viewType];
		int size = scraps.size();
		if (size == 0) {
			return null;
		}
		int index = scraps.indexOfKey(position);
		if (index < 0) {
			index = size - 1;
		}
		View view = scraps.valueAt(index);
		scraps.removeAt(index);
		return view;
	}

	public void addScrapView(View scrap, int position, int viewType) {
		if (viewType >= 0 && viewType < scrapViews.length) {
			scrapViews[viewType].put(position, scrap);
		}
	}

	/**
	 * Chamado quando os dados mudam: as views guardadas por posicao deixam de corresponder aos
	 * dados daquela posicao, entao passam a valer so pelo tipo (ficam como quaisquer do tipo).
	 */
	public void scrapActiveViews() {
		for (int t = 0; t < scrapViews.length; t++) {
			SparseArray<View> scraps = scrapViews[t];
			SparseArray<View> semPosicao = new SparseArray<View>();
			for (int i = 0; i < scraps.size(); i++) {
				semPosicao.put(-1 - i, scraps.valueAt(i));
			}
			scrapViews[t] = semPosicao;
		}
	}
}
