/*
 * Builds the trip listing screen: a toolbar, an empty tour-guide anchor, an add button, a
 * separator and a RecyclerView backed by ViagemListViewAdapter. The constructor needs the context
 * to be a ViagemPesquisaActivity. It builds the views before wiring the button, whose click calls
 * back into that activity. The activity pushes data in with atualizarViagemList and removerViagem.
 * getTutorialTO adds tutorial target entries to the activity's configList and builds the tutorial
 * from it.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemPesquisaActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemListViewAdapter;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.listener.IViagemPesquisaListener;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

/**
 * The on-screen list comes from the RecyclerView and its ViagemListViewAdapter; the ArrayAdapter
 * base is only given a context and a stock row layout.
 */
public class ViagemPesquisaFrame extends ArrayAdapter<View> implements IViagemPesquisaListener, ITutorialFrame {

	public ViagemPesquisaActivity activity;

	private ViagemListViewAdapter listViewAdapter;

	//Componentes gráficos
	private LinearLayout layoutListagem;
	private WsButton btnAdicionarViagem;
	private RecyclerView recyclerView;
	private WsLinearLayout layTourGuide;

	/**
	 * The cast throws ClassCastException for any other Context type. initGUI must come first,
	 * because configureActions attaches its listener to btnAdicionarViagem, which initGUI creates.
	 */
	public ViagemPesquisaFrame(Context context) {
		super(context, android.R.layout.simple_list_item_1);
		activity = (ViagemPesquisaActivity) context;
		initGUI();
		configureActions();
	}

	public LinearLayout getRootView() {
		return layoutListagem;
	}

	/**
	 * All sizes are converted from dp to pixels with the same metrics. At density 3.0 this gives a
	 * 3 px separator, 48 px side padding and a 144 px button strip.
	 */
	private void initGUI() {
		//Obtém o tamanho da tela em pixels
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		//Calcula o tamanho do separador, do espaçamento lateral e da altura do botão baseados em pixels
		int alturaSeparador = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);
		int paddingHorizontal = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		int alturaBotao = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, dm);

		layoutListagem = new LinearLayout(activity);
		layoutListagem.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layoutListagem.setOrientation(LinearLayout.VERTICAL);
		layoutListagem.setBackgroundColor(Color.WHITE);

		WsLinearLayout layParent = new WsLinearLayout(activity);
		layParent.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layParent.setOrientation(LinearLayout.VERTICAL);
		
		View toolbar = WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.viagem"), null);
		toolbar.setBackgroundResource(R2.drawable.ic_menu_logo);
		layParent.addView(toolbar);

		// Kept empty and used only as an anchor view for the tutorial entries registered in
		// getTutorialTO.
		layTourGuide = new WsLinearLayout(activity);
		layParent.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		WsLinearLayout layBotao = new WsLinearLayout(activity);
		layBotao.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, alturaBotao));
		layBotao.setPadding(paddingHorizontal, 0, paddingHorizontal, 0);
		layBotao.setOrientation(WsLinearLayout.VERTICAL);
		layBotao.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

		// The button is inflated with no parent, so its placement within the fixed-height strip
		// comes from layBotao's centring gravity.
		btnAdicionarViagem = (WsButton) activity.getLayoutInflater().inflate(R2.layout.button_adicionar, null);
		btnAdicionarViagem.setText(AppMessages.get("button.adicionar").toUpperCase());
		btnAdicionarViagem.setId(R2.id.id_0);
		layBotao.addView(btnAdicionarViagem);

		View separator = new View(activity);
		separator.setBackgroundColor(Color.LTGRAY);
		separator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, alturaSeparador));

		// Fixes the vertical order: header, button strip, separator, then the list below them.
		layoutListagem.addView(layParent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
		layoutListagem.addView(layBotao);
		layoutListagem.addView(separator);

		recyclerView = new RecyclerView(activity);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setLayoutManager(new LinearLayoutManager(activity));
		// Weight 1 lets the list take whatever height is left below the fixed parts.
		recyclerView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		
		// If creating the adapter throws, the handler takes the exception, listViewAdapter stays
		// null and the list is added with no adapter.
		try {
			listViewAdapter = new ViagemListViewAdapter(activity);
			recyclerView.setAdapter(listViewAdapter);
			
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		layoutListagem.addView(recyclerView);

	}

	private void configureActions() {
		btnAdicionarViagem.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Passes 0L as the trip id to the activity's registration screen.
				activity.showTelaCadastroViagem(0L);
			}
		});
	}

	/**
	 * Loads an empty list first and then the given one, notifies the adapter and sets it on the
	 * RecyclerView again. The on-screen list then reflects only viagemList.
	 */
	public void atualizarViagemList(List<ViagemPesquisaTO> viagemList) {
		listViewAdapter.atualizarViagemList(new ArrayList<ViagemPesquisaTO>());
		listViewAdapter.atualizarViagemList(viagemList);
		listViewAdapter.notifyDataSetChanged();
		recyclerView.setAdapter(listViewAdapter);
		recyclerView.invalidate();
	}

	/**
	 * Removal by id is done inside the adapter; a full data-set change notification then redraws
	 * the list.
	 */
	public void removerViagem(long idViagem) {
		listViewAdapter.removerViagem(idViagem);
		recyclerView.invalidate();		
		listViewAdapter.notifyDataSetChanged();
	}

	/**
	 * Appends entries to the activity's shared configList without clearing it, so each call adds
	 * three or four more. Both the feature and screen entries point at the tour-guide anchor, and
	 * the add button gets its own entry. The list view is registered only when the adapter holds
	 * at least one trip. For example, with 0 trips, three entries are added.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		activity.configList.add(WSTutorialConfiguracao.builder
		    .view(layTourGuide).codigo(EWSTutorialFuncionalidade.VGM_VIAGEM).build());
		activity.configList.add(WSTutorialConfiguracao.builder
		    .view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_Listagem).build());
		activity.configList.add(WSTutorialConfiguracao.builder
		    .view(btnAdicionarViagem).codigo(EWSTutorialControle.VGM_VIAGEM_Listagem_btnAdicionar).gravity(Gravity.CENTER_VERTICAL).build());

		if (listViewAdapter.getItemCount() > 0) {
			activity.configList.add(WSTutorialConfiguracao.builder
			    .view(recyclerView).codigo(EWSTutorialControle.VGM_VIAGEM_Listagem_lstViagem).gravity(Gravity.CENTER_VERTICAL).build());
		}
		
		return WSTutorial.build(EWSTutorialFuncionalidade.VGM_VIAGEM, activity.configList);
	}
}
