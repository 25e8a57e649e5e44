/*
 * Builds, in code, an advanced client-filter form for ClienteListV2Activity and turns its inputs
 * into a FiltrosListagemClientesTO. The constructor must run initGUI before configureActions,
 * because the listeners are attached to widgets that initGUI creates. It then runs
 * atualizaInformacoes, which copies the `to` field into the widgets. The form is a scrolling
 * column of three expandable panels: general information (comparison spinners paired with numeric
 * fields, plus multi-choice filters), a classification list and an ordering list.
 * getDadosSelecionados reads the comparison rows back into a new TO,
 * atualizaInformacoesFiltrosFragment goes the other way, and federative-unit changes are forwarded
 * to the activity.
 */
package com.dorrotec.sim3g.modulo.parceiro.android.api.v2.search;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.graphics.Color;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.AdapterOnItemSelectedListener;
import com.dorrotec.android.view.listener.MultiChoiceFilterOnValueChangedListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsEditTextNumerico;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.parceiro.android.api.v2.activity.ClienteListV2Activity;
import com.dorrotec.sim3g.modulo.parceiro.api.to.FiltrosListagemClientesTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SelecionaClienteNovoSearchAvancadoListTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Keeps the widgets as fields so that the read-back, refresh and listener code outside initGUI can
 * reach them after construction; the class is not itself a View, and callers place getRootView in
 * their own layout.
 */
@SuppressWarnings({ "WeakerAccess", "unused" })
public class SelecionaClienteNovoSearchAvancadoDialogFrame {

	// Layouts
	private WsLinearLayout					rootView;
	// Vertical column inside the scroll view that stacks the three expandable panels in order:
	// general information, classification, ordering.
	private WsLinearLayout					layExpandablesPanel;

	// Content of the general information panel; every filter row built in initGUI is appended
	// here, padded 16dp left and right.
	private WsLinearLayout					layInformacoesGerais;

	private WsExpandablePanel				panelClassificacao;
	private WsExpandablePanel				panelOrdenacao;
	private WsExpandablePanel				panelInformacoesGerais;

	// Labels
	private WsLabel							lblColumn01;
	// Both label fields are reassigned for every row built in initGUI, so after construction
	// lblColumn01 points to the region label and lblColumn02 to the currency label; the earlier
	// labels stay on screen only because their rows hold them.
	private WsLabel							lblColumn02;

	// Spinners
	private WsSpinner						spnAtendidosUltVez;
	// Each comparison spinner is paired with the numeric field to its right and filled from
	// getComboMaisDeMenosDe or getComboMaiorQueMenorQue; its listener in configureActions enables
	// or disables that field.
	private WsSpinner						spnCompraramUltVez;
	private WsSpinner						spnLimiteCredito;
	// Multi-choice filters are built through WsMultiChoiceFilter.builder with a singular and a
	// plural message key, and unlike the WsSpinner fields they are not given the activity when
	// created.
	private WsMultiChoiceFilter				spnTipologia;
	private WsMultiChoiceFilter				spnCidade;
	private WsMultiChoiceFilter				spnRegiao;
	private WsMultiChoiceFilter				spnProfissional;
	private WsMultiChoiceFilter				spnUnidadeFederativa;
	private WsMultiChoiceFilter				spnGrupoCliente;

	// Radios
	private WsRadioGroup					rbgPontoSede;
	// Radio buttons for the head-office question; each gets a fixed id so the group can tell which
	// one is checked.
	private WsRadioButton					rbtSim;
	private WsRadioButton					rbtNao;

	// Lists
	private ListView						classificacaoList;
	// Declared as ListView but always created as SelecionaClienteNovoSearchAvancadoListView in
	// initGUI, which the private atualizaSelecionados methods rely on when they cast.
	private ListView						ordenacaoList;

	// EditTexts
	private WsEditTextNumerico				edtAtendidosUltVez;
	// Day counts and credit value are read back by getDadosSelecionados through getValue and
	// refilled by atualizaInformacoesFiltrosFragment.
	private WsEditTextNumerico				edtCompraramUltVez;
	private WsEditTextNumerico				edtLimiteCredito;

