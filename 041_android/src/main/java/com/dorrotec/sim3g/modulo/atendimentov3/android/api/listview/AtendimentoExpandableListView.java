/*
 * Shows a month's service summary as an expandable list, with one group row per day and one child
 * row holding that day's counters. The adapter reads the day rows from a list that can be
 * replaced, and reads the child counters from a static map keyed by group position. The click
 * listener fills that map lazily from the activity the first time each group is clicked, before
 * the list expands it. Group rows also register the first row and its expand icon with the
 * activity's tutorial list, once.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.tourguide.Overlay;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ResumoMensalActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAtendNivel1TO;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.to.DadosResMensAtendNivel2TO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;

import java.util.HashMap;
import java.util.List;

public class AtendimentoExpandableListView extends ExpandableListView {
    /**
     * Activity passed to the constructor, used as the source of child counters when a group is
     * clicked.
     */
    public ResumoMensalActivity mActivity;
    private final ResumoMensalExpandableListViewAdapter mAdapter;
    /**
     * Static, so cached counters are shared by every instance of this view and outlive it; the key
     * is the group position, not the day.
     */
    public static HashMap<Integer, List<DadosResMensAtendNivel2TO>> childs = new HashMap<>();

    public AtendimentoExpandableListView(final ResumoMensalActivity activity,
                                         final List<DadosResMensAtendNivel1TO> dadosAtendimento) {
        super(activity);

        mActivity = activity;

        // The adapter keeps the given list by reference; later updates go through atualizaDados.
        mAdapter = new ResumoMensalExpandableListViewAdapter(activity, dadosAtendimento);
        setAdapter(mAdapter);

        setCacheColorHint(Color.TRANSPARENT);
        setBackgroundColor(Color.TRANSPARENT);
        setDescendantFocusability(ExpandableListView.FOCUS_AFTER_DESCENDANTS);
        // Divider and group indicator are removed because each group row draws its own grey
        // separator line and its own expand/collapse icon.
        setDivider(null);
        setGroupIndicator(null);
        setFastScrollEnabled(true);
        setSmoothScrollbarEnabled(true);
        setScrollingCacheEnabled(false);
        setAnimationCacheEnabled(false);

        setOnGroupClickListener(new OnGroupClickListener() {

            // Runs before the default expand/collapse, so the counters are in the map by the time
            // getChildView asks for them.
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Loads the day's counters the first time the group is opened
                if (!childs.containsKey(groupPosition)) {

                    DadosResMensAtendNivel1TO dia = mAdapter.getGroup(groupPosition);
                    // Asks the activity for the counters of the clicked day by its day-of-month,
                    // e.g. group 4 holding day 5 stores the result under key 4.
                    List<DadosResMensAtendNivel2TO> contadores = activity.getChildAtendimentoDia(dia.getDiaMes());
                    childs.put(groupPosition, contadores);

                }

                // Returning false leaves the click unconsumed, so the list still expands or
                // collapses the group itself.
                return false;
            }
        });

    }

    /**
     * Swaps the day list and then notifies, so the list redraws with the new group count and
     * texts; the cached child map is left as it is.
     */
    public void atualizaDados(final List<DadosResMensAtendNivel1TO> dadosAtendimento) {
        mAdapter.atualizarLista(dadosAtendimento);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Collapses every group index from 0 up to the adapter's current group count minus one.
     */
    public void collapseAllGroups() {
        int count = mAdapter.getGroupCount();
        for (int i = 0; i < count; i++)
            collapseGroup(i);
    }


    /**
     * Inner adapter that maps the day list to group rows and the shared counter map to child rows,
     * using view holders stored in each view's tag.
     */
    public class ResumoMensalExpandableListViewAdapter extends BaseExpandableListAdapter {

        public final ResumoMensalActivity mActivity;
        private List<DadosResMensAtendNivel1TO> mItens;

        public ResumoMensalExpandableListViewAdapter(final ResumoMensalActivity activity,
                                                     List<DadosResMensAtendNivel1TO> listDataHeader) {
            this.mActivity = activity;
            this.mItens = listDataHeader;
        }

        @Override
        public View getGroupView(final int groupPosition, final boolean isExpanded, final View convertView,
                                 final ViewGroup parent) {
            // Reads the day before recycling so an index past the list size throws before any view
            // work.
            final DadosResMensAtendNivel1TO to = mItens.get(groupPosition);

            final View viewExistente;
            final ViewHolderGroup holderExistente;
            final ViewHolderGroup holder;

            // With no recycled view a new row is built and its holder saved in the tag; otherwise
            // the holder is read back from the recycled view's tag, so labels are found without a
            // view lookup.
            if (null == convertView) {
                holder = new ViewHolderGroup();
                viewExistente = this.getLayout(holder);

                viewExistente.setTag(holder);
            } else {
                viewExistente = convertView;

                holderExistente = (ViewHolderGroup) viewExistente.getTag();
                holder = holderExistente;
            }
            holder.lblDiaSemana.setText(to.getDiaSemana());
            holder.lblDataCompleta.setText(to.getDataExtenso());

            // The icon is set on every bind because recycled rows keep the icon of the group they
            // showed before.
            if (isExpanded) {
                holder.imgViewExpandir.setImageResource(R2.drawable.ic_atendimento_lista_recolher);
            } else {
                holder.imgViewExpandir.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
            }

            // Only the first row registers tutorial targets, and only while the activity's list is
            // empty, so repeated binds of row 0 add the two entries once.
            if (groupPosition == 0) {
                List<WSTutorialConfiguracao> configList = mActivity.getTutorialAtendimentoList();
                if (configList.isEmpty()) {
                    configList.add(WSTutorialConfiguracao.builder
                            .view(viewExistente)
                            .codigo(EWSTutorialControle.REM_RESUMOMENSAL_Atendimento_lstAtendimento).build());
                    configList.add(WSTutorialConfiguracao.builder
                            .view(holder.imgViewExpandir)
                            .style(Overlay.Style.Circle)
                            .codigo(EWSTutorialControle.REM_RESUMOMENSAL_Atendimento_btnExpandir).build());
                }
            }

            return viewExistente;
        }

        /**
         * Builds a group row: a left column with weekday and full date, weighted to take the free
         * width, and a right column with the expand icon. Padding values are raw pixels. The
         * holder keeps the inner horizontal row in its layout field, but the method returns an
         * outer vertical wrapper with a 1-pixel light grey separator on top, and that wrapper is
         * what gets tagged and recycled.
         */
        public View getLayout(final ViewHolderGroup holder) {

            holder.layout = new WsLinearLayout(mActivity);
            holder.layout.setGravity(Gravity.CENTER_VERTICAL);
            holder.layout.setOrientation(WsLinearLayout.HORIZONTAL);
            holder.layout.setPadding(0, 8, 0, 8);

            WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
            colunaUm.setOrientation(WsLinearLayout.VERTICAL);
            colunaUm.setPadding(30, 0, 0, 0);

            WsLinearLayout linhaUm = new WsLinearLayout(mActivity);

            holder.lblDiaSemana = new WsLabel(mActivity);
            holder.lblDiaSemana.setId(R2.id.id_12);
            holder.lblDiaSemana.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
            holder.lblDiaSemana.setTypeface(null, Typeface.NORMAL);
            holder.lblDiaSemana.setTextColor(Color.parseColor("#ff00796b"));

            linhaUm.addViewMatchWrap(holder.lblDiaSemana);

            colunaUm.addViewMatchWrap(linhaUm);

            WsLinearLayout linhaDois = new WsLinearLayout(mActivity);
            linhaDois.setGravity(Gravity.CENTER_VERTICAL);

            holder.lblDataCompleta = new WsLabel(mActivity);
            holder.lblDataCompleta.setId(R2.id.id_13);
            holder.lblDataCompleta.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
            holder.lblDataCompleta.setTypeface(null, Typeface.NORMAL);

            linhaDois.addViewMatchWrap(holder.lblDataCompleta);

            colunaUm.addViewMatchWrap(linhaDois);

            // Weight 1 on the text column and 0 on the icon column lets the text take all the
            // width the icon does not need.
            holder.layout.addViewMatchWrap(colunaUm, 1f);

            WsLinearLayout colunaDois = new WsLinearLayout(mActivity);
            colunaDois.setOrientation(WsLinearLayout.VERTICAL);

            holder.imgViewExpandir = new ImageView(mActivity);
            holder.imgViewExpandir.setId(R2.id.id_14);
            // The icon uses list layout params filling the parent height, with 8 pixels of padding
            // on every side.
            holder.imgViewExpandir.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.FILL_PARENT));
            holder.imgViewExpandir.setImageResource(R2.drawable.ic_atendimento_lista_expandir);
            holder.imgViewExpandir.setPadding(8, 8, 8, 8);

            colunaDois.addView(holder.imgViewExpandir);

            holder.layout.addViewWrapMatch(colunaDois, 0f);

            WsLinearLayout mContentView = new WsLinearLayout(mActivity);
            mContentView.setId(R2.id.id_11);
            mContentView.setOrientation(WsLinearLayout.VERTICAL);
            mContentView.addView(WsAndroidViewUtil.getSeparatorV(mActivity, 1, Color.LTGRAY));
            mContentView.addViewMatchWrap(holder.layout, 1f);

            return mContentView;
        }

        @Override
        public int getGroupCount() {
            return mItens.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Always one child per group, so childPosition passed to getChild and getChildView is
            // only ever 0 and only the first counter entry of a day is shown.
            return 1;
        }

        @Override
        public DadosResMensAtendNivel1TO getGroup(int groupPosition) {
            final DadosResMensAtendNivel1TO to = mItens.get(groupPosition);

            return to;
        }

        @Override
        public Object getChild(final int groupPosition, final int childPosition) {
            // Depends on the click listener having stored a list for this group position; an
            // absent key gives null here.
            return childs.get(groupPosition).get(childPosition);
        }

        @Override
        public long getGroupId(final int groupPosition) {
            // Ids are plain positions, which is why hasStableIds reports false.
            return groupPosition;
        }

        @Override
        public long getChildId(final int groupPosition, final int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                                 ViewGroup parent) {
            // Same lookup as getChild, so the child row needs the group to have been clicked at
            // least once since the map was filled.
            final DadosResMensAtendNivel2TO drmTO = childs.get(groupPosition).get(childPosition);

            final View viewExistente;
            final ViewHolderChild holderExistente;
            final ViewHolderChild holder;

            // Same holder-in-tag recycling as the group rows, with the child holder type.
            if (null == convertView) {
                holder = new ViewHolderChild();
                viewExistente = this.getLayoutChild(holder);

                viewExistente.setTag(holder);
            } else {
                viewExistente = convertView;

                holderExistente = (ViewHolderChild) viewExistente.getTag();
                holder = holderExistente;
            }

            // The counts are turned into text once and passed as the message argument to the
            // localized templates below.
            String totCliente = Integer.toString(drmTO.getTotalClientes());
            String totCliAt = Integer.toString(drmTO.getTotalAtendimentos());
            String totCliAtFora = Integer.toString(drmTO.getTotalAtendFora());

            // A count of exactly 1 picks the singular message key; every other value, including 0,
            // picks the plural key, e.g. 3 clients uses the plural total-client key with "3".
            if (drmTO.getTotalClientes() == 1) {
                holder.lblClientesTotal.setText(AppMessages.get("rota.total.cliente.rota.singular", totCliente));
            } else {
                holder.lblClientesTotal.setText(AppMessages.get("rota.total.cliente.rota", totCliente));
            }

            if (drmTO.getTotalAtendimentos() == 1) {
                holder.lblClientesAtendidos.setText(AppMessages.get("rota.total.atendido.singular", totCliAt));
            } else {
                holder.lblClientesAtendidos.setText(AppMessages.get("rota.total.atendido", totCliAt));
            }

            if (drmTO.getTotalAtendFora() == 1) {
                holder.lblClientesAtendidosFora.setText(AppMessages.get("rota.total.fora.rota.singular", totCliAtFora));
            } else {
                holder.lblClientesAtendidosFora.setText(AppMessages.get("rota.total.fora.rota", totCliAtFora));
            }

            // The daily time value is passed to its message template as given, with no
            // singular/plural choice.
            holder.lblTempoEmClientes.setText(AppMessages.get("atendimento.promotor.resumomes.tempoemcliente", drmTO.getTotalTempoDiario()));

            return viewExistente;
        }


        /**
         * Builds the child row: a white background and one vertical column of four labels, each
         * with 8 pixels of bottom padding, the last label in bold for the time spent at clients.
         */
        private View getLayoutChild(final ViewHolderChild holder) {

            WsLinearLayout layout = new WsLinearLayout(mActivity);
            layout.setGravity(Gravity.CENTER_VERTICAL);
            layout.setBackgroundColor(Color.WHITE);

            WsLinearLayout colunaUm = new WsLinearLayout(mActivity);
            colunaUm.setOrientation(WsLinearLayout.VERTICAL);
            colunaUm.setPadding(30, 0, 0, 0);

            holder.lblClientesTotal = new WsLabel(mActivity);
            holder.lblClientesTotal.setId(R2.id.id_15);
            holder.lblClientesTotal.setPadding(0, 0, 0, 8);
            holder.lblClientesTotal.setTextSize(14);
            holder.lblClientesTotal.setTypeface(null, Typeface.NORMAL);

            colunaUm.addViewMatchWrap(holder.lblClientesTotal);

            holder.lblClientesAtendidos = new WsLabel(mActivity);
            holder.lblClientesAtendidos.setId(R2.id.id_16);
            holder.lblClientesAtendidos.setPadding(0, 0, 0, 8);
            holder.lblClientesAtendidos.setTextSize(14);
            holder.lblClientesAtendidos.setTypeface(null, Typeface.NORMAL);

            colunaUm.addViewMatchWrap(holder.lblClientesAtendidos);

            holder.lblClientesAtendidosFora = new WsLabel(mActivity);
            holder.lblClientesAtendidosFora.setId(R2.id.id_17);
            holder.lblClientesAtendidosFora.setPadding(0, 0, 0, 8);
            holder.lblClientesAtendidosFora.setTextSize(14);
            holder.lblClientesAtendidosFora.setTypeface(null, Typeface.NORMAL);

            colunaUm.addViewMatchWrap(holder.lblClientesAtendidosFora);

            holder.lblTempoEmClientes = new WsLabel(mActivity);
            holder.lblTempoEmClientes.setId(R2.id.id_18);
            holder.lblTempoEmClientes.setPadding(0, 0, 0, 8);
            holder.lblTempoEmClientes.setTextSize(14);
            holder.lblTempoEmClientes.setTypeface(null, Typeface.BOLD);

            colunaUm.addViewMatchWrap(holder.lblTempoEmClientes);

            // Weight 2 lets the single column fill the row width.
            layout.addViewMatchWrap(colunaUm, 2f);

            return layout;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Child rows cannot be selected, so they only display counters.
            return false;
        }

        /**
         * Only replaces the list reference; the caller must notify the adapter afterwards, as
         * atualizaDados does.
         */
        public void atualizarLista(final List<DadosResMensAtendNivel1TO> dadosAtendNivel1) {
            this.mItens = dadosAtendNivel1;
        }

    }

    /**
     * Holds the four child labels created in getLayoutChild, so getChildView can update them on
     * reuse.
     */
    private static class ViewHolderChild {
        private WsLabel lblClientesTotal;
        private WsLabel lblClientesAtendidos;
        private WsLabel lblClientesAtendidosFora;
        private WsLabel lblTempoEmClientes;
    }

    /**
     * Holds the group row's labels, the inner horizontal row and the expand icon that getGroupView
     * updates or registers with the tutorial.
     */
    private static class ViewHolderGroup {
        private WsLabel lblDiaSemana;
        private WsLabel lblDataCompleta;
        public WsLinearLayout layout;
        public ImageView imgViewExpandir;
    }
}
