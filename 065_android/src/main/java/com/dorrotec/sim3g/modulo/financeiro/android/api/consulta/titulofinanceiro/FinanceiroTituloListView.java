/*
 * A ListView that creates and owns a FinanceiroTituloListAdapter and sends taps to the
 * ConsultaFinanceiroTituloActivity that hosts it. atualizarItems swaps the adapter's list and
 * notifies it so the rows are rebound. onItemClick fetches the tapped item and opens its details
 * in the activity.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.api.consulta.titulofinanceiro;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.sim3g.entity.api.enums.EGrupoFinanceiroTitulo;
import com.dorrotec.sim3g.modulo.financeiro.api.to.FinanceiroTituloTO;

import java.util.List;

public class FinanceiroTituloListView extends ListView implements AdapterView.OnItemClickListener {

	private FinanceiroTituloListAdapter adapter;
	private ConsultaFinanceiroTituloActivity activity;

	public FinanceiroTituloListView(ConsultaFinanceiroTituloActivity activity, boolean isVisao360, EGrupoFinanceiroTitulo grupoTitulos) {
		
		super(activity);
		
		this.activity = activity;
		
		this.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		this.setBackgroundColor(Color.TRANSPARENT);
		// A transparent cache hint keeps scrolling from painting a solid color behind the
		// transparent background.
		this.setCacheColorHint(Color.TRANSPARENT);
		this.setOnItemClickListener(this);
		// getContext is the activity passed to super, so this cast always succeeds.
		adapter = new FinanceiroTituloListAdapter((Activity) this.getContext(), isVisao360, grupoTitulos);
		this.setAdapter(adapter);

	}

	public void atualizarItems(List<FinanceiroTituloTO> lista) {
		adapter.setItems(lista);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> l, View view, int position, long id) {
		// The position maps straight into the adapter's current list.
		FinanceiroTituloTO financeiroTituloTO = adapter.getItem(position);
		this.activity.abrirFinanceiroTituloDetalhes(financeiroTituloTO);
	}

}
