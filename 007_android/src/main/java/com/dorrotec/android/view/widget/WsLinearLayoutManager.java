package com.dorrotec.android.view.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.dorrotec.util.api.logging.Log;

/**
 * LinearLayoutManager que nao derruba a tela quando o adapter muda durante o layout (a
 * RecyclerView lanca IndexOutOfBoundsException "Inconsistency detected"): o erro vai para o log e
 * o layout seguinte, feito apos o notify do adapter, mostra os itens corretos.
 */
public class WsLinearLayoutManager extends LinearLayoutManager {

	public WsLinearLayoutManager(Context context) {
		super(context);
	}

	@Override
	public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
			super.onLayoutChildren(recycler, state);
		} catch (IndexOutOfBoundsException e) {
			Log.getLogger(WsLinearLayoutManager.class).warn("Inconsistência no layout da lista", e);
		}
	}
}
