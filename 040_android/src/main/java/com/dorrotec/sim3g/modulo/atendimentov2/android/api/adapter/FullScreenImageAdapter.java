/*
 * Shows a list of images in a ViewPager, one page per image. Each page is a new full-screen frame:
 * the image bytes are decoded into the touch image view, and the image's description goes into a
 * disabled caption field. Pages are added to and removed from the pager container when it asks.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.FullScreenViewFrame;
import com.dorrotec.util.api.IImagem;

import java.util.List;

/**
 * Pager de imagens em tela cheia: uma página por imagem, com a descrição da imagem, somente para
 * leitura, no campo de legenda.
 */
public class FullScreenImageAdapter extends PagerAdapter {

	/**
	 * Used only to build each page's frame.
	 */
	private Activity activity;
	/**
	 * The list is held, not copied; after it changes, the pager must be told through
	 * notifyDataSetChanged before getCount is trusted.
	 */
	private List<? extends IImagem> images;

	public FullScreenImageAdapter(Activity activity, List<? extends IImagem> imageList) {
		this.activity = activity;
		this.images = imageList;
	}

	@Override
	public int getCount() {
		return this.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// instantiateItem returns the page layout itself as the key, so an identity comparison is
		// enough.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// A fresh frame is built for every page; no view is reused.
		RelativeLayout viewLayout = (RelativeLayout) new FullScreenViewFrame(this.activity).getLayoutFullScreenImage();

		WsTouchImageView imgDisplay = (WsTouchImageView) viewLayout.findViewById(FullScreenViewFrame.ID_IMG_DISPLAY);
		EditText txtLegenda = (EditText) viewLayout.findViewById(FullScreenViewFrame.ID_IMG_EDITTEXTLEGENDA);

		IImagem imagem = this.images.get(position);
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at 4 bytes per pixel, with full colour and alpha.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// decodeByteArray returns null for bytes it cannot decode, and the view then shows
		// nothing.
		Bitmap bitmap = BitmapFactory.decodeByteArray(imagem.getImagem(), 0, imagem.getImagem().length, options);
		imgDisplay.setImageBitmap(bitmap);
		imgDisplay.setAdjustViewBounds(true);
		imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);

		txtLegenda.setText(imagem.getDescricao());
		// Disabled, so the caption can be read but not edited.
		txtLegenda.setEnabled(false);

		((ViewPager) container).addView(viewLayout);

		// This object is the key later passed to isViewFromObject and destroyItem.
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
}
