/*
 * Adapter that inflates the layout_menulist_rowview row for each item and fills its icon and
 * description from a MenuInformativoListViewItem. Each call inflates a new row; convertView is not
 * reused.
 */
package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.util.api.logging.Log;

import java.util.List;

public class MenuInformativoListViewComSetaAdapter extends ArrayAdapter<MenuInformativoListViewItem> {
	private List<MenuInformativoListViewItem> lista ;
	private Context c;

	public MenuInformativoListViewComSetaAdapter(Context context, int textViewResourceId, List<MenuInformativoListViewItem> objects) {
		super(context, textViewResourceId, objects);
		this.c = context;
		this.lista = objects;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater)c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View row				= inflater.inflate(R2.layout.layout_menulist_rowview, parent, false);
		ImageView icon			= (ImageView)row.findViewById(R2.id.menulist_icone);
		TextView descricaoDoItemDoMenu		= (TextView)row.findViewById(R2.id.menulist_descricao);

		// A position past the end or a null item leaves the inflated row with its layout defaults.
		if(position < lista.size() ) {
			if( lista.get(position) != null) {
				try {
					// The item's image index is used as a drawable resource id. A failure here,
					// such as an unknown id, is logged and the row is returned partly filled.
					Drawable drawable 				= c.getResources().getDrawable( lista.get(position).getIndiceImagem() );			
					// A null title is shown as empty text.
					descricaoDoItemDoMenu.setText(lista.get(position).getTitulo() != null ? lista.get(position).getTitulo() : "");

					if(drawable != null){
						icon.setImageDrawable( drawable );
					}
					descricaoDoItemDoMenu.setTextColor( Color.BLACK );
				} catch (Exception ex) {
					ex.printStackTrace();
					Log.getLogger(getClass()).error("Erro ao inflar xml, MenuInformativoListViewComSetaAdapter.\n", ex);
				}
			}
		}

		return row;
	}
	
}
