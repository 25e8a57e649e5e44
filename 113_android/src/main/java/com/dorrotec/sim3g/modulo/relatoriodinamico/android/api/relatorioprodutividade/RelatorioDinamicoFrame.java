/*
 * Builds the body of the report screen and describes its tutorial steps. initGUI creates a white
 * vertical root with an empty strip at the top, then embeds a RelatorioFrame below it. The module
 * and the parceiro/local filter for that frame are chosen from the ids the activity read from its
 * extras. getTutorialTO anchors tutorial steps on that strip and on the embedded report view, so
 * it relies on initGUI having run, which the constructor ensures.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorioprodutividade;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.entity.api.enums.ESglModulo;
import com.dorrotec.sim3g.modulo.dashboard.android.api.relatorio.RelatorioFrame;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialFuncionalidade;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.List;

public class RelatorioDinamicoFrame implements ITutorialFrame {

    private LinearLayout rootView;
    private RelatorioDinamicoActivity activity;
    private WsLinearLayout layTourGuide;
    private RelatorioFrame frameDash;


    public RelatorioDinamicoFrame(RelatorioDinamicoActivity activity) {
        this.activity = activity;
        this.initGUI();
    }

    private void initGUI() {
        // The progress dialog opened here is dismissed at the end of initGUI, after the embedded
        // report frame has been built.
        WsDialog.showProgressDialog("carregando.pontuado");
        this.rootView = new LinearLayout(activity);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        rootView.setOrientation(LinearLayout.VERTICAL);
        rootView.setBackgroundColor(Color.WHITE);
        // The strip has no children; it serves only as an anchor view for the tutorial entries.
        layTourGuide = new WsLinearLayout(activity);
        rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        // A non-zero parceiro id selects the attendance module and passes both the parceiro and
        // local ids. Null or 0, which is what a missing CLIENTE extra gives, selects the general
        // module with no filter. The local id is passed as stored and may itself be null or 0.
        if (activity.getIdParceiro() != null && activity.getIdParceiro() != 0L) {
            frameDash = new RelatorioFrame(activity, ESglModulo.ANDROID_RELATORIO_DINAMICO_ATENDIMENTO.toString(),
                    activity.getIdParceiro(), activity.getIdLocal());
        } else {
            frameDash = new RelatorioFrame(activity, ESglModulo.ANDROID_RELATORIO_DINAMICO.toString(), null, null);
        }
        // Added after the strip, so the report content appears below it.
        rootView.addView(frameDash.getRootView());
        WsDialog.dismissProgressDialog();
    }

    public View getRootView() {
        return rootView;
    }


    // =========================================================================
    // MÉTODOS DE INTERFACE ITutorialFrame
    // =========================================================================
    @Override
    public TutorialTO getTutorialTO() {
        // The first two entries anchor the functionality code and the screen code on the strip;
        // the third anchors the report-layout control on the embedded frame's root view.
        List<WSTutorialConfiguracao> configList = new ArrayList<>();
        //Tela: Relatorios Produtividade
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialFuncionalidade.CON_RELATORIOS).build());
        configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
                .codigo(EWSTutorialTela.CON_RELATORIOS_Relatorios).build());
        configList.add(WSTutorialConfiguracao.builder.view(frameDash.getRootView())
                .codigo(EWSTutorialControle.CON_RELATORIOS_Relatorios_layRelatorio).build());
        // Built under the same CON_RELATORIOS functionality the activity passes when it shows the
        // tutorial.
        return WSTutorial.build(EWSTutorialFuncionalidade.CON_RELATORIOS, configList);
    }
}
