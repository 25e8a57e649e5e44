/*
 * Builds in code the filter screen for route registration: a scrolling column of three expandable
 * panels (general information fields, a classification list and an ordering list) above a footer
 * with restore and search buttons. Filter state lives in the RotaCadastroFiltrosSelecionadosTO
 * held in field to. atualizaInformacoes pushes that TO into the widgets, and
 * populaInformacoesTOBuscarCliente reads the widgets back into a new TO that shares the held TO's
 * option lists. Widgets exist only after onCreateView has run initGUI, so methods that touch them
 * need that call first. buscarClientes sends the rebuilt TO to the activity on a background task
 * and calls irParaAba(0) if a DAOException is caught.
 */
package com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.fragments;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsViewTask;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.RotaCadastroActivity;
import com.dorrotec.sim3g.modulo.rota.android.api.rotacadastro.list.RotaCadastroFiltroListView;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltroListTO;
import com.dorrotec.sim3g.modulo.rota.api.rotacadastro.to.RotaCadastroFiltrosSelecionadosTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * View references are kept as fields so atualizaInformacoes, populaInformacoesTOBuscarCliente and
 * the listeners can reach them after initGUI. Every one is null until onCreateView runs.
 */
public class RotaCadastroFiltrosFragment extends Fragment {

	/**
	 * Set from getActivity() in onCreateView. The listeners, getRotaActivity and the background
	 * task all call back into it.
	 */
	private RotaCadastroActivity activity;

	private WsLinearLayout rootView;
	private WsLinearLayout layExpandablesPanel, layInformacoesGerais;
	private WsExpandablePanel panelInformacoesGerais, panelClassificacao, panelOrdenacao;
	private ListView classificacaoList, ordenacaoList;
	private Button btnRestaurarFiltros, btnPesquisar;

	// INFORMACOES GERAIS
	private WsLabel lblColumn01, lblColumn02;
	/**
	 * Each spinner picks a comparison for the numeric field beside it. A selected item id of 0
	 * disables that field in the handlers set up by configureActiosn.
	 */
	private WsSpinner spnAtendidosUltVez, spnCompraramUltVez, spnLimiteCredito;
	private WsEditTextNumerico edtAtendidosUltVez, edtCompraramUltVez, edtLimiteCredito;
	/**
	 * Only rbtSim's checked state is read back, as somentePontoSede. rbtNao is set as its opposite
	 * when a TO is applied.
	 */
	private WsRadioGroup rbgPontoSede;
	private WsRadioButton rbtSim, rbtNao;
	private WsEditTextNumerico edtDistancia;
	/**
	 * Each filter receives its full option list and its selected items through setParams.
	 * Selections are read back with getSelectedItens.
	 */
	private WsMultiChoiceFilter spnUnidadeFederativa, spnCidade, spnTipologia, spnGrupoCliente, spnRegiao;
	private WsEditText edtEndereco;

	/**
	 * Passed as the initial selected key to every setDados call, so no spinner item is preselected
	 * by initGUI.
	 */
	private String idNull = null;

	/**
	 * Pixel values for 18, 16 and 8 dp, computed in onCreateView before initGUI uses them for
	 * padding. The int cast truncates: at density 1.33, 18 dp gives 23.94 and becomes 23 px.
	 */
	private int dpi_18, dpi_16, dpi_8;

	/**
	 * Written by doInBackground and read in onPostExecute of the task in buscarClientes. It is one
	 * shared field, so overlapping searches would overwrite each other's result.
	 */
	private boolean isExceptionBuscarClientes;

