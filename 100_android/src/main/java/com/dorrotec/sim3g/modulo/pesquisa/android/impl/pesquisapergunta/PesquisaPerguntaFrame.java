/*
 * Builds a paged survey screen with one ViewFlipper page per question. Each page has two swipeable
 * tabs: the question's input widget and an observation text area. Above the pages sits a header
 * with the interview start date and time and an "n of total" counter; below them are Previous and
 * Next buttons. Each button first calls gravarRespostas, which asks the activity to save the
 * current answer when the result is editable, then moves to the adjacent page or closes the screen
 * at either end. The listener callbacks let the activity push new observation text, a
 * single-selection description or a multi-selection list into the page being shown, found by tag
 * or view id.
 */
package com.dorrotec.sim3g.modulo.pesquisa.android.impl.pesquisapergunta;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsPagerAdapter;
import com.dorrotec.android.view.widget.WsPagerSlidingTabStrip;
import com.dorrotec.android.view.widget.WsTextArea;
import com.dorrotec.sim3g.modulo.pesquisa.api.listener.IPesquisaPerguntaListener;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.DadosIniciaisPesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoRespostasTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaResultadoTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaPerguntaTO;
import com.dorrotec.sim3g.modulo.pesquisa.api.to.PesquisaTabelaOrigemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;

import java.util.List;

public class PesquisaPerguntaFrame implements IPesquisaPerguntaListener {
	private static final int FILL_PARENT = LinearLayout.LayoutParams.FILL_PARENT;
	private static final int WRAP_CONTENT = LinearLayout.LayoutParams.WRAP_CONTENT;
	/**
	 * Used only as the view id given to the counter label, not as a count of questions.
	 */
	private static final int CONTADOR_PERGUNTAS = 50;
	/**
	 * Tag placed on every observation text area; atualizarPesquisaPerguntaObservacao uses it to
	 * find the one on the page being shown.
	 */
	public static final String OBSERVACAO = "observacao";

	private PesquisaPerguntaActivity activity;

	private WsLinearLayout rootView;
	private ViewFlipper flipper;
	private WsButton btnAdicionar;
	private WsLabel lblDtInicio;
	private WsLabel lblDtInicioValor;
	private WsLabel lblContador;
	private WsLabel lblObservacao;
	private boolean pesquisaEdicao;
	/**
	 * Fixed at construction from the question list size and used as the total in every counter
	 * message.
	 */
	private int quantidadePerguntas;
	/**
	 * Controls fullscreen mode, whether observation fields are enabled, whether the "PM" add
	 * button appears, and whether gravarRespostas saves anything.
	 */
	private boolean isPesquisaResultadoEditavel;
	/**
	 * Reassigned for every question, so after construction it points at the last page's text area;
	 * per-page lookups go through the OBSERVACAO tag instead.
	 */
	WsTextArea wsTextArea;

	private class ViewHolder {
		public static final int ID_NOME_PESQUISA = 0;
		public static final int ID_DATA_INICIO = 1;
	}

	/**
	 * The field assignments must come before initGUI, which reads quantidadePerguntas and
	 * isPesquisaResultadoEditavel while building views; preencherDadosIniciais must follow it
	 * because it writes into lblDtInicioValor, which initGUI creates.
	 */
	public PesquisaPerguntaFrame(PesquisaPerguntaActivity activity, DadosIniciaisPesquisaPerguntaTO dados) {
		this.activity = activity;
		this.pesquisaEdicao = dados.isPesquisaEdicao();
		this.quantidadePerguntas = dados.getPerguntaTOList().size();
		this.isPesquisaResultadoEditavel = dados.getPesquisaResultadoTO().isEditavel();
		initGUI(dados);
		preencherDadosIniciais(dados);

	}

	private void initGUI(DadosIniciaisPesquisaPerguntaTO dados) {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		// Weight 1 lets the main content fill the screen height.
		rootView.addView(getLayPrincipal(dados), new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT, 1));

