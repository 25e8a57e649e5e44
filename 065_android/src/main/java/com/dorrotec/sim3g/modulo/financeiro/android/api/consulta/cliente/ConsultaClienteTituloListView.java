/*
 * Shows the client titles as a transparent list that creates and owns its adapter, which is given
 * the title group for the row dates. New data comes in through atualizarItems, and tapping a row
 * hands that row's title to the activity to open its details.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.cliente;

import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;

import java.util.List;

public class ConsultaClienteTituloListView extends ListView implements AdapterView.OnItemClickListener {

    private ConsultaClienteTitulosActivity activity;
    private ConsultaClienteTituloListAdapter adapter;

    public ConsultaClienteTituloListView(ConsultaClienteTitulosActivity activity, boolean isVisao360, EGrupoFinanceiroTitulo grupoTitulos) {
        super(activity);
        this.activity = activity;
        this.setLayoutParams(WsParamsUtils.MATCH_WRAP);
        this.setBackgroundColor(Color.TRANSPARENT);
        this.setCacheColorHint(Color.TRANSPARENT);
        this.setOnItemClickListener(this);
        this.adapter = new ConsultaClienteTituloListAdapter(activity, isVisao360, grupoTitulos);
        this.setAdapter(adapter);
    }

    /**
     * Replaces both adapter lists, which discards any active text filter, and then redraws.
     */
    public void atualizarItems(List<FinanceiroTituloTO> items) {
        this.adapter.setItems(items);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> aView, View view, int position, long resId) {
        // Reads from the adapter's displayed list, so the position matches the visible row even
        // while a filter is active.
        FinanceiroTituloTO tituloTO = this.adapter.getItem(position);
        this.activity.abrirFinanceiroTituloDetalhes(tituloTO);
    }

    public ConsultaClienteTituloListAdapter getAdapter() {
        return adapter;
    }
}
