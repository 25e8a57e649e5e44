/*
 * Builds each cell of a catalogue selection grid. A cell is a card holding the cover image in a
 * square area, the description on one line and an expiry line. Tapping a card calls iniciaCatalogo
 * on the hosting CatalogoSelecaoActivity with that cell's CatalogoTO. Every call builds a new view
 * tree and does not reuse convertView.
 */
package com.dorrotec.sim3g.modulo.produto.android.api.catalogo.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.produto.android.api.catalogo.CatalogoSelecaoActivity;
import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.Date;
import java.util.List;

public class CatalogoSelectMenuGridAdapter extends ArrayAdapter<CatalogoTO> {
	
	private Context context;
	private int dimensionPading;
	private List<CatalogoTO> catalogoList;

	/**
	 * getView returns its own views, so neither textViewResourceId nor the layout handed to super
	 * shapes what is shown.
	 */
	public CatalogoSelectMenuGridAdapter(Context context, int textViewResourceId, List<CatalogoTO> catalogoList) {
		super(context,android.R.layout.simple_list_item_single_choice,catalogoList);
		this.context = context;
		this.catalogoList = catalogoList;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// catalogoList is the same list passed to super, so position here matches
		// getItem(position).
		final CatalogoTO to = catalogoList.get(position);
		float density = context.getResources().getDisplayMetrics().density;
		// Converts 10dp to pixels. At density 1.5 this is 15 px, and at density 2 it is 20 px.
		final int dp10 = Math
				.round(10.0f * density);
		
		// The font is loaded from assets again on every getView call.
		Typeface typeface = Typeface.createFromAsset(getContext().getAssets(),
				"Roboto-Light.ttf");
		
		LinearLayout layItem = new LinearLayout(context);
		layItem.setOrientation(LinearLayout.VERTICAL);
		layItem.setBackgroundResource(R2.drawable.card_background);
		layItem.setPadding(dp10, dp10, dp10, dp10);
		
		layItem.setClickable(true);
		layItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				((CatalogoSelecaoActivity)context).iniciaCatalogo(to);	
			}
		});
		
		// Keeps the image area square: height follows the measured width
		RelativeLayout layoutImage = new RelativeLayout(context){
			@Override
			protected void onMeasure(int widthMeasureSpec,int heightMeasureSpec) {
				super.onMeasure(widthMeasureSpec, heightMeasureSpec);
				// The measured width is reused as the height, so the image area stays square
				// whatever the card width.
				setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
			}
		};
		layoutImage.setGravity(Gravity.CENTER_HORIZONTAL);
		
		ImageView image = new ImageView(context);
		image.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
		// The image is fixed at 220dp square, for example 440 px at density 2. CENTER_INSIDE
		// shrinks larger covers to fit but never enlarges smaller ones.
		image.setLayoutParams(new ViewGroup.LayoutParams(Math
				.round(220.0f * density), Math.round(220 * density)));

		// Without a cover the ImageView stays empty, but the square area still takes its space.
		if(to.getCapa() != null){
			Bitmap imagemDoContato = BitmapFactory.decodeByteArray(
					to.getCapa(), 0, to.getCapa().length);
			image.setImageBitmap(imagemDoContato);
		}
		layoutImage.addView(image);
		layItem.addView(layoutImage, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
		
		TextView textTitulo = new TextView(context, null, android.R.attr.textAppearanceMedium);
		textTitulo.setTypeface(typeface,Typeface.BOLD);
		// One line with an end ellipsis keeps long descriptions from changing the card height.
		textTitulo.setLines(1);
		textTitulo.setPadding(0, dp10, 0, dp10);
		textTitulo.setGravity(Gravity.CENTER);
		textTitulo.setEllipsize(TextUtils.TruncateAt.END);
		textTitulo.setText(to.getDescricao());
		
		TextView textData = new TextView(context, null, android.R.attr.textAppearanceMedium);
		textData.setTypeface(typeface);
		// Two fixed lines give every card the same height for the expiry text.
		textData.setLines(2);
		textData.setPadding(0, dp10, 0, dp10);
		textData.setGravity(Gravity.CENTER);
		textData.setEllipsize(TextUtils.TruncateAt.END);
		// The text is the expiry label, the formatted end date, the DateUtil difference between
		// the end date and now in parentheses, and then the days label.
		textData.setText(AppMessages.get("label.expira.em") + ": " + DateUtil.dateToString(to.getDataFim()) + " (" + DateUtil.calculaDiferencaEntreDatas(to.getDataFim(), new Date()) + ") " + AppMessages.get("positivacao.pesquisa.dias"));			
		
		layItem.addView(textTitulo, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layItem.addView(textData, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
						
		return layItem;
	}
}
