/*
 * Shows full screen the bitmap passed in the "imagebitmap" extra, using
 * FullScreenImagemAusenciaFrame.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.frame.FullScreenImagemAusenciaFrame;

public class FullScreenImagemAusenciaActivity extends ActionBarActivity {

	private FullScreenImagemAusenciaFrame frame;
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The launching intent must carry extras with this Parcelable bitmap.
		Bitmap bmp = (Bitmap) getIntent().getExtras().getParcelable("imagebitmap");
		frame = new FullScreenImagemAusenciaFrame(this,bmp);
		setContentView(frame.getContentView());
	}
}
