/*
 * Builds, in code, the opportunity list screen: a toolbar, an empty tour-guide strip, a searchable
 * RecyclerView and a floating add button, all inside a CoordinatorLayout. getLayout creates the
 * adapter and gives it a text filter that matches several fields of each item. Listener callbacks
 * (replace all, update one, remove by id, filter) pass their data to that adapter. Tapping the
 * button calls back into the activity. getTutorialTO appends tutorial targets to the activity's
 * config list and builds the tutorial from it.
 */
package com.dorrotec.sim3g.modulo.oportunidade.android.api.frame;

import android.graphics.Color;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.activity.OportunidadeListagemActivity;
import com.dorrotec.sim3g.modulo.oportunidade.android.api.adapter.OportunidadeListagemAdapter;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.listener.IOportunidadeListagemListener;
import com.dorrotec.sim3g.modulo.parceiro.api.oportunidade.and.to.OportunidadeListagemTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.List;

public class OportunidadeListagemFrame implements IOportunidadeListagemListener, ITutorialFrame {

    private OportunidadeListagemActivity mActivity;
    private WsLinearLayout mContentView;
    private OportunidadeListagemAdapter mAdapter;
    private WsRecyclerView mRecyclerView;

    private WsLinearLayout layTourGuide;

    CoordinatorLayout mCoordinator;
    FloatingActionButton floatingButton;

    /**
     * initGUI runs here, so mAdapter and the views exist only after construction and callbacks
     * depend on it having finished.
     */
    public OportunidadeListagemFrame(OportunidadeListagemActivity pActivity) {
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
        layout.addView(WsAndroidViewUtil.getLayoutToolbar(mActivity, "standard.oportunidade.titulo", null));

        layTourGuide = new WsLinearLayout(mActivity);
        layout.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

        layout.addViewMatchMatch(getLayout());

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.setLayoutParams(WsParamsUtils.MATCH_MATCH);
        mCoordinator.setTag("mCoordinator");

        mCoordinator.addView(layout, WsParamsUtils.MATCH_MATCH);

        // The button wraps its content, with no left margin and top, right and bottom margins read
        // from dimension resources, whose float pixel values are cast down to int.
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.WRAP_CONTENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, (int) mActivity.getResources().getDimension(R2.dimen.fab_one_margin_top),(int) mActivity.getResources().getDimension(R2.dimen.fab_one_margin_right), (int) mActivity.getResources().getDimension(R2.dimen.fab_one_margin_bottom));
        // Places the button in the bottom corner on the end side, which is the right side in
        // left-to-right layouts.
        params.gravity = Gravity.BOTTOM | Gravity.END;

        floatingButton = new FloatingActionButton(mActivity);
        floatingButton.setImageResource(R2.drawable.ic_add_white_24dp);
        floatingButton.setLayoutParams(params);
        floatingButton.setClickable(true);
        floatingButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClickHandler(View view) throws Exception {
                // No item is passed (null), unlike a call made for an existing opportunity.
                mActivity.abrirTelaOportunidade(null);
            }
        });

        // Added after the main layout, so it is drawn above the list.
        mCoordinator.addView(floatingButton);

        mContentView.addView(mCoordinator, WsParamsUtils.MATCH_MATCH);

    }

    private View getLayout() {

        WsLinearLayout mLayout = new WsLinearLayout(mActivity);
        mLayout.setOrientation(WsLinearLayout.VERTICAL);

        mAdapter = new OportunidadeListagemAdapter(mActivity);
        // An item is kept if the lowercased search text appears in the lowercased cliente,
        // descricao, lead, tipoOportunidade or valor; null or empty fields are skipped.
        mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<OportunidadeListagemTO>() {
            @Override
            public List<OportunidadeListagemTO> filtrar(String strBusca, List<OportunidadeListagemTO> mFilteredResult, List<OportunidadeListagemTO> mOriginalList) {

                // strBusca must not be null, because it is lowercased before the emptiness check.
                String sSearch = strBusca.toLowerCase();
                for (OportunidadeListagemTO to : mOriginalList) {
                    // An empty search copies every original item into the result, keeping their
                    // order.
                    if (StringUtil.isEmpty(sSearch)) mFilteredResult.add(to);
                    else {
                        // each item is added at most once, on its first matching field
                        String cliente = to.getCliente();
                        // Example: search "Sil" becomes "sil", and a cliente of "Silva Ltda"
                        // lowercases to "silva ltda", which contains it, so the item is added and
                        // the later fields are not checked.
                        if(!StringUtil.isEmpty(cliente) && cliente.toLowerCase().contains(sSearch)) { mFilteredResult.add(to); continue; }
                        String descricao = to.getDescricao();
                        if(!StringUtil.isEmpty(descricao) && descricao.toLowerCase().contains(sSearch)) { mFilteredResult.add(to); continue; }
                        String lead = to.getLead();
                        if(!StringUtil.isEmpty(lead) && lead.toLowerCase().contains(sSearch)) { mFilteredResult.add(to); continue; }
                        String tipoOportunidade = to.getTipoOportunidade();
                        if(!StringUtil.isEmpty(tipoOportunidade) && tipoOportunidade.toLowerCase().contains(sSearch)) { mFilteredResult.add(to); continue; }
                        // The amount is matched through BigDecimal.toString, so 1500.50 is
                        // searched as "1500.50", and a value with a negative scale appears in
                        // exponent form such as "1.5E+3".
                        String valor = null;
                        BigDecimal bigDecimal = to.getValor();
                        if(bigDecimal != null) valor = bigDecimal.toString();
                        if(!StringUtil.isEmpty(valor) && valor.toLowerCase().contains(sSearch)) mFilteredResult.add(to);
                    }
                }

                // Items are appended to the list the caller passes in, which is not cleared first,
                // and that same list is returned.
                return mFilteredResult;
            }
        });

        mRecyclerView = new WsRecyclerView(mActivity);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setBackgroundColor(Color.WHITE);
        mLayout.addViewMatchMatch(mRecyclerView, 1.0f);

        return mLayout;
    }

    @Override
    public void atualizarOportunidadeList(List<OportunidadeListagemTO> pList) {
        mAdapter.atualizarItens(pList);
    }

    @Override
    public void atualizarOportunidade(OportunidadeListagemTO pOportunidade) {
        mAdapter.atualizarItem(pOportunidade);
    }

    @Override
    public void removerOportunidade(Long pIdOportunidade) {
        // Unlike the history screen, removal here only updates the adapter and shows no message.
        mAdapter.removerItemByID(pIdOportunidade);
    }

    @Override
    public void filtrar(String pNomeBusca) {
        // The search text goes to the adapter unchanged, with no trimming or null check here.
        mAdapter.filtrar(pNomeBusca);
    }

    @Override
    public TutorialTO getTutorialTO() {

        // Entries are appended to the activity's own list, which is not reset here: first the
        // strip for the screen step, then the list centred vertically for the control step.
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_OPORTUNIDADE_ListagemOportunidade).build());
        mActivity.getConfigList().add(WSTutorialConfiguracao.builder.view(mRecyclerView).codigo(EWSTutorialControle.CLI_OPORTUNIDADE_ListagemOportunidade_lstOportunidade).gravity(Gravity.CENTER_VERTICAL).build());

        return WSTutorial.build(EWSTutorialTela.CLI_OPORTUNIDADE_ListagemOportunidade, mActivity.getConfigList());
    }
}
