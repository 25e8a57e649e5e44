/*
 * Builds the block screen's view tree: a white, full-size vertical layout holding a separator, a
 * title with the block count, and the block list. Both the title and the list read the activity's
 * SemaforoTO, so it must be set before this constructor runs.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.vizualization.bloqueio;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsViewTitle;
import com.dorrotec.util.api.AppMessages;

public class ListarBloqueioFrame {

    private WsLinearLayout rootView;
    private ListarBloqueioListView lstBloqueios;

    private ListarBloqueioActivity activity;

    public ListarBloqueioFrame(ListarBloqueioActivity activity) {
        this.activity = activity;
        initGUI();
    }

    private void initGUI() {
        rootView = new WsLinearLayout(activity);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        rootView.setBackgroundColor(Color.WHITE);
        rootView.setOrientation(LinearLayout.VERTICAL);


        rootView.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

        // The count is passed as a message argument; for example, three blocks pass 3 to the
        // standard.atendimentov3.bloqueios text.
        WsViewTitle wsViewTitle = new WsViewTitle(activity, null, AppMessages.get("standard.atendimentov3.bloqueios", activity.getSemaforoTO().getBloqueios().size()));
        rootView.addView(wsViewTitle);


        lstBloqueios = new ListarBloqueioListView(activity, activity.getSemaforoTO().getBloqueios());
        // MATCH_PARENT height lets the list take the space left below the title.
        rootView.addView(lstBloqueios, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
    }

    public View getRootView() {
        return rootView;
    }
}
