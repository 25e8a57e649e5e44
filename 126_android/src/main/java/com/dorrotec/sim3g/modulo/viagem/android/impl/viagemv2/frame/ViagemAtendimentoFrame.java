/*
 * Builds the screen for linking and unlinking service calls to a trip: a toolbar, an empty
 * tour-guide holder and a list widget that both displays the linked items and holds them. The
 * constructor only builds the views; the caller takes the layout from getRootView and sets it in
 * place. New data comes in through atualizarViagemAtendimentoList, and the current list is read
 * back from the same widget through getViagemAtendimentoVinculosList. getTutorialTO adds its
 * targets to the activity's configList rather than to a list of its own.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ViagemAtendimentoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAtendimentoActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter.ViagemAtendimentoVinculosListView;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class ViagemAtendimentoFrame implements ITutorialFrame {

	private ViagemAtendimentoActivity activity;
	private ViagemAtendimentoVinculosListView listViewAdapter;
	private FrameLayout rootView;
	/**
	 * Kept only so callers can read it through isViagemEditavel; initGUI builds the same layout
	 * either way.
	 */
	private boolean viagemEditavel;
	private WsLinearLayout layTourGuide;

	public ViagemAtendimentoFrame(ViagemAtendimentoActivity activity, boolean isViagemEditavel) {
		this.activity = activity;
		viagemEditavel = isViagemEditavel;

		initGUI();
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	private void initGUI() {

		// A FrameLayout root with one vertical column stacked inside it.
		rootView = new FrameLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		LinearLayout layRoot = new LinearLayout(activity);
		layRoot.setOrientation(WsLinearLayout.VERTICAL);

		WsLinearLayout layToolbar = new WsLinearLayout(activity);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layToolbar.setOrientation(WsLinearLayout.VERTICAL);
		layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.vincular.desvincular.atendimento"), null));
		layRoot.addView(layToolbar);

		layTourGuide = new WsLinearLayout(activity);
		layRoot.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		WsLinearLayout layListagem = new WsLinearLayout(activity);
		layListagem.setOrientation(WsLinearLayout.VERTICAL);

		// This widget is both the visible list and the store that the two list methods below write
		// to and read from.
		listViewAdapter = new ViagemAtendimentoVinculosListView(activity);
		layListagem.addView(listViewAdapter, WsParamsUtils.MATCH_WRAP);
		layRoot.addView(layListagem);
		
		

		rootView.addView(layRoot, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Metodo que atualiza a lista da tela de atendimentos.
	 * 
	 * @param viagemAtendimentoList
	 */
	public void atualizarViagemAtendimentoList(List<ViagemAtendimentoTO> viagemAtendimentoList) {
		// Hands the new list to the widget, which holds it from then on; the frame keeps no copy.
		listViewAdapter.atualizarViagemAtendimentoVinculosList(viagemAtendimentoList);
	}

	public boolean isViagemEditavel() {
		return viagemEditavel;
	}

	public List<ViagemAtendimentoTO> getViagemAtendimentoVinculosList() {
		return listViewAdapter.getViagemAtendimentoList();
	}

	@Override
	public TutorialTO getTutorialTO() {
		
		// Adds to the activity's shared configList, so entries from earlier calls and from other
		// frames stay in the list passed to WSTutorial.build.
		activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_AddAtendimento).build());
		
		// The list becomes a tutorial target only when it has at least one row.
		if (listViewAdapter.getCount() > 0)
			activity.configList.add(WSTutorialConfiguracao.builder.view(listViewAdapter).codigo(EWSTutorialControle.VGM_VIAGEM_AddAtendimento_lstAtendimentos).gravity(Gravity.CENTER_VERTICAL).build());
		
		return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_AddAtendimento, activity.configList);
	}
}
