/*
 * Turns each MenuListViewItem of lista into a row inflated from layout_menulist_rowview, with the
 * item's icon in menulist_icone and its description in menulist_descricao.
 */
package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotec.R2;

import java.util.ArrayList;

/**
 * Adapter para a lista do menu.
 */
public class MenuListViewAdapter extends ArrayAdapter<MenuListViewItem> {

	/** Contexto da aplicação */
	Context c;
	/** Lista de itens do menu */
	ArrayList<MenuListViewItem> lista;

	/**
	 * Construtor do MenuListViewAdapter.
	 * @param context
	 * @param textViewResourceId
	 * @param objects
	 */
	public MenuListViewAdapter(Context context, int textViewResourceId, ArrayList<MenuListViewItem> objects) {
		super(context, textViewResourceId, objects);

		c = context;
		this.lista = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LayoutInflater inflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated on every call and convertView is never reused; passing parent with
		// false gives the row its layout params without attaching it.
		View row = inflater.inflate(R2.layout.layout_menulist_rowview, parent, false);

		ImageView icon = (ImageView) row.findViewById(R2.id.menulist_icone);
		TextView descricaoDoItemDoMenu = (TextView) row.findViewById(R2.id.menulist_descricao);

		// A position past the end of lista, or a null item, returns the row as inflated, with no
		// text or icon set.
		if (position < lista.size()) {

			Object o = lista.get(position);
			try {
				if (o != null) {
					// The icon is loaded before the text, so if getDrawable throws for an unknown
					// id the catch skips the description as well and the row stays empty.
					Drawable d = c.getResources().getDrawable(lista.get(position).getIdIcone());
					descricaoDoItemDoMenu.setText((lista.get(position).getDescricao() != null) ? lista.get(position).getDescricao() : "");
					if (d != null)
						icon.setImageDrawable(d);
				}
			} catch (Exception ex) { }
		}

		return row;
	}
}
