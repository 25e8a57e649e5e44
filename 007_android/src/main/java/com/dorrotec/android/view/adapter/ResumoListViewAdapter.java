package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Classe adapter usada para mostrar informacoes em mais de uma linha na listview das telas de atendimento.
 */
public class ResumoListViewAdapter extends ArrayAdapter<ResumoListViewItem>{
	
	/** Contexto da aplicação */
	Context c;
	/** Lista de ResumoListViewItem com os dados a serem mostrados */
	ArrayList<ResumoListViewItem> lista;
	
	/**
	 * Construtor de ResumoListViewAdapter
	 * @param context
	 * @param textViewResourceId
	 * @param objects
	 */
	public ResumoListViewAdapter(Context context, int textViewResourceId, ArrayList<ResumoListViewItem> objects) {
		super(context, textViewResourceId, objects);

		c = context;
		this.lista = objects;
	}

	/**
	 * A new row is built on every call; convertView is never reused.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Throws IndexOutOfBoundsException for a position outside the list.
		ResumoListViewItem item = lista.get(position);
		
		// A LinearLayout is horizontal by default, so the description and the bold value sit side
		// by side on one line.
		ViewGroup v = new LinearLayout(c);
		ImageView img = new ImageView(c);
		img.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		TextView lbl = new TextView(c);
		lbl.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		lbl.setText(item.getDescricao());
		lbl.setTextColor(Color.BLACK);
		lbl.setTextSize(18);
		
		TextView txt = new TextView(c);
		txt.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		txt.setText(item.getValor());
		txt.setTextColor(Color.BLACK);
		txt.setTypeface(null, Typeface.BOLD);
		txt.setTextSize(18);
		txt.setPadding(0, 2, 0, 0);
		
		v.addView(lbl);
		v.addView(txt);
		v.setPadding(1, 1, 1, 1);
		
		return v;
	}
}
