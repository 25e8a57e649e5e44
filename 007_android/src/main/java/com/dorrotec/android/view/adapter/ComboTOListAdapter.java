/*
 * Adapter that shows each ComboTO as a horizontal row holding an optional icon followed by its
 * description in black 18sp single-line text. The row count comes from the list passed in, and
 * every call to getView builds fresh views rather than reusing convertView.
 */
package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ComboTOListAdapter extends ArrayAdapter<ComboTO> {  
	private List<ComboTO> lista ;
	private Context context;
	private Drawable drawable;
	
	public ComboTOListAdapter(Context context, int textViewResourceId, List<ComboTO> objects, Drawable icon) {
		super(context, textViewResourceId, objects);
		this.context	= context;
		this.lista		= objects;
		this.drawable	= icon;
	}

	@Override
	public int getCount() {
		return lista.size();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) { 
		ComboTO to				= lista.get(position);
		ViewGroup v				= new LinearLayout(context);

		ImageView img			= new ImageView(context);
		img.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		
		// The icon is added with 5px padding only when one was supplied; otherwise the row holds
		// just the text.
		if(drawable != null) {
			img.setImageDrawable(drawable);
			img.setPadding(5,5,5,5);
			v.addView(img);
		}
		
		TextView txt			= new TextView(context);
		txt.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		txt.setText(to.getDescricao().toString());
		txt.setTextColor(Color.BLACK);
		txt.setTextSize(18.0f);
		txt.setSingleLine();
		
		v.addView(txt);
		v.setPadding(0,5,5,0);
		return v;  
	} 
}
