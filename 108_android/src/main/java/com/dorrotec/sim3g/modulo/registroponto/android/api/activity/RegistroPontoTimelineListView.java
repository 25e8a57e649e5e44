package com.dorrotec.sim3g.modulo.registroponto.android.api.activity;

import android.content.Context;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.dorrotec.sim3g.entity.api.model.RegistroPonto;

import java.util.List;

/**
 * Lista da timeline de registros de ponto do dia.
 */
public class RegistroPontoTimelineListView extends ListView {

	public RegistroPontoTimelineListView(Context context) {
		super(context);
	}

	/**
	 * Gives the adapter the day's records again and redraws the list.
	 */
	public void atualizarTimeline(List<RegistroPonto> registrosDoDiaAtual) {
		ListAdapter adapter = getAdapter();
		if (adapter instanceof RegistroPontoTimelineListViewAdapter) {
			((RegistroPontoTimelineListViewAdapter) adapter).recarregarRegistros(registrosDoDiaAtual);
		}
	}
}
