/*
 * Builds a tooltip view tree once, in the constructor: a full-size vertical root holding one
 * colored content panel, with a title text view above a description text view. The color fields
 * must be assigned before initGUI runs, because getLayout reads them only while creating the
 * views. Changing the public color fields afterwards does not recolor anything. No text is set on
 * either text view here, so both start empty.
 */
package com.dorrotec.android.view.widget.tourguide;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorrotec.android.view.util.WsParamsUtils;

public class WSToolTipFrame {

	private Activity activity;
	private LinearLayout root;
	public int mBackgroundColor;
	public int mTitleColor;
	public int mTextColor;
	TextView txDesciption;
	TextView txTitle;

	public WSToolTipFrame(Activity activity, int backgroundColor, int titleColor, int textColor) {
		this.activity = activity;
		this.mBackgroundColor = backgroundColor;
		this.mTitleColor = titleColor;
		this.mTextColor = textColor;
		// This call comes after the color assignments because getLayout applies those colors when
		// it creates the views.
		initGUI();
	}

	/**
	 * @return Vieigroup utilizado como root, o método não irá retorna uma cópia do mesmo
	 * */
	public LinearLayout getRootView() {
		// The root is never attached to a parent here, so callers must add the returned view to a
		// layout themselves.
		return root;
	}

	private void initGUI() {
		root = new LinearLayout(activity);
		root.setLayoutParams(new FrameLayout.LayoutParams(WsParamsUtils.MATCH_MATCH));
		root.setOrientation(LinearLayout.VERTICAL);
		root.addView(getLayout());
	}

	private View getLayout() {
		LinearLayout content = new LinearLayout(activity);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(WsParamsUtils.MATCH_MATCH);
		lp.gravity = Gravity.BOTTOM;
		content.setLayoutParams(lp);
		content.setGravity(Gravity.CENTER);
		content.setOrientation(LinearLayout.VERTICAL);
		// Padding is in raw pixels, while the text sizes below are given in dip.
		content.setPadding(10, 10, 10, 10);
		content.setBackgroundColor(mBackgroundColor);
		txTitle = new TextView(activity);
		txTitle.setLayoutParams(new FrameLayout.LayoutParams(WsParamsUtils.WRAP_WRAP));
		txTitle.setGravity(Gravity.CENTER);
		txTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 25);
		txTitle.setTextColor(mTitleColor);

		txDesciption = new TextView(activity);
		txDesciption.setLayoutParams(new FrameLayout.LayoutParams(WsParamsUtils.WRAP_WRAP));
		txDesciption.setGravity(Gravity.LEFT);
		txDesciption.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
		txDesciption.setTextColor(mTextColor);

		content.addView(txTitle);
		content.addView(txDesciption);
		return content;
	}

}
