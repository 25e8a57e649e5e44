/*
 * Shows a list of stock lots, one cell per LoteTO, in a ListView whose inner ArrayAdapter counts
 * and fetches rows from a caller-supplied list held in its own field. The constructor builds the
 * adapter and attaches it. atualizaComponentes swaps the backing list and asks the list to redraw.
 * Each cell is built in code: a first row with the shortened description on the left and the code
 * on the right, and a second row with the quantity on the left and the stock type on the right.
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
import com.dorrotec.sim3g.modulo.produto.api.estoque.to.LoteTO;

import java.util.List;

/**
 * Monta a listview do aplicativo.
 * 
 */
public class EstoqueLoteListView extends ListView {

	private Context context;
	private EstoqueLoteAdapter adapter;
	@SuppressWarnings("unused")
	private EstoqueActivity activity;

	public EstoqueLoteListView(Context context, List<LoteTO> listaEstoque) {
		super(context);
		this.context = context;
		// The context must be an EstoqueActivity, otherwise the cast throws ClassCastException
		// when the view is created.
		activity = (EstoqueActivity) context;
		adapter = new EstoqueLoteAdapter(android.R.layout.simple_dropdown_item_1line, listaEstoque);
		setAdapter(adapter);
		// A transparent cache colour hint lets the row background show while the list scrolls
		// instead of a solid fill.
		setCacheColorHint(Color.TRANSPARENT);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
	}

	public void atualizaComponentes(List<LoteTO> listaEstoque) {
		// The adapter keeps a reference to the given list, not a copy, and notifyDataSetChanged
		// makes the ListView call getCount and getView again against it.
		this.adapter.lotes = listaEstoque;
		adapter.notifyDataSetChanged();
	}

	/**
	 * getCount and getItem read the lotes field, so the ArrayAdapter's own item storage, left
	 * empty by the constructor, is not used for them; lotes must be non-null before the list is
	 * drawn.
	 */
	private class EstoqueLoteAdapter extends ArrayAdapter<LoteTO> {

		List<LoteTO> lotes;

		public EstoqueLoteAdapter(int textViewResourceId, List<LoteTO> contatos) {
			super(context, textViewResourceId);
			this.lotes = contatos;
		}

		/**
		 * Builds a fresh view tree on every call without reusing convertView; the cell is a
		 * horizontal LinearLayout holding a vertical body with two RelativeLayout rows, each
		 * pairing a left-aligned and a right-aligned label.
		 */
		@SuppressWarnings("deprecation")
		public View getView(int position, View convertView, ViewGroup parent) {
			// Dados TO
			LoteTO l;
			// Layouts
			LinearLayout layCelula;
			LinearLayout layCorpo;
			RelativeLayout layLinha1;
			RelativeLayout layLinha2;
			// Labels
			TextView lbDescricao;
			TextView lbCodigo;
			TextView lbQuantidade;
			TextView lbTipoEstoque;
			// Formatacao de exibicao dos dados
			RelativeLayout.LayoutParams lpDescricao;
			RelativeLayout.LayoutParams lpQuantidade;
			RelativeLayout.LayoutParams lpTipoEstoque;
			RelativeLayout.LayoutParams lpCodigo;
			// Monta estrutura principal
			layCelula = new LinearLayout(context);
			layCelula.setOrientation(LinearLayout.HORIZONTAL);
			layCelula.setVerticalGravity(Gravity.CENTER);
			layCelula.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			// Corpo da celula
			layCorpo = new LinearLayout(context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);
			layCorpo.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			// Item atual
			l = getItem(position);
			// Linha 1
			// Descricao e codigo
			layLinha1 = new RelativeLayout(context);
			layLinha1.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			lpDescricao = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lpDescricao.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lbDescricao = new TextView(getContext());
			lbDescricao.setLayoutParams(lpDescricao);
			lbDescricao.setTypeface(null, Typeface.BOLD);
			lbDescricao.setPadding(0, 0, 5, 0);
			lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbDescricao.setTextColor(Color.BLACK);
			lbDescricao.setId(2);
			// Descriptions longer than 25 characters are cut to their first 20 plus an ellipsis: a
			// 30-character description shows as 20 characters followed by "...", while one of
			// exactly 25 is shown whole.
			if (l.getDescricao().length() > 25) {
				lbDescricao.setText(l.getDescricao().subSequence(0, 20) + "...");
			} else {
				lbDescricao.setText(l.getDescricao());
			}
			layLinha1.addView(lbDescricao);
			lpCodigo = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lpCodigo.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			StringBuilder cod = new StringBuilder();
			cod.append("C\u00f3d.: ");
			if (null == l || l.getCodigo() != null) {
				cod.append(l.getCodigo());
			} else {
				cod.append("");
			}
			lbCodigo = new TextView(getContext());
			lbCodigo.setLayoutParams(lpCodigo);
			lbCodigo.setPadding(0, 0, 5, 0);
			lbCodigo.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbCodigo.setTextColor(Color.BLACK);
			lbCodigo.setText(cod.toString());
			layLinha1.addView(lbCodigo);
			layCorpo.addView(layLinha1);
			// Linha 2
			// Quantidade e tipo de estoque
			layLinha2 = new RelativeLayout(context);
			layLinha2.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
			lpQuantidade = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lpQuantidade.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			lbQuantidade = new TextView(getContext());
			lbQuantidade.setLayoutParams(lpQuantidade);
			lbQuantidade.setPadding(0, 0, 5, 0);
			lbQuantidade.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbQuantidade.setTextColor(Color.BLUE);
			lbQuantidade.setText("Qtd.: " + String.valueOf(l.getQuantidade()));
			layLinha2.addView(lbQuantidade);
			lpTipoEstoque = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
			lpTipoEstoque.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			String dsc = l.getDescricaoTipoEstoque();
			lbTipoEstoque = new TextView(getContext());
			lbTipoEstoque.setLayoutParams(lpTipoEstoque);
			lbTipoEstoque.setPadding(0, 0, 5, 0);
			lbTipoEstoque.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbTipoEstoque.setTextColor(Color.BLACK);
			// A null stock type description is concatenated as the text "null".
			lbTipoEstoque.setText("Tipo Estoque: " + dsc);
			layLinha2.addView(lbTipoEstoque);
			layCorpo.addView(layLinha2);
			// Weight 1 lets the body take the cell's remaining horizontal space.
			layCelula.addView(layCorpo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
			return layCelula;
		}

		@Override
		public int getCount() {
			// The ListView uses this count from the backing list to decide how many rows to
			// request.
			return this.lotes.size();
		}

		@Override
		public LoteTO getItem(int position) {
			return this.lotes.get(position);
		}

		@Override
		public void add(LoteTO contato) {
			// Appends to the backing list without calling notifyDataSetChanged, so the new item
			// appears only after a later refresh such as atualizaComponentes.
			this.lotes.add(contato);
		}

		@Override
		public void remove(LoteTO contato) {
			int pos = this.getPosition(contato);
			this.lotes.remove(pos);
		}
	}
}