	/**
	 * The last TO passed to atualizaInformacoes, or the TO rebuilt from the widgets when defaults
	 * were applied. cloneTO takes its option lists from it, and mergeItens uses its full
	 * classification and ordering lists.
	 */
	private RotaCadastroFiltrosSelecionadosTO to;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// onCreateView has already applied this TO. If it had default values, that first call
		// replaced to with a TO rebuilt from the widgets and marked non-default, so this second
		// pass writes the same values from that TO rather than from the constants.
		atualizaInformacoes(to);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The cast fails with a ClassCastException if the fragment is hosted by any other
		// activity.
		activity = (RotaCadastroActivity) getActivity();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		// Converts dp to pixels by multiplying by the display density; at density 2.0, 18 dp
		// becomes 36 px.
		dpi_18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);

		// Order matters: initGUI creates the widgets, configureActiosn attaches listeners to them,
		// and only then is the TO applied. Item-selected events raised while applying it therefore
		// go through the enable/disable handlers.
		initGUI();
		configureActiosn();
		atualizaInformacoes(to);

		return rootView;
	}

	/**
	 * Builds the whole view tree. General information rows are stacked in layInformacoesGerais,
	 * the three panels are stacked in layExpandablesPanel inside a scroll view, and rootView holds
	 * the scroll view above the footer.
	 */
	private void initGUI() {
		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setOrientation(LinearLayout.VERTICAL);

		// Container para os Expandable panels dos filtros e etc
		layExpandablesPanel = new WsLinearLayout(activity);
		layExpandablesPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layExpandablesPanel.setOrientation(LinearLayout.VERTICAL);

		// Only the panels scroll. The footer added at the end of initGUI stays outside the scroll
		// view.
		NestedScrollView scroll = new NestedScrollView(activity);
		scroll.addView(layExpandablesPanel);
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		scroll.setPadding(0, 0, 0, 0);
		scroll.scrollTo(0, 0);

		// Weight 1 lets the scroll view take all height left after the footer's wrap-content
		// height.
		rootView.addViewMatchWrap(scroll, 1f);

		layInformacoesGerais = new WsLinearLayout(activity);
		layInformacoesGerais.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		layInformacoesGerais.setOrientation(LinearLayout.VERTICAL);
		layInformacoesGerais.setPadding(dpi_18, 0, dpi_18, 0);

		WsLinearLayout layLinha = new WsLinearLayout(activity);
		layLinha.setOrientation(LinearLayout.HORIZONTAL);
		layLinha.setPadding(0, dpi_8, 0, dpi_8);

		WsLinearLayout layEsquerda = new WsLinearLayout(activity);
		layEsquerda.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layDireita = new WsLinearLayout(activity);
		layDireita.setOrientation(LinearLayout.VERTICAL);

		// lblColumn01 and lblColumn02 are reassigned in every row. After initGUI they point only
		// at the last labels created; earlier labels are reachable only through their parent
		// layouts.
		lblColumn01 = new WsLabel(activity, "standard.rota.atendidos.ultima.vez", 1);
		spnAtendidosUltVez = new WsSpinner(activity);
		spnAtendidosUltVez.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		// The options come from getComboMaisDeMenosDe, with no item selected because idNull is
		// null.
		spnAtendidosUltVez.setDados(getComboMaisDeMenosDe(), idNull);

		layEsquerda.addViewWrapWrap(lblColumn01);
		layEsquerda.addViewMatchMatch(spnAtendidosUltVez);

		lblColumn02 = new WsLabel(activity, "standard.rota.dias", 1);
		edtAtendidosUltVez = new WsEditTextNumerico(activity);
		edtAtendidosUltVez.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		edtAtendidosUltVez.setSingleLine(true);
		edtAtendidosUltVez.setMaxLines(1);
		edtAtendidosUltVez.setLines(1);

		layDireita.addViewWrapWrap(lblColumn02);
		layDireita.addViewMatchMatch(edtAtendidosUltVez);

		// The comparison spinner column takes 35 % of the row width and the value column 65 %.
		layLinha.addViewMatchMatch(layEsquerda, 0.35f);
		layLinha.addViewMatchMatch(layDireita, 0.65f);

		layInformacoesGerais.addView(layLinha);

		WsLinearLayout layLinha1 = new WsLinearLayout(activity);
		layLinha1.setOrientation(LinearLayout.HORIZONTAL);
		layLinha1.setPadding(0, dpi_8, 0, dpi_8);

		WsLinearLayout layEsquerda1 = new WsLinearLayout(activity);
		layEsquerda1.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layDireita1 = new WsLinearLayout(activity);
		layDireita1.setOrientation(LinearLayout.VERTICAL);

		lblColumn01 = new WsLabel(activity, "standard.rota.compraram.ultima.vez", 1);
		spnCompraramUltVez = new WsSpinner(activity);
		spnCompraramUltVez.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		spnCompraramUltVez.setDados(getComboMaisDeMenosDe(), idNull);

		layEsquerda1.addViewWrapWrap(lblColumn01);
		layEsquerda1.addViewMatchMatch(spnCompraramUltVez);

		lblColumn02 = new WsLabel(activity, "standard.rota.dias", 1);
		edtCompraramUltVez = new WsEditTextNumerico(activity);
		edtCompraramUltVez.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		edtCompraramUltVez.setSingleLine(true);
		edtCompraramUltVez.setMaxLines(1);
		edtCompraramUltVez.setLines(1);

		layDireita1.addViewWrapWrap(lblColumn02);
		layDireita1.addViewMatchMatch(edtCompraramUltVez);

		layLinha1.addViewMatchMatch(layEsquerda1, 0.35f);
		layLinha1.addViewMatchMatch(layDireita1, 0.65f);

		layInformacoesGerais.addView(layLinha1);

		WsLinearLayout layLinha2 = new WsLinearLayout(activity);
		layLinha2.setOrientation(LinearLayout.HORIZONTAL);
		layLinha2.setPadding(0, dpi_8, 0, dpi_8);

		WsLinearLayout layEsquerda2 = new WsLinearLayout(activity);
		layEsquerda2.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layDireita2 = new WsLinearLayout(activity);
		layDireita2.setOrientation(LinearLayout.VERTICAL);

		lblColumn01 = new WsLabel(activity, "standard.rota.limite.credito", 1);
		spnLimiteCredito = new WsSpinner(activity);
		spnLimiteCredito.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		spnLimiteCredito.setDados(getComboMaiorQueMenorQue(), idNull);

		layEsquerda2.addViewWrapWrap(lblColumn01);
		layEsquerda2.addViewMatchMatch(spnLimiteCredito);

		lblColumn02 = new WsLabel(activity, "standard.rota.cifrao", 1);
		edtLimiteCredito = new WsEditTextNumerico(activity);
		edtLimiteCredito.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
		edtLimiteCredito.setSingleLine(true);
		edtLimiteCredito.setMaxLines(1);
		edtLimiteCredito.setLines(1);

		layDireita2.addViewWrapWrap(lblColumn02);
		layDireita2.addViewMatchMatch(edtLimiteCredito);

		layLinha2.addViewMatchMatch(layEsquerda2, 0.35f);
		layLinha2.addViewMatchMatch(layDireita2, 0.65f);

		layInformacoesGerais.addView(layLinha2);

		// This row is vertical, with the label above the radio group rather than in two columns.
		WsLinearLayout layLinha3 = new WsLinearLayout(activity);
		layLinha3.setOrientation(LinearLayout.VERTICAL);
		layLinha3.setPadding(0, dpi_8, 0, dpi_8);

		lblColumn01 = new WsLabel(activity, "standard.rota.somente.clientes.ponto.sede", 1);
		rbgPontoSede = new WsRadioGroup(activity);
		rbgPontoSede.setOrientation(LinearLayout.HORIZONTAL);

		rbtSim = new WsRadioButton(activity);
		rbtSim.setText("sim");
		rbtSim.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
		// The buttons get explicit ids because a RadioGroup tracks its checked child by id.
		rbtSim.setId(54321);

		rbgPontoSede.addView(rbtSim);
		// Empty layout used as a horizontal spacer between the two radio buttons, padded by
		// calculaPixels(20) on each side.
		WsLinearLayout layEspacamento = new WsLinearLayout(activity);
		layEspacamento.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layEspacamento.setPadding(WsAndroidViewConfiguration.calculaPixels(20), 0, WsAndroidViewConfiguration.calculaPixels(20), 0);
		rbgPontoSede.addView(layEspacamento);

		rbtNao = new WsRadioButton(activity);
		rbtNao.setText("nao");
		rbtNao.setId(12345);
		rbtNao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);

		rbgPontoSede.addView(rbtNao);

		layLinha3.addViewMatchWrap(lblColumn01);
		layLinha3.addViewMatchWrap(rbgPontoSede);

		layInformacoesGerais.addView(layLinha3);

		WsLinearLayout layLinha4 = new WsLinearLayout(activity);
		layLinha4.setOrientation(LinearLayout.VERTICAL);
		layLinha4.setPadding(0, dpi_8, 0, dpi_8);

		lblColumn01 = new WsLabel(activity, "standard.rota.distancia", 1);
		edtDistancia = new WsEditTextNumerico(activity);
		edtDistancia.setSingleLine(true);
		edtDistancia.setMaxLines(1);
		edtDistancia.setLines(1);

		layLinha4.addViewMatchWrap(lblColumn01);
		layLinha4.addViewMatchWrap(edtDistancia);
		layInformacoesGerais.addView(layLinha4);

		WsLinearLayout layLinha5 = new WsLinearLayout(activity);
		layLinha5.setOrientation(LinearLayout.VERTICAL);
		layLinha5.setPadding(0, dpi_8, 0, dpi_8);

		lblColumn01 = new WsLabel(activity, "standard.rota.unidade.federativa", 1);
		// The builder receives a singular and a plural message key for the item description and no
		// activity. The same pattern is used for the other four filters.
		spnUnidadeFederativa = WsMultiChoiceFilter.builder.descricaoItem("standard.rota.unidade.federativa", "standard.rota.unidade.federativa.plural").build();

		layLinha5.addViewMatchWrap(lblColumn01);
		layLinha5.addViewMatchWrap(spnUnidadeFederativa);
		layInformacoesGerais.addView(layLinha5);

		WsLinearLayout layLinha6 = new WsLinearLayout(activity);
		layLinha6.setOrientation(LinearLayout.VERTICAL);
		layLinha6.setPadding(0, dpi_8, 0, dpi_8);

		lblColumn01 = new WsLabel(activity, "standard.rota.cidade", 1);
		spnCidade = WsMultiChoiceFilter.builder.descricaoItem("standard.rota.cidade", "standard.rota.cidade.plural").build();

		layLinha6.addViewMatchWrap(lblColumn01);
		layLinha6.addViewMatchWrap(spnCidade);
		layInformacoesGerais.addView(layLinha6);

		WsLinearLayout layLinha7 = new WsLinearLayout(activity);
		layLinha7.setOrientation(LinearLayout.VERTICAL);
		layLinha7.setPadding(0, dpi_8, 0, dpi_8);

		lblColumn01 = new WsLabel(activity, "standard.rota.tipologia", 1);
		spnTipologia = WsMultiChoiceFilter.builder.descricaoItem("standard.rota.tipologia", "standard.rota.tipologia.plural").build();

		layLinha7.addViewMatchWrap(lblColumn01);
		layLinha7.addViewMatchWrap(spnTipologia);
		layInformacoesGerais.addView(layLinha7);

		WsLinearLayout layLinha8 = new WsLinearLayout(activity);
		layLinha8.setOrientation(LinearLayout.VERTICAL);
		layLinha8.setPadding(0, dpi_8, 0, dpi_8);

		// Free-text address. populaInformacoesTOBuscarCliente reads it with getText().toString().
		lblColumn01 = new WsLabel(activity, "standard.rota.endereco", 1);
		edtEndereco = new WsEditText(activity);

		layLinha8.addViewMatchWrap(lblColumn01);
		layLinha8.addViewMatchWrap(edtEndereco);
		layInformacoesGerais.addView(layLinha8);

		WsLinearLayout layLinha9 = new WsLinearLayout(activity);
		layLinha9.setOrientation(LinearLayout.VERTICAL);
		layLinha9.setPadding(0, dpi_8, 0, dpi_8);

		lblColumn01 = new WsLabel(activity, "standard.rota.grupo.cliente", 1);
		spnGrupoCliente = WsMultiChoiceFilter.builder.descricaoItem("standard.rota.grupo.cliente", "standard.rota.grupo.cliente.plural").build();

		layLinha9.addViewMatchWrap(lblColumn01);
		layLinha9.addViewMatchWrap(spnGrupoCliente);
		layInformacoesGerais.addView(layLinha9);

		WsLinearLayout layLinha10 = new WsLinearLayout(activity);
		layLinha10.setOrientation(LinearLayout.VERTICAL);
		layLinha10.setPadding(0, dpi_8, 0, dpi_8);

		lblColumn01 = new WsLabel(activity, "standard.rota.regiao", 1);
		spnRegiao = WsMultiChoiceFilter.builder.descricaoItem("standard.rota.regiao", "standard.rota.regiao.plural").build();

		layLinha10.addViewMatchWrap(lblColumn01);
		layLinha10.addViewMatchWrap(spnRegiao);
		layInformacoesGerais.addView(layLinha10);

		// CARD INFORMACOES GERAIS

		panelInformacoesGerais = new WsExpandablePanel(activity, null, "standard.rota.informacoes.gerais", layInformacoesGerais,
				Color.argb(255, 0, 121, 107), true);
		panelInformacoesGerais.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		panelInformacoesGerais.setOrientation(LinearLayout.VERTICAL);
		panelInformacoesGerais.setCollapsedHeight(0);
		panelInformacoesGerais.setClickable(true);

		layExpandablesPanel.addViewMatchWrap(panelInformacoesGerais);

		// FIM DO CARD INFORMACOES GERAIS

		// CARD CLASSIFICACAO

		classificacaoList = new RotaCadastroFiltroListView(activity, new ArrayList<RotaCadastroFiltroListTO>(0));
		classificacaoList.setClickable(true);
		classificacaoList.setPadding(0, 0, dpi_18, 0);

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.addView(classificacaoList);

		panelClassificacao = new WsExpandablePanel(activity, null, "standard.rota.classificacao", lay, Color.argb(255, 0, 121, 107), false);
		panelClassificacao.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		panelClassificacao.setOrientation(LinearLayout.VERTICAL);
		panelClassificacao.setCollapsedHeight(0);
		panelClassificacao.setClickable(true);

		layExpandablesPanel.addViewMatchWrap(panelClassificacao);

		// FIM DO CARD CLASSIFICACAO

		// CARD ORDENACAO

		ordenacaoList = new RotaCadastroFiltroListView(activity, new ArrayList<RotaCadastroFiltroListTO>(0));
		ordenacaoList.setClickable(true);
		ordenacaoList.setPadding(0, 0, dpi_18, 0);

		// Unlike the classification wrapper, this is a plain LinearLayout with the screen
		// background color set.
		LinearLayout lay1 = new LinearLayout(activity);
		lay1.setOrientation(LinearLayout.VERTICAL);
		lay1.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		lay1.addView(ordenacaoList);

		panelOrdenacao = new WsExpandablePanel(activity, null, "standard.rota.ordenacao", lay1, Color.argb(255, 0, 121, 107), false);
		panelOrdenacao.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		panelOrdenacao.setOrientation(LinearLayout.VERTICAL);
		panelOrdenacao.setCollapsedHeight(0);

		layExpandablesPanel.addViewMatchWrap(panelOrdenacao);

		// FIM DO CARD ORDENAÇÃO

		WsLinearLayout layRodape = new WsLinearLayout(activity);
		layRodape.setOrientation(LinearLayout.HORIZONTAL);
		layRodape.setGravity(Gravity.BOTTOM);

		WsLinearLayout layRestaurarFiltros = new WsLinearLayout(activity);
		// Inflated with a null parent; the layout params come from addViewMatchWrap on the
		// container.
		btnRestaurarFiltros = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialdanger, null);
		btnRestaurarFiltros.setTypeface(null, Typeface.NORMAL);
		btnRestaurarFiltros.setGravity(Gravity.CENTER);
		// toUpperCase() uses the device's default locale.
		btnRestaurarFiltros.setText(AppMessages.get("standard.rota.restaurar.filtros").toUpperCase());

		layRestaurarFiltros.addViewMatchWrap(btnRestaurarFiltros);
		layRestaurarFiltros.setPadding(dpi_8, 0, dpi_16, 0);

		WsLinearLayout layPesquisar = new WsLinearLayout(activity);
		btnPesquisar = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnPesquisar.setTypeface(null, Typeface.NORMAL);
		btnPesquisar.setGravity(Gravity.CENTER);
		btnPesquisar.setText(AppMessages.get("pesquisar").toUpperCase());

		layPesquisar.addViewMatchWrap(btnPesquisar);
		layPesquisar.setPadding(dpi_16, 0, dpi_8, 0);

		layRodape.addViewMatchWrap(layRestaurarFiltros, 0.5f);
		layRodape.addViewMatchWrap(layPesquisar, 0.5f);

		rootView.addViewMatchWrap(layRodape);
	}

	/**
	 * Two options with ids 1 and 2. These ids become the values stored in the TO, and
	 * atualizaInformacoes selects them again by their string form, such as "2". A stored id of 0
	 * is mapped to no selection.
	 */
	public List<ComboTO> getComboMaisDeMenosDe() {
		ComboTO comboTOMais = new ComboTO(1l, AppMessages.get("standard.rota.mais.de"));
		ComboTO comboTOMenos = new ComboTO(2l, AppMessages.get("standard.rota.menos.de"));

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(comboTOMais);
		retorno.add(comboTOMenos);

		return ModelUtil.configureComboToList(retorno, false, true);
	}

	/**
	 * Same two ids as getComboMaisDeMenosDe, but with the greater-than and less-than labels used
	 * for the credit limit.
	 */
	public List<ComboTO> getComboMaiorQueMenorQue() {
		ComboTO comboTOMais = new ComboTO(1l, AppMessages.get("standard.rota.maior.que"));
		ComboTO comboTOMenos = new ComboTO(2l, AppMessages.get("standard.rota.menor.que"));

		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(comboTOMais);
		retorno.add(comboTOMenos);

		return ModelUtil.configureComboToList(retorno, false, true);
	}

	/**
	 * The TO is stored even when the view does not exist yet. The non-null check on
	 * spnAtendidosUltVez stands in for "widgets created", so a call before onCreateView only
	 * records the TO.
	 */
	public void atualizaInformacoes(RotaCadastroFiltrosSelecionadosTO to) {
		atualizaTO(to);

		// A null TO counts as non-default and leaves the widgets untouched.
		boolean defaultParams = to != null && to.isDefaultValues();

		if (to != null && spnAtendidosUltVez != null) {
			long idAtendidosUltimaVez = to.getIdSpnAtendidosUltimaVez();
			// A stored 0 means no comparison and becomes a null key; for example, 1 becomes the
			// key "1".
			spnAtendidosUltVez.selectItemByChave(idAtendidosUltimaVez != 0l ? Long.toString(idAtendidosUltimaVez) : null);

			long idCompraramUltimaVez = to.getIdSpnCompraramUltimaVez();
			spnCompraramUltVez.selectItemByChave(idCompraramUltimaVez != 0l ? Long.toString(idCompraramUltimaVez) : null);

			long idLimiteCredito = to.getIdSpnLimiteCredito();
			spnLimiteCredito.selectItemByChave(idLimiteCredito != 0l ? Long.toString(idLimiteCredito) : null);

			// In default mode the class constants win over any stored value. Otherwise a null
			// value clears the field instead of leaving old text behind.
			if (defaultParams) {
				edtAtendidosUltVez.setValue(RotaCadastroFiltrosSelecionadosTO.valorInicialAtUltVez);
			} else if (to.getAtendidosUltimaVez() != null) {
				edtAtendidosUltVez.setValue(to.getAtendidosUltimaVez());
			} else {
				edtAtendidosUltVez.setText("");
			}
			if (defaultParams) {
				edtCompraramUltVez.setValue(RotaCadastroFiltrosSelecionadosTO.valorInicialCompUltVez);
			} else if (to.getCompraramUltimaVez() != null) {
				edtCompraramUltVez.setValue(to.getCompraramUltimaVez());
			} else {
				edtCompraramUltVez.setText("");
			}
			if (defaultParams) {
				edtLimiteCredito.setValue(RotaCadastroFiltrosSelecionadosTO.valorInicialLimCred);
			} else if (to.getLimiteCredito() != null) {
				edtLimiteCredito.setValue(to.getLimiteCredito());
			} else {
				edtLimiteCredito.setText("");
			}

			// Both buttons are set explicitly, so the group always ends with exactly one of them
			// checked.
			rbtNao.setChecked(!to.isSomentePontoSede());
			rbtSim.setChecked(to.isSomentePontoSede());

			if (defaultParams) {
				edtDistancia.setValue(RotaCadastroFiltrosSelecionadosTO.valorInicialDistancia);
			} else if (to.getDistancia() != null) {
				edtDistancia.setValue(to.getDistancia());
			} else {
				edtDistancia.setText("");
			}

			spnUnidadeFederativa.setParams(to.getUnidadeFederativaList(), to.getUnidadeFederativaSelecionadosList());
			spnCidade.setParams(to.getCidadeList(), to.getCidadeSelecionadosList());
			spnTipologia.setParams(to.getTipologiaList(), to.getTipologiaSelecionadosList());
			edtEndereco.setText(to.getEndereco());
			spnGrupoCliente.setParams(to.getGrupoClienteList(), to.getGrupoClienteSelecionadosList());
			spnRegiao.setParams(to.getRegiaoList(), to.getRegiaoSelecionadosList());

			// These calls only mark which list items are selected. The list contents come from
			// atualizaClassificacao and atualizaOrdenacao.
			atualizaSelecionadosClassificacao(to.getClassificacaoList());
			atualizaSelecionadosOrdenacao(to.getOrdenacaoList());
		}

		// Once the defaults are on screen, to is rebuilt from the widgets with defaultValues
		// false. Later reads then see concrete values, and the constants are not applied again.
		if (defaultParams && spnAtendidosUltVez != null) {
			this.to = populaInformacoesTOBuscarCliente();
		}
	}

	/**
	 * Stores the reference as given, with no copy, so later changes to that object are visible
	 * here.
	 */
	private void atualizaTO(RotaCadastroFiltrosSelecionadosTO to) {
		this.to = to;
	}

	/**
	 * Passes the TO's list to the view so it can mark which items are selected. Used for both the
	 * classification and the ordering lists.
	 */
	private void atualizaSelecionadosClassificacao(List<RotaCadastroFiltroListTO> classificacaoList) {
		((RotaCadastroFiltroListView) this.classificacaoList).atualizarItensSelecionados(classificacaoList);
	}

	private void atualizaSelecionadosOrdenacao(List<RotaCadastroFiltroListTO> classificacaoList) {
		((RotaCadastroFiltroListView) this.ordenacaoList).atualizarItensSelecionados(classificacaoList);
	}

	/**
	 * Wires the widget callbacks to the activity and to the enable/disable logic. Must run after
	 * initGUI because every widget it touches is created there.
	 */
	public void configureActiosn() {
		spnUnidadeFederativa.setOnValueChangedListener(new MultiChoiceFilterOnValueChangedListener() {
			@Override
			public void onValueChangedHandler(View component, List<ComboTO> list, List<ComboTO> selected) throws Exception {
				// Passes the currently selected states to the activity on every change of the
				// state filter.
				activity.alterarUnidadeFederativa(spnUnidadeFederativa.getSelectedItens());
			}
		});

		btnRestaurarFiltros.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				activity.restaurarFiltros();
			}
		});

		btnPesquisar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View v) throws Exception {
				// The search button only switches the activity to tab 1. It does not call
				// buscarClientes itself.
				activity.irParaAba(1);
			}
		});

		spnAtendidosUltVez.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// Enables the days field only when the selected item's id is nonzero, so a "no
				// comparison" entry disables it.
				edtAtendidosUltVez.setEnabled(spnAtendidosUltVez.getSelectedItem().getIdLong() != 0);
			}
		});

		spnCompraramUltVez.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				edtCompraramUltVez.setEnabled(spnCompraramUltVez.getSelectedItem().getIdLong() != 0);
			}
		});

		spnLimiteCredito.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {
			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				edtLimiteCredito.setEnabled(spnLimiteCredito.getSelectedItem().getIdLong() != 0);
			}
		});

	}

	/**
	 * Replaces the city options with the one-argument setParams, which takes no selected list.
	 */
	public void atualizaCidadeList(List<ComboTO> cidadeList) {
		spnCidade.setParams(cidadeList);
	}

	/**
	 * Replaces the list's data, unlike atualizaSelecionadosClassificacao, which only marks
	 * selected items. The call is ignored before the view exists.
	 */
	public void atualizaClassificacao(List<RotaCadastroFiltroListTO> list) {
		if (classificacaoList != null) {
			((RotaCadastroFiltroListView) classificacaoList).atualizaDados(list);
		}
	}

	public void atualizaOrdenacao(List<RotaCadastroFiltroListTO> list) {
		if (ordenacaoList != null) {
			((RotaCadastroFiltroListView) ordenacaoList).atualizaDados(list);
		}
	}

	/**
	 * doInBackground rebuilds the TO from the widgets and hands it to pesquisarAbaFiltro.
	 * onPostExecute chooses what to do next from isExceptionBuscarClientes.
	 */
	public void buscarClientes() {
		new WsViewTask(activity) {
			@Override
			protected Void doInBackground(Void... params) {
				try {

					RotaCadastroFiltrosSelecionadosTO to = populaInformacoesTOBuscarCliente();
					getRotaActivity().pesquisarAbaFiltro(to);

					isExceptionBuscarClientes = false;
				} catch (DAOException e) {
					// Only a DAOException is caught here; it sets the flag and is passed to
					// AndroidExceptionHandler.
					isExceptionBuscarClientes = true;
					AndroidExceptionHandler.handle(e);
				}
				return null;
			}

			@Override
			public void onPostExecute(Void result) {
				// On failure, super.onPostExecute runs first and the activity then returns to tab
				// 0. On success, the filtered clients are refreshed before super.onPostExecute.
				if (isExceptionBuscarClientes) {
					super.onPostExecute(result);
					((RotaCadastroActivity) activity).irParaAba(0);
				} else {
					getRotaActivity().atualizarClientesFiltrados();
					super.onPostExecute(result);
				}
			}
		};
	}

	/**
	 * Requires both the view and a non-null to, because cloneTO and the two merges dereference to.
	 * Each call returns a new TO; the held one is not replaced here.
	 */
	public RotaCadastroFiltrosSelecionadosTO populaInformacoesTOBuscarCliente() {
		RotaCadastroFiltrosSelecionadosTO to = cloneTO();

		to.setIdSpnAtendidosUltimaVez(spnAtendidosUltVez.getSelectedItemId());
		to.setAtendidosUltimaVez(edtAtendidosUltVez.getValue());
		to.setIdSpnCompraramUltimaVez(spnCompraramUltVez.getSelectedItemId());
		to.setCompraramUltimaVez(edtCompraramUltVez.getValue());
		to.setIdSpnLimiteCredito(spnLimiteCredito.getSelectedItemId());
		to.setLimiteCredito(edtLimiteCredito.getValue());
		to.setSomentePontoSede(rbtSim.isChecked());
		to.setDistancia(edtDistancia.getValue());

		to.setUnidadeFederativaSelecionadosList(spnUnidadeFederativa.getSelectedItens());
		to.setCidadeSelecionadosList(spnCidade.getSelectedItens());
		to.setTipologiaSelecionadosList(spnTipologia.getSelectedItens());
		to.setEndereco(edtEndereco.getText().toString());
		to.setGrupoClienteSelecionadosList(spnGrupoCliente.getSelectedItens());
		to.setRegiaoSelecionadosList(spnRegiao.getSelectedItens());

		// The result keeps every item of the held TO's full list, with the items selected in the
		// view marked checked.
		to.setClassificacaoList(mergeItens(((RotaCadastroFiltroListView) classificacaoList).getSelectedItensList(), this.to.getClassificacaoList()));
		to.setOrdenacaoList(mergeItens(((RotaCadastroFiltroListView) ordenacaoList).getSelectedItensList(), this.to.getOrdenacaoList()));

		// Marks the result as user-chosen, so atualizaInformacoes will apply its values instead of
		// the initial constants.
		to.setDefaultValues(false);

		return to;
	}

	/**
	 * Returns every item of the full list in its original order, setting checked on those whose id
	 * is in the selected set. Items are changed in place and never unchecked. Example: selected
	 * ids {3}, full list [1, 3, 5] gives [1, 3, 5] with 3 checked; if 1 was already checked, it
	 * stays checked.
	 */
	private List<RotaCadastroFiltroListTO> mergeItens(List<RotaCadastroFiltroListTO> selectedItensList, List<RotaCadastroFiltroListTO> classificacaoList) {
		List<RotaCadastroFiltroListTO> retorno = new ArrayList<RotaCadastroFiltroListTO>();

		Set<Long> idsSelecionados = new HashSet<Long>();
		for (RotaCadastroFiltroListTO rotaCadastroFiltroListTO : selectedItensList) {
			idsSelecionados.add(rotaCadastroFiltroListTO.getId());
		}

		for (RotaCadastroFiltroListTO rotaCadastroFiltroListTO : classificacaoList) {
			if (idsSelecionados.contains(rotaCadastroFiltroListTO.getId())) {
				rotaCadastroFiltroListTO.setChecked(true);
			}
			retorno.add(rotaCadastroFiltroListTO);
		}

		return retorno;
	}

	/**
	 * Copies only the five option-list references from to. The caller fills every other field, and
	 * the lists remain shared with the held TO.
	 */
	private RotaCadastroFiltrosSelecionadosTO cloneTO() {
		RotaCadastroFiltrosSelecionadosTO retorno = new RotaCadastroFiltrosSelecionadosTO();

		retorno.setUnidadeFederativaList(to.getUnidadeFederativaList());
		retorno.setCidadeList(to.getCidadeList());
		retorno.setTipologiaList(to.getTipologiaList());
		retorno.setGrupoClienteList(to.getGrupoClienteList());
		retorno.setRegiaoList(to.getRegiaoList());

		return retorno;

	}

	/**
	 * Lets the background task in buscarClientes reach the hosting activity.
	 */
	public RotaCadastroActivity getRotaActivity() {
		return activity;
	}

	/**
	 * Each of these getters reads the spinner directly, not the TO, so it reflects the current
	 * on-screen selection.
	 */
	public long getIdSpnAtendidosUltimaVez() {
		return spnAtendidosUltVez.getSelectedItemId();
	}

	public long getIdSpnCompraramUltimaVez() {
		return spnCompraramUltVez.getSelectedItemId();
	}

	public long getIdSpnLimiteCredito() {
		return spnLimiteCredito.getSelectedItemId();
	}

	/**
	 * Hides the soft keyboard once per text field, using that field's window token and flags 0.
	 * Calling this before onCreateView throws, because the fields are still null.
	 */
	public void escondeTeclado() {
		((InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtAtendidosUltVez.getWindowToken(), 0);
		((InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtCompraramUltVez.getWindowToken(), 0);
		((InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtDistancia.getWindowToken(), 0);
		((InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtLimiteCredito.getWindowToken(), 0);
		((InputMethodManager) this.activity.getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(edtEndereco.getWindowToken(), 0);
	}

}
