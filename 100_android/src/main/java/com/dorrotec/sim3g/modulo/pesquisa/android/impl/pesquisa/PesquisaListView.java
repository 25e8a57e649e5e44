/*
 * Shows a list of survey results as rows built in code and keeps that list in step with edits made
 * elsewhere. The view owns one adapter. Its backing list is replaced, patched or shrunk by the
 * three public methods, and each of them ends with notifyDataSetChanged so the rows are rebound. A
 * row's children are created once per new view and cached in a tag holder, then refilled from the
 * current item on every bind. Tapping a row opens the result through the hosting PesquisaActivity.
 * The delete button asks for confirmation, removes the record through the activity's facade, and
 * only then drops it from the list.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisa;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnResultListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.EButtonResult;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pesquisa.api.pesquisav2.exception.RespostaTransmitidaException;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaResultadoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.StringUtil;
import com.dorrotec.util.api.date.DateUtil;

import java.util.ArrayList;
import java.util.List;

public class PesquisaListView extends ListView {

    /**
     * Host activity; it supplies the resources, the facade and the local id used by the row
     * actions.
     */
    private PesquisaActivity activity;
    private PesquisaAdapter adapter;
    /**
     * Set to the item count each time a row is bound, and read only by the guard in getView.
     */
    private long qtdPesquisasRealizadas = 0;
    private DisplayMetrics dm;
    /**
     * Vertical padding of each row: 11 dp converted to pixels, for example 22 px at density 2.0,
     * or 16 px at density 1.5 because the int cast truncates 16.5.
     */
    private int dpi_11;

    public PesquisaListView(Context context) {
        super(context);
        // The context must be a PesquisaActivity, otherwise this cast throws ClassCastException.
        activity = (PesquisaActivity) context;

        // Starts empty, so rows appear only after atualizarPesquisaRealizada supplies a list.
        adapter = new PesquisaAdapter(android.R.layout.simple_list_item_1, new ArrayList<PesquisaResultadoTO>());
        this.setAdapter(adapter);

        dm = activity.getResources().getDisplayMetrics();
        dpi_11 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, dm);

        this.setCacheColorHint(Color.TRANSPARENT);
        this.setDivider(null);
        this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));

        this.setFastScrollEnabled(true);
    }

    /**
     * Stores the caller's list itself, not a copy, so later replacements and removals here also
     * change that list. The list must therefore be mutable and non-null, since getCount reads its
     * size.
     */
    public void atualizarPesquisaRealizada(List<PesquisaResultadoTO> pesquisaLista) {
        this.adapter.pesquisaResultadoLista = pesquisaLista;
        adapter.notifyDataSetChanged();
    }

    /**
     * Replaces, in place, the item whose pk matches. A null argument or a pk not in the list
     * changes nothing, yet the list is still told to redraw. New results are never appended here.
     */
    public void atualizarPesquisa(PesquisaResultadoTO pesquisaResultado) {
        if (pesquisaResultado != null) {
            int pos = adapter.getPosition(pesquisaResultado.getPk());
            if (pos >= 0) {
                adapter.pesquisaResultadoLista.set(pos, pesquisaResultado);
            }
        }
        adapter.notifyDataSetChanged();
    }
    
    /**
     * Drops the first item with this pk, found by a linear search. An unknown id only triggers a
     * redraw.
     */
    public void removerPesquisaRealizada(String idPesquisaRealizada) {
        int pos = adapter.getPosition(idPesquisaRealizada);

        if (pos >= 0) {
            adapter.pesquisaResultadoLista.remove(pos);
        }

        adapter.notifyDataSetChanged();
    }

    /**
     * getItem, getCount and getPosition all read pesquisaResultadoLista, so ArrayAdapter's own
     * storage, which the super call leaves empty, is never used.
     */
    private class PesquisaAdapter extends ArrayAdapter<PesquisaResultadoTO> {

        List<PesquisaResultadoTO> pesquisaResultadoLista;

        public PesquisaAdapter(int textViewResourceId, List<PesquisaResultadoTO> pesquisaLista) {
            super(PesquisaListView.this.activity, textViewResourceId);

            this.pesquisaResultadoLista = pesquisaLista;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final PesquisaResultadoTO pesquisaResultado = this.pesquisaResultadoLista.get(position);

            qtdPesquisasRealizadas = pesquisaResultadoLista.size();

            ViewHolder viewHolder = new ViewHolder();

            // A null convertView means there is no recycled row, so one is built and its children
            // are cached in the tag. Otherwise the cached holder must be reused, because the
            // delete button's id is overwritten below and findViewById(ID_DELETE) would no longer
            // find it.
            if (convertView == null) {
                convertView = getLayout();

                // ID_LAYOUT belongs to the horizontal row container built in getLayout, not to the
                // inner column named layoutGeral there. As a result the click listener covers the
                // whole row except the delete button.
                viewHolder.layoutGeral = (WsLinearLayout) convertView.findViewById(ViewHolder.ID_LAYOUT);
                viewHolder.lblCliente = (WsLabel) convertView.findViewById(ViewHolder.ID_CLIENTE);
                viewHolder.lblLocal = (WsLabel) convertView.findViewById(ViewHolder.ID_LOCAL);
                viewHolder.lblUser = (WsLabel) convertView.findViewById(ViewHolder.ID_USER);
                viewHolder.lblStatus = (WsLabel) convertView.findViewById(ViewHolder.ID_STATUS);
                viewHolder.lblNumero = (WsLabel) convertView.findViewById(ViewHolder.ID_NUMERO);
                viewHolder.lblDtHrUltimaRealizada = (WsLabel) convertView.findViewById(ViewHolder.ID_DATA_HORA_ULTIMA_REALIZADA);
                viewHolder.delete = (WsImageButton) convertView.findViewById(ViewHolder.ID_DELETE);

                convertView.setTag(viewHolder);
            }else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Listeners are reattached on every bind, so a recycled row opens the item at its
            // current position rather than the one it was first built for.
            configureActions(position, viewHolder);

            // The delete button carries the record's pk as its view id, and its click handler
            // reads that id back. The pk must be a decimal string within int range, or
            // Integer.valueOf throws NumberFormatException. For example, pk "42" gives id 42,
            // which is later sent to the facade as "42".
            viewHolder.delete.setId(Integer.valueOf(pesquisaResultado.getPk()));

            // An item was just read, so the count is at least 1 here. The start date alone decides
            // whether the labels below are refreshed.
            if ((qtdPesquisasRealizadas > 0) && (pesquisaResultado.getDataInicioEntrevista() != null)) {

                viewHolder.lblDtHrUltimaRealizada.setText(AppMessages.get("standard.pesquisa.realizada.label.inicio.data.hora",
                        new Object[]{DateUtil.dateToString(pesquisaResultado.getDataInicioEntrevista()), pesquisaResultado.getHoraInicioEntrevista()}));

                // getCliente and getLocal must not be null. When empty, the label is set back to
                // GONE.
                if (!pesquisaResultado.getCliente().isEmpty()) {
                    viewHolder.lblCliente.setText(pesquisaResultado.getCliente());
                    viewHolder.lblCliente.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lblCliente.setVisibility(View.GONE);
                }

                if (!pesquisaResultado.getLocal().isEmpty()) {
                    viewHolder.lblLocal.setText(pesquisaResultado.getLocal());
                    viewHolder.lblLocal.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.lblLocal.setVisibility(View.GONE);
                }

                // getUsuario must not be null. An empty user shows the anonymous-survey message
                // instead.
                viewHolder.lblUser.setText(pesquisaResultado.getUsuario().isEmpty() ? AppMessages.get("pesquisav2.pesquisaanonima")
                        : pesquisaResultado.getUsuario());

                // Status may be null. Both null and empty clear the label, so a recycled row shows
                // no old status.
                if ((pesquisaResultado.getTipoSituacaoAprovacao() != null) &&
                        (!pesquisaResultado.getTipoSituacaoAprovacao().isEmpty())) {

                    viewHolder.lblStatus.setText(pesquisaResultado.getTipoSituacaoAprovacao());
                } else {
                    viewHolder.lblStatus.setText("");
                }

                // For example, number "17" yields the translated request-number label followed by
                // ": 17". An empty number clears the label.
                if (StringUtil.isNotEmpty(pesquisaResultado.getNumero())) {
                    viewHolder.lblNumero.setText(AppMessages.get("standard.pesquisa.numero.solicitacao")
                            + ": " + pesquisaResultado.getNumero());
                } else {
                    viewHolder.lblNumero.setText("");
                }
            }

            return convertView;
        }

        private void configureActions(final int position, ViewHolder viewHolder) {
            viewHolder.layoutGeral.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {

                    // The opening call runs in the task's doInBackground, and any Throwable goes
                    // to AndroidExceptionHandler instead of escaping the task. The pk is read from
                    // the list at the captured position when that step runs.
                    new WsViewTask(PesquisaListView.this.activity) {
                        @Override
                        protected Void doInBackground(Void... params) {
                            try {
                                ((PesquisaActivity) activity).abrirTelaPesquisaResultado(adapter.pesquisaResultadoLista.get(position).getPk(), null, null);
                            } catch (Throwable e) {
                                AndroidExceptionHandler.handle(e);
                            }
                            return null;
                        }
                    };

                }
            });
        }

        @Override
        public PesquisaResultadoTO getItem(int position) {
            return this.pesquisaResultadoLista.get(position);
        }

        @Override
        public int getCount() {
            return this.pesquisaResultadoLista.size();
        }

        /**
         * Overload that takes a pk instead of an item. It returns the index of the first item
         * whose getPk equals the argument, or -1 when none does. An item with a null pk throws
         * NullPointerException here.
         */
        public int getPosition(String idPesquisaRealizada) {
            for (int i = 0; i < this.pesquisaResultadoLista.size(); i++) {
                if (this.pesquisaResultadoLista.get(i).getPk().equals(idPesquisaRealizada)) {
                    return i;
                }
            }

            return -1;
        }

        /**
         * Builds one row. An outer vertical layout holds a clickable horizontal row. That row
         * holds a vertical column of six labels (client, place, user, date, status, number) and,
         * at the right, the delete button. Client and place start GONE and are shown by getView
         * only when they are non-empty.
         */
        private View getLayout() {
            WsLinearLayout root = new WsLinearLayout(activity);

            root.setOrientation(WsLinearLayout.HORIZONTAL);
            root.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
            root.setClickable(true);
            root.setId(ViewHolder.ID_LAYOUT);

            root.setPadding(0, dpi_11, 0, dpi_11);

            WsLinearLayout layoutGeral = new WsLinearLayout(activity);
            layoutGeral.setId(R2.id.id_1);

            layoutGeral.setOrientation(WsLinearLayout.VERTICAL);
            layoutGeral.setPadding(5, 0, 0, 0);

            WsLabel lblInfo = new WsLabel(activity);

            lblInfo.setId(ViewHolder.ID_CLIENTE);
            lblInfo.setTypeface(null, Typeface.NORMAL);
            lblInfo.setVisibility(View.GONE);
            layoutGeral.addView(lblInfo);

            WsLabel lblInfo1 = new WsLabel(activity);

            lblInfo1.setId(ViewHolder.ID_LOCAL);
            lblInfo1.setTypeface(null, Typeface.NORMAL);
            lblInfo1.setVisibility(View.GONE);
            layoutGeral.addView(lblInfo1);

            WsLabel lblInfo2 = new WsLabel(activity);

            lblInfo2.setId(ViewHolder.ID_USER);
            lblInfo2.setTypeface(null, Typeface.NORMAL);
            layoutGeral.addView(lblInfo2);

            WsLabel lblDataHora = new WsLabel(activity, 1);
            lblDataHora.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_MEDIO);

            lblDataHora.setId(ViewHolder.ID_DATA_HORA_ULTIMA_REALIZADA);
            layoutGeral.addView(lblDataHora);

            WsLabel lblInfo3 = new WsLabel(activity, 1);

            lblInfo3.setId(ViewHolder.ID_STATUS);
            lblInfo3.setTypeface(null, Typeface.NORMAL);
            lblInfo3.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
            layoutGeral.addView(lblInfo3);

            WsLabel lblNumero = new WsLabel(activity, 1);

            lblNumero.setId(ViewHolder.ID_NUMERO);
            lblNumero.setTypeface(null, Typeface.NORMAL);
            lblNumero.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_PEQUENO);
            layoutGeral.addView(lblNumero);

            root.addViewMatchMatch(layoutGeral, 1);

            WsImageButton iconDelete = new WsImageButton(activity);

            iconDelete.setImageResource(R2.drawable.ic_mono_remover_dp24);
            iconDelete.setBackgroundResource(R2.drawable.abc_item_background_holo_light);

            // ID_DELETE exists only so getView can find the button once; getView then replaces it
            // with the record's pk.
            iconDelete.setId(ViewHolder.ID_DELETE);

            iconDelete.setOnClickListener(new com.dorrotec.android.view.listener.OnClickListener() {
                @Override
                public void onClickHandler(final View view) throws Exception {
                    // Nothing is removed until the user confirms. Any result other than OK leaves
                    // both the store and the list untouched.
                    WsDialog.showConfirmation(AppMessages.get("standard.pesquisa.ASTPES_0002"), new DialogOnResultListener() {
                        @Override
                        public void onResultHandler(final EButtonResult result)
                                throws Exception {
                            try {
                                if (result == EButtonResult.OK) {
                                    Integer id = view.getId();

                                    // The store is changed first, so if removerPesquisaResultado
                                    // throws, the row stays in the list.
                                    // RespostaTransmitidaException is reported through
                                    // AndroidExceptionHandler. Other exceptions leave this handler
                                    // through its throws clause.
                                    activity.getFacade()
                                            .removerPesquisaResultado(id.toString(), activity.getIdLocal());
                                    removerPesquisaRealizada(id.toString());
                                }
                            } catch (RespostaTransmitidaException e) {
                                AndroidExceptionHandler.handle(e);
                            }
                        }
                    });
                }
            });

            root.addViewWrapMatch(iconDelete, 0);

            // This extra vertical wrapper is the view that getView returns and that carries the
            // holder tag.
            WsLinearLayout layRoot = new WsLinearLayout(activity);

            layRoot.setOrientation(WsLinearLayout.VERTICAL);
            layRoot.addView(root);

            return layRoot;
        }

        /**
         * These small fixed ids let findViewById locate each child within its own row. The delete
         * button's id is replaced per item after the lookup.
         */
        private class ViewHolder {
            public static final int ID_LAYOUT = 2;
            public static final int ID_DELETE = 3;
            public static final int ID_CLIENTE = 4;
            public static final int ID_LOCAL = 5;
            public static final int ID_USER = 6;
            public static final int ID_DATA_HORA_ULTIMA_REALIZADA = 1;
            public static final int ID_STATUS = 7;
            public static final int ID_NUMERO = 8;

            WsLinearLayout layoutGeral;
            WsLabel lblCliente;
            WsLabel lblLocal;
            WsLabel lblUser;
            WsLabel lblStatus;
            WsLabel lblNumero;
            WsLabel lblDtHrUltimaRealizada;
            WsImageButton delete;
        }
    }
}
