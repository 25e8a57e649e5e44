/*
 * Builds the price-survey screen: a toolbar titled from a configuration parameter, an empty
 * tour-guide strip, and a gray, padded recycler list of survey entries, all placed inside a
 * coordinator layout inflated from a resource. When the frame is editable, the floating add button
 * from that layout asks the activity to add products. The list given at construction goes to the
 * adapter and is also read by produtosSelecionados. onSave sends the adapter's records back to the
 * activity, and atualizarItens swaps in new records. The constructors must compute the pixel sizes
 * before initGUI runs, because the button margins use them.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame;

import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.PesquisaPrecoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter.PesquisaPrecoProdutoListViewAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.PesquisaPrecoProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.service.IGetParam;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PesquisaPrecoFrame implements ITutorialFrame {
    private WsLinearLayout mContentView;
    private WsRecyclerView mRecyclerView;
    private PesquisaPrecoProdutoListViewAdapter mAdapter;
    private WsLinearLayout layTourGuide;
    private PesquisaPrecoActivity mActivity;
    /**
     * The list passed to the constructor; atualizarItens does not replace this reference.
     */
    List<PesquisaPrecoProdutoTO> list;
    FloatingActionButton                   btnAdd;
    CoordinatorLayout mCoordinator;
    /**
     * Stays false unless the three-argument constructor is used. It decides whether the add button
     * is wired, and it is passed to the adapter.
     */
    private boolean editavel;
    /**
     * Sixteen density-independent pixels converted to pixels for this screen, truncated by the
     * cast; at density 2.0 this gives 32.
     */
    private int dpi_16;
    private int dpi_8;


    /**
     * Leaves editavel at its default of false, so this screen has no add button.
     */
    public PesquisaPrecoFrame(PesquisaPrecoActivity activity, List<PesquisaPrecoProdutoTO> list) throws WSException {
        mActivity = activity;
        this.list = list;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Computed before initGUI because initGUI reads dpi_16 for the add button's margins.
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        initGUI();
        configureActions();
    }

    public PesquisaPrecoFrame(PesquisaPrecoActivity activity, List<PesquisaPrecoProdutoTO> list, boolean editavel) throws WSException {
        mActivity = activity;
        this.list = list;
        this.editavel = editavel;
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        initGUI();
        configureActions();
    }

    public View getContentView() {
        return mContentView;
    }

    private void initGUI() throws WSException {
        mContentView = new WsLinearLayout(mActivity);
        mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);

        WsLinearLayout layout = new WsLinearLayout(mActivity);

        layout.setOrientation(LinearLayout.VERTICAL);
        
        // The title comes from labelPesquisaPreco, whose declared WSException propagates out of
        // the constructor.
        AppBarLayout  toolbar = (AppBarLayout)WsAndroidViewUtil.getLayoutToolbar(mActivity, labelPesquisaPreco(), null);
        layout.addView(toolbar);
        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
        // Weight 1 lets the list fill the height left under the toolbar and the tour strip.
        layout.addViewMatchMatch(getLayout(), 1);

        // The inflated coordinator holds the add button, and the content layout is added into it
        // next.
        mCoordinator = (CoordinatorLayout) mActivity.getLayoutInflater().inflate(R2.layout.floatingactionbutton_pesquisaprecoproduto, null);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setBackgroundColor(Color.TRANSPARENT);
        mCoordinator.setTag("mCoordinator");

        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);
        if(editavel) {
            btnAdd = new FloatingActionButton(mActivity);
            // The button used is the one inside the inflated layout, so its layout params are
            // coordinator params, which the cast below relies on.
            btnAdd = (FloatingActionButton) mCoordinator.findViewById(R2.id.fab_adicionar);
            btnAdd.setImageResource(R2.drawable.ic_add_white_24dp);


            btnAdd.setOnClickListener(new OnClickListener() {
                public void onClickHandler(View view) throws Exception {
                    mActivity.adicionarProdutosPesquisaPreco();
                }
            });


            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) btnAdd.getLayoutParams();
            // Pins the button to the bottom-end corner, inset by dpi_16 on the right and bottom,
            // for example 32 px at density 2.0.
            params.gravity = Gravity.BOTTOM | Gravity.END;
            params.anchorGravity = Gravity.BOTTOM | Gravity.END;
            params.rightMargin = dpi_16;
            params.bottomMargin = dpi_16;
            btnAdd.setVisibility(View.VISIBLE);
        }

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);

    }


    /**
     * Also creates mAdapter, which onSave and atualizarItens use, so initGUI must have run before
     * either is called.
     */
    private View getLayout() {
        DisplayMetrics dm = mActivity.getResources().getDisplayMetrics();

        int dpi16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
        int dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setPadding(dpi_8, dpi_8, dpi_8, dpi_8);
        mLayout.setBackgroundColor(Color.parseColor("#cccccc"));
        mAdapter = new PesquisaPrecoProdutoListViewAdapter(mActivity, list, editavel);

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        mLayout.addViewMatchWrap(mRecyclerView, 1);
        return mLayout;
    }

    private void configureActions() {
    }


    /**
     * Hands the adapter's current records, including any edits, to the activity for saving.
     */
    public void onSave() throws Exception {
        mActivity.savePesquisaPrecoProduto(mAdapter.getRegistros());
    }

    /**
     * Duplicate product ids collapse in the set. Items passed later through atualizarItens are not
     * counted here.
     */
    public Set<Long> produtosSelecionados() {
        Set<Long> ids = new HashSet<Long>();
        for (PesquisaPrecoProdutoTO to : list) {
            ids.add(to.getIdProduto());
        }
        return ids;
    }


    @Override
    public TutorialTO getTutorialTO() {
        return null;
    }

    /**
     * Replaces the adapter's records and then asks for a full redraw.
     */
    public void atualizarItens(List<PesquisaPrecoProdutoTO> list) {
        mAdapter.atualizarRegistros(list);
        mAdapter.notifyDataSetChanged();
    }

    public String labelPesquisaPreco() throws WSException {
        IGetParam getParam = ServiceManager.get(IGetParam.class);
        // Reads the label parameter, with the standard message text as the second argument.
        String paramLabelPesquisaPreco = getParam.getString("sim3g.pesquisapreco.label.descricao", AppMessages.get("standard.atendimentov3.pesquisa.preco"));
        return paramLabelPesquisaPreco;

    }
}
