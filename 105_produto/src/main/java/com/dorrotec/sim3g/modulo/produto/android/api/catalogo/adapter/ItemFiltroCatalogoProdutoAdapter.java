/*
 * Spinner adapter for filter options held as ComboTO items. The closed spinner shows the selected
 * description on a single ellipsized line at least 200dp wide. The dropdown lists every item and
 * gives the item with id 0 a flat grey background. getItemId returns the ComboTO's id instead of
 * its position.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class ItemFiltroCatalogoProdutoAdapter extends ArrayAdapter<ComboTO> implements SpinnerAdapter {

	private Typeface typeface;

	public ItemFiltroCatalogoProdutoAdapter(Activity activity,
			List<ComboTO> grupoProdutoItens) {
		super(activity,
				android.R.layout.simple_spinner_dropdown_item,
				grupoProdutoItens);

		typeface = Typeface.createFromAsset(activity.getAssets(),
				"Roboto-Light.ttf");

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TextView text;

		// A new TextView is built only when there is no view to recycle; otherwise the given one
		// is reused as-is.
		if (convertView == null) {
			text = new TextView(getContext(), null,
					android.R.attr.textAppearanceMedium);
			text.setTypeface(typeface, Typeface.NORMAL);

			// 200dp in pixels, for example 400 px at density 2.
			int minWidth = Math.round(200.0f * getContext().getResources()
					.getDisplayMetrics().density);
			
			text.setMinimumWidth(minWidth);
			text.setEllipsize(TextUtils.TruncateAt.END);
			text.setSingleLine();

		} else
			text = (TextView) convertView;
		
		ComboTO item = getItem(position);
		
		// An item with id 0 leaves the text untouched: a newly created view shows nothing, and a
		// recycled one keeps whatever it showed before.
		if ((item.getIdLong() != 0))
			text.setText(getItem(position).getDescricao() != null ? getItem(
					position).getDescricao() : "");

		return text;

	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		// Dropdown rows are built new on every call; convertView is not reused here.
		TextView text = new TextView(getContext(), null,
				android.R.attr.textAppearanceMedium);
		text.setTypeface(typeface, Typeface.NORMAL);
		text.setPadding(5, 5, 5, 5);

		ComboTO item = getItem(position);

		text.setText(item.getDescricao() != null ? item.getDescricao() : "");

		// The id-0 entry gets a flat rgb(200,200,200) background, while the others get the
		// selector drawable.
		if (item.getIdLong() == 0)
			text.setBackgroundColor(Color.rgb(200, 200, 200));
		else
			text.setBackgroundResource(R2.drawable.selector_dropdown);

		return text;
	}
	
	@Override
	public long getItemId(int position) {
		// Selection listeners receive the ComboTO id as rowId, so items that share an id are
		// indistinguishable by it.
		return getItem(position).getIdLong();
	}
}
