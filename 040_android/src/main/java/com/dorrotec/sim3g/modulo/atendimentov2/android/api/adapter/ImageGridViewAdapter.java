/*
 * Shows a grid of image thumbnails, each with a checkbox, and tracks which cells are checked so
 * the caller can take them out of the backing list. getView builds a new cell with getLayout,
 * fills it in setInformacoes, then attaches listeners in configureActions. Tapping a cell opens
 * FullScreenViewActivity with the whole list and the tapped position. Checked cells are kept in
 * selectedItemsList as positions into imagens; the checkbox listener, setInformacoes and both
 * removal methods share that list, and the removal methods resolve positions against a snapshot
 * before deleting.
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity.FullScreenViewActivity;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.promotores.promotor.PromotorActivity;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;
import java.util.List;

public class ImageGridViewAdapter extends BaseAdapter{
	
	private Context mContext;
	
	/**
	 * Shared decode options; the sample size set in the constructor makes each thumbnail decode at
	 * reduced resolution to save memory.
	 */
	private BitmapFactory.Options opt = new BitmapFactory.Options();
	private List<IImagem> imagens;
	/**
	 * Boxed positions of checked cells, in the order they were checked; replaced with a new empty
	 * list after each removal.
	 */
	private List<Integer> selectedItemsList;

	/**
	 * Selects the compact cell sizes in getLayout; only the PromotorActivity constructor sets it.
	 */
	boolean telaPequena = false;

	/**
	 * Construtor padrão
	 * @param c
	 * @param imagens
	 */
	public ImageGridViewAdapter( Context c, List<IImagem> imagens ) {
		this.mContext = c;
		
		this.opt.inSampleSize = 5;
		// A null list becomes an empty one, so getCount returns 0; a non-null list is kept by
		// reference, so removals here also change the caller's list.
		this.imagens = (imagens == null ? new ArrayList<IImagem>() : imagens);
		this.selectedItemsList = new ArrayList<Integer>();
	}
	
	public ImageGridViewAdapter(PromotorActivity c, List<IImagem> imagens, boolean telaPequena_) {
		this( c, imagens );
		this.telaPequena = telaPequena_;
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
		// A new view tree is built on every call and convertView is not reused, so the image bytes
		// are also decoded again on each call.
		View layout = getLayout(position);
		
		ViewHolder holder = new ViewHolder();
		holder.layGeral = (WsLinearLayout) layout.findViewById(ViewHolder.ID_LAY_GERAL);
		holder.imageView = (ImageView) layout.findViewById(ViewHolder.ID_IMG);
		holder.checkBox = (WsCheckBox) layout.findViewById(ViewHolder.ID_CHECKBOX);
		layout.setTag(holder);
		
		// The checked state is restored before configureActions attaches the checkbox listener, so
		// setChecked here does not fire it and cannot add the position a second time.
		setInformacoes(img, holder);
		configureActions( img, holder, position );
		return layout;
	}

	private void configureActions(IImagem img, ViewHolder holder, final int position ) {
		holder.layGeral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(mContext, FullScreenViewActivity.class);
				// position is the final parameter captured by this listener, so each cell opens
				// the viewer at its own index.
				i.putExtra("position", position);
				// The cast needs imagens to be an ArrayList at runtime; the whole list is passed
				// so the viewer can page through it.
				i.putExtra("imageList", (ArrayList<IImagem>) imagens);
				mContext.startActivity(i);
			}
		});
		
		
		holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				// The tag holds the cell's position, set in getLayout.
				Integer posicaoLista = (Integer)buttonView.getTag();
				if(isChecked){
					selectedItemsList.add(posicaoLista);
				}else{
					// posicaoLista is an Integer, so this calls remove(Object) and deletes that
					// value, not the element at that index: with [4, 1], unchecking cell 1 leaves
					// [4].
					selectedItemsList.remove(posicaoLista);					
				}
			}
		});
	}
	
	private void setInformacoes(IImagem img, ViewHolder holder) {
		Bitmap bmp = BitmapFactory.decodeByteArray( img.getImagem(), 0, img.getImagem().length, opt);
		holder.imageView.setImageBitmap( bmp );
		// The checkbox tag is the boxed position, matched by equals against the stored positions.
		holder.checkBox.setChecked(selectedItemsList.contains(holder.checkBox.getTag()));
	}

	
	private View getLayout(int position) {
		
		WsLinearLayout layGeral = new WsLinearLayout(mContext);
		layGeral.setOrientation(LinearLayout.VERTICAL);
		layGeral.setId(ViewHolder.ID_LAY_GERAL);
		layGeral.setGravity(Gravity.CENTER_HORIZONTAL);
		layGeral.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeral.setClickable(true);
		// Sizes are in pixels: the compact cell is 100x120 around a 100x100 image, the normal one
		// 170x200 around 170x170, leaving 20 or 30 pixels of height for the checkbox row.
		if(telaPequena){
			layGeral.setLayoutParams(new AbsListView.LayoutParams( 100, 120));
		}else{
			layGeral.setLayoutParams(new AbsListView.LayoutParams( 170, 200));
		}
		
		
		
		ImageView imageView = new ImageView(mContext);
		imageView.setId(ViewHolder.ID_IMG);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setPadding(3, 3, 3, 3);
		
		if(telaPequena){
			imageView.setLayoutParams( new AbsListView.LayoutParams( 100, 100));
		}else{
			imageView.setLayoutParams( new AbsListView.LayoutParams( 170, 170));
		}
		
		
		WsLinearLayout layCheck = new WsLinearLayout(mContext);
		layCheck.setOrientation(LinearLayout.HORIZONTAL);
		if(telaPequena){
			layCheck.setLayoutParams( new android.widget.LinearLayout.LayoutParams( 100, ViewGroup.LayoutParams.WRAP_CONTENT ));
		}else{
			layCheck.setLayoutParams( new android.widget.LinearLayout.LayoutParams( 170, ViewGroup.LayoutParams.WRAP_CONTENT ));
		}
		
		
		
		WsLinearLayout layEmBranco = new WsLinearLayout(mContext);
		// Weight 1 makes this empty spacer take all spare width in the row, which pushes the
		// weight-0 checkbox to the right edge.
		layEmBranco.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,1));
		
		layCheck.addView(layEmBranco);
		
		WsCheckBox checkBox = new WsCheckBox(mContext);
		checkBox.setId(ViewHolder.ID_CHECKBOX);
		// The checkbox listener and setInformacoes read this position back.
		checkBox.setTag(position);
		checkBox.setGravity(Gravity.RIGHT);
		checkBox.setLayoutParams(new android.widget.LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,0));
		
		layCheck.addView(checkBox);
		
		// The checkbox row is added first, so it sits above the image.
		layGeral.addView( layCheck );
		layGeral.addView(imageView);
		
		return layGeral;
	}

	private class ViewHolder {
		/**
		 * These ids only need to be unique inside one cell for the findViewById lookups in
		 * getView.
		 */
		private static final int ID_IMG 		= 0x02;
		private static final int ID_CHECKBOX 	= 0x01;
		private static final int ID_LAY_GERAL 	= 0x03;
		
		private WsLinearLayout layGeral;
		private ImageView imageView;
		private WsCheckBox checkBox;
	}

	public List<IImagem> removeSelectedItems(){
		// The snapshot keeps the stored positions valid while imagens shrinks: with [A, B, C] and
		// positions [0, 2], A and C are taken from the snapshot and removed, leaving [B].
		// remove(Object) uses equals and deletes the first match.
		List<IImagem> imagensAux = new ArrayList<IImagem>(imagens);
		for (Integer item : selectedItemsList) {
			imagens.remove(imagensAux.get(item));
		}
		
		selectedItemsList = new ArrayList<Integer>();
		
		// Returns the same list the adapter displays, not a copy.
		return imagens;
	}
	
	public List<IImagem> removeSelectedItemsReturn(){
		List<IImagem> imagensAux = new ArrayList<IImagem>(imagens);
		// Uses the same snapshot approach as removeSelectedItems but returns the removed images,
		// in checking order, instead of the remaining ones.
		List<IImagem> lista = new ArrayList<IImagem>(selectedItemsList.size());
		
		for (Integer item : selectedItemsList) {
			IImagem temp = imagensAux.get(item);
			lista.add(temp);
			imagens.remove(temp);
		}
		
		selectedItemsList = new ArrayList<Integer>();
		
		return lista;
	}
	
	public int countSelectedItems(){
		return selectedItemsList.size();
	}
	
	
	public List<IImagem> getAllItems(){
		return imagens;
	}
}
