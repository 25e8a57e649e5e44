/*
 * Builds a two-line product row in code for each position: quantity, description and price on the
 * top line, and discount and total price on the bottom one. getView creates every view anew and
 * fills it with fixed texts such as "0,00" and "R$ 0,00"; neither lista nor position is read while
 * the row is built. The constructor only stores the context and the list, for use by the
 * ArrayAdapter and by c.
 */
package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adaptador do ListView para a visualizaçao dos produtos do pedido.
 */
public class ProdutosListViewAdapter extends ArrayAdapter<ProdutosListViewItem> {

	/** Contexto da aplicação */
	Context c;
	/** Lista de produtos da view*/
	ArrayList<ProdutosListViewItem> lista;

	/**
	 * Construtor do ProdutosListViewAdapter.
	 * @param context
	 * @param textViewResourceId
	 * @param objects
	 */
	public ProdutosListViewAdapter(Context context, int textViewResourceId, ArrayList<ProdutosListViewItem> objects) {
		super(context, textViewResourceId, objects);

		c = context;
		this.lista = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LinearLayout raiz = new LinearLayout(c);
		raiz.setOrientation(LinearLayout.VERTICAL);
		raiz.setPadding(5, 5, 5, 5);

		// Each line is a RelativeLayout, so its children can be pinned to the left or right edge,
		// or placed relative to one another, across the full row width.
		RelativeLayout linhaSuperior = new RelativeLayout(c);
		linhaSuperior.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutParams lpQuantidade = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpQuantidade.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		TextView quantidade = new TextView(c);
		quantidade.setLayoutParams(lpQuantidade);
		// These sizes are raw numbers: setPadding takes pixels and the one-argument setTextSize
		// takes sp.
		quantidade.setPadding(0, 0, 5, 0);
		quantidade.setTextSize(16);
		quantidade.setTextColor(Color.BLACK);
		quantidade.setText("0,00");
		// The id must be set before lpDescricao is built, because the RIGHT_OF rule copies
		// quantidade.getId() at that moment; with no id yet the rule would get View.NO_ID and the
		// description would not follow the quantity.
		quantidade.setId(1);

		LayoutParams lpDescricao = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpDescricao.addRule(RelativeLayout.RIGHT_OF, quantidade.getId());

		TextView descricao = new TextView(c);
		descricao.setLayoutParams(lpDescricao);
		descricao.setPadding(0, 0, 5, 0);
		descricao.setTextSize(16);
		descricao.setTextColor(Color.BLACK);
		descricao.setText("DESCRICAO");
		descricao.setId(2);

		LayoutParams lpPreco = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		// The price has no id and no rule tied to the description; it is only pinned to the right
		// edge.
		lpPreco.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		TextView preco = new TextView(c);
		preco.setLayoutParams(lpPreco);
		preco.setPadding(0, 0, 5, 0);
		preco.setTextSize(16);
		preco.setTextColor(Color.BLACK);
		preco.setText("R$ 0,00");
		
		linhaSuperior.addView(quantidade);
		linhaSuperior.addView(descricao);
		linhaSuperior.addView(preco);
		
		RelativeLayout linhaInferior = new RelativeLayout(c);
		linhaInferior.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		LayoutParams lpDesconto = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpDesconto.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

		TextView desconto = new TextView(c);
		desconto.setLayoutParams(lpDesconto);
		desconto.setPadding(0, 0, 5, 0);
		desconto.setTextSize(16);
		desconto.setTextColor(Color.BLACK);
		desconto.setText("%");

		LayoutParams lpPrecoTotal = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lpPrecoTotal.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		TextView precoTotal = new TextView(c);
		precoTotal.setLayoutParams(lpPrecoTotal);
		precoTotal.setPadding(0, 0, 5, 0);
		precoTotal.setTextSize(16);
		precoTotal.setTextColor(Color.BLACK);
		precoTotal.setText("R$ 0,00");
		
		linhaInferior.addView(desconto);
		linhaInferior.addView(precoTotal);
		
		// The two lines stack because raiz is vertical, and each line has MATCH_PARENT width, so
		// the ALIGN_PARENT_RIGHT rules reach the row's right edge.
		raiz.addView(linhaSuperior);
		raiz.addView(linhaInferior);
		
		return raiz;
	}

}
