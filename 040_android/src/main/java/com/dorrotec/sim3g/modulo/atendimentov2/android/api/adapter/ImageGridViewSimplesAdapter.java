/*
 * Shows image thumbnails in a grid with no selection; tapping a cell opens FullScreenViewActivity
 * at that position with the whole list. getView builds a new cell through getLayout, decodes the
 * image bytes into it in setInformacoes, and then attaches the tap listener in configureActions.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.FullScreenViewActivity;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridViewSimplesAdapter extends BaseAdapter{
	
	private Context mContext;
	
	private BitmapFactory.Options opt = new BitmapFactory.Options();
	private List<IImagem> imagens;

	
	
	/**
	 * Construtor padrão
	 * @param c
	 * @param imagens
	 */
	public ImageGridViewSimplesAdapter( Context c, List<IImagem> imagens ) {
		this.mContext = c;
		
		// Each decode downsamples by this factor, so thumbnails take less memory than full images.
		this.opt.inSampleSize = 5;
		// Null becomes an empty list, so getCount returns 0; otherwise the caller's list is kept
		// by reference.
		this.imagens = (imagens == null ? new ArrayList<IImagem>() : imagens);
		
	}
	
	@Override
	public int getCount() {
		return imagens.size();
	}

	@Override
	public Object getItem(int position) {
		return imagens.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		IImagem img = imagens.get(position);
		// Each call builds and decodes a new cell; convertView is not reused.
		View layout = getLayout(position);
		
		ViewHolder holder = new ViewHolder();
		holder.layGeral = (WsLinearLayout) layout.findViewById(ViewHolder.ID_LAY_GERAL);
		holder.imageView = (ImageView) layout.findViewById(ViewHolder.ID_IMG);
		layout.setTag(holder);
		
		setInformacoes(img, holder);
		configureActions( img, holder, position );
		return layout;
	}

	private void configureActions(IImagem img, ViewHolder holder, final int position ) {
		holder.layGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mContext, FullScreenViewActivity.class);
				i.putExtra("position", position);
				// The cast needs imagens to be an ArrayList at runtime; position is the value
				// captured for this cell.
				i.putExtra("imageList", (ArrayList<IImagem>) imagens);
				mContext.startActivity(i);
			}
		});
		
	}
	
	private void setInformacoes(IImagem img, ViewHolder holder) {
		// The whole byte array is decoded with the shared options; if the bytes cannot be decoded
		// the bitmap is null and the cell shows no image.
		Bitmap bmp = BitmapFactory.decodeByteArray( img.getImagem(), 0, img.getImagem().length, opt);
		holder.imageView.setImageBitmap( bmp );
	}

	
	private View getLayout(int position) {
		
		WsLinearLayout layGeral = new WsLinearLayout(mContext);
		layGeral.setOrientation(LinearLayout.VERTICAL);
		layGeral.setId(ViewHolder.ID_LAY_GERAL);
		layGeral.setGravity(Gravity.CENTER_HORIZONTAL);
		layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeral.setClickable(true);
		// Pixel sizes: a 170x200 cell holding a 170x170 image with 3 pixels of padding.
		layGeral.setLayoutParams(new AbsListView.LayoutParams( 170, 200));
		
		
		
		ImageView imageView = new ImageView(mContext);
		imageView.setId(ViewHolder.ID_IMG);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setPadding(3, 3, 3, 3);
		imageView.setLayoutParams( new AbsListView.LayoutParams( 170, 170));
		
		
		layGeral.addView(imageView);
		
		return layGeral;
	}

	private class ViewHolder {
		/**
		 * These ids only need to be unique inside one cell for the lookups in getView.
		 */
		private static final int ID_IMG 		= 0x02;
		private static final int ID_LAY_GERAL 	= 0x03;
		
		private WsLinearLayout layGeral;
		private ImageView imageView;
	}

	
	public List<IImagem> getAllItems(){
		return imagens;
	}
}
