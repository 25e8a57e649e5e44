/*
 * Immutable holder that keeps, for one indicator, its WebView, its numeric id, its GridLayout
 * placement params and the WsLinearLayout wrapping it.
 */
package com.dorrotec.sim3g.modulo.dashboard.android.api.dashboard;

import android.support.v7.widget.GridLayout;
import android.webkit.WebView;

import com.dorrotec.android.view.widget.WsLinearLayout;

public class DashboardDadosIndicador {

	private final WebView                  webView;
	private final int                      idIndicador;
	private final GridLayout.LayoutParams  layoutParams;
	private final WsLinearLayout linearLayout;

	/**
	 * Package-private, so only classes in this package create these holders. Values are stored as
	 * given, without checks.
	 */
	DashboardDadosIndicador( WebView webView, int idIndicador, GridLayout.LayoutParams layoutParams, WsLinearLayout wsLinearLayout ) {
		this.webView = webView;
		this.idIndicador = idIndicador;
		this.layoutParams = layoutParams;
		this.linearLayout = wsLinearLayout;
	}

	public WebView getWebView() { return this.webView; }

	public int getIdIndicador() { return this.idIndicador; }

	public GridLayout.LayoutParams getLayoutParams() { return this.layoutParams; }

	public WsLinearLayout getLayout() { return this.linearLayout; }
}
