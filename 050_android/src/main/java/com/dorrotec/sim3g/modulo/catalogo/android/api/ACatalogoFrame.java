/*
 * Base for catalog screens that build their view in a fixed order. init creates a white, full-size
 * linear layout on the calling thread, then hands a task to the UI thread that calls initGUI,
 * ajustarOrientacao, preencheDadosIniciais and configureActions in that order. Subclasses fill
 * mContentView in initGUI, and the other three steps are optional hooks.
 */
package com.dorrotec.sim3g.modulo.catalogo.android.api;

import android.content.res.Configuration;
import android.graphics.Color;
import android.view.View;

import com.dorrotec.android.api.activity.ActionBarActivity;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsLinearLayout;

public abstract class ACatalogoFrame implements ITutorialFrame {
	protected WsLinearLayout mContentView;

	public void init(ActionBarActivity mActivity) {
		mContentView = new WsLinearLayout(mActivity);
		mContentView.setOrientation(WsAndroidViewConfiguration.getOrientation());
		mContentView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		mContentView.setBackgroundColor(Color.WHITE);

		// runOnUiThread runs the task at once when init is already on the UI thread and otherwise
		// queues it, so getContentView can return the still empty layout until the task has run.
		mActivity.runOnUiThread(new Runnable() {
			
			@Override
			public void run() {
				try {
					initGUI();
					ajustarOrientacao(WsAndroidViewConfiguration.getConfiguration());
					preencheDadosIniciais();
					configureActions();
				} catch (Throwable e) {
					// Any failure, Errors included, goes to the handler instead of escaping the UI
					// thread, and the hooks after the failing one are skipped.
					AndroidExceptionHandler.handle(e);
				}
			}
		});
	}

	public void ajustarOrientacao(Configuration newConfig) { }


	protected abstract void initGUI();

	protected void preencheDadosIniciais() { }

	protected void configureActions() { }

	public View getContentView() {
		return mContentView;
	}
}
