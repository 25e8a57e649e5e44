/*
 * Builds each list row in code: a horizontal row with an optional icon on the left, then a
 * vertical column with the item's title above its information text, both in bold black. getView
 * takes the item at the given position from the list passed to the constructor. It builds a new
 * view tree on every call and does not read convertView.
 */
package com.dorrotec.sim3g.modulo.financeiro.android.resumo;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.android.view.adapter.MenuInformativoListViewItem;

import java.util.List;

public class LimitesListViewAdapter extends ArrayAdapter<MenuInformativoListViewItem>{

	/**
	 * Text size in scaled pixels, applied to both the title label and the information label.
	 */
	private float sizeDoTextoDasLabels = 16f;
	private Context c;
	/**
	 * Same list reference that is handed to the superclass; getView indexes it directly by
	 * position.
	 */
	private List<MenuInformativoListViewItem> lista;
	
	public LimitesListViewAdapter(Context context, int textViewResourceId, List<MenuInformativoListViewItem> objects) {
		super(context, textViewResourceId, objects);

		this.c = context;
		this.lista = objects;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Outer row. The padding of 5 is in pixels on every side.
		LinearLayout raiz = new LinearLayout(c);
		raiz.setOrientation(LinearLayout.HORIZONTAL);
		raiz.setPadding(5, 5, 5, 5);
		
		LinearLayout raizConteudo = new LinearLayout(c);
		raizConteudo.setOrientation(LinearLayout.VERTICAL);

		MenuInformativoListViewItem to = lista.get(position);
		
		// First line of the column: the title, pinned to the left edge of a line that fills the
		// width.
		RelativeLayout linhaDescricao = 
			new android.widget.RelativeLayout(c);
		linhaDescricao.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams lpDescricao = 
			new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpDescricao.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		TextView titulo = new TextView(c);
		titulo.setLayoutParams(lpDescricao);
		titulo.setTextSize(sizeDoTextoDasLabels);
		titulo.setTextColor(Color.BLACK);
		titulo.setTypeface(null, Typeface.BOLD);
		titulo.setId(2);
		titulo.setText(to.getTitulo());
		linhaDescricao.addView(titulo);

		// Second line of the column: the information text. Because it is pinned to the right edge
		// of a full-width line, it ends flush with the right side of the row.
		RelativeLayout linhaDadosDoProduto = new RelativeLayout(c);
		linhaDadosDoProduto.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams lpCodigoDoProduto = 
			new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpCodigoDoProduto.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		
		RelativeLayout.LayoutParams lpPreco = 
			new RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT, android.widget.RelativeLayout.LayoutParams.WRAP_CONTENT);
		lpPreco.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		TextView informacao = new TextView(c);
		informacao.setLayoutParams(lpPreco);
		informacao.setTextSize(sizeDoTextoDasLabels);
		informacao.setTextColor(Color.BLACK);
		informacao.setText(to.getInformacao());
		informacao.setTypeface(null, Typeface.BOLD);
		linhaDadosDoProduto.addView(informacao);

		raizConteudo.addView(linhaDescricao);
		raizConteudo.addView(linhaDadosDoProduto);
		
		// An image index of 0 means no icon. Any other value is used as a drawable resource id,
		// and the icon is added before the column so that it sits on the left.
		if (to.getIndiceImagem() != 0) {
			ImageView img = new ImageView(c);
			img.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			img.setPadding(5, 5, 5, 5);
			img.setImageDrawable(c.getResources().getDrawable(to.getIndiceImagem()));
			raiz.addView(img);
		}
		// The column is added last, so it follows the icon when there is one and otherwise fills
		// the row alone.
		raiz.addView(raizConteudo);

		return raiz;

	}
	
}
