/*
 * Shows a financial summary for one location as five fixed rows: available credit limit, overdue,
 * upcoming, paid and credit titles, each with a count label and a total. Rows live in a TreeMap
 * keyed by EGrupoFinanceiroTitulo, so their order follows the enum's declaration order and each
 * group appears once. atualizarTitulos(Long, long) queries the facade, rebuilds the map, copies
 * its values into the adapter and resizes the view. A row click hands that row's group and the
 * stored location id to the AtendimentoActivity.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.TitulosBaseListAdapter;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.IAtendimentoEdicaoFacade;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloListaTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;
import com.dorrotec.sim3g.modulo.financeiro.api.to.LabelGrupoTitulosTO;
import com.dorrotec.sim3g.modulo.limitecredito.api.to.LimiteCreditoConsultaTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class TitulosListView extends ListView implements android.widget.AdapterView.OnItemClickListener {

    /**
     * Source of all limit and title data; every query in atualizarTitulos goes through it.
     */
    private IAtendimentoEdicaoFacade atendimentoEdicaoFacade;
    private Map<EGrupoFinanceiroTitulo, LabelGrupoTitulosTO> childItem;

    private TitulosBaseListAdapter adapter;

    /**
     * Location of the last refresh, reused by onItemClick; it stays 0 until atualizarTitulos has
     * been called.
     */
    private long idLocal;

    public TitulosListView(final Context context, final IAtendimentoEdicaoFacade atendimentoEdicaoFacade) {
        super(context);
        this.atendimentoEdicaoFacade = atendimentoEdicaoFacade;
        childItem = new TreeMap<EGrupoFinanceiroTitulo, LabelGrupoTitulosTO>();
        // Seeds the five rows with zero totals and zero counts before the adapter exists, so the
        // first adapter starts with five entries rather than none.
        alterarTitulos(null, null, null, null, null);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(Color.TRANSPARENT);
        setCacheColorHint(Color.TRANSPARENT);
        setOnItemClickListener(this);
        iniciarAdapter();
        setAdapter(adapter);

        setListViewHeightBasedOnChildren(TitulosListView.this);

    }

    private void iniciarAdapter() {
        // The context must be an Activity, because the adapter and its inflater need one; any
        // other context makes this cast throw.
        final Activity activity = (Activity) getContext();
        adapter = new TitulosBaseListAdapter(activity, new ArrayList<LabelGrupoTitulosTO>(childItem.values()));
        adapter.setInflater(activity);
    }

    /**
     * idLocalSelecionado is unboxed on the next line, so it must not be null. All five facade
     * queries run before the map is touched. If any of them throws, the error is reported and the
     * rows keep their previous values instead of being partly updated.
     */
    public void atualizarTitulos(final Long idLocalSelecionado, final long idUsuario) {
        this.idLocal = idLocalSelecionado;
        try {
            final LimiteCreditoConsultaTO limiteCreditoTO = atendimentoEdicaoFacade.buscaLimitesCredito(idLocal, idUsuario);
            final FinanceiroTituloListaTO titulosVencidosTO = atendimentoEdicaoFacade.buscaTitulosVencidos(idLocal);
            final FinanceiroTituloListaTO titulosAVencerTO = atendimentoEdicaoFacade.buscaTitulosAVencer(idLocal);
            final FinanceiroTituloListaTO titulosPagosTO = atendimentoEdicaoFacade.buscaTitulosPagos(idLocal);
            final FinanceiroTituloListaTO titulosCreditoTO = atendimentoEdicaoFacade.buscaTitulosCredito(idLocal);
            atualizarTitulos(limiteCreditoTO, titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO);
        } catch (final Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    private void atualizarTitulos(final LimiteCreditoConsultaTO limiteCreditoTO, final FinanceiroTituloListaTO titulosVencidosTO,
            final FinanceiroTituloListaTO titulosAVencerTO, final FinanceiroTituloListaTO titulosPagosTO, final FinanceiroTituloListaTO titulosCreditoTO) {
        // Order matters: the map is rebuilt first, then the adapter gets a new list of its values,
        // and the height is computed last from the adapter's new count.
        alterarTitulos(limiteCreditoTO, titulosVencidosTO, titulosAVencerTO, titulosPagosTO, titulosCreditoTO);
        atualizarTitulos();
        setListViewHeightBasedOnChildren(TitulosListView.this);
    }

    private void atualizarTitulos() {
        // A new ArrayList is handed over on each refresh, so the list given to the adapter is a
        // separate object from the map's values view.
        adapter.setItemList(new ArrayList<LabelGrupoTitulosTO>(childItem.values()));
        adapter.notifyDataSetChanged();
    }

    private void alterarTitulos(final LimiteCreditoConsultaTO limiteCreditoTO, final FinanceiroTituloListaTO titulosVencidosTO,
            final FinanceiroTituloListaTO titulosAVencerTO, final FinanceiroTituloListaTO titulosPagosTO, final FinanceiroTituloListaTO titulosCreditoTO) {
        BigDecimal valorLimiteCredito;
        // A null limit object yields zero available credit and a count of 0 in the label.
        if (limiteCreditoTO != null) {
            valorLimiteCredito = limiteCreditoTO.getDisponivel();
        }
        else {
            valorLimiteCredito = DecimalUtils.zero();
        }
        int i = 0;
        if (limiteCreditoTO != null) {
            i = limiteCreditoTO.getQtdLimites();
        }
        final LabelGrupoTitulosTO limiteCredito = new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL,
                AppMessages.get("standard.financeiro.limite.credito.count", i), valorLimiteCredito);
        // put replaces the row that has the same key, so repeated refreshes keep exactly five
        // entries.
        childItem.put(EGrupoFinanceiroTitulo.LIMITE_CREDITO_DISPONIVEL, limiteCredito);

        final LabelGrupoTitulosTO titulosVencidos = getLabelTitulosVencidos(titulosVencidosTO);
        childItem.put(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS, titulosVencidos);

        final LabelGrupoTitulosTO titulosAVencer = getLabelTitulosAVencer(titulosAVencerTO);
        childItem.put(EGrupoFinanceiroTitulo.TITULOS_A_VENCER, titulosAVencer);

        final LabelGrupoTitulosTO titulosPagos = getLabelTitulosPagos(titulosPagosTO);
        childItem.put(EGrupoFinanceiroTitulo.TITULOS_PAGOS, titulosPagos);

        final LabelGrupoTitulosTO titulosCredito = getLabelTitulosCredito(titulosCreditoTO);
        childItem.put(EGrupoFinanceiroTitulo.TITULOS_CREDITO, titulosCredito);
    }

    /**
     * A null list object gives a zero total and, through getTitulos, a count of 0. Otherwise the
     * label shows the number of titles and the total reported by the object. The other three label
     * builders follow the same rule, each with its own message key and group.
     */
    private LabelGrupoTitulosTO getLabelTitulosVencidos(final FinanceiroTituloListaTO financeiroTituloListaTO) {
        BigDecimal valor;
        if (financeiroTituloListaTO != null) {
            valor = financeiroTituloListaTO.getValorTotal();
        }
        else {
            valor = DecimalUtils.zero();
        }
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_VENCIDOS,
                AppMessages.get("standard.financeiro.titulos.vencidos", getTitulos(financeiroTituloListaTO).size()), valor);
    }

    private LabelGrupoTitulosTO getLabelTitulosAVencer(final FinanceiroTituloListaTO financeiroTituloListaTO) {
        BigDecimal valor;
        if (financeiroTituloListaTO != null) {
            valor = financeiroTituloListaTO.getValorTotal();
        }
        else {
            valor = DecimalUtils.zero();
        }
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_A_VENCER,
                AppMessages.get("standard.financeiro.titulos.a.vencer", getTitulos(financeiroTituloListaTO).size()), valor);
    }

    private LabelGrupoTitulosTO getLabelTitulosPagos(final FinanceiroTituloListaTO titulosPagosTO) {
        BigDecimal valor;
        if (titulosPagosTO != null) {
            valor = titulosPagosTO.getValorTotal();
        }
        else {
            valor = DecimalUtils.zero();
        }
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_PAGOS,
                AppMessages.get("standard.financeiro.titulos.pagos", getTitulos(titulosPagosTO).size()), valor);
    }

    private LabelGrupoTitulosTO getLabelTitulosCredito(final FinanceiroTituloListaTO titulosCreditoTO) {
        BigDecimal valor;
        if (titulosCreditoTO != null) {
            valor = titulosCreditoTO.getValorTotal();
        }
        else {
            valor = DecimalUtils.zero();
        }
        return new LabelGrupoTitulosTO(EGrupoFinanceiroTitulo.TITULOS_CREDITO,
                AppMessages.get("standard.financeiro.titulos.de.credito", getTitulos(titulosCreditoTO).size()), valor);
    }

    /**
     * Returns a new empty list when the object or its title list is null, so callers can always
     * call size().
     */
    private List<FinanceiroTituloTO> getTitulos(final FinanceiroTituloListaTO financeiroTituloListaTO) {
        List<FinanceiroTituloTO> titulos;
        if (financeiroTituloListaTO != null && financeiroTituloListaTO.getTitulos() != null) {
            titulos = financeiroTituloListaTO.getTitulos();
        }
        else {
            titulos = new ArrayList<FinanceiroTituloTO>();
        }
        return titulos;
    }

    /**
     * Gives the list an explicit height of one dp_60 plus one divider per row. Example: five rows,
     * dp_60 resolved to 120 px and a 1 px divider give 5 × 120 + 5 × 1 = 605 px. The adapter must
     * be a TitulosBaseListAdapter, and nothing changes while no adapter is set.
     */
    private void setListViewHeightBasedOnChildren(final ListView listView) {
        final TitulosBaseListAdapter listAdapter = (TitulosBaseListAdapter) listView.getAdapter();

        if (listAdapter != null) {
            int totalHeight = 0;
            // Cada item conta com altura fixa de 60dp
            for (int i = 0; i < listAdapter.getCount(); i++) {
                totalHeight += (int) getContext().getResources().getDimension(R2.dimen.dp_60);
            }

            final ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount()));
            listView.setLayoutParams(params);
            listView.requestLayout();
        }
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // Opens the title screen for the clicked row's group and idLocal. A null row passes a null
        // group, and nothing happens when the context is not an AtendimentoActivity.
        final LabelGrupoTitulosTO labelTO = adapter.getItem(position);
        final Context context = getContext();
        if (context instanceof AtendimentoActivity) {
            ((AtendimentoActivity) context).abrirTelaTituloFinanceiro(labelTO != null ? labelTO.getGrupo() : null, this.idLocal);
        }
    }
}
