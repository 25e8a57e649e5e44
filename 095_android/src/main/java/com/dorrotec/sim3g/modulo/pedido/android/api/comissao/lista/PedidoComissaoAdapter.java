/*
 * Renders a list of PedidoComissaoTO entries as two-line rows built in code: the first shows the
 * user and the second shows the value under the "% Participação" caption. The adapter keeps its
 * own list instead of ArrayAdapter's internal one, and getCount, getItem, add and remove all read
 * or change that list, which the caller shares by reference. getView asks getLayout for a new row
 * only when no recycled view is given, and finds the two text fields through the ids 1000 and 2000
 * that getLayout assigns. None of the mutators notify observers, so callers must call
 * notifyDataSetChanged afterwards.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.comissao.lista;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.pedido.android.api.comissao.PedidoComissaoActivity;
import com.dorrotec.sim3g.modulo.pedido.api.comissao.PedidoComissaoTO;

import java.util.List;

public class PedidoComissaoAdapter extends ArrayAdapter<PedidoComissaoTO> {

	private PedidoComissaoActivity activity;
	private List<PedidoComissaoTO> comissoes;

	/**
	 * The context must be a PedidoComissaoActivity, or the cast throws ClassCastException. The
	 * super call gets no list, so ArrayAdapter's own storage stays empty and only the overrides
	 * below expose the items.
	 */
	public PedidoComissaoAdapter(Context context, int textViewResourceId, List<PedidoComissaoTO> produtos) {
		super(context, textViewResourceId);
		this.activity = (PedidoComissaoActivity) context;
		this.comissoes = produtos;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		PedidoComissaoTO produto = getItem(position);
		ViewHolder holder;
		if (convertView == null) {
			// A row is built only when none is recycled, and the ids looked up next must match
			// those that getLayout sets.
			convertView = getLayout();

			holder = new ViewHolder();
			holder.usuario = (TextView) convertView.findViewById(1000);
			holder.valor = (TextView) convertView.findViewById(2000);

			convertView.setTag(holder);
			// The row id comes from the item's key and is set only when the row is first built.
			// The key must parse as an int, or Integer.parseInt throws NumberFormatException.
			convertView.setId(Integer.parseInt(produto.getChave()));

		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.usuario.setText(produto.getUsuario());
		// The value is shown as plain String.valueOf text, with no number formatting.
		holder.valor.setText(String.valueOf(produto.getValor()));

		return convertView;
	}

	private LinearLayout getLayout() {
		LinearLayout celula = new LinearLayout(activity);
		celula.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutProfissional = new LinearLayout(activity);
		layoutProfissional.setOrientation(LinearLayout.HORIZONTAL);
		layoutProfissional.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		celula.addView(layoutProfissional);

		WsLabel labelCodigo = new WsLabel(activity);
		labelCodigo.setText("Profissional: ");
		labelCodigo.setTextColor(Color.BLACK);
		labelCodigo.setTypeface(Typeface.DEFAULT_BOLD);
		layoutProfissional.addView(labelCodigo, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		TextView lblProduto = new TextView(activity);
		lblProduto.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		lblProduto.setId(1000);
		lblProduto.setTextColor(Color.BLACK);
		lblProduto.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		layoutProfissional.addView(lblProduto);

		LinearLayout layoutComisao = new LinearLayout(activity);
		layoutComisao.setOrientation(LinearLayout.HORIZONTAL);
		layoutComisao.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		celula.addView(layoutComisao);
		
		WsLabel labelParticipacao = new WsLabel(activity);
		labelParticipacao.setText("% Participação: ");
		labelParticipacao.setTextColor(Color.BLACK);
		labelParticipacao.setTypeface(Typeface.DEFAULT_BOLD);
		layoutComisao.addView(labelParticipacao, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		TextView lblParticipacao = new TextView(activity);
		lblParticipacao.setTextColor(Color.BLACK);
		lblParticipacao.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
		lblParticipacao.setId(2000);
		lblParticipacao.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		layoutComisao.addView(lblParticipacao);
		
		return celula;
	}

	private class ViewHolder {
		TextView usuario;
		TextView valor;
	}

	@Override
	public int getCount() {
		// Counts the held list rather than ArrayAdapter's empty one.
		return comissoes.size();
	}

	@Override
	public PedidoComissaoTO getItem(int position) {
		return comissoes.get(position);
	}

	@Override
	public void add(PedidoComissaoTO produto) {
		// Changes the shared list directly and does not notify observers; the list view calls
		// notifyDataSetChanged after each change.
		comissoes.add(produto);
	}

	@Override
	public void remove(PedidoComissaoTO produto) {
		comissoes.remove(produto);
	}

	public void remove(int index) {
		comissoes.remove(index);
	}

	/**
	 * Only swaps the reference. The caller must notify observers and keep any other holder of the
	 * old list in step.
	 */
	public void setList(List<PedidoComissaoTO> list) {
		this.comissoes = list;
	}
}
