/*
 * List view for order approvals that forwards each change to its adapter and then calls
 * notifyDataSetChanged, so callers never handle the adapter directly. The constructor fixes the
 * layout, a transparent cache hint and fast scrolling, and passes the contest-icon flag to the
 * adapter.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido.aprovacao.list;

import android.content.Context;
import android.widget.ListView;

import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.sim3g.modulo.pedido.api.to.PedidoAprovacaoSlickGridKeyTO;

import java.util.List;

public class ConsultaNovoPedidoAprovacaoList extends ListView{

	private ConsultaNovoPedidoAprovacaoListAdapter adapter;
	
	public ConsultaNovoPedidoAprovacaoList(
			Context activity,
			boolean exibeIconeContestar) {
		
		super(activity);
		
		setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		// A cache hint of 0 is transparent, so no solid color shows behind rows while scrolling.
		setCacheColorHint(0);
		setFastScrollEnabled(true);
		
		adapter = new ConsultaNovoPedidoAprovacaoListAdapter(activity, exibeIconeContestar);
		
		setAdapter(adapter);
	}
	
	public void atualizarPedidoAprovacaoList(List<PedidoAprovacaoSlickGridKeyTO> list){
		adapter.atualizarPedidoAprovacaoList(list);
		adapter.notifyDataSetChanged();
	}
	
	public void removerPedidoAprovacao(long idPedidoAprovacao){
		adapter.removerPedidoAprovacao(idPedidoAprovacao);
		adapter.notifyDataSetChanged();
	}
	
	public void addPedidoAprovacao(PedidoAprovacaoSlickGridKeyTO to){
		adapter.addPedidoAprovacao(to);
		adapter.notifyDataSetChanged();
	}
	
}
