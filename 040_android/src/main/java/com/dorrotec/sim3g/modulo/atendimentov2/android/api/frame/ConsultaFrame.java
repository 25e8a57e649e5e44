/*
 * Builds a full-size white layout that holds the consultation menu list, which
 * Visao360MenuListViewService creates for the IMenuConsultaAndroid menu type.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame;

import android.graphics.Color;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ListView;

import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.tela.botoes.Visao360MenuListViewService;

public class ConsultaFrame {

	private AtendimentoActivity activity;
	private WsLinearLayout rootView;
	private ListView menuList = null;

	public ConsultaFrame(AtendimentoActivity activity){
		this.activity = activity;
		initGUI();				
	}
	
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(Color.WHITE);
		menuList = Visao360MenuListViewService.criaMenuListView(IMenuConsultaAndroid.class, activity);
		rootView.addView(menuList);
		// Top padding equal to the action bar height keeps the first item from sitting under the
		// bar; the height is read only once, when the frame is built.
		menuList.setPadding(0, activity.getSupportActionBar().getHeight(), 0, 0);
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	/**
	 * Sets bottom padding to the activity's page margin; it does nothing if the layout was never
	 * built.
	 */
	public void atualizar() {
		if (rootView != null) {
			rootView.setPadding(0, 0, 0, this.activity.getMargeButtonPage());
		}	
	}
}
