/*
 * Builds a self-sizing expandable list that shows the service observation note for the current
 * location. initDados fills parallel group and child lists, and the adapter is then built over
 * those lists. The view's height is fixed from the adapter's row count at construction.
 * atualizarObservacaoLocal later asks the activity's controller for the note and passes the
 * resulting text to the adapter.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.listview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ListAdapter;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.InformacoesComplementaresExpandableListAdapter;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class InformacoesComplementaresExpandableListView extends ExpandableListView {

    //region ================== Enums/Classes internas ======================================

    public enum EGrupoItens {
        OBSERVACAO(0);

        private final int indice;

        EGrupoItens(final int indice) {
            this.indice = indice;
        }

        public int getIndice() {
            return indice;
        }
    }

    /**
     * Child lists parallel to groupItem: entry n holds the children of group n, so both lists must
     * grow together.
     */
    @SuppressWarnings("rawtypes")
    List<List> childItem;
    private LabelGrupo labelGrupoObservacao;
    public class LabelGrupo {
        private EGrupoItens grupo;
        private String labelDescricao;
        private BigDecimal valor;

        public LabelGrupo(final EGrupoItens grupo, final String labelDescricao, final BigDecimal valor) {
            this.grupo = grupo;
            this.labelDescricao = labelDescricao;
            this.valor = valor;
        }

        public String getLabelDescricao() {
            return labelDescricao;
        }

        public void setLabelDescricao(final String labelDescricao) {
            this.labelDescricao = labelDescricao;
        }

        public BigDecimal getValor() {
            return valor;
        }

        public void setValor(final BigDecimal valor) {
            this.valor = valor;
        }

        public EGrupoItens getGrupo() {
            return grupo;
        }
    }

    //endregion ================== Enums/Classes internas ======================================

    List<LabelGrupo> groupItem;
    private AtendimentoActivity atendimentoActvity;
    private InformacoesComplementaresExpandableListAdapter mNewAdapter;

    public InformacoesComplementaresExpandableListView(final Context context) {
        super(context);

        // The context must be an AtendimentoActivity; any other context fails this cast with a
        // ClassCastException. The activity is kept for the adapter inflater and for the controller
        // lookups.
        setAtendimentoActvity((AtendimentoActivity) context);

        // Passing null removes the default expand arrow.
        setGroupIndicator(null);
        setClickable(true);
        setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));

        // Must run before the adapter is built, because the adapter receives groupItem and
        // childItem as they stand here.
        initDados();

        mNewAdapter = new InformacoesComplementaresExpandableListAdapter(groupItem, childItem);
        mNewAdapter.setInflater(getAtendimentoActvity());

        setAdapter(mNewAdapter);

        setOnChildClickListener(new OnChildClickListener() {
            @Override
            public boolean onChildClick(final ExpandableListView parent, final View v, final int groupPosition,
                                        final int childPosition, final long id) {
                return false;
            }
        });

        setOnGroupExpandListener(new OnGroupExpandListener() {
            @Override
            public void onGroupExpand(final int groupPosition) {
                if (groupPosition == 1) {
                    mNewAdapter.expandirTitulos();
                }
            }
        });
        setOnGroupCollapseListener(new OnGroupCollapseListener() {
            @Override
            public void onGroupCollapse(final int groupPosition) {
                if (groupPosition == 1) {
                    mNewAdapter.retrairTitulos();
                }
            }
        });
        final int widthMeasureSpec = getAtendimentoActvity().getResources().getDisplayMetrics().widthPixels;
        final int heightMeasureSpec = getAtendimentoActvity().getResources().getDisplayMetrics().heightPixels;
        measure(widthMeasureSpec, heightMeasureSpec);
        // Height is set once here from the row count; the expand and collapse listeners do not
        // call it again.
        setListViewHeightBasedOnChildren(InformacoesComplementaresExpandableListView.this);
    }

    /**
     * Sets an explicit height in which each visible row counts as dp_60 plus one divider. The
     * count comes from the flattened adapter of the ExpandableListView, so expanded children add
     * rows. Example: one collapsed group, dp_60 resolved to 120 px and a 2 px divider give 120 + 2
     * = 122 px. With no adapter set, nothing changes.
     */
    public void setListViewHeightBasedOnChildren(final ExpandableListView listView) {
        final ListAdapter listAdapter = listView.getAdapter();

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

    /**
     * Rebuilds both lists with a single OBSERVACAO group at index 0, which matches its indice, and
     * gives it an empty label, a zero value and no children.
     */
    public void initDados() {
        groupItem = new ArrayList<LabelGrupo>();
        childItem = new ArrayList<List>();

        labelGrupoObservacao = new LabelGrupo(EGrupoItens.OBSERVACAO, "", DecimalUtils.zero());
        groupItem.add(labelGrupoObservacao);
        childItem.add(new ArrayList<LabelGrupo>());
    }

    public AtendimentoActivity getAtendimentoActvity() {
        return atendimentoActvity;
    }

    public void setAtendimentoActvity(final AtendimentoActivity atendimentoActvity) {
        this.atendimentoActvity = atendimentoActvity;
    }

    /**
     * Reads the note for the controller's current location, passing the location in its string
     * form. If the lookup throws, the error is reported and obs stays the empty string, so empty
     * text reaches the adapter. Only a null result is replaced by the standard no-observations
     * message.
     */
    public void atualizarObservacaoLocal() {
        String obs = "";
        try {
            obs = getAtendimentoActvity().getController().buscarObservacaoLocal(String.valueOf(getAtendimentoActvity().getController().getLocal()));
        } catch (final Exception e) {
            AndroidExceptionHandler.handle(e);
        }
        if (obs == null) {
            obs = AppMessages.get("standard.atendimentov3.nao.ha.observacoes");
        }
        this.mNewAdapter.setObservacaoLabel(obs);
    }

    public InformacoesComplementaresExpandableListAdapter getmNewAdapter() {
        return mNewAdapter;
    }

    public void setmNewAdapter(final InformacoesComplementaresExpandableListAdapter mNewAdapter) {
        this.mNewAdapter = mNewAdapter;
    }

}
