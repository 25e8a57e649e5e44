/*
 * Builds and runs the trip search view: a single tab whose content stacks a filter form above a
 * trip list, with the two shown one at a time. The constructor creates the widgets, wires the
 * search button and the professional spinner, registers the spinner for validation, fills the form
 * from the facade's initial data and starts on the filter view. A search hides the filters, shows
 * the list and runs the query in a WsViewTask through the activity. As the facade's listener, the
 * frame refreshes the list, the unit choices and the trip counter in the tab title, switching to
 * the UI thread for list refreshes and errors.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.pesquisaviagem;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TabHost.TabContentFactory;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsCheckBoxImage;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.viagem.api.listener.IPesquisaViagemListener;
import com.dorrotec.sim3g.modulo.viagem.api.to.DadosIniciaisPesquisaViagemTO;
import com.dorrotec.sim3g.modulo.viagem.api.to.ViagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.api.util.ViewUtil;

import java.util.List;

public class PesquisaViagemFrame implements IPesquisaViagemListener {

	private PesquisaViagemActivity activity;
	/**
	 * Its first child holds the tab title TextView, which is reused for the search title and for
	 * the trip counter.
	 */
	private TabWidget tabWidget;

	private WsLinearLayout rootView;
	/**
	 * layTabListagem and layTabPesquisa are switched together; isListagemVisible reads only the
	 * listing's visibility.
	 */
	private WsLinearLayout layTabListagem;
	private WsLinearLayout layTabPesquisa;

	private ViagemListView lstViagem;

	/**
	 * Its visible text becomes the field name for cmbProfissional in validation messages.
	 */
	private WsLabel lblProfissional;
	private WsSpinner cmbProfissional;
	private WsSpinner cmbUnidade;

	private WsDatePicker dtPeriodoDe;
	private WsDatePicker dtPeriodoAte;

	private WsCheckBoxImage ckbPendentes;
	private WsCheckBoxImage ckbAprovadas;
	private WsCheckBoxImage ckbReprovadas;
	private WsEditText txtNumero;

	private WsButton btnPesquisar;

	public PesquisaViagemFrame(PesquisaViagemActivity activity, DadosIniciaisPesquisaViagemTO dadosIniciais) {
		this.activity = activity;

		// Order matters: initGUI creates the widgets that configureActions, configureHandler and
		// preencherDadosIniciais use, and the final call shows the filters with the plain title.
		initGUI();
		configureActions();
		configureHandler();
		preencherDadosIniciais(dadosIniciais);
		esconderLayoutListagem();
	}

	public WsLinearLayout getRootView() {
		return rootView;
	}

	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// The body gets weight 1 so it fills the remaining height.
		rootView.addView(getCorpo(), WsParamsUtils.matchWrap(1f));
	}

	private void configureActions() {
		btnPesquisar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View v) throws Exception {
				// A search starts by switching to the list, so a failed search has to switch back,
				// which handlerErro does.
				esconderLayoutPesquisa();
			}
		});

		cmbProfissional.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {
				// nada
			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// Tells the facade about the new professional, then clears earlier validation
				// errors so a flagged spinner is reset after a new choice.
				activity.alterarProfissional(ViewUtil.getIdComboTO(cmbProfissional.getSelectedItem()));
				((AndroidHandlerValidation) activity.getHandler()).resetErros();
			}
		});
	}

	public void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		// Registers the professional spinner under the key usuarioProfissional, with the label's
		// text as its display name.
		handler.add("usuarioProfissional", lblProfissional.getText().toString(), new View[] { cmbProfissional });
	}

	private void preencherDadosIniciais(DadosIniciaisPesquisaViagemTO dadosIniciais) {
		// Each spinner gets its items before the key to select among them.
		cmbProfissional.setDados(dadosIniciais.getProfissionalList());
		cmbProfissional.selectItemByChave(dadosIniciais.getIdProfissional());
		atualizarUnidadeLista(dadosIniciais.getUnidadeList());
		atualizarUnidadePadrao(dadosIniciais.getIdUnidade());
		dtPeriodoDe.setDate(dadosIniciais.getPeriodoDe());
		dtPeriodoAte.setDate(dadosIniciais.getPeriodoAte());
		ckbPendentes.setChecked(dadosIniciais.isFiltrarPendentes());
		ckbAprovadas.setChecked(dadosIniciais.isFiltrarAprovadas());
		ckbReprovadas.setChecked(dadosIniciais.isFiltrarReprovadas());
		// The initial trips come with the initial data, so the list and counter are filled before
		// any search runs.
		atualizarViagemLista(dadosIniciais.getViagens());
	}

	private View getCorpo() {
		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		TabHost tabHost;
		tabHost = new TabHost(activity, null);
		// TabHost.setup finds its tab widget and content frame by these framework ids, so the ids
		// must be set before setup is called.
		tabHost.setId(android.R.id.tabhost);
		layCorpo.addView(tabHost, WsParamsUtils.matchWrap(1.0f));

		tabWidget = new TabWidget(activity);
		tabWidget.setId(android.R.id.tabs);
		tabHost.addView(tabWidget, WsParamsUtils.MATCH_WRAP);

		FrameLayout tabContent = new FrameLayout(activity);
		tabContent.setId(android.R.id.tabcontent);
		tabContent.setPadding(0, activity.getResources().getDimensionPixelSize(R2.dimen.dp_64), 0, 0);
		tabHost.addView(tabContent, WsParamsUtils.MATCH_MATCH);

		// Must run after both children are added and before addTab.
		tabHost.setup();

		TabSpec tab = tabHost.newTabSpec("pesquisa");
		tab.setIndicator(AppMessages.get("standard.viagem.pesquisa.viagem"), activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));
		// The factory builds the content lazily; TabHost calls it when this first tab is added and
		// becomes current, and that is when the form and list widget fields get assigned.
		tab.setContent(new TabContentFactory() {

			@Override
			public View createTabContent(String tag) {
				WsLinearLayout layPrincipal = new WsLinearLayout(activity);
				layPrincipal.setOrientation(WsLinearLayout.VERTICAL);
				layPrincipal.addView(getTabPesquisa());
				layPrincipal.addView(getTabListagem());
				return layPrincipal;
			}
		});
		tabHost.addTab(tab);
		// The title view is reached through child 0, the only tab, and later rewritten for the
		// counter.
		TextView t = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
		t.setTypeface(null, Typeface.BOLD);
		t.setTextColor(Color.BLACK);
		return layCorpo;
	}

	private View getTabPesquisa() {
		WsLinearLayout layFiltros = new WsLinearLayout(activity);
		layFiltros.setOrientation(LinearLayout.VERTICAL);

		lblProfissional = new WsLabel(activity, "profissional", true);
		layFiltros.addView(lblProfissional);
		cmbProfissional = new WsSpinner(activity);
		layFiltros.addView(cmbProfissional);

		WsLabel lblUnidade = new WsLabel(activity, "unidade", true);
		layFiltros.addView(lblUnidade);
		cmbUnidade = new WsSpinner(activity);
		layFiltros.addView(cmbUnidade);

		WsLabel lblPeriodoDe = new WsLabel(activity, "periodo.de", true);
		layFiltros.addView(lblPeriodoDe);
		dtPeriodoDe = new WsDatePicker(activity);
		layFiltros.addView(dtPeriodoDe);

		WsLabel lblPeriodoAte = new WsLabel(activity, "periodo.ate", true);
		layFiltros.addView(lblPeriodoAte);
		dtPeriodoAte = new WsDatePicker(activity);
		layFiltros.addView(dtPeriodoAte);

		WsLabel lblNumero = new WsLabel(activity, "viagem.cadastro.numeroviagem", true);
		layFiltros.addView(lblNumero);
		txtNumero = new WsEditText(activity);
		layFiltros.addView(txtNumero);

		WsLabel lblSituacao = new WsLabel(activity, "situacao", true);
		layFiltros.addView(lblSituacao);
		ckbPendentes = new WsCheckBoxImage(activity, R2.drawable.ic_semaforo_amarelo, "standard.viagem.pendentes", true);
		layFiltros.addView(ckbPendentes);
		ckbAprovadas = new WsCheckBoxImage(activity, R2.drawable.ic_semaforo_verde, "standard.viagem.aprovadas", true);
		layFiltros.addView(ckbAprovadas);
		ckbReprovadas = new WsCheckBoxImage(activity, R2.drawable.ic_semaforo_vermelho, "standard.viagem.reprovadas", true);
		layFiltros.addView(ckbReprovadas);

		// Only the filters scroll. The button sits outside the scroll view with weight 0, so it
		// stays at the bottom while the filters take the rest with weight 1.
		WsScrollView layFiltrosScroll = new WsScrollView(activity);
		layFiltrosScroll.addView(layFiltros);

		btnPesquisar = new WsButton(activity);
		btnPesquisar.setText("pesquisar");
		btnPesquisar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_busca, 0, 0, 0);

		layTabPesquisa = new WsLinearLayout(activity);
		layTabPesquisa.setOrientation(LinearLayout.VERTICAL);
		layTabPesquisa.addView(layFiltrosScroll, WsParamsUtils.matchWrap(1.0f));
		layTabPesquisa.addView(btnPesquisar, WsParamsUtils.matchWrap(0.0f));

		return layTabPesquisa;
	}

	private View getTabListagem() {
		layTabListagem = new WsLinearLayout(activity);
		layTabListagem.setOrientation(LinearLayout.VERTICAL);
		lstViagem = new ViagemListView(activity);
		// Starts hidden; the constructor also switches to the filter view at the end.
		layTabListagem.setVisibility(View.GONE);
		layTabListagem.addView(lstViagem, WsParamsUtils.MATCH_WRAP);
		return layTabListagem;
	}

	private void esconderLayoutPesquisa() {
		layTabPesquisa.setVisibility(View.GONE);
		layTabListagem.setVisibility(View.VISIBLE);
		pesquisarViagens();
	}

	public void esconderLayoutListagem() {
		layTabPesquisa.setVisibility(View.VISIBLE);
		layTabListagem.setVisibility(View.GONE);
		// Restores the plain search title that atualizarQuantidadeViagens replaced with the trip
		// count.
		TextView text = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
		text.setText(AppMessages.get("standard.viagem.pesquisa.viagem"));
	}

	public boolean isListagemVisible() {
		return layTabListagem.getVisibility() == View.VISIBLE;
	}

	public void pesquisarViagens() {
		// The filter values are read inside doInBackground and passed to the activity; any
		// exception is caught and sent to handlerErro.
		new WsViewTask(activity, "standard.viagem.carregando.viagens") {

			@Override
			protected Void doInBackground(Void... params) {
				try {
					PesquisaViagemFrame.this.activity.pesquisarViagens(ViewUtil.getIdComboTO(cmbProfissional.getSelectedItem()), ViewUtil.getIdComboTO(cmbUnidade.getSelectedItem()), dtPeriodoDe.getDate(), dtPeriodoAte.getDate(),
							ckbPendentes.isChecked(), ckbAprovadas.isChecked(), ckbReprovadas.isChecked(), txtNumero.getText().toString());
				} catch (Exception e) {
					// The exception is not rethrown, so the task returns null normally.
					handlerErro(e);
				}

				return null;
			}
		};
	}

	private void handlerErro(final Throwable e) {
		// Posted to the UI thread because it is called from doInBackground; it closes the progress
		// dialog, returns to the filters and shows the error.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				layTabPesquisa.setVisibility(View.VISIBLE);
				layTabListagem.setVisibility(View.GONE);
				AndroidExceptionHandler.handle(e);
			}
		});
	}

	/**
	 * Shows the list without starting a search; the activity starts one itself just before calling
	 * this.
	 */
	public void exibirResultadoPesquisa() {
		layTabPesquisa.setVisibility(View.GONE);
		layTabListagem.setVisibility(View.VISIBLE);
	}

	private void atualizarQuantidadeViagens() {
		// The singular key is used only for exactly one trip: a count of 1 uses
		// standard.viagem.contador.viagem, while 0 or 5 use the plural key, and each is formatted
		// with the count.
		long quantidadeViagens = lstViagem.getCount();
		String strViagens = "standard.viagem.contador.viagens";
		if (quantidadeViagens == 1) {
			strViagens = "standard.viagem.contador.viagem";
		}
		final TextView text = (TextView) tabWidget.getChildAt(0).findViewById(android.R.id.title);
		text.setText(AppMessages.get(strViagens, new Object[] { quantidadeViagens }));
	}

	public void atualizarUnidadeLista(List<ComboTO> unidades) {
		cmbUnidade.setDados(unidades);
	}

	public void atualizarUnidadePadrao(String idUnidade) {
		cmbUnidade.selectItemByChave(idUnidade);
	}

	public void atualizarViagemLista(final List<ViagemTO> viagens) {
		// Posted to the UI thread so it works from any caller's thread; it closes the progress
		// dialog before refreshing the list and the counter.
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				WsDialog.dismissProgressDialog();
				lstViagem.atualizarViagemLista(viagens);
				atualizarQuantidadeViagens();
			}
		});
	}

	@Override
	public void removerViagem(String idViagem) {
		// Removes the row locally and recounts, without running a new search.
		lstViagem.removerViagem(idViagem);
		atualizarQuantidadeViagens();
	}

}
