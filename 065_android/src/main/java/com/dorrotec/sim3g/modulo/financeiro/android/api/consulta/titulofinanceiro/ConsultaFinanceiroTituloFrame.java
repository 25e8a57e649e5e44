/*
 * Builds the consultation screen as a vertical layout: a toolbar titled with the activity's group
 * label, an empty strip used as a tutorial anchor, and the title list. It is also the facade
 * listener and the tutorial frame for the activity. The activity pushes the initial list through
 * atualizaFinanceiroTituloList. getTutorialTO appends steps to the activity's shared configList,
 * where the menu's search step may already be.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.listener.IFinanceiroFacadeListener;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroMovimentoTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.TotaisTitulosTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.logging.Log;

import java.util.List;

public class ConsultaFinanceiroTituloFrame implements IFinanceiroFacadeListener, ITutorialFrame {

	private ConsultaFinanceiroTituloActivity activity;
	
	private EGrupoFinanceiroTitulo grupoTitulos;
	
	private boolean isVisao360;
	
	private WsLinearLayout rootView;
	
	private FinanceiroTituloListView listView;

	private WsLinearLayout layTourGuide;

	/**
	 * The constructor builds the views at once and calls activity.getTitulo(), so the activity's
	 * group must be set before this object is created.
	 */
	public ConsultaFinanceiroTituloFrame(final ConsultaFinanceiroTituloActivity activity, final boolean isVisao360, final EGrupoFinanceiroTitulo grupoTitulos) {
		
		this.activity = activity;
		this.isVisao360 = isVisao360;
		this.grupoTitulos = grupoTitulos;
		
		initGUI();
	
	}
	
	private void initGUI(){
		

		this.rootView =  new WsLinearLayout(activity);
		this.rootView.setBackgroundColor(Color.WHITE);		 
		this.rootView.setOrientation(LinearLayout.VERTICAL);			
		this.rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
		final LinearLayout layoutToolbar = (LinearLayout) WsAndroidViewUtil.getLayoutToolbar(activity, activity.getTitulo().toString(), null);
		this.rootView.addView(layoutToolbar);	
		
		// This layout holds no children. Its only use here is as the view anchored by the screen's
		// tutorial step.
		this.layTourGuide = new WsLinearLayout(activity);
		this.rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);	
		
		this.listView = new FinanceiroTituloListView(activity, isVisao360, this.grupoTitulos);			
		this.rootView.addView(listView);
		
	}
	
	public View getRootView(){
		return rootView;
	}
	
	/**
	 * Posts to the UI thread, so it can be called from any thread, including the activity's
	 * background task.
	 */
	public void atualizaFinanceiroTituloList(final List<FinanceiroTituloTO> items){
		
		activity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {

		        listView.atualizarItems(items);
		        
			}
		});
	}
	
	@Override
	public void atualizaTitulos(List<TituloTO> titulos, int qtdCreditos, int qtdDebitos) throws Exception {
		throw new RuntimeException("");
	}
	
	/**
	 * This callback and the next two only write a debug line and leave the list unchanged.
	 */
	@Override
	public void atualizaFinanceiroTitulo(FinanceiroTituloTO financeitoTituloTO) {
		Log.getLogger(getClass()).debug("ConsultaFinanceiroTituloFrame.atualizaFinanceiroTitulo()");
	}
	
	@Override
	public void atualizaFinanceiroMovimentoTO(List<FinanceiroMovimentoTO> lista) {
		Log.getLogger(getClass()).debug("ConsultaFinanceiroTituloFrame.atualizaFinanceiroMovimentoTO()");
	}
	
	

	@Override
	public void atualizarTotaisTitulos(TotaisTitulosTO totaisTitulos) {
		Log.getLogger(getClass()).debug("ConsultaFinanceiroTituloFrame.atualizarTotaisTitulos()");
	}

	/**
	 * Adds a step for the tour-guide strip and, when the list has rows, one for its first child
	 * view. The tutorial is then built from the activity's whole configList under the group's
	 * screen code.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		
		activity.configList.add(WSTutorialConfiguracao.builder.view(this.layTourGuide).codigo(activity.getGrupoTitulos().getTela()).build());
		
		if(this.listView.getCount() > 0)
			activity.configList.add(WSTutorialConfiguracao.builder.view(this.listView.getChildAt(0)).codigo(activity.getGrupoTitulos().getLstView()).build());
		
		return WSTutorial.build(activity.getGrupoTitulos().getTela(), activity.configList);
	}
	
	
	
}
