/*
 * Shows packages in a ListView whose cells show each package's description, quantity and sale
 * price, and rows with a zero price are drawn in the error color. The inner adapter keeps its
 * items in its own produtos list rather than in ArrayAdapter's storage, and it overrides count,
 * item, add, remove and position lookup to read that list. Items are matched by their chave, not
 * by identity. Each public change method calls notifyDataSetChanged so the list redraws. Tapping a
 * zero-price row shows a warning dialog.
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
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.pedido.api.pedidoproduto.pacote.to.PacoteTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.numberutils.DecimalUtils;

import java.math.BigDecimal;
import java.util.List;

public class PacotePacotesListView extends ListView implements OnItemClickListener {

	private PacotePacotesBuscaAdapter adapter;
	private Context context;

	public PacotePacotesListView(Context context, List<PacoteTO> produtos) {
		super(context);
		this.context = context;

		// The layout id is passed to ArrayAdapter, but rows come from getView's own layout.
		adapter = new PacotePacotesBuscaAdapter(android.R.layout.simple_dropdown_item_1line, produtos);

		setAdapter(adapter);

		// A zero cache color hint is transparent, so the background stays visible while scrolling.
		setCacheColorHint(0);
		setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

		setOnItemClickListener(this);
	}

	public void atualizaItens(List<PacoteTO> produtos) {
		// Replaces the list reference instead of copying it, so add and atualizaItem then modify
		// the caller's list, which must be mutable.
		adapter.produtos = produtos;
		adapter.notifyDataSetChanged();
	}

	public void add(PacoteTO to) {
		adapter.add(to);
		adapter.notifyDataSetChanged();
	}

	public void atualizaItem(PacoteTO to) {
		// Requires an entry with the same chave; otherwise getPosition returns -1 and set throws
		// IndexOutOfBoundsException.
		int pos = adapter.getPosition(to);
		adapter.produtos.set(pos, to);
		adapter.notifyDataSetChanged();
	}

	public void remove(PacoteTO to) {
		int pos = adapter.getPosition(to);
		// The entry stays in the list and only its quantity is set to zero; a chave that is not in
		// the list changes nothing but still triggers a redraw.
		if (pos >= 0)
			adapter.produtos.get(pos).setQuantidade(BigDecimal.ZERO);
		adapter.notifyDataSetChanged();
	}

	private class PacotePacotesBuscaAdapter extends ArrayAdapter<PacoteTO> {
		List<PacoteTO> produtos;

		public PacotePacotesBuscaAdapter(int textViewResourceId, List<PacoteTO> produtos) {
			// No list is handed to ArrayAdapter, so its own storage stays empty and the items come
			// only through the overrides below.
			super(context, textViewResourceId);
			this.produtos = produtos;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			PacoteTO p = produtos.get(position);
			ViewHolder holder;
			// A new row has its three labels looked up once and stored in a ViewHolder tag, and a
			// recycled row reuses that tag.
			if (convertView == null) {
				convertView = getLayout();
				holder = new ViewHolder();
				holder.lbDescricao = (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
				holder.lbQuantidade = (TextView) convertView.findViewById(ViewHolder.ID_QUANTIDADE);
				holder.lbPreco = (TextView) convertView.findViewById(ViewHolder.ID_PRECO);
				
				convertView.setTag(holder);
				// The row id is the package chave parsed as an int, so chave must hold a whole
				// number in int range or parseInt throws NumberFormatException.
				convertView.setId(Integer.parseInt(p.getChave()));
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			String descricao = p.getDescricao();
			// Concatenating with "" turns a null description into the text "null".
			holder.lbDescricao.setText("" + descricao);

			String textoQuantidade = AppMessages.get("standard.pedido.itens.quantidade.abreviado");
			String quantidadeFormatada = DecimalUtils.formatar(p.getQuantidade(), 3);
			holder.lbQuantidade.setText(textoQuantidade + ": " + quantidadeFormatada);
			
			String textoPreco = AppMessages.get("standard.pedido.itens.preco.venda");
			String precoFormatado = DecimalUtils.formatar(p.getPreco(), 1, true);
			holder.lbPreco.setText(textoPreco + ": " + precoFormatado);

			// compareTo treats 0, 0.0 and 0.00 as equal, unlike BigDecimal.equals, so zero at any
			// scale counts; a null price gets the transparent background.
			if (p.getPreco() != null && p.getPreco().compareTo(BigDecimal.ZERO) == 0)
				convertView.setBackgroundColor(WsAndroidViewConfiguration.COR_LISTA_ITEM_ERRO);
			else
				convertView.setBackgroundColor(Color.TRANSPARENT);

			return convertView;
		}

		private LinearLayout getLayout() {
			// The body and all three rows share this transparent color, so the background that
			// getView sets on the cell shows through.
			int corDeFundo = Color.TRANSPARENT;

			// 0. Regiao principal de cada celula

			LinearLayout celula = new LinearLayout(context);
			celula.setOrientation(LinearLayout.HORIZONTAL);
			celula.setVerticalGravity(Gravity.CENTER);

			// 8.Corpo da celula. Possui todas as informacoes do item
			LinearLayout layCorpo = new LinearLayout(context);
			layCorpo.setOrientation(LinearLayout.VERTICAL);

			WsLinearLayout layLinha1 = new WsLinearLayout(context);
			layLinha1.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layLinha1.setBackgroundColor(corDeFundo);
			{

				TextView lbDescricao = new TextView(getContext());
				lbDescricao.setTypeface(null, Typeface.BOLD);
				lbDescricao.setPadding(0, 0, 5, 0);
				lbDescricao.setTextSize(WsAndroidViewConfiguration.TAMANHO_TEXTO_LISTA_PRINCIPAL);
				lbDescricao.setTextColor(Color.BLACK);
				// The ids 1, 2 and 3 from ViewHolder let getView find these labels with
				// findViewById.
				lbDescricao.setId(ViewHolder.ID_DESCRICAO);
				layLinha1.addView(lbDescricao);

			}
			layCorpo.addView(layLinha1);

			WsLinearLayout layLinha3 = new WsLinearLayout(context);
			layLinha3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layLinha3.setBackgroundColor(corDeFundo);
			{

				TextView lbQuantidade = new TextView(getContext());
				lbQuantidade.setTextColor(Color.BLACK);
				lbQuantidade.setPadding(0, 0, 5, 0);
				lbQuantidade.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
				lbQuantidade.setId(ViewHolder.ID_QUANTIDADE);
				layLinha3.addView(lbQuantidade);
			}
			layCorpo.addView(layLinha3);

			WsLinearLayout layLinha4 = new WsLinearLayout(context);
			layLinha4.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			layLinha4.setBackgroundColor(corDeFundo);
			{

				TextView lbPreco = new TextView(getContext());
				lbPreco.setTextColor(Color.BLACK);
				lbPreco.setPadding(0, 0, 5, 0);
				lbPreco.setTextSize(WsAndroidViewConfiguration.TAMANHO_FONTE_LABEL);
				lbPreco.setId(ViewHolder.ID_PRECO);
				layLinha4.addView(lbPreco);
			}
			layCorpo.addView(layLinha4);
			layCorpo.setBackgroundColor(corDeFundo);

			// Weight 1 lets the body take the cell's free width.
			celula.addView(layCorpo, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
			return celula;
		}

		/**
		 * Classe para otimizar a View da lista.
		 * 
		 */
		private class ViewHolder {
			TextView lbDescricao;
			TextView lbQuantidade;
			TextView lbPreco;
			
			/**
			 * The ids only need to be unique within one cell, because getView searches only that
			 * cell's subtree.
			 */
			public static final int ID_DESCRICAO = 1;
			public static final int ID_QUANTIDADE = 2;
			public static final int ID_PRECO = 3;
			
		}

		@Override
		public int getCount() {
			// The count comes from produtos, so the ListView sees the items held in that field.
			return produtos.size();
		}

		@Override
		public PacoteTO getItem(int position) {
			return produtos.get(position);
		}

		@Override
		public void add(PacoteTO produto) {
			// Appends to produtos, which must accept add.
			this.produtos.add(produto);
		}

		@Override
		public void remove(PacoteTO produto) {
			int pos = this.getPosition(produto);
			this.produtos.remove(pos);
		}

		@Override
		public int getPosition(PacoteTO produto) {
			// Linear search by chave: with keys "10" and "20", a package whose chave is "20" gives
			// 1, and no match gives -1. Every item in the list must have a non-null chave.
			int index = 0;
			for (PacoteTO item : this.produtos) {
				if (item.getChave().equals(produto.getChave())) {
					return index;
				}
				index++;
			}
			return -1;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PacoteTO p = adapter.getItem(position);
		// Zero at any scale shows the warning; a null price or any other value does nothing.
		if (p.getPreco() != null && p.getPreco().compareTo(BigDecimal.ZERO) == 0)
			WsDialog.showAvisoDialog("Sem preço.");

	}

	public int size() {
		return adapter.getCount();
	}
}
