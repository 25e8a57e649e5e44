/*
 * Shows a serialized list of images in a full-screen pager without a title bar, opened at the
 * position passed in the intent.
 */
package com.dorrotec.sim3g.modulo.atendimentov2.android.api.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.Window;

import com.dorrotec.sim3g.modulo.atendimentov2.android.api.adapter.FullScreenImageAdapter;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.frame.FullScreenViewFrame;
import com.dorrotec.util.api.IImagem;

import java.util.ArrayList;

public class FullScreenViewActivity extends Activity {
	private FullScreenImageAdapter adapter;
	private ViewPager viewPager;

	@SuppressWarnings("unchecked")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView; Android rejects it afterwards.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		final FullScreenViewFrame tela = new FullScreenViewFrame(this);

		setContentView(tela.getLayoutFullScreen());

		this.viewPager = (ViewPager) this.findViewById(0);

		final Intent i     = this.getIntent();
		final int position = i.getIntExtra("position", 0);
		// The cast assumes the "imageList" extra is an ArrayList of IImagem; an absent extra gives
		// null, which goes to the adapter as is.
		final ArrayList<IImagem> imagens  = (ArrayList<IImagem>) this.getIntent().getSerializableExtra("imageList");

		this.adapter = new FullScreenImageAdapter(this, imagens);
		this.viewPager.setAdapter(this.adapter);
		this.viewPager.setCurrentItem(position);
	}

}
