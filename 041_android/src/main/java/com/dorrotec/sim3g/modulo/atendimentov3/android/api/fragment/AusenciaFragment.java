/*
 * Shows the monthly-summary absence data as an expandable list under a floating add button, inside
 * a retained fragment. The fragment's view is built once and returned again on later onCreateView
 * calls. onCreateView resolves the ResumoMensalActivity, from InstanceManager if needed, registers
 * the fragment with the frame's fragmentFactory and builds the layout. The button calls the
 * activity's absence registration with 0L. atualizarDadosAusencia replaces the list data on the UI
 * thread, and getTutorialTO lists the list, the button and any absence entries from the activity.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.util.InstanceManager;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.AusenciaExpandableListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAusenciaNivel1TO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;

import java.util.ArrayList;
import java.util.List;

public class AusenciaFragment extends Fragment implements ITutorialFrame {

	private FloatingActionButton btnAddAusencia;
	
	private ResumoMensalActivity mActivity = null;
	private WsLinearLayout mContentView;
	private CoordinatorLayout mCoordinator;
	
	private List<DadosResMensAusenciaNivel1TO> dadosAusencia;
	
	private AusenciaExpandableListView ausenciaList;
	
	public AusenciaFragment() {
		// Leaves dadosAusencia null, and initLayout passes that null to
		// AusenciaExpandableListView.
		mActivity = (ResumoMensalActivity) InstanceManager.getInstancia(ResumoMensalActivity.class.getCanonicalName());
	}

	public AusenciaFragment(ResumoMensalActivity activity, List<DadosResMensAusenciaNivel1TO> dadosAusencia) {
		mActivity = activity;
		this.dadosAusencia = dadosAusencia;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		if (mActivity == null) {
			mActivity = (ResumoMensalActivity) InstanceManager.getInstancia(ResumoMensalActivity.class.getCanonicalName());
		}
		
		View view = null;
		
		// mContentView is set only in initLayout. After the first build, and across rotation since
		// the instance is retained, the same view is returned without registering again.
		if (mContentView == null) {
			mActivity.getFrame().fragmentFactory.refreshAusenciaFragment(this);
			view = initLayout();
		} 
		else {
			view = mContentView;
		}
		
		return view;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Permite que mesmo se houver uma troca de orientacao, o fragment nao seja destruido.
		this.setRetainInstance(true);
		super.onCreate(savedInstanceState);
	}
	
	/**
	 * Inicia o layout.
	 * 
	 * @return View
	 */
	private View initLayout() {
		
		// Nesting: mContentView holds mCoordinator, which holds the list layout and the floating
		// button.
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mContentView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		
		WsLinearLayout layout = new WsLinearLayout(mActivity);
		layout.setId(R2.id.id_20);
		layout.setOrientation(LinearLayout.VERTICAL);
		
		ausenciaList = new AusenciaExpandableListView(mActivity, dadosAusencia);
		layout.addView(ausenciaList, WsParamsUtils.MATCH_MATCH);
		
		mCoordinator = new CoordinatorLayout(mActivity);
		mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mCoordinator.setTag("mCoordinator");
		
		mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
		
		// Converte de DIP para PIXEL
		DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();
		// 8dp in pixels for the button margins; at density 2.0 this gives 16px.
		int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		
		btnAddAusencia = new FloatingActionButton(mActivity);
		btnAddAusencia.setId(R2.id.id_30);
		btnAddAusencia.setImageResource(R2.drawable.ic_add_white_24dp);
		btnAddAusencia.setClickable(true);
		btnAddAusencia.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClickHandler(View view) throws Exception {
				// The project's OnClickListener lets this handler throw, and it always passes 0L.
				mActivity.abrirCadastroAusencia(0L);
			}
		});
		
		mCoordinator.addView(btnAddAusencia);
		
		// Define tipo de
		// posicionamento do botão
		// flutuante
		CoordinatorLayout.LayoutParams p = (CoordinatorLayout.LayoutParams) btnAddAusencia.getLayoutParams();
		// getLayoutParams is read after addView, once CoordinatorLayout has assigned its own
		// LayoutParams. The button sits at the bottom end with 8dp right and bottom margins.
		p.gravity = Gravity.END | Gravity.BOTTOM;
		p.anchorGravity = Gravity.START | Gravity.BOTTOM;
		p.rightMargin = dpi_8;
		p.bottomMargin = dpi_8;
		
		mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
		
		return mContentView;
	}
	
	/**
	 * Atualiza a lista de ausencia.
	 */
	public void atualizarDadosAusencia(final List<DadosResMensAusenciaNivel1TO> lista) {
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				// Skips the update until initLayout has created the list; groups are collapsed
				// before the new data is applied.
				if (ausenciaList != null) {
					ausenciaList.collapseAllGroups();
					ausenciaList.atualizaDados(lista);
				}				
			}
		});
	}

	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<>();

		// Entries are appended in order: the list, then a circular overlay on the button with
		// left-top gravity, then the activity's absence entries.
		configList.add(WSTutorialConfiguracao.builder.view(ausenciaList)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_Ausencia_layAusencia)
				.build());
		configList.add(WSTutorialConfiguracao.builder.view(btnAddAusencia).style(Overlay.Style.Circle)
				.codigo(EWSTutorialControle.REM_RESUMOMENSAL_Ausencia_btnAddAusencia)
				.gravity(Gravity.LEFT | Gravity.TOP)
				.build());
		
		// The activity's entries are added only when that list isn't empty; it is fetched twice,
		// once for the check and once to copy.
		if (!mActivity.getTutorialAusenciaList().isEmpty()) {
			configList.addAll(mActivity.getTutorialAusenciaList());
		}

		return WSTutorial.build(EWSTutorialFuncionalidade.REM_RESUMOMENSAL, configList);
	}
}
