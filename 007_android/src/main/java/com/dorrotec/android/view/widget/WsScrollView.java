package com.dorrotec.android.view.widget;

import android.content.Context;
import android.widget.ScrollView;

/**
 * ScrollView que avisa um ouvinte a cada mudanca de rolagem.
 */
public class WsScrollView extends ScrollView {

	public interface OnScrollChangedListener {
		void onScrollChanged(ScrollView scrollView, int l, int t, int oldl, int oldt);
	}

	private OnScrollChangedListener onScrollChangedListener;

	public WsScrollView(Context context) {
		super(context);
	}

	public void setOnScrollChangedListener(OnScrollChangedListener onScrollChangedListener) {
		this.onScrollChangedListener = onScrollChangedListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (onScrollChangedListener != null) {
			onScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
		}
	}
}
