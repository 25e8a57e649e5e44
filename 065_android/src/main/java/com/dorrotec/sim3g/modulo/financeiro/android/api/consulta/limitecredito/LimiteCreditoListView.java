/*
 * A ListView that owns its LimiteCreditoListAdapter, built once in the constructor with the
 * 360-mode flag, and refreshes that adapter whenever it is given new data.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.widget.ListView;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;

import java.util.ArrayList;
import java.util.List;

public class LimiteCreditoListView extends ListView {
	
	private LimiteCreditoListAdapter adapter;
	/**
	 * Starts the adapter on an empty list, so no rows show until atualizarItems supplies data.
	 */
	private List<LimiteCreditoTO> items = new ArrayList<LimiteCreditoTO>(0);
	 
	public LimiteCreditoListView(Context context, boolean visao360) {
		super(context);
		
		setLayoutParams(WsParamsUtils.MATCH_WRAP);
		setBackgroundColor(Color.TRANSPARENT);
		setCacheColorHint(Color.TRANSPARENT);
		
		// The context must be an Activity, since the adapter needs one; any other context fails
		// this cast.
		adapter = new LimiteCreditoListAdapter((Activity) getContext(), visao360, items);
		setAdapter(adapter);

	}
	
	public void atualizarItems(List<LimiteCreditoTO> items) {
		// Swap, then notify: the adapter doesn't notify itself, so without the second call the
		// list keeps drawing the old rows.
		this.adapter.setItems(items);
		this.adapter.notifyDataSetChanged();
	}
}
