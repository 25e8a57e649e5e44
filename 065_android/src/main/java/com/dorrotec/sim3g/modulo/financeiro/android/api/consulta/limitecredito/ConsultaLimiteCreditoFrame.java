/*
 * Builds the credit-limit query screen as a full-screen white vertical layout and also supplies
 * its tutorial steps. The constructor builds the views once, so getRootView returns the same tree
 * on every call. atualizarLimiteCreditoList passes each new result list straight to the list view.
 * getTutorialTO appends its entries to the configList field owned by the activity rather than to a
 * local list, then builds the tutorial from that list.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.limitecredito;

import android.graphics.Color;
import android.view.ViewGroup;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.limitecredito.api.listener.IConsultaLimiteCreditoFacadeListener;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class ConsultaLimiteCreditoFrame implements IConsultaLimiteCreditoFacadeListener, ITutorialFrame {

    private WsLinearLayout rootView;
    private LimiteCreditoListView listView;
    private ConsultaLimiteCreditoActivity activity;
    private WsLinearLayout layTourGuide;
    private boolean isVisao360;


    public ConsultaLimiteCreditoFrame(ConsultaLimiteCreditoActivity activity, boolean isVisao360) {
        this.activity = activity;
        this.isVisao360 = isVisao360;

        initGUI();
    }

    /**
     * Children are added in stacking order: toolbar on top, then the tour-guide strip, then the
     * list.
     */
    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(WsLinearLayout.VERTICAL);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.financeiro.limite.credito"), null));

        // This layout gets no children of its own. It serves only as the anchor view for the
        // screen-level tutorial step, and it spans the full width.
        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        listView = new LimiteCreditoListView(activity, isVisao360);
        rootView.addView(listView);
    }

    public WsLinearLayout getRootView() {
        return rootView;
    }

    /**
     * Display work is left to the list view; this frame keeps no copy of the items.
     */
    public void atualizarLimiteCreditoList(List<LimiteCreditoTO> limiteCreditoTOList) {
        listView.atualizarItems(limiteCreditoTOList);
    }

    @Override
    public TutorialTO getTutorialTO() {

        activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CON_FINANCEIRO_LimiteCredito).build());

        // The list-row tutorial step points at the first child row, so it is only added when the
        // list has items. With an empty list, only the screen-level step is added.
        if(listView.getCount() > 0) {
            activity.configList.add(WSTutorialConfiguracao.builder.view(listView.getChildAt(0)).codigo(EWSTutorialControle.CON_FINANCEIRO_LimiteCredito_lstLimiteCredito).build());
        }

        return WSTutorial.build(EWSTutorialTela.CON_FINANCEIRO_LimiteCredito, activity.configList);
    }
}
