/*
 * A ListView showing five summary rows, one per group: available credit limit, overdue,
 * to-fall-due, paid and credit titles, each built from an optional transfer object. The rows live
 * in a TreeMap keyed by the group enum, so each group has one entry and the rows come out in the
 * enum's declaration order. The constructor fills the map with zero-valued rows before creating
 * the adapter; atualizarTitulos later overwrites the entries, hands the adapter a fresh copy and
 * resizes the list to show every row without scrolling. Clicking a row asks the activity to open
 * the screen for that row's group.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.LabelGrupoTitulosTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Map;
import java.util.TreeMap;

public class TitulosListView extends ListView implements AdapterView.OnItemClickListener {

    /**
     * Keyed by group so each update replaces the existing row for that group instead of adding
     * another.
     */
    private Map<EGrupoFinanceiroTitulo, LabelGrupoTitulosTO> childItem;

    private TitulosBaseListAdapter adapter;
    private ConsultaFinanceiroActivity activity;

    public TitulosListView(ConsultaFinanceiroActivity activity) {
        super(activity);
        this.activity = activity;
        this.childItem = new TreeMap<EGrupoFinanceiroTitulo, LabelGrupoTitulosTO>();
        // Must run before iniciarAdapter so the adapter starts with five zero-valued rows.
        alterarTitulos(null, null, null, null, null);
        // setListViewHeightBasedOnChildren edits these params, so they must be set before it runs.
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        this.setOnItemClickListener(this);
        iniciarAdapter();
        this.setAdapter(this.adapter);
        // Called after setAdapter because the height is computed from the adapter read back from
        // this list.
        setListViewHeightBasedOnChildren(this);
    }

    private void iniciarAdapter() {
        // The adapter gets a copy of the map's values, so later map changes reach it only when
        // atualizarTitulos hands over a new copy.
        this.adapter = new TitulosBaseListAdapter(new ArrayList<LabelGrupoTitulosTO>(this.childItem.values()));
        adapter.setInflater(this.activity);
    }

    /**
     * Any null argument yields that group's row with a zero value and a count of 0, e.g. a null
     * limiteCreditoTO gives zero available and zero limits in the message.
     */
    private void alterarTitulos(LimiteCreditoConsultaTO limiteCreditoTO, FinanceiroTituloListaTO titulosVencidosTO, FinanceiroTituloListaTO titulosAVencerTO, FinanceiroTituloListaTO titulosPagosTO,
                               FinanceiroTituloListaTO titulosCreditoTO) {

        // LIMITE DE CREDITO DISPONIVEL
        BigDecimal valorLimiteCredito = limiteCreditoTO != null ? limiteCreditoTO.getDisponivel() : DecimalUtils.zero();
        int qtdLimites = limiteCreditoTO != null ? limiteCreditoTO.getQtdLimites() : 0;

        LabelGrupoTitulosTO limiteCredito = new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL, AppMessages.get("standard.financeiro.limite.credito.count", qtdLimites),
                valorLimiteCredito, EWSTutorialControle.CON_FINANCEIRO_TitulosFinanceiros_lblCreditoDisponivel);
        this.childItem.put(EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL, limiteCredito);

        // TITULOS VENCIDOS
        LabelGrupoTitulosTO titulosVencidos = getLabelTitulosVencidos(titulosVencidosTO);
        this.childItem.put(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS, titulosVencidos);

        // TITULOS A VENCER
        LabelGrupoTitulosTO titulosAVencer = getLabelTitulosAVencer(titulosAVencerTO);
        this.childItem.put(EGrupoFinanceiroTitulo.TITULOS_A_VENCER, titulosAVencer);

        // TITULOS PAGOS
        LabelGrupoTitulosTO titulosPagos = getLabelTitulosPagos(titulosPagosTO);
        this.childItem.put(EGrupoFinanceiroTitulo.TITULOS_PAGOS, titulosPagos);

        // TITULOS DE CREDITO
        LabelGrupoTitulosTO titulosCredito = getLabelTitulosCredito(titulosCreditoTO);
        this.childItem.put(EGrupoFinanceiroTitulo.TITULOS_CREDITO, titulosCredito);
    }

    public void atualizarTitulos(LimiteCreditoConsultaTO limiteCreditoTO, FinanceiroTituloListaTO titulosVencidosTO, FinanceiroTituloListaTO titulosAVencerTO, FinanceiroTituloListaTO titulosPagosTO,
                                 FinanceiroTituloListaTO titulosCreditoTO) {
        // Order matters: the map is refreshed first, then copied into the adapter, then the height
        // is recomputed from the adapter's new count.
        alterarTitulos(limiteCreditoTO, titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO);
        atualizarTitulos();
        setListViewHeightBasedOnChildren(this);
    }

    private void atualizarTitulos() {
        this.adapter.setItemList(new ArrayList<LabelGrupoTitulosTO>(this.childItem.values()));
        // Triggers rebinding of the rows, which also records their views in the activity's
        // tutorial configList again.
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A null transfer object yields a zero total and a count of 0; the three getters below follow
     * the same rule for their groups.
     */
    private LabelGrupoTitulosTO getLabelTitulosVencidos(FinanceiroTituloListaTO financeiroTituloListaTO) {
        BigDecimal valorTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getValorTotal() : DecimalUtils.zero();
        long quantidadeTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getQuantidadeTotal() : 0;
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS, AppMessages.get("standard.financeiro.titulos.vencidos", quantidadeTotal), valorTotal,
                EWSTutorialControle.CON_FINANCEIRO_TitulosFinanceiros_lblTitulosVencidos);
    }

    private LabelGrupoTitulosTO getLabelTitulosAVencer(FinanceiroTituloListaTO financeiroTituloListaTO) {
        BigDecimal valorTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getValorTotal() : DecimalUtils.zero();
        long quantidadeTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getQuantidadeTotal() : 0;
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_A_VENCER, AppMessages.get("standard.financeiro.titulos.a.vencer", quantidadeTotal), valorTotal,
                EWSTutorialControle.CON_FINANCEIRO_TitulosFinanceiros_lblTitulosAVencer);
    }

    private LabelGrupoTitulosTO getLabelTitulosPagos(FinanceiroTituloListaTO financeiroTituloListaTO) {
        BigDecimal valorTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getValorTotal() : DecimalUtils.zero();
        long quantidadeTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getQuantidadeTotal() : 0;
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_PAGOS, AppMessages.get("standard.financeiro.titulos.pagos", quantidadeTotal), valorTotal,
                EWSTutorialControle.CON_FINANCEIRO_TitulosFinanceiros_lblTitulosPagos);
    }

    private LabelGrupoTitulosTO getLabelTitulosCredito(FinanceiroTituloListaTO financeiroTituloListaTO) {
        BigDecimal valorTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getValorTotal() : DecimalUtils.zero();
        long quantidadeTotal = financeiroTituloListaTO != null ? financeiroTituloListaTO.getQuantidadeTotal() : 0;
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_CREDITO, AppMessages.get("standard.financeiro.titulos.de.credito", quantidadeTotal), valorTotal,
                EWSTutorialControle.CON_FINANCEIRO_TitulosFinanceiros_lblTitulosCredito);
    }

    private void setListViewHeightBasedOnChildren(ListView listView) {

        // Rows are not measured; each one counts as the same dp_60 height that getLayout gives
        // every row.
        TitulosBaseListAdapter listAdapter = (TitulosBaseListAdapter) listView.getAdapter();
        if (listAdapter != null) {

            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                totalHeight += (int) getContext().getResources().getDimension(R2.dimen.dp_60);
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // One divider is added per row. For example, with dp_60 at 180 px, a 2 px divider and
            // five rows: 5 × 180 + 5 × 2 = 910 px.
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
            listView.setLayoutParams(params);
            // Asks for a new layout pass so the new height takes effect.
            listView.requestLayout();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        LabelGrupoTitulosTO item = (LabelGrupoTitulosTO) this.adapter.getItem(position);
        // A null item passes a null group to the activity.
        activity.abrirTelaTituloFinanceiro(item != null ? item.getGrupo() : null);
    }

}
