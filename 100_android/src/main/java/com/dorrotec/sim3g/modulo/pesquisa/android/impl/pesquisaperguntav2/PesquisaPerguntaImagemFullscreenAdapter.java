/*
 * Supplies ViewPager pages for a list of question images. Each page is a new layout from
 * PesquisaPerguntaImagemFullscreenFrame, whose zoomable image view is filled by decoding that
 * image's bytes. instantiateItem returns the page layout itself as the key object;
 * isViewFromObject compares keys by identity, and destroyItem removes the page from the pager.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisaperguntav2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.entity.api.model.PesquisaPerguntaImg;

import java.util.List;

/**
 * Pager de imagens em tela cheia, uma página por imagem.
 */
public class PesquisaPerguntaImagemFullscreenAdapter extends PagerAdapter {

	private PesquisaPerguntaImagemFullscreenActivity activity;
	private List<PesquisaPerguntaImg> imagens;

	public PesquisaPerguntaImagemFullscreenAdapter(PesquisaPerguntaImagemFullscreenActivity activity, List<PesquisaPerguntaImg> imagens) {
		this.activity = activity;
		// The list is held by reference, so getCount follows its current size.
		this.imagens = imagens;
	}

	@Override
	public int getCount() {
		return imagens.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The cast expects the key object that instantiateItem returned.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RelativeLayout viewLayout = (RelativeLayout) new PesquisaPerguntaImagemFullscreenFrame(activity).getLayoutFullScreenImage();
		WsTouchImageView imgDisplay = (WsTouchImageView) viewLayout.findViewById(PesquisaPerguntaImagemFullscreenFrame.ID_IMG_DISPLAY);

		byte[] imagem = imagens.get(position).getImagem();
		BitmapFactory.Options options = new BitmapFactory.Options();
		// ARGB_8888 decodes with full 32-bit colour.
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// decodeByteArray returns null when the bytes cannot be decoded as an image.
		imgDisplay.setImageBitmap(BitmapFactory.decodeByteArray(imagem, 0, imagem.length, options));
		imgDisplay.setAdjustViewBounds(true);
		imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);

		((ViewPager) container).addView(viewLayout);
		return viewLayout;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
}
