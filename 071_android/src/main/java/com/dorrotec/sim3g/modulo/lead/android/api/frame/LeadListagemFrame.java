/*
 * Builds the lead list screen: a toolbar, a placeholder row, a white filterable list of leads and
 * a floating add button in the bottom-end corner. The activity drives the screen through the
 * listener methods, which update, remove or filter entries in the adapter. The add button asks the
 * activity to open the lead screen with a null lead.
 */
package com.dorrotec.sim3g.modulo.lead.android.api.frame;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.lead.android.api.activity.LeadListagemActivity;
import com.dorrotec.sim3g.modulo.lead.android.api.adapter.LeadListagemAdapter;
import com.dorrotec.sim3g.modulo.lead.api.lead.LeadTO;
import com.dorrotec.sim3g.modulo.lead.api.lead.and.ILeadListagemListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;

import java.util.List;

public class LeadListagemFrame implements ILeadListagemListener {
    private WsRecyclerView mRecyclerView;
    private LeadListagemAdapter mAdapter;
    LeadListagemActivity mActivity;
    private WsLinearLayout mContentView;
    private WsLinearLayout layTourGuide;
    CoordinatorLayout mCoordinator;
    FloatingActionButton floatingButton;

    public LeadListagemFrame(LeadListagemActivity leadListagemActivity) {
        mActivity = leadListagemActivity;
        initGUI();
    }

    public View getContentView() {
        return mContentView;
    }

    /**
     * The coordinator is the layer the button floats in, above the column holding the toolbar and
     * the list.
     */
    private void initGUI() {
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        WsLinearLayout layout = new WsLinearLayout(mActivity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(WsAndroidViewUtil.getLayoutToolbar(mActivity, AppMessages.get("lead.listagem"), null));
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        layout.addViewMatchMatch(getLayout());
        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        // Tagged "mCoordinator" so it can be found by tag in the view tree.
        mCoordinator.setTag("mCoordinator");
        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
        // Margins come from dimension resources, cut to whole pixels. No left margin is set,
        // because gravity pins the button to the end and bottom edges.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) mActivity.getResources().getDimension(R2.dimen.fab_one_margin_top), (int) mActivity.getResources().getDimension(R2.dimen.fab_one_margin_right), (int) mActivity.getResources().getDimension(R2.dimen.fab_one_margin_bottom));
        params.gravity = Gravity.END | Gravity.BOTTOM;
        floatingButton = new FloatingActionButton(mActivity);
        floatingButton.setImageResource(R2.drawable.ic_add_white_24dp);
        floatingButton.setLayoutParams(params);
        floatingButton.setClickable(true);
        floatingButton.setOnClickListener(new OnClickListener() {
            public void onClickHandler(View view) throws Exception {
                // The add button always passes null as the lead.
                mActivity.abrirTelaLead(null);
            }
        });
        mCoordinator.addView(floatingButton);
        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);
    }

    private View getLayout() {
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mAdapter = new LeadListagemAdapter(mActivity);
        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<LeadTO>() {
            // Case-insensitive search over name, trade name and description, checked in that
            // order; null or empty fields are skipped. An empty query keeps every lead. Example:
            // query "ana" matches a lead named "Mariana" at the name check and never looks at its
            // other two fields.
            public List<LeadTO> filtrar(String constraint, List<LeadTO> mFilteredItens, List<LeadTO> mAllItens) {
                String s = constraint.toLowerCase();
                for (LeadTO to : mAllItens) {
                    // The empty check is made for each item, but the query does not change inside
                    // the loop, so every lead takes the same branch.
                    if (StringUtil.isEmpty(s)) {
                        mFilteredItens.add(to);
                    } else {
                        // each lead is added at most once, even if several fields match
                        String nome = to.getNome();
                        if (!StringUtil.isEmpty(nome) && nome.toLowerCase().contains(s)) {
                            mFilteredItens.add(to);
                            continue;
                        }
                        String empresa = to.getNomeFantasia();
                        if (!StringUtil.isEmpty(empresa) && empresa.toLowerCase().contains(s)) {
                            mFilteredItens.add(to);
                            continue;
                        }
                        String descricao = to.getDescricao();
                        if (!StringUtil.isEmpty(descricao) && descricao.toLowerCase().contains(s)) {
                            mFilteredItens.add(to);
                        }
                    }
                }
                return mFilteredItens;
            }
        });
        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        // The white background is set on the list itself, not on the content view.
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mLayout.addViewMatchMatch(mRecyclerView, 1f);
        return mLayout;
    }

    @Override
    public void atualizarLeadList(List<LeadTO> LeadTOList) {
        // Hands the complete list to the adapter, and later calls to filtrar apply the filter
        // logic above to it.
        mAdapter.atualizarItens(LeadTOList);
    }

    @Override
    public void atualizarLead(LeadTO LeadTO) {
        // Passes a single lead to the adapter rather than the whole list.
        mAdapter.atualizarItem(LeadTO);
    }

    @Override
    public void removerLead(Long idLead) {
        // Removal is by id, so the caller does not need the lead object.
        mAdapter.removerItemByID(idLead);
    }

    @Override
    public void filtrar(String strBusca) {
        // The search text comes from the caller, because this frame has no search box of its own.
        mAdapter.filtrar(strBusca);
    }

}
