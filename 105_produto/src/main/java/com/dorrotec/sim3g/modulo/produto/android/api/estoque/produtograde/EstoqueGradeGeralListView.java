/*
 * Shows stock grouped by branch or segment as a ListView whose rows are built entirely in code,
 * and opens the detail screen when a row is tapped. The adapter reads from its own estoques list
 * instead of ArrayAdapter's internal storage, so getCount, getItem, add and remove all go through
 * that field, and atualizaComponentes replaces it and redraws. getView picks one of three layouts
 * per item and hands the work to criaLayoutSegmento and criaLayoutTipoEstoque.
 * criaLayoutTipoEstoque is used by every layout to place stock-type quantities. The hosting
 * Context must be an EstoqueGradeActivity, which receives the click.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.estoque.produtograde;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeFilialTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeSegmentoTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeTO;
import com.dorrotec.sim3g.modulo.produto.api.estoque.produtograde.to.EstoqueGradeTipoEstoqueTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.util.List;

public class EstoqueGradeGeralListView extends ListView implements AdapterView.OnItemClickListener {

	private EstoqueAdapter adapter;
	private EstoqueGradeActivity activity;

	public EstoqueGradeGeralListView(Context context, List<EstoqueGradeTO> estoques) {
		super(context);
		// The cast throws ClassCastException unless the context is an EstoqueGradeActivity; the
		// click handler and the adapter's views both rely on it.
		activity = (EstoqueGradeActivity) context;
		// The layout resource id reaches ArrayAdapter, but getView never inflates it.
		adapter = new EstoqueAdapter(android.R.layout.simple_dropdown_item_1line, estoques);
		setAdapter(adapter);
		setCacheColorHint(Color.WHITE);
		setOnItemClickListener(this);
		
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT);
		setLayoutParams(params);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		EstoqueGradeTO estoque = adapter.getItem(position);

		// Passes the item's branch and segment as they are; for an item with neither, both
		// arguments are null.
		activity.abrirTelaEstoqueProdutoGrade(estoque.getFilial(), estoque.getSegmento());
	}

	public void atualizaComponentes(List<EstoqueGradeTO> estoques) {
		// Swaps in the new list by reference, without copying; notifyDataSetChanged makes the
		// ListView call getCount and getView again.
		adapter.estoques = estoques;
		adapter.notifyDataSetChanged();
	}

	private class EstoqueAdapter extends ArrayAdapter<EstoqueGradeTO> {

		List<EstoqueGradeTO> estoques;

		public EstoqueAdapter(int textViewResourceId, List<EstoqueGradeTO> contatos) {
			super(activity, textViewResourceId);
			estoques = contatos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// convertView is ignored, so every call builds a fresh view tree and rows are never
			// recycled.
			LinearLayout celula = new LinearLayout(activity);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			LinearLayout layCorpo = new LinearLayout(activity);
			layCorpo.setOrientation(LinearLayout.VERTICAL);

			EstoqueGradeTO e = getItem(position);

			// Branch wins over segment: an item with both is laid out as a branch, and the segment
			// is used only when the branch is null.
			if (e.getFilial() != null) {
				LinearLayout layFilial = new LinearLayout(activity);
				layFilial.setOrientation(LinearLayout.VERTICAL);
				EstoqueGradeFilialTO filial = e.getFilial();
				StringBuilder sb = new StringBuilder(AppMessages.get("standard.produto.estoque.filial"));
				sb.append(" - ").append(filial.getFilial());

				WsLabel lblFilial = new WsLabel(activity);
				lblFilial.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
				lblFilial.setPadding(0, 0, 5, 0);
				lblFilial.setText(sb.toString());
				layFilial.addView(lblFilial);

				// A branch with segments lists each one indented by 10 px in the smaller subitem
				// text; a branch whose segment list is null or empty shows its own stock types
				// directly under its label.
				if (filial.getSegmentos() != null && filial.getSegmentos().size() > 0) {
					LinearLayout laySegmento = new LinearLayout(activity);
					laySegmento.setOrientation(LinearLayout.VERTICAL);
					laySegmento.setPadding(10, 0, 0, 0);
					for (EstoqueGradeSegmentoTO segmento : filial.getSegmentos()) {
						criaLayoutSegmento(laySegmento, segmento, WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
					}
					layFilial.addView(laySegmento);
				} else {
					criaLayoutTipoEstoque(layFilial, filial.getEstoqueTipoEstoque());
				}
				layCorpo.addView(layFilial);
			} else if (e.getSegmento() != null) {
				LinearLayout laySegmento = new LinearLayout(activity);
				laySegmento.setOrientation(LinearLayout.VERTICAL);
				EstoqueGradeSegmentoTO segmento = e.getSegmento();
				// A segment on its own is the row's heading, so it gets the main text size rather
				// than the subitem size used under a branch.
				criaLayoutSegmento(laySegmento, segmento, WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
				layCorpo.addView(laySegmento);
			} else {
				LinearLayout layTipoEstoque = new LinearLayout(activity);
				layTipoEstoque.setOrientation(LinearLayout.VERTICAL);

				// An empty label sized like the other headings, so the stock types start one line
				// down as in the other two cases.
				WsLabel lblBranco = new WsLabel(activity);
				lblBranco.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
				lblBranco.setPadding(0, 0, 5, 0);
				layTipoEstoque.addView(lblBranco);

				List<EstoqueGradeTipoEstoqueTO> tipoEstoqueList = e.getEstoqueTipoEstoque();
				criaLayoutTipoEstoque(layTipoEstoque, tipoEstoqueList);
				layCorpo.addView(layTipoEstoque);

			}

			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0F));
			return celula;
		}

		private void criaLayoutSegmento(LinearLayout linha, EstoqueGradeSegmentoTO segmento, int tamanhoTexto) {
			StringBuilder sbSegmento = new StringBuilder(AppMessages.get("standard.produto.estoque.segmento"));
			sbSegmento.append(" - ").append(segmento.getSegmento());
			WsLabel lblSegmento = new WsLabel(activity);
			lblSegmento.setTextSize(tamanhoTexto);
			lblSegmento.setPadding(0, 0, 5, 0);
			lblSegmento.setText(sbSegmento.toString());
			linha.addView(lblSegmento);
			List<EstoqueGradeTipoEstoqueTO> tipoEstoqueList = segmento.getEstoqueTipoEstoque();
			criaLayoutTipoEstoque(linha, tipoEstoqueList);
		}

		// Places the stock types two per row: left, then right
		private void criaLayoutTipoEstoque(LinearLayout linha, List<EstoqueGradeTipoEstoqueTO> tipoEstoqueList) {
			RelativeLayout linhaEstoque = new RelativeLayout(activity);
			linhaEstoque.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));

			RelativeLayout.LayoutParams lpRule;
			boolean par = false;
			// par is true while a left item sits in a row still waiting for its right item. For
			// types A, B, C: A goes left, B right and that row is added, then C goes left in a new
			// row that the check after the loop adds. A null list throws NullPointerException
			// here; an empty one adds nothing.
			for (EstoqueGradeTipoEstoqueTO tipoEstoque : tipoEstoqueList) {

				lpRule = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				lpRule.addRule(par ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);

				String tipoEstoque1 = tipoEstoque.getTipoEstoque();
				String s = DecimalUtils.formatar(tipoEstoque.getQuantidadeEstoque(), 2);
				TextView lbTipoEstoque = new TextView(activity);
				lbTipoEstoque.setPadding(0, 0, 5, 0);
				lbTipoEstoque.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_SUBITEM);
				lbTipoEstoque.setTextColor(Color.BLACK);
				lbTipoEstoque.setText(tipoEstoque1 + ": " + s);
				lbTipoEstoque.setLayoutParams(lpRule);

				linhaEstoque.addView(lbTipoEstoque);
				if (par) {
					linha.addView(linhaEstoque);
					linhaEstoque = new RelativeLayout(activity);
					linhaEstoque.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
					par = false;
				} else {
					par = true;
				}
			}
			// Adds the last half-filled row; with an even count the fresh row made after the final
			// pair stays empty and is dropped.
			if (par) {
				linha.addView(linhaEstoque);
			}
		}

		@Override
		public int getCount() {
			return estoques.size();
		}

		@Override
		public EstoqueGradeTO getItem(int position) {
			return estoques.get(position);
		}

		@Override
		public void add(EstoqueGradeTO contato) {
			// Unlike ArrayAdapter's own add, this does not notify the list, so the new row appears
			// only after notifyDataSetChanged.
			estoques.add(contato);
		}

		@Override
		public void remove(EstoqueGradeTO contato) {
			// indexOf matches by equals, so only the first equal element is removed; a missing
			// element leaves the list unchanged.
			int pos = estoques.indexOf(contato);
			if (pos >= 0) {
				estoques.remove(pos);
			}
		}
	}
}