		// An editable result opens fullscreen; a read-only one turns fullscreen off.
		if (isPesquisaResultadoEditavel) {
			activity.toggleFullscreen(true);
		} else {
			activity.toggleFullscreen(false);
		}
	}

	private View getLayPrincipal(DadosIniciaisPesquisaPerguntaTO dados) {

		WsLinearLayout layDados = new WsLinearLayout(activity);
		layDados.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layCabecalho = new WsLinearLayout(activity);
		layCabecalho.setOrientation(LinearLayout.HORIZONTAL);
		layCabecalho.setPadding(10, 10, 10, 10);

		lblDtInicio = new WsLabel(activity, "atendimento.form.inicio", false);
		lblDtInicio.setPadding(0, 0, 10, 0);

		lblDtInicioValor = new WsLabel(activity);
		lblDtInicioValor.setId(ViewHolder.ID_DATA_INICIO);

		lblContador = new WsLabel(activity);
		lblContador.setId(CONTADOR_PERGUNTAS);
		lblContador.setGravity(Gravity.RIGHT);
		lblContador.setTypeface(null, Typeface.NORMAL);

		// The flipper starts on its first child, so the counter opens at page 1; with 3 questions
		// the message gets arguments 1 and 3.
		lblContador.setText(AppMessages.get("standard.pesquisa.pergunta.lblnumeropergunta", 1, quantidadePerguntas));

		layCabecalho.addView(lblDtInicio);
		layCabecalho.addView(lblDtInicioValor);
		// Full width plus right gravity makes the counter take the rest of the header row and show
		// its text at the right edge.
		layCabecalho.addView(lblContador, new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT));

		layDados.addView(layCabecalho);
		layDados.addView(getPergunta(dados));

		layDados.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));

		// Weight 0 keeps the button bar at its natural height while the flipper, weighted 1, takes
		// the remaining space.
		layDados.addView(getBotoes(dados.getPerguntaTOList().size()), new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 0));

		return layDados;
	}

	private View getPergunta(DadosIniciaisPesquisaPerguntaTO dados) {
		flipper = new ViewFlipper(activity);
		flipper.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 1));

		// One builder instance is shared by every question page.
		PesquisaResultadoCriarPerguntaLayout criarPergunta = new PesquisaResultadoCriarPerguntaLayout(activity);

		for (PerguntaTO perguntaTO : dados.getPerguntaTOList()) {
			boolean isTelaPergunta = true;

			WsLinearLayout linhaPergunta = new WsLinearLayout(activity);
			// The page root carries the question's PesquisaPerguntaTO as its tag.
			linhaPergunta.setTag(perguntaTO.getPesquisaPerguntaTO());
			linhaPergunta.setOrientation(LinearLayout.VERTICAL);
			linhaPergunta.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));

			WsPagerAdapter adapter = new WsPagerAdapter();
			// Index 0 is the question tab and index 1 the observation tab; each builder method
			// sets its view's tag to a SpannableStringBuilder label.
			adapter.addView(0, getViewPergunta(criarPergunta, isTelaPergunta, dados, perguntaTO));
			adapter.addView(1, getViewObservacao(dados, perguntaTO));

			ViewPager pager = new ViewPager(activity);
			pager.setAdapter(adapter);

			WsPagerSlidingTabStrip tabs = new WsPagerSlidingTabStrip(activity);
			// The tab strip has a fixed height of 42 and expands its tabs across the width.
			tabs.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, 42));
			tabs.setIndicatorColor(Color.parseColor("#33B5E5"));
			tabs.setBackgroundColor(Color.parseColor("#E0E0E0"));
			tabs.setShouldExpand(true);
			tabs.setViewPager(pager);
			linhaPergunta.addView(tabs);

			linhaPergunta.addView(pager);
			flipper.addView(linhaPergunta);
		}

		return flipper;
	}

	private WsLinearLayout getViewObservacao(DadosIniciaisPesquisaPerguntaTO dados, PerguntaTO perguntaTO) {
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
		layGeral.setOrientation(LinearLayout.VERTICAL);

		// This tag holds the tab's label text; it is separate from the OBSERVACAO tag placed on
		// the text area inside.
		layGeral.setTag(new SpannableStringBuilder(AppMessages.get("agenda.rel.coluna.observacao")));

		WsLinearLayout layObservacao = new WsLinearLayout(activity);
		layObservacao.setOrientation(WsLinearLayout.VERTICAL);
		layObservacao.setGravity(Gravity.BOTTOM);

		// Stays null when the question has no result wrapper or the wrapper has no result, and is
		// passed to the text area as null.
		String observacao = null;
		PesquisaPerguntaResultadoRespostasTO perguntaResultadoRespostasTO = perguntaTO.getPesquisaPerguntaResultadoTO();
		if (perguntaResultadoRespostasTO != null) {
			PesquisaPerguntaResultadoTO pesquisaPerguntaResultadoTO = perguntaResultadoRespostasTO.getPesquisaPerguntaResultadoTO();
			if (pesquisaPerguntaResultadoTO != null) {
				observacao = pesquisaPerguntaResultadoTO.getObservacao();
			}
		}

		wsTextArea = new WsTextArea(activity, observacao, 4000, true, true);
		// The text area's id comes from the question pk; Integer.parseInt throws
		// NumberFormatException for a non-numeric pk, and that aborts building the frame.
		wsTextArea.setId(Integer.parseInt(perguntaTO.getPesquisaPerguntaTO().getPk()));
		wsTextArea.setTag(OBSERVACAO);
		wsTextArea.setMinLines(5);
		wsTextArea.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));

		// A read-only result leaves the observation visible but not focusable or editable.
		if (!isPesquisaResultadoEditavel) {
			wsTextArea.setFocusable(false);
			wsTextArea.setEnabled(false);
		}

		// Only "PM" questions on an editable result get the add-button footer, and it is added
		// before the label, so it appears above the observation field.
		if ("PM".equals(perguntaTO.getPesquisaPerguntaTO().getSglComponente()) && isPesquisaResultadoEditavel) {
			layObservacao.addView(getRodape(dados.getPesquisa().getPk(), dados.getPesquisaResultadoTO().getPk(), perguntaTO));
		}

		lblObservacao = new WsLabel(activity, "standard.pesquisa.observacao", true);
		layObservacao.addView(lblObservacao);
		layObservacao.addView(wsTextArea);
		layGeral.addView(layObservacao);
		return layGeral;
	}

	private WsLinearLayout getViewPergunta(PesquisaResultadoCriarPerguntaLayout criarPergunta, boolean isTelaPergunta, DadosIniciaisPesquisaPerguntaTO dados,
			PerguntaTO perguntaTO) {
		WsLinearLayout layGeral = new WsLinearLayout(activity);
		layGeral.setLayoutParams(new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT));
		layGeral.setOrientation(LinearLayout.VERTICAL);
		layGeral.setTag(new SpannableStringBuilder(AppMessages.get("pesquisacrm.pergunta")));

		WsLinearLayout layPergunta = new WsLinearLayout(activity);
		layPergunta.setOrientation(WsLinearLayout.VERTICAL);

		// A failure while building one question's widget is passed to AndroidExceptionHandler, and
		// that tab keeps an empty layout, so the other pages still get built.
		try {
			WsLinearLayout wsLinearLayout = criarPergunta.initGUIPerguntaDinamica(dados.getPesquisa().getPk(), dados.getPesquisaResultadoTO().getPk(), perguntaTO, isTelaPergunta, pesquisaEdicao, isPesquisaResultadoEditavel);
			layPergunta.addView(wsLinearLayout);
		} catch (Throwable e) {
			AndroidExceptionHandler.handle(e);
		}

		layGeral.addView(layPergunta);
		return layGeral;
	}

	private WsLinearLayout getBotoes(int qtdPerguntas) {
		WsLinearLayout lBotoes = new WsLinearLayout(activity, null, android.R.attr.buttonBarStyle);
		lBotoes.setOrientation(WsLinearLayout.HORIZONTAL);
		lBotoes.setGravity(Gravity.BOTTOM);
		lBotoes.setPadding(2, 0, 2, 0);

		WsButton btnAnterior = new WsButton(activity, null, android.R.attr.buttonBarButtonStyle);
		btnAnterior.setText(AppMessages.get("button.anterior"));
		btnAnterior.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_atendimento_lista_anterior), null, null, null);

		btnAnterior.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {

				// Runs before the flipper moves, so the save acts while the page being left is
				// still the displayed child.
				gravarRespostas();

				// On the first page, Previous closes the screen instead of flipping.
				if (flipper.getDisplayedChild() != 0) {
					flipper.setInAnimation(PesquisaPerguntaActivity.inFromLeftAnimation());
					flipper.setOutAnimation(PesquisaPerguntaActivity.outToRightAnimation());
					flipper.showPrevious();

					// The displayed child index is zero-based; moving back from index 2 to index 1
					// shows page 2 of the total.
					lblContador.setText(AppMessages.get("standard.pesquisa.pergunta.lblnumeropergunta", flipper.getDisplayedChild() + 1, quantidadePerguntas));

				} else {

					activity.fecharTela();
				}
			}
		});

		WsButton btnProximo = new WsButton(activity, null, android.R.attr.buttonBarButtonStyle);
		btnProximo.setText(AppMessages.get("button.proximo"));
		btnProximo.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(R2.drawable.ic_atendimento_lista_proximo), null);

		btnProximo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {

				gravarRespostas();

				// The last page has index childCount - 1; with 5 questions, pressing Next on index
				// 4 closes the screen.
				if (flipper.getDisplayedChild() != flipper.getChildCount() - 1) {
					flipper.setInAnimation(PesquisaPerguntaActivity.inFromRightAnimation());
					flipper.setOutAnimation(PesquisaPerguntaActivity.outToLeftAnimation());
					flipper.showNext();

					lblContador.setText(AppMessages.get("standard.pesquisa.pergunta.lblnumeropergunta", flipper.getDisplayedChild() + 1, quantidadePerguntas));

				} else {

					activity.fecharTela();

				}

			}
		});

		lBotoes.addView(btnAnterior, new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT, 1));
		lBotoes.addView(WsAndroidViewUtil.getSeparatorH(activity, null, null));
		lBotoes.addView(btnProximo, new LinearLayout.LayoutParams(FILL_PARENT, FILL_PARENT, 1));

		return lBotoes;
	}

	/**
	 * Does nothing for a read-only result. Otherwise it asks the activity to select the current
	 * question, fetch its TO, apply the observation and remove deleted items, in that order. It
	 * then saves when the result or an option changed. A "TX" component is always saved, and a
	 * "TX" with data type "AF" goes through getDadosTextBox instead of gravaPesquisaPergunta. Any
	 * exception propagates to the click handler.
	 */
	private void gravarRespostas() throws Exception {
		if (isPesquisaResultadoEditavel) {
			
			activity.selecionarPergunta();
			
			PesquisaPerguntaTO pesquisaPerguntaTO = activity.buscarPerguntaTO();
			
			activity.alterarPesquisaPerguntaResultadoObservacao();
			activity.removerItensDeletados();		

			if (activity.isPesquisaPerguntaResultadoModificado() || activity.isPesquisaPerguntaResultadoOpcaoModificado() || "TX".equals(pesquisaPerguntaTO.getSglComponente()) ) {
				if ("TX".equals(pesquisaPerguntaTO.getSglComponente()) && "AF".equals(pesquisaPerguntaTO.getSglTipoDado())) {
					activity.getDadosTextBox(pesquisaPerguntaTO);
				} else {
					activity.gravaPesquisaPergunta(pesquisaPerguntaTO);
				}
			}
		}
	}

	@Override
	public void atualizarPesquisaPerguntaObservacao(String observacao) {

		// The search covers only the displayed page; when nothing matches, findViewWithTag returns
		// null, the instanceof check fails and nothing changes.
		View view = flipper.getChildAt(flipper.getDisplayedChild()).findViewWithTag(OBSERVACAO);
		if (view instanceof WsTextArea) {
			WsTextArea txtObservacao = (WsTextArea) view;
			txtObservacao.setText(observacao);
		}
	}

	@Override
	public void atualizarItemSimplesSelecao(int numeroPergunta, PesquisaTabelaOrigemTO pesquisaTabelaOrigemTO) {
		View viewTela = flipper.getChildAt(flipper.getDisplayedChild());
		// Looks for a view whose id equals numeroPergunta on the displayed page only.
		View view = viewTela.findViewById(numeroPergunta);

		// A null TO or a view that is not a WsEditText leaves the page unchanged.
		if (pesquisaTabelaOrigemTO != null && view instanceof WsEditText) {
			((WsEditText) view).setText(pesquisaTabelaOrigemTO.getDescricao());
		}
	}

	@Override
	public void atualizarListaMultiplaSelecao(int numeroPergunta, List<PesquisaTabelaOrigemTO> pesquisaTabelaOrigemTOList) {

		View viewTela = flipper.getChildAt(flipper.getDisplayedChild());
		View view = viewTela.findViewById(numeroPergunta);

		// A null list or a view that is not a PesquisaPerguntaListView leaves the page unchanged.
		if (pesquisaTabelaOrigemTOList != null && view instanceof PesquisaPerguntaListView) {
			PesquisaPerguntaListView lvContainer = (PesquisaPerguntaListView) view;
			lvContainer.atualizarItemList(pesquisaTabelaOrigemTOList);
		}
	}

	/**
	 * The click handler captures the survey id, result id and question, so each "PM" page's button
	 * opens the item screen for its own question; btnAdicionar is overwritten by each call and
	 * keeps the last button built.
	 */
	private WsLinearLayout getRodape(final String idPesquisa, final String idPesquisaResultado, final PerguntaTO perguntaTO) {

		WsLinearLayout lRodape = new WsLinearLayout(activity);
		lRodape.setOrientation(WsLinearLayout.VERTICAL);
		lRodape.setGravity(Gravity.BOTTOM);

		WsLinearLayout botoes = new WsLinearLayout(activity);
		botoes.setPadding(0, 15, 0, 5);
		botoes.setOrientation(WsLinearLayout.HORIZONTAL);

		btnAdicionar = new WsButton(activity);
		btnAdicionar.setText(AppMessages.get("button.adicionar"));
		btnAdicionar.setCompoundDrawablesWithIntrinsicBounds(activity.getResources().getDrawable(R2.drawable.ic_btn_adicionar), null, null, null);
		btnAdicionar.setOnClickListener(new OnClickListener() {

			@Override
			public void onClickHandler(View view) throws Exception {

				activity.abrirTelaPesquisaItem(idPesquisa, idPesquisaResultado, perguntaTO.getPesquisaPerguntaTO().getPk(), perguntaTO.getPesquisaPerguntaTO().getNumeroPergunta());
			}

		});
		// Weight 50 on the row's only child gives it the full row width.
		botoes.addView(btnAdicionar, new LinearLayout.LayoutParams(FILL_PARENT, WRAP_CONTENT, 50));

		lRodape.addView(botoes);

		return lRodape;

	}

	private void preencherDadosIniciais(DadosIniciaisPesquisaPerguntaTO dados) {
		// Formats the start date with DateUtil and passes it, together with the start hour from
		// the result TO, as arguments to the localized message.
		lblDtInicioValor.setText(AppMessages.get("standard.pesquisa.pergunta.label.inicio.data.hora", DateUtil.dateToString(dados.getPesquisaResultadoTO().getDataInicioEntrevista()),
				dados.getPesquisaResultadoTO().getHoraInicioEntrevista()));

	}

	/**
	 * Built once in the constructor and not null afterwards.
	 */
	public View getRootView() {
		return rootView;
	}

	public ViewFlipper getViewFlipper() {
		return flipper;
	}

}
