/*
 * Fragment page of the route screen that shows the route module's dashboard report in a white
 * vertical layout, but only when that dashboard is active. It finds its RotaActivity and builds
 * the layout once for each view lifetime. It also exposes the RelatorioFrame, so the activity can
 * send the back key to it.
 */
package com.dorrotec.sim3g.modulo.rota.android.api;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.sim3g.entity.api.enums.ESglModulo;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.util.InstanceManager;
import com.dorrotec.sim3g.modulo.dashboard.android.api.relatorio.RelatorioFrame;
import com.dorrotec.sim3g.modulo.rota.api.rotav2.facade.IRotaPagerAction;

public class ProdutividadeFragment extends Fragment implements IRotaPagerAction {
	
	private RotaActivity activity;
	
	private LinearLayout root;
	
	private RelatorioFrame frameDash;
	
	/**
	 * The no-argument form looks the activity up in InstanceManager under RotaActivity's canonical
	 * class name instead of receiving it.
	 */
	public ProdutividadeFragment() {
		activity = (RotaActivity) InstanceManager.getInstancia(RotaActivity.class.getCanonicalName());

	}
	
	public ProdutividadeFragment(RotaActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The hosting activity wins first, then an activity already set by a constructor, then the
		// InstanceManager lookup.
		if (getActivity() instanceof RotaActivity) {
			activity = (RotaActivity) getActivity();
		}
		if(activity == null){
			activity = (RotaActivity) InstanceManager.getInstancia(RotaActivity.class.getCanonicalName());
		}	
		
		View view;
		
		// The layout is cached in root until the view is destroyed; calls until then return the same view.
		if (root == null) {
			// The fragment factory is given this instance each time a new view has to be built,
			// before the layout is made.
			activity.getFrame().fragmentFactory.refreshProdutividadeFragment(this);
			view = initLayout();
		} else {
			view = root;	
		}
		
		return view;
	}
	
	@Override	
	public void onCreate(Bundle savedInstanceState) {
		// The instance is retained across activity recreation; the layout is rebuilt on the
		// new activity in onCreateView.
		setRetainInstance(true);
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		root = null;
	}
	
	private View initLayout() {
		
		root = new LinearLayout(activity);
		root.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(Color.WHITE);
		
		
		// A new RelatorioFrame is created on every layout build, so getDashboardFrame returns the
		// current one, or null before the first view is created.
		frameDash = new RelatorioFrame(activity, ESglModulo.ANDROID_ROTA.toString(),null,null);
		
		// When the dashboard is inactive, the page stays an empty white layout.
		if (frameDash.isDashboardActive()) {
			root.addView(frameDash.getRootView());
		}		
		
		return root;
	}
	
	public RelatorioFrame getDashboardFrame() {
		return frameDash;
	}


	
}
