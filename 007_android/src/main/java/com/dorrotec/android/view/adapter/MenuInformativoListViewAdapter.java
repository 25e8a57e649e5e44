/*
 * Builds each menu row from a MenuInformativoListViewItem: an optional image on the left, then a
 * column with the bold title above and the information text below. The information is aligned left
 * or right within its line according to the item, and takes its color, bold flag and font size
 * from the item. Views are created anew for every position. set replaces an item and refreshes the
 * list.
 */
package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.android.view.widget.WsLabel;

import java.util.List;

public class MenuInformativoListViewAdapter extends ArrayAdapter<MenuInformativoListViewItem> {
	/**
	 * Default size used for titles, and for information whose item gives a font size of 0.
	 */
	private float sizeDoTextoDasLabels = 16.0f;
	private List<MenuInformativoListViewItem> lista ;
	private Context c;
	
	public MenuInformativoListViewAdapter(Context context, int textViewResourceId, List<MenuInformativoListViewItem> objects) {
		super(context, textViewResourceId, objects);
		this.c		= context;
		this.lista	= objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout raiz = new LinearLayout(c);
		raiz.setOrientation(LinearLayout.HORIZONTAL);
		
		raiz.setPadding(5,5,5,5);
		
		LinearLayout raizConteudo = new LinearLayout(c);
		raizConteudo.setOrientation(LinearLayout.VERTICAL);

		
		MenuInformativoListViewItem to = lista.get(position);
		
		RelativeLayout linhaDescricao 	= new RelativeLayout(c);
		linhaDescricao.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));      
		RelativeLayout.LayoutParams lpDescricao 		= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);	      
		lpDescricao.addRule(RelativeLayout.ALIGN_PARENT_LEFT); 
		
		WsLabel titulo = new WsLabel(c, to.getTitulo(), to.isDoisPontos());
		titulo.setLayoutParams(lpDescricao);
		titulo.setTextSize(sizeDoTextoDasLabels);
		titulo.setTextColor(Color.BLACK);
		titulo.setTypeface(null, Typeface.BOLD);
		titulo.setId(2);
		
		linhaDescricao.addView(titulo);
		
		
		/* Monta a linha das informações */
		RelativeLayout linhaDadosDoProduto 	= new RelativeLayout(c);
		linhaDadosDoProduto.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		RelativeLayout.LayoutParams lpInformacao 	= new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		// Each line is a full-width RelativeLayout, so aligning to the parent's right pushes the
		// information to the row's right edge.
		if(to.isAlinharEsquerda()) {
			lpInformacao.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		} else {
			lpInformacao.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		}
		TextView informacao = new TextView(c);
		informacao.setLayoutParams(lpInformacao);
		informacao.setTextColor(to.getCorInformacao());
		informacao.setText(to.getInformacao());
		informacao.setGravity(Gravity.LEFT);

		// A font size of 0 means unset and falls back to sizeDoTextoDasLabels (16).
		if(to.getTamanhoFonteInformacao() != 0) {
			informacao.setTextSize(to.getTamanhoFonteInformacao());
		} else {
			informacao.setTextSize(sizeDoTextoDasLabels);
		}

		if(to.isNegritoInformacao()) {
			informacao.setTypeface(null, Typeface.BOLD);
		} 
		linhaDadosDoProduto.addView(informacao);
		
		raizConteudo.addView(linhaDescricao);
		raizConteudo.addView(linhaDadosDoProduto);
		
		// An image index of 0 means no image. Any other value is used as a drawable resource id,
		// and the image is added before the text column so it sits to the left of it.
		if(to.getIndiceImagem() != 0) {
			ImageView img			= new ImageView(c);
			img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
			img.setPadding(5,5,5,5);
			
			img.setImageDrawable(c.getResources().getDrawable(to.getIndiceImagem()));
			raiz.addView(img);
		}
		
		raiz.addView(raizConteudo);
		
		return raiz;  
	}
	
	
	/**
	 * Replaces the item at pos and calls notifyDataSetChanged so the list view redraws; pos must
	 * be within 0..size-1 or List.set throws.
	 */
	public void set(int pos, MenuInformativoListViewItem item) {
		lista.set(pos, item);
		notifyDataSetChanged();
	}
}
