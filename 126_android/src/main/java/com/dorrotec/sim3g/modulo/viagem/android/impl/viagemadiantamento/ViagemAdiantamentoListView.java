/*
 * Shows a trip's advances, each as a date row and a value row, and forwards item gestures to the
 * owning listing activity. A tap opens the advance dialog for that item's key, and a long press
 * asks the activity to remove it. The inner adapter keeps its own list instead of ArrayAdapter's
 * storage, so getCount, getItem and getView all read that list. atualizarLista swaps the list and
 * removerAdiantamento deletes an item by key, and each then calls notifyDataSetChanged so the rows
 * are redrawn.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemadiantamento;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemAdiantamentoTO;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.ArrayList;
import java.util.List;

public class ViagemAdiantamentoListView extends ListView implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    private ViagemAdiantamentoAdapter adapter;
    private ViagemAdiantamentoListagemActivity activity;

    public ViagemAdiantamentoListView(Context context) {
        super(context);
        // The cast throws ClassCastException unless the context is the listing activity; the
        // adapter also relies on this field as its context.
        activity = (ViagemAdiantamentoListagemActivity) context;
        adapter = new ViagemAdiantamentoAdapter();
        setAdapter(adapter);
        setCacheColorHint(WsAndroidViewConfiguration.COR_FUNDO_TELA);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        setOnItemClickListener(this);
        setOnItemLongClickListener(this);
        setFastScrollEnabled(true);
    }

    public void atualizarLista(List<ViagemAdiantamentoTO> adiantamentos) {
        // Keeps a reference to the caller's list rather than a copy, so a later removal by
        // removerAdiantamento changes that same list.
        adapter.adiantamentos = adiantamentos;
        adapter.notifyDataSetChanged();
    }

    public void removerAdiantamento(String idViagemAdiantamento) {
        // Looks the advance up by primary key and gets -1 when it is absent; in that case nothing
        // is removed, but the list is still refreshed.
        int pos = adapter.getPosition(idViagemAdiantamento);
        if (pos >= 0) {
            // The argument is an int, so this removes by index and not by object.
            adapter.adiantamentos.remove(pos);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        try {
            // The dialog call throws checked exceptions that the listener signature cannot
            // rethrow, so they are reported here.
            activity.abrirDialogViagemAdiantamento(adapter.adiantamentos.get(position).getPk());
        } catch (Exception e) {
            AndroidExceptionHandler.handle(e);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ViagemAdiantamentoTO adiantamento = adapter.getItem(position);
        // Removal only starts a confirmation in the activity; the row stays until the list is
        // updated. Returning true consumes the long press, so no click is also delivered.
        activity.removerViagemAdiantamento(adiantamento.getPk());
        return true;
    }

    private class ViagemAdiantamentoAdapter extends ArrayAdapter<ViagemAdiantamentoTO> {

        /**
         * Backing list for every override below; it starts empty so getCount is 0 until
         * atualizarLista supplies data.
         */
        private List<ViagemAdiantamentoTO> adiantamentos;

        public ViagemAdiantamentoAdapter() {
            // The layout resource given here is never inflated, because getView builds each row
            // with getLayout.
            super(activity, android.R.layout.simple_dropdown_item_1line);
            this.adiantamentos = new ArrayList<ViagemAdiantamentoTO>();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViagemAdiantamentoTO adiantamento = adiantamentos.get(position);
            ViewHolder viewHolder = new ViewHolder();
            // A new row is built only when no recycled view is offered; its labels are found once
            // and cached in the tag. A recycled row reuses the holder from its tag, so the label
            // lookups are skipped.
            if (convertView == null) {
                convertView = getLayout();
                viewHolder.lblData = (WsLabel) convertView.findViewById(ViewHolder.ID_DATA);
                viewHolder.lblValor = (WsLabel) convertView.findViewById(ViewHolder.ID_VALOR);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.lblData.setText(DateUtil.dateToString(adiantamento.getData()));
            viewHolder.lblValor.setText(DecimalUtils.formatar(adiantamento.getValor(),1,true));
            return convertView;
        }

        @Override
        public ViagemAdiantamentoTO getItem(int position) {
            return adiantamentos.get(position);
        }

        @Override
        public int getCount() {
            return adiantamentos.size();
        }

        @Override
        public int getPosition(ViagemAdiantamentoTO  viagemAdiantamento) {
            int indice = 0;
            for (ViagemAdiantamentoTO adiantamento : adiantamentos) {
                if (adiantamento.getPk().equals(viagemAdiantamento.getPk())) {
                    return indice;
                }
                indice++;
            }
            return -1;
        }

        public int getPosition(String idViagemAdiantamento) {
            int indice = 0;
            for (ViagemAdiantamentoTO adiantamento : adiantamentos) {
                if (adiantamento.getPk().equals(idViagemAdiantamento)) {
                    return indice;
                }
                indice++;
            }
            return -1;
        }

        private View getLayout() {
            WsLinearLayout layPrincipal = new WsLinearLayout(activity);
            layPrincipal.setOrientation(LinearLayout.VERTICAL);

            // Data
            WsLinearLayout layData = new WsLinearLayout(activity);
            layData.setOrientation(LinearLayout.HORIZONTAL);
            WsLabel labelData = new WsLabel(activity, "data", true);
            labelData.setPadding(0, 0, 5, 0);
            WsLabel lblData = new WsLabel(activity);
            lblData.setTypeface(null, Typeface.NORMAL);
            // The ids 0 and 1 only need to be distinct within one row, so that findViewById in
            // getView can tell the two value labels apart.
            lblData.setId(ViewHolder.ID_DATA);
            layData.addView(labelData);
            layData.addView(lblData);
            // Weight 0 lets each line keep its content height inside the vertical row.
            layPrincipal.addView(layData, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

            // Valor
            WsLinearLayout layValor = new WsLinearLayout(activity);
            layValor.setOrientation(LinearLayout.HORIZONTAL);
            WsLabel labelValor = new WsLabel(activity, "sim3g.commons.valor", true);
            labelValor.setPadding(0, 0, 5, 0);
            WsLabel lblValor = new WsLabel(activity);
            lblValor.setTypeface(null, Typeface.NORMAL);
            lblValor.setId(ViewHolder.ID_VALOR);
            layValor.addView(labelValor);
            layValor.addView(lblValor);
            layPrincipal.addView(layValor, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));

            return layPrincipal;
        }

        private class ViewHolder {
            public static final int ID_DATA = 0;
            public static final int ID_VALOR = 1;
            WsLabel lblData;
            WsLabel lblValor;
        }
    }
}
