/*
 * Backs a ViewPager over ImagemTO items. Each page is a new full-screen frame whose touch image
 * view shows that item's decoded bytes, fitted to the view. The frame is added to the pager on
 * demand and removed when the page is destroyed.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoGalleryActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.FullScreenViewFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;

import java.util.List;

/**
 * Pager of full-screen images without caption editing; used when the gallery does not ask for a
 * caption (see AtendimentoImagemGalleryAdapter).
 */
public class AtendimentoGalleryImageAdapter extends PagerAdapter {

	/**
	 * Used only to build each page's frame.
	 */
	private AtendimentoGalleryActivity activity;
	/**
	 * Held by reference; getCount reads its size when the pager asks.
	 */
	private List<ImagemTO> images;

	public AtendimentoGalleryImageAdapter(AtendimentoGalleryActivity activity, List<ImagemTO> imageList) {
		this.activity = activity;
		this.images = imageList;
	}

	@Override
	public int getCount() {
		return this.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Pages are keyed by the layout object that instantiateItem returns.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RelativeLayout viewLayout = (RelativeLayout) new FullScreenViewFrame(this.activity).getLayoutFullScreenImage();

		WsTouchImageView imgDisplay = (WsTouchImageView) viewLayout.findViewById(FullScreenViewFrame.ID_IMG_DISPLAY);

		// The bytes must be non-null, because their length is read to decode them.
		byte[] imagem = this.images.get(position).getImagem();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at 4 bytes per pixel, with full colour and alpha.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = BitmapFactory.decodeByteArray(imagem, 0, imagem.length, options);

		imgDisplay.setImageBitmap(bitmap);
		imgDisplay.setAdjustViewBounds(true);
		// FIT_CENTER scales the whole image into the view, keeps its aspect ratio and centres it.
		imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);

		((ViewPager) container).addView(viewLayout);

		// This layout is the key later given to isViewFromObject and destroyItem.
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
}
