/*
 * Shows commissions in a ListView backed by PedidoComissaoAdapter and forwards taps and long
 * presses to the hosting PedidoComissaoActivity. The view and its adapter hold the same list
 * object, so an in-place change made here, such as the set in update, is seen by the adapter.
 * update(List) replaces both references together so they stay shared. Every mutator ends with
 * notifyDataSetChanged so the rows are redrawn.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.comissao.lista;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dorrotec.android.view.listener.AdapterOnItemClickListener;
import com.dorrotec.android.view.listener.AdapterOnItemLongClickListener;
import com.dorrotec.sim3g.modulo.pedido.android.api.comissao.PedidoComissaoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;

import java.util.List;

public class PedidoComissaoListView extends ListView {

	private AdapterOnItemClickListener onItemClickListener;
	private AdapterOnItemLongClickListener onItemLongClickListener;

	private PedidoComissaoActivity activity;

	private PedidoComissaoAdapter adapter;

	private List<PedidoComissaoTO> comissoes;

	public PedidoComissaoListView(Context context, List<PedidoComissaoTO> comissoes) {
		super(context);

		activity = (PedidoComissaoActivity) context;
		this.comissoes = comissoes;

		adapter = new PedidoComissaoAdapter(activity, android.R.layout.simple_list_item_1, comissoes);

		setCacheColorHint(Color.WHITE);
		setAdapter(adapter);

		// configureActions must run first, otherwise both listener fields are still null when they
		// are registered.
		configureActions();
		setOnItemClickListener(onItemClickListener);
		setOnItemLongClickListener(onItemLongClickListener);
	}

	private void configureActions() {
		onItemClickListener = new AdapterOnItemClickListener() {
			@Override
			public void onItemClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// The key is parsed with new Long, which throws NumberFormatException for a key
				// that is not numeric.
				String chaveProduto = adapter.getItem(position).getChave();
				activity.setIdComissao(new Long(chaveProduto));
				activity.abrirFormularioComissao(new Long(chaveProduto));
			}
		};

		onItemLongClickListener = new AdapterOnItemLongClickListener() {
			@Override
			public boolean onItemLongClickHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				String chaveProduto = adapter.getItem(position).getChave();
				activity.excluirComissoes(chaveProduto);
				// Returning true consumes the long press, so no ordinary click follows.
				return true;
			}
		};
	}

	public void add(PedidoComissaoTO produto) {
		adapter.add(produto);
		adapter.notifyDataSetChanged();
	}

	public void update(PedidoComissaoTO produto) {
		// indexOf matches by PedidoComissaoTO.equals, and an item that is not found is appended
		// instead.
		int position = comissoes.indexOf(produto);
		if (position < 0) {
			this.add(produto);
		} else {
			comissoes.set(position, produto);
		}
		adapter.notifyDataSetChanged();
	}

	public void remove(PedidoComissaoTO produto) {
		int position = comissoes.indexOf(produto);

		if (position >= 0) {
			// Removes by index through the int overload. Observers are notified even when nothing
			// matched.
			adapter.remove(position);
		}
		adapter.notifyDataSetChanged();
	}

	public void update(List<PedidoComissaoTO> list) {
		adapter.setList(list);
		comissoes = list;
		adapter.notifyDataSetChanged();
	}

	public int getCount() {
		return adapter.getCount();
	}

	/**
	 * Only the short click is toggled; the long-click delete listener stays registered.
	 */
	public void setActionEnabled(boolean active) {
		if (active) {
			setOnItemClickListener(onItemClickListener);
		} else {
			setOnItemClickListener(null);
		}
	}
}
