/*
 * Tab header view: one label showing text with an icon above it, sized from a dimension resource,
 * kept to a single line and cut with an ellipsis at the end. setCounter replaces the whole label
 * text rather than appending a count, and the icon setter swaps the top drawable while keeping the
 * other sides empty.
 */
package com.dorrotec.sim3g.cliente.cda.pedido.android.impl.customviews;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;

import com.dorrotec.R2;
import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;

public class WsAbaBuscaView extends WsLinearLayout {

	private final WsLabel wsLabel;

	public WsAbaBuscaView(ActionBarActivity mActivity, String text, int icon) {
		super(mActivity);

		float tabFontSize = mActivity.getResources().getDimension(R2.dimen.pedido_txt_tabs);

		wsLabel = new WsLabel(mActivity, text);

		wsLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, tabFontSize);
		wsLabel.setTypeface(null, Typeface.NORMAL);
		wsLabel.setEllipsize(TextUtils.TruncateAt.END);
		wsLabel.setSingleLine();
		wsLabel.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
		wsLabel.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
		addViewMatchMatch(wsLabel, 1);
	}

	public void setCounter(String text) {
		wsLabel.setText(text);
	}

	public void setCompoundDrawablesWithIntrinsicBounds(int icon) {
		wsLabel.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
	}

}
