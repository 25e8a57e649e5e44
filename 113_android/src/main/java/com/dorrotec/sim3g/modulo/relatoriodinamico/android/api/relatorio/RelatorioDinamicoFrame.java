/*
 * Builds the view tree for the report list screen: a vertical root holding a TabHost with a single
 * tab, whose content is a RelatorioDinamicoLisView. The constructor first builds the widgets in
 * initGUI and then fills the list from the initial data, so the list view exists before it is
 * populated. The activity serves as the context for every view.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatorio;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisTO;
import com.dorrotec.util.api.AppMessages;

public class RelatorioDinamicoFrame {

	/**
	 * Literal values of LayoutParams.MATCH_PARENT (-1), WRAP_CONTENT (-2) and
	 * LinearLayout.VERTICAL (1).
	 */
	private static final int FILL_PARENT = -1;
	private static final int WRAP_CONTENT = -2;
	private static final int VERTICAL = 1;

	RelatorioDinamicoActivity activity;

	private WsLinearLayout rootView;
	private TabHost tabHost;
	private TabWidget tabWidget;

	private RelatorioDinamicoLisView relatorioListView;

	private WsLinearLayout layTabListagem;

	public RelatorioDinamicoFrame(RelatorioDinamicoActivity activity, final RelatorioDinamicoDadosIniciaisTO dados) {
		this.activity = activity;
		this.initGUI();
		this.preencherDadosIniciais(dados);
	}

	private void initGUI() {
		this.rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(VERTICAL);
		// Weight 1 lets the main layout take the remaining vertical space of the root.
		rootView.addView(this.getLayPrincipal(), new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1));
	}

	private View getLayPrincipal() {
		WsLinearLayout layPrincipal = new WsLinearLayout(activity);
		layPrincipal.setOrientation(VERTICAL);

		// TabHost
		this.tabHost = new TabHost(this.activity, null);
		tabHost.setId(android.R.id.tabhost);
		layPrincipal.addView(tabHost, new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1));

		// TabWidget
		this.tabWidget = new TabWidget(this.activity);
		tabWidget.setId(android.R.id.tabs);
		this.tabHost.addView(tabWidget, new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so its children overlap; the 64dp top padding keeps the tab
		// content below the tab widget.
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);

		tabHost.addView(tabContent , new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));

		// setup() locates the tab widget and content frame by the framework ids set above, so it
		// must come after both are added and before any addTab.
		tabHost.setup();

		// Builds layTabListagem and relatorioListView before the tab is added, so the content
		// factory has a layout to wrap and preencherDadosIniciais has a list to fill.
		getTabListagem();

		// Aba Listagem
		TabHost.TabSpec tabRelatorio = tabHost.newTabSpec("relatorio");
		tabRelatorio.setIndicator(AppMessages.get("relatoriodinamico.relatorios"), activity.getResources().getDrawable(R2.drawable.ic_btn_relatorio_dinamico));
		// Wraps the prebuilt layTabListagem rather than building a new list, so the list filled by
		// preencherDadosIniciais is the one displayed.
		tabRelatorio.setContent(new TabHost.TabContentFactory() {

			@Override
			public View createTabContent(String tag) {
				WsLinearLayout layPrincipal = new WsLinearLayout(activity);
				layPrincipal.setOrientation(VERTICAL);
				layPrincipal.addView(layTabListagem);
				return layPrincipal;
			}
		});
		tabHost.addTab(tabRelatorio);

		// After addTab the widget holds one indicator at index 0, and its title view, found by
		// android.R.id.title, is styled bold black.
		TextView t = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
		t.setTypeface(null, Typeface.BOLD);
		t.setTextColor(Color.BLACK);

		return layPrincipal;
	}

	private View getTabListagem() {
		this.layTabListagem = new WsLinearLayout(activity);
		this.layTabListagem.setOrientation(VERTICAL);

		this.relatorioListView = new RelatorioDinamicoLisView(this.activity);
		this.layTabListagem.addView(this.relatorioListView, new LinearLayout.LayoutParams(FILL_PARENT,WRAP_CONTENT));

		return layTabListagem;
	}

	private void preencherDadosIniciais(final RelatorioDinamicoDadosIniciaisTO dados) {
		// The frame is built from onCreate on the UI thread, so this Runnable runs at once, before
		// the constructor returns.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				relatorioListView.atualizarRelatorioTOLista(dados.getRelatoriosTOLista());
			}
		});
	}


	public View getRootView() {
		return this.rootView;
	}
}
