package com.dorrotec.sim3g.modulo.pedido.android.api.pedido.pedidoparcela;

import android.content.Context;
import android.widget.ListView;

import com.dorrotec.sim3g.modulo.pedido.api.pedidoparcela.to.PedidoParcelaTO;

import java.util.List;

/**
 * List of the order's installments, shown through PedidoParcelaListViewAdapter.
 */
public class PedidoParcelaListView extends ListView {

	public PedidoParcelaListView(Context context) {
		super(context);
	}

	/**
	 * Replaces the rows with the given installments; the adapter keeps the list itself, so
	 * removerParcela removes from it.
	 */
	public void setDados(List<PedidoParcelaTO> lista) {
		setAdapter(new PedidoParcelaListViewAdapter(getContext(), lista));
	}

	public void atualizarParcela(PedidoParcelaTO to) {
		PedidoParcelaListViewAdapter adapter = (PedidoParcelaListViewAdapter) getAdapter();
		if (adapter != null) {
			adapter.atualizarParcela(to);
		}
	}

	public void removerParcela(String chaveParcela) {
		PedidoParcelaListViewAdapter adapter = (PedidoParcelaListViewAdapter) getAdapter();
		if (adapter != null) {
			adapter.removerParcela(chaveParcela);
		}
	}
}
