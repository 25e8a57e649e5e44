/*
 * Feeds a ViewPager with one full-screen page per attachment in the list. instantiateItem builds a
 * fresh FullScreenViewFrame layout, decodes the attachment bytes into a bitmap shown in its
 * zoomable image view, adds the layout to the pager and returns it as the page key; destroyItem
 * removes that same layout, and isViewFromObject matches a view to its key by identity. The list
 * is held by reference, so its size must not change while the pager shows it.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.listviewadapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemAnexoGalleryActivity;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame.FullScreenViewFrame;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemAnexoTO;

import java.util.List;

/**
 * Pager de anexos da viagem em tela cheia: uma página por anexo, com a imagem ampliável.
 */
public class ViagemGalleryImageAdapter extends PagerAdapter {

	private ViagemAnexoGalleryActivity activity;
	private List<ViagemAnexoTO> anexos;

	public ViagemGalleryImageAdapter(ViagemAnexoGalleryActivity activity, List<ViagemAnexoTO> anexos) {
		this.activity = activity;
		this.anexos = anexos;
	}

	@Override
	public int getCount() {
		return this.anexos.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The key returned by instantiateItem is the page layout itself, so reference equality is
		// enough.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RelativeLayout viewLayout = (RelativeLayout) new FullScreenViewFrame(this.activity).getLayoutFullScreenImage();

		WsTouchImageView imgDisplay = (WsTouchImageView) viewLayout.findViewById(FullScreenViewFrame.ID_IMG_DISPLAY);

		ViagemAnexoTO anexo = this.anexos.get(position);
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		// If the bytes are not a decodable image, decodeByteArray returns null and the page shows
		// an empty image view.
		Bitmap bitmap = BitmapFactory.decodeByteArray(anexo.getAnexo(), 0, anexo.getAnexo().length, options);
		imgDisplay.setImageBitmap(bitmap);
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
