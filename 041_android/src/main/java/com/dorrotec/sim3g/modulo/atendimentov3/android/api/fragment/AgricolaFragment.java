/*
 * Fragment whose screen is built entirely by AgricolaFrame. When its page is selected, it binds
 * the two activity-level floating buttons and reloads the frame if the activity's local id has
 * changed. On return from request 1210 it reloads the frame for its current local. The tutorial
 * steps are found by walking the frame's root view through fixed child positions, so they depend
 * on how AgricolaFrame lays out its views.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.AgricolaFrame;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class AgricolaFragment extends Fragment implements IAtendimentoTutorialFrame {

	private WsLinearLayout layGeral;
	private AtendimentoActivity activity;
	private AgricolaFrame tela;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		activity = (AtendimentoActivity) getActivity();
		tela = new AgricolaFrame(activity, this);
		return tela.getRootView();
	}

	public void onPageSelected() {
	    configureFloatButton();
		// Reloads only when the activity has a nonzero local id that differs from the frame's.
		// Example: activity 5 and frame 3 reloads with ComboTO(5, ""), while activity 0 never
		// triggers a reload.
		if (activity.getIdLocal() != 0
			&& Long.valueOf(tela.getIdLocalSelecionado()) != activity.getIdLocal()) {
			tela.updateDadosTela(new ComboTO(activity.getIdLocal(), ""));
		}
	}

    private void configureFloatButton() {
        FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
        fb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.openBottomSheets();
            }
        });
        // The second floating button is shared with other tabs, so it is rebound here to open this
        // frame's local selection.
        FloatingActionButton fbFilter = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
        fbFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tela.showLocalSelection();
            }
        });
    }

	public ViewGroup getRootView() {
		return layGeral;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1210: retorno da tela de projeto agricola
		if (requestCode == 1210 && tela != null) {
			// Reloads using the local already selected, so data changed on the agricultural
			// project screen is shown again.
			tela.updateDadosTela(new ComboTO(tela.getIdLocalSelecionado(), ""));
		}
	}

	//Metodos do tutorial guide
	@Override
	public TutorialTO getTutorialTO() {
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();

		//Configura o tour guide da tela.
		LinearLayout lay = (LinearLayout) tela.getRootView();

		configList.add(WSTutorialConfiguracao.builder.view(lay.getChildAt(0))
				.codigo(EWSTutorialTela.CLI_VISAO360_Agricola)
				.build()
		);

		//Configura o tour guide do componente.
		LinearLayout layGeral = (LinearLayout) lay.getChildAt(2);

		//Pega somente o search view do layout geral
		LinearLayout laySearch = (LinearLayout) layGeral.getChildAt(0);

		configList.add(WSTutorialConfiguracao.builder.view(laySearch.getChildAt(1))
				.codigo(EWSTutorialControle.CLI_VISAO360_Agricola_txtSearch)
				.build()
		);

		RecyclerView listAgricola = (RecyclerView) layGeral.getChildAt(1);

		configList.add(WSTutorialConfiguracao.builder.view(listAgricola)
				.codigo(EWSTutorialControle.CLI_VISAO360_Agricola_layAreaPrjAgricola)
				.gravity(Gravity.CENTER_VERTICAL)
				.build()
		);

        // The filter button is in the activity, not in the frame, so it is looked up there and
        // highlighted with a circular overlay.
        FloatingActionButton fbFilter = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab2);
        configList.add(WSTutorialConfiguracao.builder.view(fbFilter)
                .codigo(EWSTutorialControle.CLI_VISAO360_Agricola_btnFiltrar)
                .gravity(Gravity.LEFT | Gravity.TOP)
                .style(Overlay.Style.Circle)
                .build()
        );

		configList.add(WSTutorialConfiguracao.builder.view(tela.btnAdicionar)
				.codigo(EWSTutorialControle.CLI_VISAO360_Agricola_btnAddProjAgr)
				.build()
		);

		return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Agricola, configList);
	}

	@Override
	public void exibirTutorial() {
		// Passes the screen code as a string, with false, for the activity to show this fragment's
		// tutorial.
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Agricola.toString(), false);
	}
}
