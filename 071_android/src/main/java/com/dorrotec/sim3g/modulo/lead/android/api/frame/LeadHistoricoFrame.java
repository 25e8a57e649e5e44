/*
 * Builds a read-only history screen for a lead. It shows a toolbar, an empty placeholder row and a
 * recycler list filling the rest, all on white inside a CoordinatorLayout. The activity sends the
 * history entries through atualizarLeadHistoricoList, which only hands them to the adapter. The
 * frame itself has no selection, filtering or actions.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.frame;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadHistoricoActivity;
import com.dorrotec.sim3g.modulo.lead.android.api.adapter.LeadHistoricoAdapter;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadHistoricoListener;
import com.dorrotec.sim3g.modulo.lead.api.leadetapahistorico.LeadHistoricoTO;

import java.util.List;

public class LeadHistoricoFrame implements ILeadHistoricoListener {
    private LeadHistoricoActivity mActivity;
    private WsLinearLayout mContentView;
    LeadHistoricoAdapter mAdapter;
    private WsLinearLayout layTourGuide;
    private WsRecyclerView mRecyclerView;
    /**
     * Tagged "mCoordinator" so it can be found by tag in the view tree.
     */
    CoordinatorLayout mCoordinator;

    public LeadHistoricoFrame(LeadHistoricoActivity activity) {
        mActivity = activity;
        initGUI();
    }

    public View getContentView() {
        return mContentView;
    }

    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mContentView.setBackgroundColor(Color.WHITE);

        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView((AppBarLayout) WsAndroidViewUtil.getLayoutToolbar(mActivity, "standard.oportunidade.eventos.title", null));
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        // The list container gets weight 1, so it takes all the height left after the toolbar and
        // the wrap-height placeholder row.
        layout.addViewMatchMatch(getLayout(), 1f);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    /**
     * The adapter is created here, so mAdapter is set only once initGUI has run. The constructor
     * ensures this happens before any list update can arrive.
     */
    private View getLayout() {
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mAdapter = new LeadHistoricoAdapter(mActivity);
        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mLayout.addViewMatchMatch(mRecyclerView, 1f);
        return mLayout;
    }

    @Override
    public void atualizarLeadHistoricoList(List<LeadHistoricoTO> list) {
        // Passes the complete list to the adapter, which decides how the rows are refreshed.
        mAdapter.atualizarItens(list);
    }

}
