/*
 * Builds the supervisor-quota screen in code: a header row of four column titles, a RecyclerView
 * of DistribuicaoCotaSupervisorTO rows backed by ManutencaoCotaSupervisorAdapter, and a footer
 * with three total labels. The Activity creates it in onCreate and sets getContentView() as its
 * content. It then pushes server data in through atualizar and search text through filtrar.
 * atualizar replaces the adapter's items on the calling thread and posts the three totals to the
 * UI thread. filtrar delegates to the adapter, which applies the filter logic set in initGUI.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.design.widget.CoordinatorLayout;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import com.dorrotec.R2;
import com.dorrotec.android.view.adapter.WsRecyclerFilter;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRecyclerView;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSuperiorDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.cota.distribuicao.cadastro.supervisor.to.DistribuicaoCotaSupervisorTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.distribuicaocota.manutencao.supervisor.adapter.ManutencaoCotaSupervisorAdapter;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ManutencaoCotaSupervisorFrame {

    /**
     * Root view returned by getContentView; everything else is nested inside it through the
     * CoordinatorLayout.
     */
    private WsLinearLayout mContentView;
    private WsRecyclerView mRecyclerView;
    private ManutencaoCotaSupervisorActivity mActivity;
    private ManutencaoCotaSupervisorAdapter mAdapter;
    CoordinatorLayout mCoordinator;
    /**
     * Footer labels are kept as fields because atualizar rewrites their text; the header labels
     * never change after initGUI.
     */
    private WsLabel lblPercentualCotaTotal;
    private WsLabel lblSaldoInicialTotal;
    private WsLabel lblSaldoDisponivelTotal;

    public ManutencaoCotaSupervisorFrame(ManutencaoCotaSupervisorActivity activity) {
        this.mActivity = activity;
        this.initGUI();
        this.configureActions();
    }

    public View getContentView() { return this.mContentView; }

    private void initGUI() {
        this.mContentView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .vertical();

        WsLinearLayout mLayout = new WsLinearLayout(mActivity).vertical();

        WsLinearLayout mheaderView = new WsLinearLayout(mActivity)
                .backgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA)
                .layoutParams(WsParamsUtils.MATCH_WRAP)
                .gravity(Gravity.CENTER_VERTICAL);

        WsLabel lblDescricao = new WsLabel(mActivity, "Descrição", Typeface.BOLD);
        lblDescricao.setPadding(16, 8, 0, 16);
        lblDescricao.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblDescricao.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        // Header titles are laid out by weight: 0.8 for the description and 1 for each of the
        // three numeric columns.
        mheaderView.addViewMatchWrap(lblDescricao, 0.8f);

        WsLabel lblPercentualCota = new WsLabel(mActivity, "% Cota", Typeface.BOLD);
        lblPercentualCota.setPadding(8, 8, 0, 16);
        lblPercentualCota.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblPercentualCota.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        mheaderView.addViewMatchWrap(lblPercentualCota, 1f);

        WsLabel lblSaldoInicial = new WsLabel(mActivity, "Saldo inicial", Typeface.BOLD);
        lblSaldoInicial.setPadding(4, 8, 0, 16);
        lblSaldoInicial.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblSaldoInicial.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        mheaderView.addViewMatchWrap(lblSaldoInicial, 1f);

        WsLabel lblSaldoDisponivel = new WsLabel(mActivity, "Saldo disp.", Typeface.BOLD);
        lblSaldoDisponivel.setPadding(4, 8, 0, 16);
        lblSaldoDisponivel.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
        lblSaldoDisponivel.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimension(R2.dimen.sp_10));
        mheaderView.addViewMatchWrap(lblSaldoDisponivel, 1f);

        // Weight 0 keeps the header at its own height; the RecyclerView below is added with weight
        // 1, so it takes the space left between header and footer.
        mLayout.addViewMatchWrap(mheaderView, 0f);
        mLayout.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));

        this.mRecyclerView = new WsRecyclerView(mActivity);
        this.mRecyclerView.setBackgroundColor(Color.parseColor("#FFDDDDDD"));
        this.mAdapter = new ManutencaoCotaSupervisorAdapter(mActivity);
        // Decides which rows the adapter shows for a given search text.
        this.mAdapter.setFilterLogic(new WsRecyclerFilter.IFiltroLogic<DistribuicaoCotaSupervisorTO>() {
            @Override
            public List<DistribuicaoCotaSupervisorTO> filtrar(String constraint, List<DistribuicaoCotaSupervisorTO> filteredItems, List<DistribuicaoCotaSupervisorTO> allItems) {
                // An empty constraint copies every row into the result.
                if (StringUtil.isEmpty(constraint))
                    filteredItems.addAll(allItems);
                else {
                    String strBusca = constraint.toLowerCase();
                    // Otherwise a row matches on a case-insensitive substring test of its
                    // supervisor's description: "ana" keeps a row whose supervisor is "JOANA"
                    // because "JOANA" contains "ANA". Rows with no supervisor or no description
                    // are left out whenever a search text is present.
                    for (DistribuicaoCotaSupervisorTO to : allItems) {
                        ComboTO comboTO = to.getSupervisor();
                        if (comboTO != null) {
                            String nomeSupervisor = comboTO.getDescricao();
                            if (nomeSupervisor != null && nomeSupervisor.toUpperCase().contains(strBusca.toUpperCase()))
                                filteredItems.add(to);
                        }
                    }
                }
                // The result is the filteredItems list passed in, filled in place.
                return filteredItems;
            }
        });
        this.mRecyclerView.setAdapter(this.mAdapter);
        mLayout.addViewMatchMatch(mRecyclerView, 1f);

        WsLinearLayout layoutFooter = new WsLinearLayout(mActivity).vertical().gravity(Gravity.BOTTOM);
        WsLinearLayout layoutRodape = new WsLinearLayout(mActivity).vertical().gravity(Gravity.BOTTOM);
        // Each total column stacks a bold title over its value label, both centered.
        WsLinearLayout colunaPercentualCotaTotal = new WsLinearLayout(mActivity).vertical().padding(0, 0, 4, 0).gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT);

        colunaPercentualCotaTotal.addViewWrapWrap(new WsLabel(mActivity, "% Cota", true, Typeface.BOLD), 1f);
        // The texts "1.000" here and "100%" below remain until the first atualizar overwrites
        // them.
        lblPercentualCotaTotal = new WsLabel(mActivity, "1.000");
        lblPercentualCotaTotal.setGravity(Gravity.CENTER);
        lblPercentualCotaTotal.setTextColor(Color.parseColor("#2196F3"));
        lblPercentualCotaTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        colunaPercentualCotaTotal.addViewWrapWrap(lblPercentualCotaTotal, 1f);

        WsLinearLayout colunaSaldoInicialTotal = new WsLinearLayout(mActivity).vertical().padding(0, 0, 4, 0).gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT);
        colunaSaldoInicialTotal.addViewWrapWrap(new WsLabel(mActivity, "Saldo inicial", true, Typeface.BOLD), 1f);
        lblSaldoInicialTotal = new WsLabel(mActivity, "100%");
        lblSaldoInicialTotal.setGravity(Gravity.CENTER);
        lblSaldoInicialTotal.setTextColor(Color.parseColor("#2196F3"));
        lblSaldoInicialTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        colunaSaldoInicialTotal.addViewWrapWrap(lblSaldoInicialTotal, 1f);

        WsLinearLayout colunaSaldoDisponivelTotal = new WsLinearLayout(mActivity).vertical().padding(0, 0, 4, 0).gravity(Gravity.CENTER).backgroundColor(Color.TRANSPARENT);
        colunaSaldoDisponivelTotal.addViewWrapWrap(new WsLabel(mActivity, "Saldo disp.", true, Typeface.BOLD), 1f);
        lblSaldoDisponivelTotal = new WsLabel(mActivity, "100%");
        lblSaldoDisponivelTotal.setGravity(Gravity.CENTER);
        lblSaldoDisponivelTotal.setTextColor(Color.parseColor("#2196F3"));
        lblSaldoDisponivelTotal.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
        colunaSaldoDisponivelTotal.addViewWrapWrap(lblSaldoDisponivelTotal, 1f);

        // The three total columns share the footer row with weight 1 each.
        WsLinearLayout linhaTotal = new WsLinearLayout(mActivity).gravity(Gravity.CENTER_VERTICAL).padding(16, 16, 0, 16);
        layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));
        linhaTotal.addViewMatchWrap(colunaPercentualCotaTotal, 1f);
        linhaTotal.addViewMatchWrap(colunaSaldoInicialTotal, 1f);
        linhaTotal.addViewMatchWrap(colunaSaldoDisponivelTotal, 1f);

        layoutRodape.addViewMatchWrap(linhaTotal);
        layoutRodape.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, null));
        layoutFooter.addViewMatchWrap(layoutRodape);
        // Weight 0 keeps the footer at its natural height below the list.
        mLayout.addViewMatchWrap(layoutFooter, 0f);

        mCoordinator = new CoordinatorLayout(mActivity);
        mCoordinator.addView(mLayout, WsParamsUtils.MATCH_MATCH);
        this.mContentView.addViewMatchMatch(mCoordinator);
    }

    private void configureActions() {

    }

    /**
     * Called from the Activity's background task with a non-null TO. Items go to the adapter
     * directly, while the label updates are wrapped in runOnUiThread because views may only be
     * changed on the UI thread.
     */
    public void atualizar(final DistribuicaoCotaSuperiorDadosIniciaisTO to) {
        this.mAdapter.atualizarItens(to.getItens());
        mActivity.runOnUiThread(new Runnable() { @Override public void run() {
            lblPercentualCotaTotal.setText(to.getTotalPercentualCota());
            lblSaldoInicialTotal.setText(to.getTotalSaldoInicio());
            lblSaldoDisponivelTotal.setText(to.getTotalSaldoDisponivel());
        }});
    }

    /**
     * Called on each change of search text; the adapter applies the filter logic set in initGUI.
     */
    public void filtrar(String strBusca) {
        this.mAdapter.filtrar(strBusca);
    }
}
