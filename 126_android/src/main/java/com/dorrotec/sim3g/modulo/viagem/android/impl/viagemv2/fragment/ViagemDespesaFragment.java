/*
 * Builds the expense tab of the trip detail screen in code: an empty tutorial anchor at the top,
 * an add button shown only for editable trips, and a list of expense rows. onCreateView takes the
 * host ViagemDetalhesActivity, builds the views in initGUI, attaches the button click in
 * configureActions, then asks the activity to reload the expenses. The public update and remove
 * methods feed the adapter created in initGUI. getTutorialTO builds tutorial steps from those same
 * views, so onCreateView must have run before it is called.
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
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemDespesaListViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemDespesaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemDespesaFragment extends Fragment implements IViagemTutorialFrame {

	/**
	 * Set in onCreateView and read by every other method, so calls made before the view exists
	 * find it null.
	 */
	private ViagemDetalhesActivity activity;
	private LinearLayout rootView;
	private RecyclerView recyclerView;
	private WsButton btnAdicionar;
	
	private ViagemDespesaListViewAdapter listViewAdapter;
	
	/**
	 * Has no children; it only serves as the anchor for the screen-level tutorial step.
	 */
	private WsLinearLayout layTourGuide;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast requires the host to be ViagemDetalhesActivity; any other host throws
		// ClassCastException here.
		activity = ((ViagemDetalhesActivity) getActivity());

		// initGUI must run before configureActions because it creates btnAdicionar, which
		// configureActions dereferences.
		initGUI();
		configureActions();

		// Requested only after the adapter exists, so the reloaded list has somewhere to go.
		activity.atualizarViagemDespesaList();

		// A fixed id that differs from the percurso (5) and informação fiscal (6) fragment roots.
		rootView.setId(4);

		return rootView;
	}

	private void initGUI() {

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Converts dp to pixels for the current density, e.g. at density 2.0, 48 dp gives 96 px;
		// the int cast drops any fraction.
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

		// Inflated with a null parent, so layout params on the XML root are not applied; layBotao
		// sizes and centres the button.
		btnAdicionar = (WsButton) activity.getLayoutInflater().inflate(
				R2.layout.button_adicionar, null);
		btnAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
		btnAdicionar.setId(R2.id.id_4);
		layBotao.addView(btnAdicionar);

		// The button and its listener are always created, but the row and the 1 dp grey separator
		// are only attached when the trip is editable.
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

		// If the adapter constructor throws, the handler is called, listViewAdapter stays null and
		// the list view is still added without an adapter.
		try {
			listViewAdapter = new ViagemDespesaListViewAdapter(activity);
			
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
						// Opens the expense form through the activity, passing 0L as the id.
						activity.showTelaCadastroDespesa(0L);
					}
				}
		);
	}

	/**
	 * Replaces the adapter's rows, notifies, then sets the same adapter again, which makes the
	 * RecyclerView drop and rebind every visible row.
	 */
	public void atualizarViagemDespesaList(List<ViagemDespesaTO> viagemDespesaList) {
		listViewAdapter.atualizarViagemDespesaList(viagemDespesaList);
		listViewAdapter.notifyDataSetChanged();
		
		recyclerView.setAdapter(listViewAdapter);
	}
	
	/**
	 * Removes the row with that id from the adapter; invalidate only requests a redraw, and
	 * notifyDataSetChanged rebinds all rows.
	 */
	public void removerViagemDespesa(long idViagemDepsesa) {
		listViewAdapter.removerViagemDespesa(idViagemDepsesa);
		recyclerView.invalidate();
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public TutorialTO getTutorialTO() {

		// Collects one to three steps in order: the screen anchor always, then the add button,
		// then the list.
		List<WSTutorialConfiguracao> configList = new ArrayList<>();

		WSTutorialConfiguracao tutorialConfig = WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.VGM_VIAGEM_Despesa)
				.build();

		configList.add(tutorialConfig);

		// Uses the same condition as initGUI, so no step targets the button when it is not in the
		// layout.
		if(activity.isViagemEditavel()) {
			tutorialConfig = WSTutorialConfiguracao.builder
					.view(btnAdicionar)
					.codigo(EWSTutorialControle.VGM_VIAGEM_Despesa_btnAdicionar)
					.build();
			configList.add(tutorialConfig);
		}

		// The list step is skipped when the adapter has no rows.
		if(listViewAdapter.getItemCount() > 0) {
			tutorialConfig = WSTutorialConfiguracao.builder
					.view(recyclerView)
					.codigo(EWSTutorialControle.VGM_VIAGEM_Despesa_lstDespesas)
					.build();
			configList.add(tutorialConfig);
		}

		return WSTutorial.build(
				EWSTutorialTela.VGM_VIAGEM_Despesa,
				configList
		);
	}

	@Override
	public void exibirTutorial() {
		// Hands this fragment to the activity with the screen enum's name as the tutorial key.
		activity.exibirTutorial(this, EWSTutorialTela.VGM_VIAGEM_Despesa.toString(), false);
	}
}
