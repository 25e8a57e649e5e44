/*
 * Builds the view tree shown inside the query screen's drawer. It is a white vertical root that
 * holds an empty tour-guide layout and, below it, a list of entries produced from
 * IMenuConsultaAndroid implementations. The constructor runs initGUI and then
 * preencheDadosIniciais, and the order matters because the second method adds to the rootView that
 * the first creates. getTutorialTO pairs the tour-guide layout and the list with tutorial codes.
 */
package com.dorrotec.sim3g.modulo.consulta.android.api;

import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.tela.botoes.MenuListViewService;
import com.dorrotec.android.view.util.IWsAndroidFrame;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ConsultaFrame implements IWsAndroidFrame, ITutorialFrame {
	ConsultaActivity activity;
	private WsLinearLayout rootView;

	/**
	 * Left empty; it serves only as the view for the screen-level tutorial entry.
	 */
	private WsLinearLayout layTourGuide;
	/**
	 * Package-visible so ConsultaActivity can pass it to the drawer open and close calls.
	 */
	ListView menuList;

	public ConsultaFrame(ConsultaActivity consultaActivity) {
		this.activity = consultaActivity;
		
		initGUI();
		// Called with null because preencheDadosIniciais ignores its argument.
		preencheDadosIniciais(null);
	}

	@Override
	public void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(Color.WHITE);
		
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	@Override
	public void configureActions() {
	}

	@Override
	public void configureHandler() {
	}

	@Override
	public void preencheDadosIniciais(final Object dados) {
		// MenuListViewService turns the IMenuConsultaAndroid implementations into list rows, so
		// adding a service adds an entry here.
		menuList = MenuListViewService.criaMenuListView(IMenuConsultaAndroid.class, activity);
		WsLinearLayout layout = new WsLinearLayout(activity);
		layout.addView(menuList);
		rootView.addView(layout);
	}
    
	@Override
	public TutorialTO getTutorialTO() {
		
		// The first entry ties the screen's tutorial code to the tour-guide layout. The second
		// ties the list control code to menuList, which exists only after the constructor has run.
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		
		configList.add(WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.CON_CONSULTA_Consulta)
				.build());
		
		configList.add(WSTutorialConfiguracao.builder
				.view(menuList)
				.codigo(EWSTutorialControle.CON_CONSULTA_Consulta_lstPedidos)
				.build());
		
		return WSTutorial.build(EWSTutorialTela.CON_CONSULTA_Consulta, configList);
	}
	
}
