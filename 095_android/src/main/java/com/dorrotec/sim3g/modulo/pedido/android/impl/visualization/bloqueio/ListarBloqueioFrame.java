/*
 * Builds the root view of the block screen: a full-size, white, vertical layout holding one
 * ListarBloqueioListView. The list is fed with the blocks from the activity's SemaforoTO. The
 * constructor runs initGUI at once, so the activity must already have loaded its SemaforoTO;
 * getRootView hands the layout to the activity as its content.
 */
package com.dorrotec.sim3g.modulo.pedido.android.impl.visualization.bloqueio;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.widget.WsLinearLayout;

public class ListarBloqueioFrame {
	
	private ListarBloqueioActivity activity;
	
	private WsLinearLayout rootView;
	private ListarBloqueioListView lstBloqueios;
	
	public ListarBloqueioFrame(ListarBloqueioActivity activity){
		this.activity = activity;
		initGUI();
	}
	
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		rootView.setOrientation(LinearLayout.VERTICAL);
		
		// Reads the blocks from the activity right now, so a null SemaforoTO here fails the
		// construction.
		lstBloqueios = new ListarBloqueioListView(activity, activity.getSemaforoTO().getBloqueios());
		rootView.addView(lstBloqueios,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		
	}

	public View getRootView() {
		return rootView;
	}

}