	private WsEditText						edtEndereco;

	// Distância
	private WsEditTextNumerico				edtDistancia;

	// Filter state pushed into the widgets by atualizaInformacoes; when it is null that refresh
	// returns without touching the form.
	private FiltrosListagemClientesTO		to;

	// Passed as the selected id when filling the comparison spinners, so they start with no
	// preselected key.
	private String							idNull	= null;

	private ClienteListV2Activity					activity;

	// Pixel sizes for 8, 16 and 18 density-independent pixels, computed once in initGUI and used
	// for paddings.
	private int								dpi_8, dpi_16, dpi_18;

	// Order matters: configureActions dereferences widgets created by initGUI, so swapping the
	// calls would throw NullPointerException, and atualizaInformacoes runs last so its spinner
	// selections happen after the listeners exist.
	public SelecionaClienteNovoSearchAvancadoDialogFrame(ClienteListV2Activity activity) {
		this.activity = activity;

		this.initGUI();

		this.configureActions();

		this.atualizaInformacoes();
	}

	/**
	 * Inicializa and prepare os components and their visual properties
	 */
	private void initGUI() {

		// applyDimension multiplies by the screen density and the int cast truncates; on a 1.5
		// density screen 8, 16 and 18 dp become 12, 24 and 27 pixels.
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		this.dpi_8 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, dm);
		this.dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		this.dpi_18 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, dm);

		this.rootView = new WsLinearLayout(activity);
		this.rootView.setLayoutParams(WsParamsUtils.MATCH_MATCH);
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		this.layExpandablesPanel = new WsLinearLayout(activity);
		this.layExpandablesPanel.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
		this.layExpandablesPanel.setOrientation(LinearLayout.VERTICAL);

		// The panels sit in a NestedScrollView so the form can scroll when expanded panels exceed
		// the screen height; clipToPadding false lets content draw into the padding area.
		NestedScrollView scroll = new NestedScrollView(activity);
		scroll.addView(this.layExpandablesPanel);
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		this.rootView.addViewMatchWrap(scroll, 1);

		this.layInformacoesGerais = new WsLinearLayout(activity);
		this.layInformacoesGerais.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT));
		this.layInformacoesGerais.setOrientation(LinearLayout.VERTICAL);
		this.layInformacoesGerais.setPadding(this.dpi_16, 0, this.dpi_16, 0);
		{
			WsLinearLayout layLinha;
			WsLinearLayout layEsquerda;
			WsLinearLayout layDireita;
			{
				// Each comparison row is a horizontal line with a vertical left column for the
				// spinner and a vertical right column for the numeric field, padded 8dp above and
				// below.
				layLinha = new WsLinearLayout(activity);
				layLinha.setOrientation(LinearLayout.HORIZONTAL);
				layLinha.setPadding(0, this.dpi_8, 0, this.dpi_8);

				layEsquerda = new WsLinearLayout(activity);
				layEsquerda.setOrientation(LinearLayout.VERTICAL);

				layDireita = new WsLinearLayout(activity);
				layDireita.setOrientation(LinearLayout.VERTICAL);

			}

			{

				this.lblColumn01 = new WsLabel(activity, "standard.cliente.atendidos.ultima.vez", 1);
				this.spnAtendidosUltVez = new WsSpinner(activity);
				this.spnAtendidosUltVez.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1));
				// The spinner offers the more-than and less-than options with no item preselected.
				this.spnAtendidosUltVez.setDados(this.getComboMaisDeMenosDe(), this.idNull);
				layEsquerda.addViewWrapWrap(this.lblColumn01);
				layEsquerda.addViewMatchMatch(this.spnAtendidosUltVez);

				this.lblColumn02 = new WsLabel(activity, "standard.cliente.dias", 1);
				this.edtAtendidosUltVez = new WsEditTextNumerico(activity);
				this.edtAtendidosUltVez.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1));
				this.edtAtendidosUltVez.setSingleLine(true);
				this.edtAtendidosUltVez.setMaxLines(1);
				this.edtAtendidosUltVez.setLines(1);
				layDireita.addViewWrapWrap(this.lblColumn02);
				layDireita.addViewMatchMatch(this.edtAtendidosUltVez);

				// Weights split the row width 35 to 65; on a 1000 pixel row the spinner column
				// gets 350 pixels and the field column 650.
				layLinha.addViewMatchMatch(layEsquerda, .35f);
				layLinha.addViewMatchMatch(layDireita, .65f);
				this.layInformacoesGerais.addView(layLinha);
			}

		}

		// The next two rows repeat the first row's structure for last-purchase days and credit
		// limit; only the message keys, the combo source and the target fields differ.
		WsLinearLayout layLinha1;
		WsLinearLayout layEsquerda1;
		WsLinearLayout layDireita1;
		{
			layLinha1 = new WsLinearLayout(activity);
			layLinha1.setOrientation(LinearLayout.HORIZONTAL);
			layLinha1.setPadding(0, this.dpi_8, 0, this.dpi_8);

			layEsquerda1 = new WsLinearLayout(activity);
			layEsquerda1.setOrientation(LinearLayout.VERTICAL);

			layDireita1 = new WsLinearLayout(activity);
			layDireita1.setOrientation(LinearLayout.VERTICAL);

		}

		{

			this.lblColumn01 = new WsLabel(activity, "standard.cliente.compraram.ultima.vez", 1);
			this.spnCompraramUltVez = new WsSpinner(activity);
			this.spnCompraramUltVez.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1));
			this.spnCompraramUltVez.setDados(this.getComboMaisDeMenosDe(), this.idNull);
			layEsquerda1.addViewWrapWrap(this.lblColumn01);
			layEsquerda1.addViewMatchMatch(this.spnCompraramUltVez);

			this.lblColumn02 = new WsLabel(activity, "standard.cliente.dias", 1);
			this.edtCompraramUltVez = new WsEditTextNumerico(activity);
			this.edtCompraramUltVez.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1));
			this.edtCompraramUltVez.setSingleLine(true);
			this.edtCompraramUltVez.setMaxLines(1);
			this.edtCompraramUltVez.setLines(1);
			layDireita1.addViewWrapWrap(this.lblColumn02);
			layDireita1.addViewMatchMatch(this.edtCompraramUltVez);
			layLinha1.addViewMatchMatch(layEsquerda1, .35f);
			layLinha1.addViewMatchMatch(layDireita1, .65f);
			this.layInformacoesGerais.addView(layLinha1);
		}

		WsLinearLayout layLinha2;
		WsLinearLayout layEsquerda2;
		WsLinearLayout layDireita2;
		{
			layLinha2 = new WsLinearLayout(activity);
			layLinha2.setOrientation(LinearLayout.HORIZONTAL);
			layLinha2.setPadding(0, this.dpi_8, 0, this.dpi_8);

			layEsquerda2 = new WsLinearLayout(activity);
			layEsquerda2.setOrientation(LinearLayout.VERTICAL);

			layDireita2 = new WsLinearLayout(activity);
			layDireita2.setOrientation(LinearLayout.VERTICAL);

		}

		{
			this.lblColumn01 = new WsLabel(activity, "standard.cliente.limite.credito", 1);
			this.spnLimiteCredito = new WsSpinner(activity);
			this.spnLimiteCredito.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1));
			// Credit limit uses the greater-than and less-than combo instead of more-than and
			// less-than, and its field label is the currency key.
			this.spnLimiteCredito.setDados(this.getComboMaiorQueMenorQue(), this.idNull);
			layEsquerda2.addViewWrapWrap(this.lblColumn01);
			layEsquerda2.addViewMatchMatch(this.spnLimiteCredito);

			this.lblColumn02 = new WsLabel(activity, "standard.cliente.cifrao", 1);
			this.edtLimiteCredito = new WsEditTextNumerico(activity);
			this.edtLimiteCredito.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, 1));
			this.edtLimiteCredito.setSingleLine(true);
			this.edtLimiteCredito.setMaxLines(1);
			this.edtLimiteCredito.setLines(1);
			layDireita2.addViewWrapWrap(this.lblColumn02);
			layDireita2.addViewMatchMatch(this.edtLimiteCredito);
			layLinha2.addViewMatchMatch(layEsquerda2, .35f);
			layLinha2.addViewMatchMatch(layDireita2, .65f);
			this.layInformacoesGerais.addView(layLinha2);
		}

		// Ponto de Sede
		WsLinearLayout layLinha3;
		{
			// The head-office row stacks its label above a horizontal radio group.
			layLinha3 = new WsLinearLayout(activity);
			layLinha3.setOrientation(LinearLayout.VERTICAL);
			layLinha3.setPadding(0, this.dpi_8, 0, this.dpi_8);
			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.somente.clientes.ponto.sede", 1);
				this.rbgPontoSede = new WsRadioGroup(activity);
				this.rbgPontoSede.setOrientation(LinearLayout.HORIZONTAL);
				this.rbtSim = new WsRadioButton(activity);
				this.rbtSim.setText("sim");
				this.rbtSim.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
				// RadioGroup tracks the checked child by view id, so the two buttons need distinct
				// ids; neither button is checked here.
				this.rbtSim.setId(54321);
				this.rbgPontoSede.addView(this.rbtSim);

				WsLinearLayout layEspacamento;
				{
					// A padded empty layout between the buttons spaces them apart by the pixels
					// calculaPixels returns for 20, on each side.
					layEspacamento = new WsLinearLayout(activity);
					layEspacamento.setLayoutParams(new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT));
					layEspacamento.setPadding(WsAndroidViewConfiguration.calculaPixels(20), 0, WsAndroidViewConfiguration.calculaPixels(20), 0);

				}

				this.rbgPontoSede.addView(layEspacamento);
				this.rbtNao = new WsRadioButton(activity);
				this.rbtNao.setText("nao");
				this.rbtNao.setId(12345);
				this.rbtNao.setTextColor(WsAndroidViewConfiguration.COR_LABEL);
				this.rbgPontoSede.addView(this.rbtNao);
				layLinha3.addViewMatchWrap(this.lblColumn01);
				layLinha3.addViewMatchWrap(this.rbgPontoSede);

				this.layInformacoesGerais.addView(layLinha3);

			}
		}

		WsLinearLayout layLinha4;
		{
			layLinha4 = new WsLinearLayout(activity);
			layLinha4.setOrientation(LinearLayout.VERTICAL);
			layLinha4.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				// Distance, address and the multi-choice filters are each one label over one input
				// in a vertical row; getDadosSelecionados does not read their values.
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.distancia", 1);
				this.edtDistancia = new WsEditTextNumerico(activity);
				this.edtDistancia.setSingleLine(true);
				this.edtDistancia.setMaxLines(1);
				this.edtDistancia.setLines(1);
				layLinha4.addViewMatchWrap(this.lblColumn01);
				layLinha4.addViewMatchWrap(this.edtDistancia);
				this.layInformacoesGerais.addView(layLinha4);
			}

		}

		WsLinearLayout layLinha5;
		{
			layLinha5 = new WsLinearLayout(activity);
			layLinha5.setOrientation(LinearLayout.VERTICAL);
			layLinha5.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.unidade.federativa", 1);
				// Federative unit is the only multi-choice filter given a change listener, in
				// configureActions.
				this.spnUnidadeFederativa = WsMultiChoiceFilter.builder.descricaoItem("standard.cliente.unidade.federativa",
						"standard.cliente.unidade.federativa.plural").build();
				layLinha5.addViewMatchWrap(this.lblColumn01);
				layLinha5.addViewMatchWrap(this.spnUnidadeFederativa);
				this.layInformacoesGerais.addView(layLinha5);
			}

		}

		WsLinearLayout layLinha6;
		{
			layLinha6 = new WsLinearLayout(activity);
			layLinha6.setOrientation(LinearLayout.VERTICAL);
			layLinha6.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.cidade", 1);
				// City options are supplied later through atualizaCidadeList.
				this.spnCidade = WsMultiChoiceFilter.builder.descricaoItem("standard.cliente.cidade", "standard.cliente.cidade.plural").build();
				layLinha6.addViewMatchWrap(this.lblColumn01);
				layLinha6.addViewMatchWrap(this.spnCidade);
				this.layInformacoesGerais.addView(layLinha6);
			}

		}

		WsLinearLayout layLinha7;
		{
			layLinha7 = new WsLinearLayout(activity);
			layLinha7.setOrientation(LinearLayout.VERTICAL);
			layLinha7.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.selecionaclienteavancado.profissional", 1);
				this.spnProfissional = WsMultiChoiceFilter.builder.descricaoItem("standard.cliente.selecionaclienteavancado.profissional",
						"standard.cliente.selecionaclienteavancado.profissionais").build();
				layLinha7.addViewMatchWrap(this.lblColumn01);
				layLinha7.addViewMatchWrap(this.spnProfissional);
				this.layInformacoesGerais.addView(layLinha7);
			}

		}

		WsLinearLayout layLinha8;
		{
			layLinha8 = new WsLinearLayout(activity);
			layLinha8.setOrientation(LinearLayout.VERTICAL);
			layLinha8.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.tipologia", 1);
				this.spnTipologia = WsMultiChoiceFilter.builder.descricaoItem("standard.cliente.tipologia", "standard.cliente.tipologia.plural").build();
				layLinha8.addViewMatchWrap(this.lblColumn01);
				layLinha8.addViewMatchWrap(this.spnTipologia);
				this.layInformacoesGerais.addView(layLinha8);
			}

		}

		WsLinearLayout layLinha9;
		{
			layLinha9 = new WsLinearLayout(activity);
			layLinha9.setOrientation(LinearLayout.VERTICAL);
			layLinha9.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.endereco", 1);
				this.edtEndereco = new WsEditText(activity);
				layLinha9.addViewMatchWrap(this.lblColumn01);
				layLinha9.addViewMatchWrap(this.edtEndereco);
				this.layInformacoesGerais.addView(layLinha9);
			}

		}

		WsLinearLayout layLinha10;
		{
			layLinha10 = new WsLinearLayout(activity);
			layLinha10.setOrientation(LinearLayout.VERTICAL);
			layLinha10.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.grupo.cliente", 1);
				this.spnGrupoCliente = WsMultiChoiceFilter.builder.descricaoItem("standard.cliente.grupo.cliente",
						"standard.cliente.grupo.cliente.plural").build();
				layLinha10.addViewMatchWrap(this.lblColumn01);
				layLinha10.addViewMatchWrap(this.spnGrupoCliente);
				this.layInformacoesGerais.addView(layLinha10);
			}

		}

		WsLinearLayout layLinha11;
		{
			layLinha11 = new WsLinearLayout(activity);
			layLinha11.setOrientation(LinearLayout.VERTICAL);
			layLinha11.setPadding(0, this.dpi_8, 0, this.dpi_8);

			{
				this.lblColumn01 = new WsLabel(activity, "standard.cliente.regiao", 1);
				this.spnRegiao = WsMultiChoiceFilter.builder.descricaoItem("standard.cliente.regiao", "standard.cliente.regiao.plural").build();
				layLinha11.addViewMatchWrap(this.lblColumn01);
				layLinha11.addViewMatchWrap(this.spnRegiao);
				this.layInformacoesGerais.addView(layLinha11);
			}

		}

		// Only the general information panel is created with true as its last argument; all three
		// panels share the same teal colour and a collapsed height of 0.
		this.panelInformacoesGerais = new WsExpandablePanel(activity, null, "standard.cliente.informacoes.gerais", this.layInformacoesGerais, Color
				.argb(255, 0, 121, 107), true);
		this.panelInformacoesGerais.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
		this.panelInformacoesGerais.setOrientation(LinearLayout.VERTICAL);
		this.panelInformacoesGerais.setCollapsedHeight(0);
		this.panelInformacoesGerais.setClickable(true);
		this.layExpandablesPanel.addViewMatchWrap(this.panelInformacoesGerais);

		// List
		{

			// Both lists start with an empty item list; the private atualizaSelecionados methods
			// later push checked items into them through the list view's own method.
			this.classificacaoList = new SelecionaClienteNovoSearchAvancadoListView(activity, new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>(0));
			this.classificacaoList.setClickable(true);
			this.classificacaoList.setPadding(0, 0, this.dpi_18, 0);

			WsLinearLayout lay = new WsLinearLayout(activity);
			lay.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
			lay.setOrientation(LinearLayout.VERTICAL);
			lay.addView(this.classificacaoList);

			this.panelClassificacao = new WsExpandablePanel(activity, null, "standard.cliente.classificacao", lay, Color.argb(255, 0, 121, 107), false);
			this.panelClassificacao.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
			this.panelClassificacao.setOrientation(LinearLayout.VERTICAL);
			this.panelClassificacao.setCollapsedHeight(0);
			this.panelClassificacao.setClickable(true);
			this.layExpandablesPanel.addViewMatchWrap(this.panelClassificacao);
		}
		{

			this.ordenacaoList = new SelecionaClienteNovoSearchAvancadoListView(activity, new ArrayList<SelecionaClienteNovoSearchAvancadoListTO>(0));
			this.ordenacaoList.setClickable(true);
			this.ordenacaoList.setPadding(0, 0, this.dpi_18, 0);

			// Unlike the classification list, this one is wrapped in a plain LinearLayout with the
			// screen background colour and no explicit layout params.
			LinearLayout lay = new LinearLayout(activity);
			lay.setOrientation(LinearLayout.VERTICAL);
			lay.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
			lay.addView(this.ordenacaoList);

			this.panelOrdenacao = new WsExpandablePanel(activity, null, "standard.cliente.ordenacao", lay, Color.argb(255, 0, 121, 107), false);
			this.panelOrdenacao.setLayoutParams(new ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT));
			this.panelOrdenacao.setOrientation(LinearLayout.VERTICAL);
			this.panelOrdenacao.setCollapsedHeight(0);
			this.layExpandablesPanel.addViewMatchWrap(this.panelOrdenacao);
		}

	}

	// Returns the full form, the root layout holding the scroll view, for the caller to embed;
	// every call returns the same instance.
	public ViewGroup getRootView() {
		return rootView;
	}

	// Logica
	/**
	 * Monta um novo TO de filtros com os valores selecionados na tela.
	 */
	public FiltrosListagemClientesTO getDadosSelecionados() {
		// cloneTO yields a fresh empty TO, so any filter field not set below keeps the TO's
		// default rather than a value from the `to` field.
		FiltrosListagemClientesTO to = this.cloneTO();
		// Spinner ids and field values are copied as they are; a disabled field still contributes
		// its getValue result.
		to.setAtendimentos(this.spnAtendidosUltVez.getSelectedItemId());
		to.setAtendimentosDias(this.edtAtendidosUltVez.getValue());
		to.setVendas(this.spnCompraramUltVez.getSelectedItemId());
		to.setVendasDias(this.edtCompraramUltVez.getValue());
		to.setLimiteCredito(this.spnLimiteCredito.getSelectedItemId());
		to.setLimiteCreditoValor(this.edtLimiteCredito.getValue());

		return to;
	}

	// Option ids 1 and 2 matter on restore: atualizaInformacoesFiltrosFragment passes
	// Long.toString of the stored id as the key, so a stored 2 selects by the key "2".
	public List<ComboTO> getComboMaisDeMenosDe() {
		final ComboTO comboTOMais = new ComboTO(1L, AppMessages.get("standard.cliente.mais.de"));
		final ComboTO comboTOMenos = new ComboTO(2L, AppMessages.get("standard.cliente.menos.de"));
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(comboTOMais);
		retorno.add(comboTOMenos);
		// ModelUtil.configureComboToList post-processes the two-item list with the flags false and
		// true before it reaches the spinner.
		return ModelUtil.configureComboToList(retorno, false, true);
	}

	// Same construction as getComboMaisDeMenosDe, with greater-than and less-than labels and the
	// same ids 1 and 2.
	public List<ComboTO> getComboMaiorQueMenorQue() {
		final ComboTO comboTOMais = new ComboTO(1L, AppMessages.get("standard.cliente.maior.que"));
		final ComboTO comboTOMenos = new ComboTO(2L, AppMessages.get("standard.cliente.menor.que"));
		List<ComboTO> retorno = new ArrayList<ComboTO>();
		retorno.add(comboTOMais);
		retorno.add(comboTOMenos);
		return ModelUtil.configureComboToList(retorno, false, true);
	}

	// Configurations
	public void configureActions() {
		// Every change to the federative unit selection hands the full current selection to the
		// activity, not the oldValues or newValues lists.
		this.spnUnidadeFederativa.setOnValueChangedListener(new MultiChoiceFilterOnValueChangedListener() {

			@Override
			public void onValueChangedHandler(View view, List<ComboTO> oldValues, List<ComboTO> newValues) throws Exception {
				activity.alterarUnidadeFederativa(spnUnidadeFederativa.getSelectedItens());
			}
		});
		this.spnAtendidosUltVez.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {

			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// Enables the day field only when the selected position is 1 or 2; position 0 or
				// any later position disables it.
				edtAtendidosUltVez.setEnabled(position > 0 && position < 3);
			}
		});
		this.spnCompraramUltVez.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {

			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				edtCompraramUltVez.setEnabled(position > 0 && position < 3);
			}
		});
		this.spnLimiteCredito.setOnItemSelectedListener(new AdapterOnItemSelectedListener() {

			@Override
			public void onNothingSelectedHandler(AdapterView<?> parent) throws Exception {

			}

			@Override
			public void onItemSelectedHandler(AdapterView<?> parent, View view, int position, long id) throws Exception {
				// This row decides by the selected item's id instead of its position: an item with
				// id 0 disables the value field and any other id enables it.
				edtLimiteCredito.setEnabled(spnLimiteCredito.getSelectedItem().getIdLong() != 0);
			}
		});
	}

	// Refreshes the form from the `to` field; the constructor calls it after the listeners are
	// attached.
	public void atualizaInformacoes() {
		this.atualizaInformacoesFiltrosFragment(this.to);
	}

	// Pushes a filter TO into the widgets; a null TO leaves every widget unchanged.
	public void atualizaInformacoesFiltrosFragment(FiltrosListagemClientesTO filtrosTO) {
		// Sem filtros ainda definidos, mantem a tela como esta
		if (filtrosTO == null) {
			return;
		}

		String chaveNula = null;

		// When isFiltrosAplicados is true, the three numeric fields are reset to the TO class's
		// initial constants instead of the TO's own values.
		boolean defaultParams = filtrosTO.isFiltrosAplicados();

		// Only spnAtendidosUltVez is null-checked; it and the other comparison widgets are all
		// created in initGUI, so after construction the check passes.
		if (this.spnAtendidosUltVez != null) {
			long idAtendidosUltimaVez = filtrosTO.getAtendimentos();
			// A stored id of 0 maps to a null key; otherwise the id becomes its decimal string, so
			// 2 selects the item keyed "2".
			this.spnAtendidosUltVez.selectItemByChave(idAtendidosUltimaVez != 0 ? Long.toString(idAtendidosUltimaVez) : chaveNula);
			long idCompraramUltimaVez = filtrosTO.getVendas();
			this.spnCompraramUltVez.selectItemByChave(idCompraramUltimaVez != 0 ? Long.toString(idCompraramUltimaVez) : chaveNula);
			long idLimiteCredito = filtrosTO.getLimiteCredito();
			this.spnLimiteCredito.selectItemByChave(idLimiteCredito != 0 ? Long.toString(idLimiteCredito) : chaveNula);

			if (defaultParams) {
				this.edtAtendidosUltVez.setValue(FiltrosListagemClientesTO.valorInicialAtendimentos);
			} else if (filtrosTO.getAtendimentosDias() != null) {
				this.edtAtendidosUltVez.setValue(filtrosTO.getAtendimentosDias());
			} else {
				// With neither defaults nor a stored value, the field is emptied rather than set
				// to 0.
				edtAtendidosUltVez.setText("");
			}

			if (defaultParams) {
				this.edtCompraramUltVez.setValue(FiltrosListagemClientesTO.valorInicialVendas);
			} else if (filtrosTO.getVendasDias() != null) {
				this.edtCompraramUltVez.setValue(filtrosTO.getVendasDias());
			} else {
				edtCompraramUltVez.setText("");
			}

			if (defaultParams) {
				this.edtLimiteCredito.setValue(FiltrosListagemClientesTO.valorInicialLimCred);
			} else if (filtrosTO.getLimiteCreditoValor() != null) {
				this.edtLimiteCredito.setValue(filtrosTO.getLimiteCreditoValor());
			} else {
				edtLimiteCredito.setText("");
			}
		}

	}

	// The cast holds because initGUI creates this list as a
	// SelecionaClienteNovoSearchAvancadoListView.
	private void atualizaSelecionadosClassificacao(List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {
		((SelecionaClienteNovoSearchAvancadoListView) this.classificacaoList).atualizarItensSelecionados(classificacaoList);
	}

	// Same as atualizaSelecionadosClassificacao but targets the ordering list.
	private void atualizaSelecionadosOrdenacao(List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {
		((SelecionaClienteNovoSearchAvancadoListView) this.ordenacaoList).atualizarItensSelecionados(classificacaoList);
	}

	// Replaces the city filter's options with the given list.
	public void atualizaCidadeList(List<ComboTO> cidadeList) {
		spnCidade.setParams(cidadeList);
	}

	/**
	 * Marca como selecionados os itens de classificacaoList cujo id consta em selectedItensList.
	 *
	 * @param selectedItensList
	 *            itens selecionados de alguma classificacao.
	 * @param classificacaoList
	 *            itens totais de alguma classificacao.
	 * @return os itens totais, com os selecionados marcados.
	 */
	private List<SelecionaClienteNovoSearchAvancadoListTO> mergeItens(List<SelecionaClienteNovoSearchAvancadoListTO> selectedItensList,
			List<SelecionaClienteNovoSearchAvancadoListTO> classificacaoList) {

		// The selected ids go into a HashSet first, so each lookup below is constant time and
		// duplicate ids in selectedItensList collapse into one.
		List<SelecionaClienteNovoSearchAvancadoListTO> retorno = new ArrayList<>();

		Set<Long> idsSelecionados = new HashSet<>();
		for (SelecionaClienteNovoSearchAvancadoListTO to : selectedItensList) {
			idsSelecionados.add(to.getId());
		}

		// Items are marked in place and never unchecked, so an item already checked stays checked;
		// for selected ids 3 and 7 over items with ids 1, 3 and 5, the result is 1, 3, 5 with only
		// item 3 newly checked, and id 7 is ignored.
		for (SelecionaClienteNovoSearchAvancadoListTO to : classificacaoList) {
			if (idsSelecionados.contains(to.getId())) {
				to.setChecked(true);
			}

			// Every item is added, selected or not, so the result has the same size and order as
			// classificacaoList and holds the same objects.
			retorno.add(to);
		}

		return retorno;
	}

	// Despite the name, creates a new empty TO and copies nothing from the `to` field.
	private FiltrosListagemClientesTO cloneTO() {
		FiltrosListagemClientesTO retorno = new FiltrosListagemClientesTO();

		return retorno;
	}

}
