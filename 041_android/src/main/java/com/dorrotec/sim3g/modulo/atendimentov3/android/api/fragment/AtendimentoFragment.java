/*
 * Shows monthly-summary attendance data in a retained fragment whose view tree is built once and
 * returned again on later onCreateView calls. onCreateView resolves the ResumoMensalActivity, from
 * InstanceManager when none is held, and registers the fragment with the activity frame's
 * fragmentFactory. It then builds a CoordinatorLayout that wraps a vertical layout holding an
 * AtendimentoExpandableListView. atualizaDadosAtendimento pushes new data into that list on the UI
 * thread. getTutorialTO combines the frame's tutorial entries, one entry for the list and the
 * activity's attendance entries.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.AtendimentoExpandableListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAtendNivel1TO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragement com a lista de atendimentos.
 * 
 */
public class AtendimentoFragment extends Fragment implements
		ITutorialFrame {

	/**
	 * Null until a constructor or onCreateView sets it; onCreateView falls back to the instance
	 * registered in InstanceManager under ResumoMensalActivity's canonical class name.
	 */
	private ResumoMensalActivity mActivity = null;
	private List<DadosResMensAtendNivel1TO> dadosAtendimento;
	private LinearLayout root; 
	protected ExpandableListView atendimentoList;
	
	public AtendimentoFragment(ResumoMensalActivity mActivity, List<DadosResMensAtendNivel1TO> dadosAtendimento) {
		// The activity is taken from InstanceManager by canonical class name. The data list is
		// stored as given and is only read when initLayout creates the list view.
		this.mActivity = (ResumoMensalActivity) InstanceManager.getInstancia(ResumoMensalActivity.class.getCanonicalName());
		this.dadosAtendimento = dadosAtendimento;
	}

	public AtendimentoFragment(ResumoMensalActivity activity) {
		mActivity = activity;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		if (mActivity == null) {
			mActivity = (ResumoMensalActivity) InstanceManager.getInstancia(ResumoMensalActivity.class.getCanonicalName());
		}
		
		View view = null;
		
		// root is null only before the first build. Because setRetainInstance keeps this object,
		// later calls such as after rotation reuse the same views instead of registering again and
		// rebuilding.
		if (root == null) {
			mActivity.getFrame().fragmentFactory.refreshAtendimentoFragment(this);
			view = initLayout();
		} 
		else {
			// root's parent is the CoordinatorLayout built in initLayout, so the same top-level
			// view returned the first time is returned again.
			view = (View) root.getParent();
		}
		
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Permite que mesmo se houver uma troca de orientacao, o fragment nao seja destruido.
		this.setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}
	
	private View initLayout(){
        
        CoordinatorLayout mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        
		root = new WsLinearLayout(mActivity);
		root.setId(R2.id.id_10);

		root.setOrientation(LinearLayout.VERTICAL);
		
		// dadosAtendimento comes from the two-argument constructor; with the one-argument
		// constructor it is still null here.
		atendimentoList = new AtendimentoExpandableListView(mActivity, dadosAtendimento);
		root.addView(atendimentoList, WsParamsUtils.MATCH_MATCH);
		
		
		mCoordinator.addView(root);
		return mCoordinator;
	}
	
	/**
	 * Atualiza a lista de atendimentos.
	 */
	public void atualizaDadosAtendimento(final List<DadosResMensAtendNivel1TO> list) {
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Skips the update while the view hasn't been built, since atendimentoList is only
				// set in initLayout; groups are collapsed before the new data is applied.
				if (atendimentoList != null) {
					((AtendimentoExpandableListView) atendimentoList).collapseAllGroups();
					((AtendimentoExpandableListView) atendimentoList).atualizaDados(list);
				}				
			}
		});
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<>();
		// Entries are appended in order: the frame's entries first, then the attendance list, then
		// the activity's attendance entries. atendimentoList is null here if the view hasn't been
		// built yet.
		configList.addAll(mActivity.getFrame().getTutorialList());

		configList.add(WSTutorialConfiguracao.builder.view(atendimentoList)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_Atendimento_layAtendimento)
				.build());

		configList.addAll(mActivity.getTutorialAtendimentoList());
		
		return WSTutorial.build(EWSTutorialFuncionalidade.REM_RESUMOMENSAL, configList);
	}

}
