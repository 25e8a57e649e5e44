/*
 * Shows each String of the list as a plain black text row, building a padded LinearLayout with a
 * single TextView on every call.
 */
package com.dorrotec.android.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.R2;

import java.util.List;

/**
 * Adapter que exibe uma lista de textos.
 */
public class MenuStringViewAdapter extends ArrayAdapter<String> {

	/**
	 * Construtor do MenuStringViewAdapter.
	 * @param context
	 * @param textViewResourceId
	 * @param objects
	 */
	public MenuStringViewAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		LinearLayout layCelula = new LinearLayout(getContext());
		// The padding is dp_16 converted to pixels, the same on all four sides.
		layCelula.setPadding(getContext().getResources().getDimensionPixelSize(R2.dimen.dp_16), 
							 getContext().getResources().getDimensionPixelSize(R2.dimen.dp_16), 
							 getContext().getResources().getDimensionPixelSize(R2.dimen.dp_16), 
							 getContext().getResources().getDimensionPixelSize(R2.dimen.dp_16));

		// getItem reads from the list given to the constructor, so position must be within its
		// size.
		String item = getItem(position);

		TextView lbItem = new TextView(getContext());
		lbItem.setText(item);

		lbItem.setPadding(0, 0, 5, 0);
		lbItem.setTextColor(Color.BLACK);
		// The dp_26 dimension is already converted to pixels, so the unit must be COMPLEX_UNIT_PX;
		// the one-argument setTextSize would read the number as sp and scale it again.
		lbItem.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimensionPixelSize(R2.dimen.dp_26));
		lbItem.setBackgroundColor(Color.TRANSPARENT);

		layCelula.addView(lbItem);

		return layCelula;
	}

}
