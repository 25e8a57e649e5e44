/*
 * Builds the report screen's view tree: a vertical root holding a TabHost with a single tab, whose
 * content is a RelatorioDinamicoRelatorioDadoListView. It then fills that list with the report's
 * top-level rows and makes the tab's indicator close the activity. The constructor order matters,
 * because initGUI creates the tab widget and the list view that preencherDadosIniciais and
 * configureActions then use. The tab's label is the report description passed in by the activity.
 */
package com.dorrotec.sim3g.modulo.relatoriodinamico.android.api.relatoriodado;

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
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.sim3g.modulo.relatoriodinamico.to.RelatorioDinamicoDadosIniciaisRelatorioDadoTO;

public class RelatorioDinamicoRelatorioDadoFrame {

	RelatorioDinamicoRelatorioDadoActivity activity;
	private WsLinearLayout rootView;
	private TabHost tabHost;
	private TabWidget tabWidget;
	private WsLinearLayout layTabListagem;
	private String descricaoRelatorio;

	private RelatorioDinamicoRelatorioDadoListView relatorioDadoListView;
	
	/**
	 * Same values as the platform's LayoutParams.FILL_PARENT (-1), WRAP_CONTENT (-2) and
	 * LinearLayout.VERTICAL (1).
	 */
	private static final int FILL_PARENT = -1, WRAP_CONTENT = -2, VERTICAL = 1;

	public RelatorioDinamicoRelatorioDadoFrame(
			RelatorioDinamicoRelatorioDadoActivity activity,
			RelatorioDinamicoDadosIniciaisRelatorioDadoTO dados,
			String descricaoRelatorio) {
		this.activity = activity;
		this.descricaoRelatorio = descricaoRelatorio;
		this.initGUI();
		this.preencherDadosIniciais(dados);
		this.configureActions();
	}

	private void initGUI() {
		this.rootView = new WsLinearLayout(activity);
		this.rootView.setLayoutParams(new LinearLayout.LayoutParams(
				FILL_PARENT, FILL_PARENT));
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(VERTICAL);
	
		this.rootView.addView(this.getLayPrincipal(),
				new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1));

	}

	private View getLayPrincipal() {
		WsLinearLayout layPrincipal = new com.dorrotec.android.view.widget.WsLinearLayout(
				activity);
		layPrincipal.setOrientation(VERTICAL);

		// The TabHost is built in code, so the host, the widget and the content get the android
		// ids tabhost, tabs and tabcontent that TabHost.setup() looks up. For that reason setup()
		// must run after both children are added.
		this.tabHost = new TabHost(activity, null);
		this.tabHost.setId(android.R.id.tabhost);
		layPrincipal.addView(this.tabHost, new LinearLayout.LayoutParams(
				FILL_PARENT, WRAP_CONTENT, 1));

		this.tabWidget = new TabWidget(activity);
		this.tabWidget.setId(android.R.id.tabs);
		this.tabHost.addView(this.tabWidget, new LinearLayout.LayoutParams(
				FILL_PARENT, WRAP_CONTENT));

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so the tab strip and the content would overlap. A top padding
		// of dp_64 in pixels pushes the content below the strip.
		tabContent.setPadding(0, this.activity.getResources()
				.getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		this.tabHost.addView(tabContent, new LinearLayout.LayoutParams(
				FILL_PARENT, FILL_PARENT));

		this.tabHost.setup();

		/**
		 * TAB LISTAGEM************************************************************************************
		 */
		this.getTabListagem();

		TabHost.TabSpec tabRelatorioDado = this.tabHost.newTabSpec("relatoriodado");
		tabRelatorioDado.setIndicator(this.descricaoRelatorio,
				this.activity.getResources().getDrawable(
						R2.drawable.ic_btn_relatorio_dinamico));
		tabRelatorioDado
				.setContent(new android.widget.TabHost.TabContentFactory() {

					@Override
					public View createTabContent(String tag) {
						WsLinearLayout layPrincipal = new WsLinearLayout(
								activity);
						layPrincipal.setOrientation(VERTICAL);
						layPrincipal.addView(
								layTabListagem,
								new LinearLayout.LayoutParams(FILL_PARENT,
										FILL_PARENT));
						return layPrincipal;
					}
				});
		this.tabHost.addTab(tabRelatorioDado);

		// Child 0 is the indicator of the only tab. Its title TextView is restyled to bold black.
		TextView t = (TextView) this.tabWidget.getChildAt(0).findViewById(
				android.R.id.title);
		t.setTypeface(null, Typeface.BOLD);
		t.setTextColor(Color.BLACK);

		return layPrincipal;
	}

	private View getTabListagem() {
		this.layTabListagem = new WsLinearLayout(activity);
		this.layTabListagem.setOrientation(VERTICAL);

		this.relatorioDadoListView = new RelatorioDinamicoRelatorioDadoListView(
				activity);
		this.layTabListagem.addView(this.relatorioDadoListView,
				new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));

		return this.layTabListagem;
	}

	/**
	 * Posts the list update to the UI thread. The top-level rows are handed to the list view,
	 * which keeps that list reference as its data.
	 */
	private void preencherDadosIniciais(
			final RelatorioDinamicoDadosIniciaisRelatorioDadoTO dados) {

		activity.runOnUiThread(new Runnable() {
			public void run() {

				relatorioDadoListView
						.atualizarDadosIniciaisRelatorioDadoTO(dados
								.getRelatorioDadoSuperiorTOLista());
			}
		});

	}

	/**
	 * A click on the single tab's indicator finishes the activity and leaves the report screen.
	 */
	private void configureActions() {
		this.tabWidget.getChildAt(0).setOnClickListener(
				new OnClickListener() {
					public void onClickHandler(View view) throws Exception {
						RelatorioDinamicoRelatorioDadoFrame.this.activity
								.finish();
					}
				});
	}

	/**
	 * Set as the activity's content view after construction.
	 */
	public View getRootView() {
		return this.rootView;
	}

}
