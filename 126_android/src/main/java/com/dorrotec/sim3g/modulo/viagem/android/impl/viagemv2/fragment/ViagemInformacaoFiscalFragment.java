/*
 * Builds the fiscal information tab of the trip detail screen in code, with the same structure as
 * the other trip tabs: an empty tutorial anchor, an add button only for editable trips, and a
 * list. onCreateView takes the host ViagemDetalhesActivity, builds the views, attaches the button
 * click, then asks the activity to reload the fiscal entries. The activity-facing update and
 * remove methods pass data to the adapter made in initGUI. getTutorialTO reads the same fields, so
 * it relies on onCreateView having already run.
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
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemInformacaoFiscalListViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ViagemInformacaoFiscalFragment extends Fragment implements IViagemTutorialFrame {
	
	/**
	 * Assigned in onCreateView; all later methods use it, so they cannot run before the view is
	 * created.
	 */
	private ViagemDetalhesActivity activity;
	private LinearLayout rootView;
	private RecyclerView recyclerView;
	private WsButton btnAdicionar;
	
	private ViagemInformacaoFiscalListViewAdapter listViewAdapter;

	/**
	 * An empty layout that only marks where the screen-level tutorial step points.
	 */
	private WsLinearLayout layTourGuide;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		// Fails with ClassCastException if the fragment is hosted by any activity other than
		// ViagemDetalhesActivity.
		activity = ((ViagemDetalhesActivity) getActivity());
		
		// This order matters: configureActions uses btnAdicionar, which initGUI creates.
		initGUI();
		configureActions();
		
		// Requested after the adapter is built so the reload can reach it.
		activity.atualizarViagemInformacaoFiscalList();
		
		// Id 6 keeps this root distinct from the expense (4) and percurso (5) fragment roots.
		rootView.setId(6);
		
		return rootView;
	}

	private void initGUI() {

		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// Pixel sizes for 1, 16 and 48 dp at the screen density; e.g. at density 1.5, 16 dp gives
		// 24 px, truncated by the cast.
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

		// A null parent means the XML root's layout params are ignored; the 48 dp row with 16 dp
		// side padding places the button instead.
		btnAdicionar = (WsButton) activity.getLayoutInflater().inflate(R2.layout.button_adicionar, null);
		btnAdicionar.setId(R2.id.id_6);
		btnAdicionar.setText(AppMessages.get("button.adicionar").toUpperCase());
		layBotao.addView(btnAdicionar);

		// For read-only trips the button is still built and wired but never attached, and the grey
		// 1 dp separator is left out too.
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

		// A constructor failure is passed to the handler and leaves listViewAdapter null, while
		// the list view is added anyway without an adapter.
		try {
			listViewAdapter = new ViagemInformacaoFiscalListViewAdapter(activity);
			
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
						// Asks the activity to open the fiscal information form with id 0L.
						activity.showTelaCadastroInformacaoFiscal(0L);
					}
				}
		);
		
	}
	
	/**
	 * Loads the new rows into the adapter, notifies, then sets the same adapter again, which
	 * forces the RecyclerView to rebuild its visible rows.
	 */
	public void atualizarViagemInformacaoFiscalListList(List<ViagemInformacaoFiscalTO> viagemInformacaoFiscalList) {
		listViewAdapter.atualizarViagemInformacaoFiscalList(viagemInformacaoFiscalList);
		listViewAdapter.notifyDataSetChanged();
		
		recyclerView.setAdapter(listViewAdapter);
	}

	/**
	 * Deletes the entry with that id in the adapter, then redraws; notifyDataSetChanged rebinds
	 * every row.
	 */
	public void removerViagemInformacaoFiscalList(long idViagemInformacaoFiscal) {
		listViewAdapter.removerViagemInformacaoFiscal(idViagemInformacaoFiscal);
		recyclerView.invalidate();
		listViewAdapter.notifyDataSetChanged();
	}

	@Override
	public TutorialTO getTutorialTO() {

		// Steps go in screen order: the anchor always, then the add button if editable, then the
		// list if it has rows, giving one to three entries.
		List<WSTutorialConfiguracao> configList = new ArrayList<>();

		WSTutorialConfiguracao tutorialConfig = WSTutorialConfiguracao.builder
				.view(layTourGuide)
				.codigo(EWSTutorialTela.VGM_VIAGEM_InformacaoFiscal)
				.build();

		configList.add(tutorialConfig);

		// Mirrors the initGUI condition so no step targets a button that is not on screen.
		if(activity.isViagemEditavel()) {
			tutorialConfig = WSTutorialConfiguracao.builder
					.view(btnAdicionar)
					.codigo(EWSTutorialControle.VGM_VIAGEM_InformacaoFiscal_btnAdicionar)
					.build();
			configList.add(tutorialConfig);
		}

		// No list step is added while the adapter is empty.
		if(listViewAdapter.getItemCount() > 0) {
			tutorialConfig = WSTutorialConfiguracao.builder
					.view(recyclerView)
					.codigo(EWSTutorialControle.VGM_VIAGEM_InformacaoFiscal_lstInformacoesFiscais)
					.build();
			configList.add(tutorialConfig);
		}

		return WSTutorial.build(
				EWSTutorialTela.VGM_VIAGEM_InformacaoFiscal,
				configList
		);
	}

	@Override
	public void exibirTutorial() {
		// The activity runs the tutorial for this fragment, keyed by the fiscal information screen
		// enum's name.
		activity.exibirTutorial(this, EWSTutorialTela.VGM_VIAGEM_InformacaoFiscal.toString(), false);
	}
}
