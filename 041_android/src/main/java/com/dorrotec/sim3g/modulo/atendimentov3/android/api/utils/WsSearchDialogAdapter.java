/*
 * Renders ComboTO items as single text rows for the search list, graying out inactive items and
 * showing either the supplied icon or a desaturated copy of it. getView reuses convertView and
 * keeps the row's TextView in the view tag, so later binds skip the lookup. The grayscale icon is
 * computed once in the constructor and shared by every row. getDropDownView builds a new, unpadded
 * TextView on each call.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.util.api.to.ComboTO;

import java.util.List;

public class WsSearchDialogAdapter extends ArrayAdapter<ComboTO> {

	/**
	 * Id of the row TextView, used by getView to find it after createView.
	 */
	private final int ID_DESCRIPTION = 1000;

	/**
	 * Contexto atual.
	 */
	private Context context;

	private Drawable icon;

	/**
	 * Used for every inactive item, whether or not the item reports hasIcon.
	 */
	private Drawable grayScaleIcon;

	/**
	 * @return contexto atual
	 */
	public Context getContextAtual() {
		return context;
	}

	/**
	 * @param context
	 *            contexto para ser setado
	 */
	public void setContextAtual(Context context) {
		this.context = context;
	}

	public WsSearchDialogAdapter(Context context, List<ComboTO> objects, Drawable icon) {
		super(context, android.R.layout.simple_spinner_dropdown_item, objects);
		setContextAtual(context);
		this.icon = icon;

		// A non-null icon must be a BitmapDrawable, since convertToGrayscale casts it.
		grayScaleIcon = icon != null ? convertToGrayscale(icon) : null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = createView();
			// createView returns the TextView itself, so this lookup matches the root view and
			// caches it as the tag.
			v.setTag((TextView) v.findViewById(ID_DESCRIPTION));
		}

		ComboTO to = getItem(position);
		TextView txt = (TextView) v.getTag();

		txt.setText(to.getDescricao());

		// MAX_VALUE survives only when getIdLong throws, so an id like "abc" still counts as a
		// normal item and gets styled.
		long id = Long.MAX_VALUE;
		try {
			if (to.getId() != null)
				id = to.getIdLong();
			else
				id = 0;
		} catch (NumberFormatException e) {}
		// ids 0 (ou nulos) e Long.MIN_VALUE são exibidos sem ícone
		if ((id != 0) && (id != Long.MIN_VALUE)) {
			// Each branch resets both color and drawables, because a recycled view keeps the
			// previous row's styling.
			if (to.isAtivo()) {
				txt.setTextColor(Color.BLACK);
				if (icon != null && to.hasIcon()) {
					txt.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
				} else {
					txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			} else {
				txt.setTextColor(Color.GRAY);
				
				if (grayScaleIcon != null) {
					txt.setCompoundDrawablesWithIntrinsicBounds(grayScaleIcon, null, null, null);
				} else {
					txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
				}
			}
		} else {
			// A null id (mapped to 0), "0" or Long.MIN_VALUE lands here: black text, no icon.
			txt.setTextColor(Color.BLACK);
			txt.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
		}
		return v;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {
		ComboTO to = getItem(position);

		TextView txt = new TextView(getContextAtual());
		txt.setText(to.getDescricao());
		txt.setGravity(Gravity.LEFT);
		txt.setTextSize(18);
		txt.setSingleLine();
		return txt;
	}

	/**
	 * Cria o {@link View}.
	 *
	 * @return {@link View}
	 */
	private View createView() {
		// 5 scaled by screen density, shared by padding and icon gap.
		int padding = WsAndroidViewConfiguration.densityPixels(5);

		TextView txt = new TextView(getContextAtual());
		txt.setId(ID_DESCRIPTION);
		txt.setGravity(Gravity.LEFT);
		txt.setPadding(padding, padding, padding, padding);
		txt.setCompoundDrawablePadding(padding);
		txt.setTextSize(18);

		return txt;
	}

	private Drawable convertToGrayscale(Drawable drawable) {
		// Get bitmap from drawable
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

		// A separate drawable over the same bitmap, so the filter leaves the original icon
		// uncolored.
		Drawable grayScaleDrawable = new BitmapDrawable(this.getContext().getResources(), bitmap);

		// Create a color matrix.
		ColorMatrix matrix = new ColorMatrix();
		// Set the matrix to convert all colors to gray.
		matrix.setSaturation(0f);
		// Create a color matrix filter based on the matrix.
		ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);
		// Set the filter to the drawable
		grayScaleDrawable.setColorFilter(filter);
		return grayScaleDrawable;
	}
}
