/*
 * Builds, in code, the screen that lists an opportunity's history entries and keeps its list in
 * step with listener callbacks. The constructor nests a toolbar, an empty tour-guide strip and a
 * RecyclerView inside a CoordinatorLayout, which is wrapped in the root content view. Each update
 * and remove callback hands its data straight to the one adapter. Removals also show a Snackbar
 * over the coordinator. getTutorialTO registers the strip and the list as tutorial targets on the
 * activity's shared config list.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.frame;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeHistoricoActivity;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter.OportunidadeHistoricoAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeHistoricoListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeHistoricoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.List;

public class OportunidadeHistoricoFrame implements IOportunidadeHistoricoListener, ITutorialFrame {

    private OportunidadeHistoricoActivity mActivity;
    private WsLinearLayout mContentView;
    OportunidadeHistoricoAdapter mAdapter;
    private WsRecyclerView mRecyclerView;

    private WsLinearLayout layTourGuide;

    CoordinatorLayout mCoordinator;

    /**
     * The whole view tree is built here, so getContentView and every callback that uses mAdapter
     * can be called only after the constructor returns.
     */
    public OportunidadeHistoricoFrame(OportunidadeHistoricoActivity pActivity) {
        mActivity = pActivity;
        initGUI();
    }

    public View getContentView() {
        return mContentView;
    }

    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(WsLinearLayout.VERTICAL);
        layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "standard.oportunidade.eventos.title", null));

        // Left empty on purpose: getTutorialTO uses it as the view for the screen-level tutorial
        // step, between the toolbar and the list.
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        // A weight of 1.0 lets the list take all vertical space left below the toolbar and the
        // tour-guide strip.
        layout.addViewMatchMatch(getLayout(), 1.0f);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");

        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
        // Nesting: mContentView holds mCoordinator, which holds the vertical layout, so the
        // Snackbar in removerOportunidade can attach to the coordinator.
        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    private View getLayout() {

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(WsLinearLayout.VERTICAL);

        // Created while the view tree is built; this single adapter instance receives every list
        // and item update.
        mAdapter = new OportunidadeHistoricoAdapter(mActivity);
        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);

        mLayout.addViewMatchMatch(mRecyclerView, 1.0f);

        return mLayout;
    }

    @Override
    public void atualizarOportunidadeList(List<OportunidadeHistoricoTO> pList) {
        mAdapter.atualizarItens(pList);
    }

    @Override
    public void atualizarOportunidade(OportunidadeHistoricoTO pOportunidadeHistorico) {
        mAdapter.atualizarItem(pOportunidadeHistorico);
    }

    @Override
    public void removerOportunidade(Long pIdOportunidadeEvento) {
        mAdapter.removerItemByID(pIdOportunidadeEvento);
        // The coordinator is passed as the anchor view, and the message text is looked up by key
        // through AppMessages at removal time.
        Snackbar snackbar = Snackbar.make(mCoordinator, AppMessages.get("standard.oportunidade.msg.remover.oportunidade.evento.success"), Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * Same adapter call as atualizarOportunidade; both listener entry points update one item the
     * same way.
     */
    @Override
    public void atualizarOportunidadeHistorico(OportunidadeHistoricoTO pOportunidadeHistorico) {
        mAdapter.atualizarItem(pOportunidadeHistorico);
    }

    @Override
    public void atualizarOportunidadeHistoricoList(List<OportunidadeHistoricoTO> pList) {
        mAdapter.atualizarItens(pList);
    }

    @Override
    public TutorialTO getTutorialTO() {

        // The list belongs to the activity and is not cleared here, so each call appends two more
        // entries: the screen step on the strip, then the list step centred vertically.
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_OPORTUNIDADE_Historico).build());
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(mRecyclerView).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_Historico_lstHistorico).gravity(Gravity.CENTER_VERTICAL).build());

       return WSTutorial.build(EWSTutorialTela.CLI_OPORTUNIDADE_Historico, mActivity.getConfigList());
    }
}
