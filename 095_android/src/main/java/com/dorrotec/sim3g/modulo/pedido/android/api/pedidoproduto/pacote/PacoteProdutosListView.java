/*
 * Shows a list of package products, each row with code and description, quantity and sale price,
 * and marks rows whose price is exactly zero. The list view owns a private adapter whose own list
 * replaces ArrayAdapter's storage: getCount, getItem, add and getPosition all read or write that
 * list. The view's update methods change it and then call notifyDataSetChanged so the rows redraw.
 * Items are matched by their key string, not by object identity, so an updated copy of a product
 * replaces the entry with the same key. Removing an item only sets its quantity to zero and keeps
 * its row.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.pedidoproduto.pacote;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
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
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteProdutoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class PacoteProdutosListView extends ListView implements AdapterView.OnItemClickListener {
	private Context context;
	
	private PacoteProdutosBuscaAdapter adapter;

	public PacoteProdutosListView(Context context, List<PacoteProdutoTO> produtos) {
		super(context);
		this.context = context;

		// The layout id reaches ArrayAdapter, but getView builds every row itself, so the rows
		// come only from produtos.
		adapter = new PacoteProdutosBuscaAdapter(android.R.layout.simple_dropdown_item_1line, produtos);

		this.setAdapter(adapter);

		// A transparent cache color hint stops the list from painting a solid color behind the
		// rows while scrolling, so the screen background set next stays visible.
		this.setCacheColorHint(0x00000000);
		this.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT, AbsListView.LayoutParams.FILL_PARENT));

		this.setOnItemClickListener(this);
	}

	public void atualizaItens(List<PacoteProdutoTO> produtos) {
		// Takes the caller's list object itself, so later add and atualizaItem calls change that
		// same list.
		adapter.produtos = produtos;
		adapter.notifyDataSetChanged();
	}

	public void add(PacoteProdutoTO to) {
		adapter.add(to);
		adapter.notifyDataSetChanged();
	}

	public void atualizaItem(PacoteProdutoTO to) {
		// Precondition: an entry with the same key must already be in the list; the new object
		// replaces it at that index.
		int pos = adapter.getPosition(to);

		adapter.produtos.set(pos, to);

		adapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PacoteProdutoTO p = adapter.getItem(position);
		// Only a non-null price equal to zero shows the notice, and a null price shows nothing.
		// compareTo treats 0.00 and 0 alike, where equals would also compare scale.
		if (p.getPreco() != null && p.getPreco().compareTo(BigDecimal.ZERO) == 0) {
			WsDialog.showAvisoDialog("Sem preço.");
		}
	}

	public void remove(PacoteProdutoTO to) {
		int pos = adapter.getPosition(to);

		// An unknown key gives -1 and is skipped. A matching row stays in the list with its
		// quantity set to zero, so size() does not change.
		if (pos >= 0) {
	    	adapter.produtos.get(pos).setQuantidade(BigDecimal.ZERO);
		}
		
		adapter.notifyDataSetChanged();
	}

	public int size() {
		return adapter.getCount();
	}

	private class PacoteProdutosBuscaAdapter extends ArrayAdapter<PacoteProdutoTO> {

		/**
		 * Backing list for all of this adapter's overrides; ArrayAdapter's own internal list stays
		 * empty because the super constructor gets no items.
		 */
		List<PacoteProdutoTO> produtos;

		public PacoteProdutosBuscaAdapter(int textViewResourceId, List<PacoteProdutoTO> produtos) {
			super(PacoteProdutosListView.this.context, textViewResourceId);

			this.produtos = produtos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PacoteProdutoTO p = produtos.get(position);
			ViewHolder holder;
			// New rows are built once and their TextViews are cached in a ViewHolder tag. Recycled
			// rows reuse that holder and only get their text and color reset below.
			if (convertView == null) {
				convertView = getLayout();
				holder = new ViewHolder();

				holder.lbDescricao = (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
				holder.lbQuantidade = (TextView) convertView.findViewById(ViewHolder.ID_QUANTIDADE);
				holder.lbPreco = (TextView) convertView.findViewById(ViewHolder.ID_PRECO);
				
				convertView.setTag(holder);
				// The row id is set from the key only when the row is first built. The key must be
				// a decimal integer string, or parseInt throws NumberFormatException.
				convertView.setId(Integer.parseInt(p.getChave()));
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String codigo = p.getCodigo();
			String descricao = p.getDescricao();
			holder.lbDescricao.setText("(" + codigo + ") - " + descricao);
			
			String textoQuantidade = AppMessages.get("standard.pedido.itens.quantidade.abreviado");
			String valorQuantidade = DecimalUtils.formatar(p.getQuantidade(), 3);
			holder.lbQuantidade.setText(textoQuantidade + ": " + valorQuantidade);

			String textoPreco = AppMessages.get("standard.pedido.itens.preco.venda");
			String valorPreco = DecimalUtils.formatar(p.getPreco(), 1, true);
			holder.lbPreco.setText(textoPreco + ": " + valorPreco);
			
			// Uses the same zero-price test as onItemClick, so the highlighted rows are exactly
			// those that show the notice when tapped.
			if (p.getPreco() != null && p.getPreco().compareTo(BigDecimal.ZERO) == 0) {
				convertView.setBackgroundColor(WsAndroidViewConfiguration.COR_LISTA_ITEM_ERRO);
			} else {
				// recycled views may still carry the error color
				convertView.setBackgroundColor(Color.TRANSPARENT);
			}

			return convertView;
		}

		private class ViewHolder {
			/**
			 * Fixed ids 1 to 3 let getView find each label with findViewById inside one row; they
			 * only need to be unique within that row.
			 */
			public static final int ID_DESCRICAO = 1;
			public static final int ID_QUANTIDADE = 2;
			public static final int ID_PRECO = 3;
			
			TextView lbDescricao;
			TextView lbQuantidade;
			TextView lbPreco;
		}

		/**
		 * Builds one row: a horizontal cell holding a vertical body of three lines (bold
		 * description, quantity, price). Each label carries a ViewHolder id so getView can find
		 * it.
		 */
		private LinearLayout getLayout() {
			// The color value 0 is fully transparent, so each line shows the cell background that
			// getView sets.
			final int CORPO_BACKGROUND_COR = 0;

			final int CORPO_LAYOUT_ORIENTACAO = LinearLayout.VERTICAL;

			// celulas
			LinearLayout celula = new LinearLayout(PacoteProdutosListView.this.context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			// corpo
			LinearLayout layCorpo = new LinearLayout(PacoteProdutosListView.this.context);
			layCorpo.setOrientation(CORPO_LAYOUT_ORIENTACAO);

			// =========================================
			// cabeçalho
			// =========================================
			WsLinearLayout layLinha1 = new WsLinearLayout(PacoteProdutosListView.this.context);
			layLinha1.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
			layLinha1.setBackgroundColor(CORPO_BACKGROUND_COR);

			TextView lbDescricao = new TextView(getContext());
			lbDescricao.setTypeface(null, Typeface.BOLD);
			lbDescricao.setPadding(0, 0, 5, 0);
			lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
			lbDescricao.setTextColor(Color.BLACK);
			lbDescricao.setId(ViewHolder.ID_DESCRICAO);

			layLinha1.addView(lbDescricao);

			layCorpo.addView(layLinha1);

			// =========================================
			// rodapé
			// =========================================
			WsLinearLayout layLinha3 = new WsLinearLayout(PacoteProdutosListView.this.context);
			layLinha3.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layLinha3.setBackgroundColor(CORPO_BACKGROUND_COR);

			TextView lbQuantidade = new TextView(getContext());
			lbQuantidade.setTextColor(Color.BLACK);
			lbQuantidade.setPadding(0, 0, 5, 0);
			lbQuantidade.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbQuantidade.setId(ViewHolder.ID_QUANTIDADE);
			
			layLinha3.addView(lbQuantidade);

			layCorpo.addView(layLinha3);

			// =========================================
			// rodapé
			// =========================================
			WsLinearLayout layLinha4 = new WsLinearLayout(PacoteProdutosListView.this.context);
			layLinha4.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
			layLinha4.setBackgroundColor(CORPO_BACKGROUND_COR);

			TextView lbPreco = new TextView(getContext());
			lbPreco.setTextColor(Color.BLACK);
			lbPreco.setPadding(0, 0, 5, 0);
			lbPreco.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
			lbPreco.setId(ViewHolder.ID_PRECO);
			
			layLinha4.addView(lbPreco);

			layCorpo.addView(layLinha4);

			// background
			layCorpo.setBackgroundColor(CORPO_BACKGROUND_COR);
			// Weight 1 lets the body take the cell's remaining width.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.FILL_PARENT, 1));

			return celula;
		}

		@Override
		public int getCount() {
			return produtos.size();
		}

		@Override
		public PacoteProdutoTO getItem(int position) {
			return produtos.get(position);
		}

		@Override
		public void add(PacoteProdutoTO produto) {
			produtos.add(produto);
		}

		@Override
		public void remove(PacoteProdutoTO produto) {
			int pos = getPosition(produto);
			produtos.remove(pos);
		}

		@Override
		public int getPosition(PacoteProdutoTO produto) {
			// Linear scan that compares keys with equals and returns the first match's index. For
			// example, keys ["10","20","30"] and a product with key "20" give 1, and an absent key
			// gives -1.
			int i = 0;
			for (PacoteProdutoTO e : this.produtos) {
				if (e.getChave().equals(produto.getChave())) {
					return i;
				}
				i++;
			}
			return -1;
		}
	}
}
