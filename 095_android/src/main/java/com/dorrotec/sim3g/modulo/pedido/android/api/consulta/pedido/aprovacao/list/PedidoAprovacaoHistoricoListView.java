/*
 * ListView that fills its parent's width and height and shows an approval history through
 * PedidoAprovacaoHistoricoListAdapter; addObservacaoAprovacao puts a new entry at the top and
 * refreshes the rows.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.list;

import android.widget.ListView;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.historico.PedidoAprovacaoHistoricoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.to.ObservacaoAprovacaoTO;

import java.util.List;

public class PedidoAprovacaoHistoricoListView extends ListView {
	private PedidoAprovacaoHistoricoListAdapter adapter;

	public PedidoAprovacaoHistoricoListView(PedidoAprovacaoHistoricoActivity activity, List<ObservacaoAprovacaoTO> observacaoAprovacaoTOList) {
		super(activity);

		this.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		// A transparent cache color hint, so rows are drawn over the real background while
		// scrolling.
		this.setCacheColorHint(0);
		this.setFastScrollEnabled(true);

		adapter = new PedidoAprovacaoHistoricoListAdapter(activity, observacaoAprovacaoTOList);

		this.setAdapter(adapter);
	}

	public void addObservacaoAprovacao(ObservacaoAprovacaoTO observacaoAprovacaoTO){
		adapter.addItem(observacaoAprovacaoTO);
		// The adapter changed the shared list in place, so this notification is what makes the
		// ListView re-read the count and rebind its visible rows.
		adapter.notifyDataSetChanged();
	}

}
