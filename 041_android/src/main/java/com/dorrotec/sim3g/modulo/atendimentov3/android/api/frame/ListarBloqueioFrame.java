/*
 * Builds the list of blocks for a client: a toolbar, an empty tour-guide strip, a separator, a
 * title carrying the number of blocks, and a list view that fills the remaining height. Both the
 * count and the list rows come from activity.getSemaforoTO().getBloqueios(), so the activity must
 * have that data ready before this frame is constructed. getTutorialTO always adds the screen
 * entry and adds the list entry only when the list has rows.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ListarBloqueioActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.ListarBloqueioListView;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class ListarBloqueioFrame implements ITutorialFrame {

    private WsLinearLayout layTourGuide;
    private ListarBloqueioListView lstBloqueios;

    private ListarBloqueioActivity activity;
    private WsLinearLayout rootView;

    public ListarBloqueioFrame(ListarBloqueioActivity activity) {
        this.activity = activity;
        initGUI();
    }

    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);

        rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, "cliente.bloqueios", null));

        layTourGuide = new WsLinearLayout(activity);

        // The strip has no children; in the code here it only anchors the screen-level tutorial
        // entry.
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        rootView.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        // The block count is passed as the message argument, so the title reflects the size at
        // construction and does not follow later changes to the list.
        WsViewTitle wsViewTitle = new WsViewTitle(activity, null, AppMessages.get("standard.atendimentov3.bloqueios", activity.getSemaforoTO().getBloqueios().size()));
        rootView.addView(wsViewTitle);

        lstBloqueios = new ListarBloqueioListView(activity, activity.getSemaforoTO().getBloqueios());
        rootView.addView(lstBloqueios, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public View getRootView() {
        return rootView;
    }

    @Override
    public TutorialTO getTutorialTO() {

        List<WSTutorialConfiguracao> configList = new ArrayList<>();

        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.CLI_VISAO360_Bloqueio)
                .build()
        );

        // The list entry is skipped when there are no rows, so the tutorial never points at an
        // empty list; with three blocks the tutorial has two entries, with none it has one.
        if (lstBloqueios.getCount() > 0) {
            configList.add(WSTutorialConfiguracao.builder.view(lstBloqueios)
                    .codigo(EWSTutorialControle.CLI_VISAO360_Bloqueio_lstBloqueios)
                    .build()
            );
        }

        return WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Bloqueio, configList);
    }
}
