/*
 * Adapter for a spinner of ComboTO items. getView draws the closed spinner as a single text view,
 * while getDropDownView draws each open-list row as an icon plus text built by getLayout. Recycled
 * rows are reused through a ViewHolder stored in the view's tag. Both paths check the position
 * with validaPosicao and decode HTML entities in the description.
 */
package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.util.api.logging.Log;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

import org.apache.commons.lang.StringEscapeUtils;

public class ComboTOSpinnerAdapter extends ArrayAdapter<ComboTO> {  
	private List<ComboTO> lista ;
	private Context context;
	private Drawable drawable;
	
	public ComboTOSpinnerAdapter(Context context, int textViewResourceId, List<ComboTO> objects, Drawable d) {
		super(context, textViewResourceId, objects);
		this.context	= context;
		this.lista		= objects;
		this.drawable	= d;
	}

	@Override
	public int getCount() {
		return lista.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ComboTO to;
		TextView txt				= new TextView(context);
		txt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));

		// An invalid position is logged and yields an empty but styled text view instead of
		// throwing.
		if(validaPosicao(lista, position)) {
			to = lista.get(position);
			// Descriptions may carry HTML entities, e.g. "&amp;" is shown as "&".
			txt.setText(StringEscapeUtils.unescapeHtml(to.getDescricao()));
			
			// Text is black only when the spinner is enabled and the item is active; a disabled
			// spinner grays every item.
			if(parent.isEnabled()) {
				if(to.isAtivo())
					txt.setTextColor(Color.BLACK);
				else
					txt.setTextColor(Color.GRAY);
			} else {
				txt.setTextColor(Color.GRAY);
			}
		}
		
		txt.setTextSize(18.0f);
		txt.setGravity(Gravity.LEFT);
		txt.setSingleLine();
		
		return txt;
	} 
	
	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		ComboTO to;
		ViewHolder holder = new ViewHolder();
		
		// A new row is built only when none is recycled; the holder stored in its tag saves the
		// findViewById lookups on reuse.
		if (convertView == null) {
			convertView		= getLayout();
			holder.imgIcone	= (ImageView) convertView.findViewById(ViewHolder.ID_IMAGEM);
			holder.txtDescricao	= (TextView) convertView.findViewById(ViewHolder.ID_DESCRICAO);
									   
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		
		if(validaPosicao(lista, position)) {
			to = lista.get(position);
			
			// The icon is hidden for items without an id, as well as when the adapter has no
			// drawable.
			if(to.getId() == null || drawable == null) { 
				holder.imgIcone.setVisibility(View.GONE);
			} else {
				holder.imgIcone.setImageDrawable(drawable);
				holder.imgIcone.setVisibility(View.VISIBLE);
			}
			
			holder.txtDescricao.setText(StringEscapeUtils.unescapeHtml(to.getDescricao()));
		}
		
		return convertView;
	}
	
	public View getLayout() {
		LinearLayout v = new LinearLayout(context);
		v.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);

		ImageView img = new ImageView(context);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// These ids must match the ViewHolder constants so getDropDownView can find the children
		// again.
		img.setId(ViewHolder.ID_IMAGEM);
		v.addView(img);
		
		TextView txt = new TextView(context);
		txt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(18.0f);
		txt.setId(ViewHolder.ID_DESCRICAO);
		v.addView(txt);
		
		v.setPadding(0,5,5,0);
		return v;
	}
	
	private class ViewHolder {
		public static final int ID_IMAGEM		= 2;
		public static final int ID_DESCRICAO	= 1;
		
		ImageView 	imgIcone;
		TextView	txtDescricao;
	}
	
	/**
	 * Returns false, after logging, for a null list or a position outside 0..size-1; for example,
	 * position 3 on a 3-item list is rejected.
	 */
	private boolean validaPosicao(List<ComboTO> lista, int posicao) {
		boolean valid = false;
		if(lista == null) {
			Log.getLogger(getClass()).error("A lista é nula");
		} else if (posicao >= lista.size()) {
			Log.getLogger(getClass()).error("Acesso a posicao invalida na lista");
		} else if (posicao < 0 ) {
			Log.getLogger(getClass()).error("Acesso a posicao invalida na lista");
		} else {
			valid = true;
		}
		return valid;
	}
}
