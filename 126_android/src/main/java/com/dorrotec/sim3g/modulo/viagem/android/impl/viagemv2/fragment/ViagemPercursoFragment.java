/*
 * Builds the route tab of the trip detail screen in code: an empty tutorial anchor, an add button
 * shown only when the trip is editable, and a list of route entries. onCreateView takes the host
 * ViagemDetalhesActivity, calls initGUI to create views and the adapter, wires the button, and
 * then asks the activity to reload the routes. The update and remove methods below forward data to
 * that adapter and refresh the list. getTutorialTO uses the views built in initGUI, so it needs
 * onCreateView to have run first.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.IViagemTutorialFrame;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemDetalhesActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemPercursoListViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPercursoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemPercursoFragment extends Fragment implements IViagemTutorialFrame {
	
	/**
	 * Only set in onCreateView; every other method depends on it being assigned.
	 */
	private ViagemDetalhesActivity activity;
	private LinearLayout rootView;
	private RecyclerView recyclerView;
	private WsButton btnAdicionar;
	
	private ViagemPercursoListViewAdapter listViewAdapter;

	/**
	 * Holds no content; it exists only as the target of the screen-level tutorial step.
	 */
	private WsLinearLayout layTourGuide;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Assumes the host is ViagemDetalhesActivity; another host raises ClassCastException.
		activity = ((ViagemDetalhesActivity) getActivity());
		
		// initGUI has to come first because configureActions sets a listener on btnAdicionar.
		initGUI();
		configureActions();
		
		// The reload is requested once the adapter is in place to receive the data.
		activity.atualizarViagemPercursoList();
		
		// Id 5 distinguishes this root from the expense (4) and fiscal information (6) fragment
		// roots.
		rootView.setId(5);
		
		return rootView;
	}

	private void initGUI() {

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// dp values converted to pixels, e.g. at density 3.0, 1 dp gives 3 px and 48 dp gives 144
		// px; the int cast truncates.
		int dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		int dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		int dpi_48 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);
		
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.setBackgroundColor(0xFFFFFFFF);

		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		WsLinearLayout layBotao = new WsLinearLayout(activity);
		layBotao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpi_48));
		layBotao.setPadding(dpi_16, 0, dpi_16, 0);
		layBotao.setOrientation(LinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER);

		// With a null parent the XML root's layout params are dropped, so layBotao controls the
		// button's size and centring.
		btnAdicionar = (WsButton) activity.getLayoutInflater().inflate(R2.layout.button_adicionar, null);
		btnAdicionar.setId(R2.id.id_5);
		btnAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
		layBotao.addView(btnAdicionar);

		// When the trip is not editable, the button exists with its listener but is never added,
		// and the 1 dp grey separator is omitted.
		if(activity.isViagemEditavel()) {
			rootView.addView(layBotao);
			View separator = new View(activity);
			separator.setBackgroundColor(0xFFCCCCCC);
			separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, dpi_1));
			rootView.addView(separator);
		}

		recyclerView = new RecyclerView(activity);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		recyclerView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);

		// If the adapter cannot be created, the handler is called, listViewAdapter remains null
		// and an adapter-less list is still added.
		try {
			listViewAdapter = new ViagemPercursoListViewAdapter(activity);
			
			recyclerView.setAdapter(listViewAdapter);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		rootView.addView(recyclerView);
	}
	
	private void configureActions() {
		
		btnAdicionar.setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Opens the route form through the activity with id 0L.
						activity.showTelaCadastroPercurso(0L);
					}
				}
		);
		
	}
	
	/**
	 * Refreshes the adapter rows, notifies, then sets the same adapter again so the RecyclerView
	 * rebinds all visible rows.
	 */
	public void atualizarViagemPercursoList(List<ViagemPercursoTO> viagemPercursoList) {
		listViewAdapter.atualizarViagemPercursoList(viagemPercursoList);
		listViewAdapter.notifyDataSetChanged();
		
		recyclerView.setAdapter(listViewAdapter);
	}
	
	/**
	 * Drops the route with this id from the adapter; invalidate just requests a redraw, while
	 * notifyDataSetChanged rebinds the rows.
	 */
	public void removerViagemPercurso(long idViagemPercurso) {
		
		listViewAdapter.removerViagemPercurso(idViagemPercurso);
		recyclerView.invalidate();
		listViewAdapter.notifyDataSetChanged();
		
	}

	@Override
	public TutorialTO getTutorialTO() {

		// Steps follow screen order: the anchor always, the add button for editable trips, and the
		// list when it has rows.
		List<WSTutorialConfiguracao> configList = new ArrayList<>();

		WSTutorialConfiguracao tutorialConfig = WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.VGM_VIAGEM_Percurso)
				.build();

		configList.add(tutorialConfig);

		// Same condition as in initGUI, so the button step only exists when the button is
		// attached.
		if(activity.isViagemEditavel()) {
			tutorialConfig = WSTutorialConfiguracao.builder
					.view(btnAdicionar)
					.codigo(EWSTutorialControle.VGM_VIAGEM_Percurso_btnAdicionar)
					.build();
			configList.add(tutorialConfig);
		}

		// An empty adapter yields no list step.
		if(listViewAdapter.getItemCount() > 0) {
			tutorialConfig = WSTutorialConfiguracao.builder
					.view(recyclerView)
					.codigo(EWSTutorialControle.VGM_VIAGEM_Percurso_lstPercursos)
					.build();
			configList.add(tutorialConfig);
		}

		return WSTutorial.build(
				EWSTutorialTela.VGM_VIAGEM_Percurso,
				configList
		);
	}

	@Override
	public void exibirTutorial() {
		// Starts the tutorial for this fragment through the activity, keyed by the route screen
		// enum's name.
		activity.exibirTutorial(this, EWSTutorialTela.VGM_VIAGEM_Percurso.toString(), false);
	}
}
