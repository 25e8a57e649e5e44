/*
 * Pages through the images of an atendimento full screen in a ViewPager, with one page per
 * ImagemTO in the given list. Each page is built from FullScreenViewFrame and shows the image
 * decoded at full size. A translucent caption editor is pinned to the bottom of the page. Caption
 * edits are written into the shared ImagemTO, which is marked as edited and passed to the
 * activity's alterarLegenda. Pages are added to and removed from the container as the pager
 * requests them.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTouchImageView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoGalleryActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.FullScreenViewFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.ImagemTO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

public class AtendimentoImagemGalleryAdapter extends PagerAdapter {

	private AtendimentoGalleryActivity activity;
	/**
	 * The caller's list is kept by reference, so getCount and every new page follow later changes
	 * to it.
	 */
	private List<ImagemTO> images;

	public AtendimentoImagemGalleryAdapter(AtendimentoGalleryActivity activity,
			List<ImagemTO> imageList) {
		this.activity = activity;
		this.images = imageList;
	}

	@Override
	public int getCount() {
		return this.images.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// The layout returned by instantiateItem is the page key itself, so identity comparison is
		// enough.
		return view == ((RelativeLayout) object);
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {

		RelativeLayout viewLayout = (RelativeLayout) new FullScreenViewFrame(
				this.activity).getLayoutFullScreenImage();

		// The image view is found by its id inside the full-screen layout.
		WsTouchImageView imgDisplay = (WsTouchImageView) viewLayout
				.findViewById(FullScreenViewFrame.ID_IMG_DISPLAY);

		// No subsampling is applied here. At ARGB_8888 each pixel takes 4 bytes, so a 4000x3000
		// image needs about 48 MB.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		Bitmap bitmap = BitmapFactory.decodeByteArray(
				this.images.get(position).getImagem(), 0, this.images
						.get(position).getImagem().length, options);

		imgDisplay.setImageBitmap(bitmap);
		imgDisplay.setAdjustViewBounds(true);
		imgDisplay.setScaleType(ImageView.ScaleType.FIT_CENTER);

		final ImagemTO to = this.images.get(position);

		RelativeLayout.LayoutParams c1Params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Pins the caption bar to the bottom.
		c1Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);

		// Padding and minimum height are raw pixels, not dp. Alpha 150 of 255 makes the caption
		// bar's background partly see-through.
		WsLinearLayout linha = new WsLinearLayout(this.activity);
		linha.setPadding(4, 4, 4, 4);
		linha.setBackgroundColor(-3355444);
		linha.getBackground().setAlpha(150);
		linha.setMinimumHeight(100);
		linha.setLayoutParams(c1Params);

		final WsEditText txtDescricao = new WsEditText(this.activity);
		txtDescricao.setPadding(4, 4, 4, 10);
		txtDescricao.setHint(AppMessages
				.get("standard.atendimentov3.imagens.legenda"));
		// Captions are limited to 4000 characters.
		txtDescricao.setMaxLength(4000);
		// The text is set before the watcher is attached, so showing the stored caption does not
		// mark the image as edited.
		txtDescricao.setText(to.getLegenda());
		txtDescricao.addTextChangedListener(new TextWatcher() {
			private String lastValue = "";

			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			public void afterTextChanged(Editable s) {
				String newValue = txtDescricao.getText().toString();

				// Only propagate real changes of the caption
				if (!newValue.equals(this.lastValue)) {
					// Remembering the last value makes repeated callbacks with the same text
					// no-ops.
					this.lastValue = newValue;
					// This changes the same ImagemTO held in the shared list, so the activity and
					// the list see the new caption and the edited flag.
					to.setLegenda(newValue);
					to.setFlag(ImagemTO.FLAG_EDITADO);
					AtendimentoImagemGalleryAdapter.this.activity
							.alterarLegenda(to);
					// Moves the cursor to the end of the text after each accepted change.
					txtDescricao.setSelection(txtDescricao.getText().length());
				}
			}
		});
		linha.addViewMatchWrap(txtDescricao);
		viewLayout.addView(linha);

		((ViewPager) container).addView(viewLayout);

		// The returned layout is both the page view and the key later given to isViewFromObject
		// and destroyItem.
		return viewLayout;
	}


	/**
	 * Removes the layout created for this position by instantiateItem.
	 */
	public void destroyItem(ViewGroup container, int position, Object object) {
		((ViewPager) container).removeView((RelativeLayout) object);
	}
}
