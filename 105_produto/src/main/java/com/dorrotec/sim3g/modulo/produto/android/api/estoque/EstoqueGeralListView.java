/*
 * Shows general stock results as a list whose rows are rebuilt from scratch each time. Each row
 * shows the item's unit in bold, then one "description: value" entry for each stock type with a
 * non-null id, placed two per line. The inner adapter keeps its own references to the item list
 * and the stock-type list. getCount and getItem read these instead of ArrayAdapter's internal
 * storage, and atualizaComponentes swaps both references and notifies the list.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.EstoqueTO;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class EstoqueGeralListView extends ListView {

	private Context context;

	private EstoqueAdapter adapter;

	private EstoqueActivity activity;

	public EstoqueGeralListView(Context context, List<ComboTO> tipoEstoqueList, List<EstoqueTO> estoques) {
		super(context);
		this.context = context;
		// The context must be an EstoqueActivity; any other context makes this cast throw
		// ClassCastException.
		this.activity = (EstoqueActivity) context;
		this.adapter = new EstoqueAdapter(android.R.layout.simple_dropdown_item_1line, tipoEstoqueList, estoques);
		this.setAdapter(adapter);
		this.setCacheColorHint(Color.WHITE);
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
	}

	/**
	 * Both lists are kept by reference, so changes the caller makes to them afterwards show up at
	 * the next redraw.
	 */
	public void atualizaComponentes(List<ComboTO> tipoEstoqueList, List<EstoqueTO> estoques) {
		this.adapter.estoques = estoques;
		this.adapter.tipoEstoqueList = tipoEstoqueList;
		this.adapter.notifyDataSetChanged();
	}

	private class EstoqueAdapter extends ArrayAdapter<EstoqueTO> {
		List<ComboTO> tipoEstoqueList;
		List<EstoqueTO> estoques;

		public EstoqueAdapter(int textViewResourceId, List<ComboTO> tipoEstoqueList, List<EstoqueTO> contatos) {
			super(context, textViewResourceId);
			this.tipoEstoqueList = tipoEstoqueList;
			this.estoques = contatos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// convertView is not reused; every call builds a new cell.
			LinearLayout celula = new LinearLayout(context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			LinearLayout layCorpo = new LinearLayout(context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);

			EstoqueTO e = getItem(position);

			WsLinearLayout layUnidade = new WsLinearLayout(activity);
			layUnidade.setOrientation(LinearLayout.HORIZONTAL);

			TextView lbUnidade = new TextView(getContext());
			lbUnidade.setPadding(0, 0, 5, 0);
			lbUnidade.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbUnidade.setTextColor(Color.BLACK);
			lbUnidade.setTypeface(null, Typeface.BOLD);
			lbUnidade.setText(e.getUnidade());
			layUnidade.addView(lbUnidade);
			layCorpo.addView(layUnidade);

			// Stock types are laid out two per row, first on the left and second on the right
			int i = 0;
			boolean par = false;
			RelativeLayout layLinha = new RelativeLayout(context);
			layLinha.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

			for (ComboTO tipoEstoque : tipoEstoqueList) {
				if (tipoEstoque.getId() != null) {
					StringBuilder sb = new StringBuilder();
					// i advances only for stock types with a non-null id, so the item's value list
					// must match those types in order and hold at least that many entries. For
					// example, with types X (null id), A, B and C, the values at indexes 0, 1 and
					// 2 go to A and B on one line (left, right) and C on a second line (left).
					sb.append(tipoEstoque.getDescricao()).append(": ").append(e.getEstoqueTipoEstoque().get(i++));

					RelativeLayout.LayoutParams lpTipoEstoque = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
					lpTipoEstoque.addRule(par ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);

					TextView lbTipoEstoque = new TextView(getContext());
					lbTipoEstoque.setPadding(0, 0, 5, 0);
					lbTipoEstoque.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
					lbTipoEstoque.setTextColor(Color.BLACK);
					lbTipoEstoque.setText(sb.toString());
					lbTipoEstoque.setLayoutParams(lpTipoEstoque);
					layLinha.addView(lbTipoEstoque);

					if (par) {
						layCorpo.addView(layLinha);
						layLinha = new RelativeLayout(context);
						layLinha.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
						par = false;
					} else {
						par = true;
					}
				}
			}

			// A line holding only a left-hand entry is added only here, after the loop.
			if (par) {
				layCorpo.addView(layLinha);
			}

			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));

			return celula;
		}

		@Override
		public int getCount() {
			// Counts the adapter's own list, so the count follows whatever atualizaComponentes
			// last set.
			return this.estoques.size();
		}

		@Override
		public EstoqueTO getItem(int position) {
			return estoques.get(position);
		}

		@Override
		public void add(EstoqueTO contato) {
			this.estoques.add(contato);
		}

		@Override
		public void remove(EstoqueTO contato) {
			int pos = this.getPosition(contato);
			estoques.remove(pos);
		}
	}

}
