/*
 * Builds an order and invoice lookup screen inside a one-tab TabHost, and swaps its search form
 * for a result list in the same root layout. The constructor builds the tab, fills the combos from
 * the initial data object and registers the date pickers with the activity's validation handler.
 * The last two steps use spinners and pickers that only criaTela creates, so the tab content must
 * already be built when they run. A search click validates the dates, reads the filters on the UI
 * thread and runs the activity's search on a new thread. The results come back through the
 * listener methods, which post their view work to the UI thread, hide the button and put totals in
 * the tab title. The pesquisa flag records whether the form (true) or a started search or result
 * list (false) is current, and voltaPesquisa uses it to put the form back.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TabWidget;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.controleacesso.api.controller.ILoginController;
import com.dorrotec.sim3g.modulo.pedido.android.api.pedido.IEnvioPedidoTelaConsultaService;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoConsultaTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemHashTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoResumoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacade;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.listagem.facade.IPedidoListagemFacadeFactory;
import com.dorrotec.sim3g.modulo.pedido.api.service.ISafraBuscaPedidoService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.service.IUsuarioSessao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class ConsultaPedidoFrame implements IConsultaPedidoFacadeListener {

	/**
	 * Minimum height, in pixels as setMinimumHeight takes it, of the layout that wraps the tab
	 * host.
	 */
	static int heightDasViews = 50;

	private LinearLayout lTabs;

	private TabHost tabHostChild;
	private TabWidget tabWidgetDaTela;

	private FrameLayout frameLayout;

	private TabHost.TabSpec tabChild1;

	private LinearLayout panel;
	private Button btnPesquisar;
	private ConsultaPedidoActivity activity;
	private WsDatePicker btnDataDE;
	private WsDatePicker btnDataATE;
	private ListView listPedidosView, listNotasView;
	private LinearLayout lTelaPesquisa, lRoot, telaAtual, layoutList;

	/**
	 * Start and end dates of the last search. The worker thread copies them from the pickers on
	 * each click, and the setters also assign them. validarDatas reads these fields, not the
	 * pickers.
	 */
	private Date dataDE;
	private Date dataATE;
	private ComboTO tipoSelecionado;
	private ComboTO situacaoSelecionado;
	/**
	 * True while the form is shown, and again after a search reports failure. False from the click
	 * until voltaPesquisa restores the form.
	 */
	private boolean pesquisa;
	/**
	 * atualizaBotoes copies this date into the start date when data is 1 and into the end date
	 * when data is 2. The constructor sets data to 0, which copies nothing.
	 */
	private Date dataAuxiliar;
	int data;
	private DadosIniciaisPedidoConsultaTO dados;
	/**
	 * Set in criaTela. When it is non-null the crop-year layout is built and preencheDadosIniciais
	 * fills spnSafra. When it is null, spnSafra and both crop-year radio buttons stay null.
	 */
	private ISafraBuscaPedidoService buscaSafra;
	private WsRadioGroup rgTipoPesquisa;
	private WsRadioButton rbTipoPesquisaPedido;
	private WsRadioButton rbTipoPesquisaNotaFiscal;
	private WsSpinner spnTipo;
	private WsSpinner spnTipoNF;
	private WsSpinner spnSafra;
	private WsSpinner spnSituacao;
	private LinearLayout layoutTipo;
	private LinearLayout layoutTipoNF;
	private LinearLayout layoutSituacao;
	private LinearLayout layoutData;
	private LinearLayout layoutBtnPesquisa;
	private LinearLayout layoutDataEsq;
	private LinearLayout layoutDataDir;
	private WsLabel lblTipo;
	private WsLabel lblTipoNF;
	private WsLabel lblSituacao;
	private WsLabel lblData1;
	private WsLabel lblData2;
	/**
	 * Result of the last order search. excluiPedidoLista and atualizaPedido change it in place, so
	 * they need a search to have delivered results first.
	 */
	private PedidoResumoListagemHashTO hashPedidos;
	private RadioGroup rdGroupTrans;
	private WsSpinner cmbStatusTransmissao;

	/**
	 * These three flags come from the transmission status combo at click time. Id 0 sets isTodos,
	 * id 2 sets isTransmitido, id 3 sets isNaoPedidoExportado, and id 1 leaves all three false.
	 */
	private boolean isTransmitido;
	private boolean isNaoPedidoExportado;
	private boolean isTodos;
	private LinearLayout layoutTrans;
	/**
	 * Looked up once in the constructor and handed to every order adapter and to the long-press
	 * context menu.
	 */
	private IEnvioPedidoTelaConsultaService envioService;
	private WsRadioGroup rgTipoPesquisaPedidoOuSafra;
	private WsRadioButton rgTipoPesquisaPedidoOuSafraAnoAgricola;
	private WsRadioButton rgTipoPesquisaPedidoOuSafraPeriodo;
	private ComboTO sglOrigemPedidoTO;
	private WsSpinner spnOigemPedido;
	private WsLabel lblOrigemPedido;
	private LinearLayout layoutOrigemPedido;

	/**
	 * The "dataFinal" key must match the field named in the ValidationError that validarDatasExc
	 * throws. The cast assumes the activity's handler is an AndroidHandlerValidation, and both
	 * pickers must already exist.
	 */
	public void configureHandler() {
		AndroidHandlerValidation v = (AndroidHandlerValidation) activity.getHandler();
		v.add("dataInicial", "label.data.inicio", btnDataDE);
		v.add("dataFinal", "label.data.final", btnDataATE);
	}

	public ConsultaPedidoFrame(ConsultaPedidoActivity activity, DadosIniciaisPedidoConsultaTO dados) {
		this.setActivity(activity);
		this.dados = dados;
		this.dataAuxiliar = DateUtil.newDate();
		this.pesquisa = true;
		this.data = 0;
		envioService = ServiceManager.get(IEnvioPedidoTelaConsultaService.class, false);
		// criaTabs runs before preencheDadosIniciais and configureHandler because those two read
		// widgets that the tab content factory creates.
		activity.setContentView(criaTabs(activity));
		preencheDadosIniciais();
		configureHandler();
	}

	/**
	 * Nests a FrameLayout content area and a TabWidget inside a TabHost built in code, all under a
	 * vertical panel. It gives them the ids that TabHost.setup looks up in place of an inflated
	 * XML layout.
	 */
	private ViewGroup criaTabs(Activity activity) {

		this.panel = new LinearLayout(activity);
		this.panel.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		this.panel.setOrientation(LinearLayout.VERTICAL);

		this.lTabs = new LinearLayout(activity);
		this.lTabs.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lTabs.setMinimumHeight(heightDasViews);

		this.tabHostChild = new TabHost(activity.getApplicationContext(), null);
		tabHostChild.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		tabWidgetDaTela = new TabWidget(activity.getApplicationContext());
		tabWidgetDaTela.setId(android.R.id.tabs);
		tabHostChild.addView(tabWidgetDaTela, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		frameLayout = new FrameLayout(activity.getApplicationContext());
		frameLayout.setId(android.R.id.tabcontent);
		// TabHost is a FrameLayout, so its children overlap. This top padding moves the tab
		// content below the tab strip.
		frameLayout.setPadding(0, WsAndroidViewConfiguration.TAMANHO_TABS_NORMAL, 0, 0);
		tabHostChild.addView(frameLayout, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		// setup finds the widget and the content area by the ids set above, so it must run after
		// both are added and before any tab spec is created or added.
		tabHostChild.setup();

		tabChild1 = tabHostChild.newTabSpec("Child_1");
		tabChild1.setIndicator(AppMessages.get("pedido.consulta.titulo"), activity.getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar));
		// The factory builds the whole search screen as the content of the only tab.
		tabChild1.setContent(new TabHost.TabContentFactory() {
			@Override
			public View createTabContent(String tag) {
				return initGUI();
			}
		});

		tabHostChild.addTab(tabChild1);

		lTabs.addView(tabHostChild);

		panel.addView(lTabs);

		// Takes the title view of the first and only tab. atualizaListaPedido, atualizaListaNF,
		// excluiPedidoLista and voltaPesquisa use the same lookup to rewrite the title.
		TextView t = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
		t.setTextColor(Color.BLACK);
		t.setTypeface(null, Typeface.BOLD);

		return panel;

	}

	/**
	 * Initializes the user interface
	 * 
	 * @return - the layout
	 */
	private View initGUI() {

		LinearLayout v = criaTela();

		return v;
	}

	/**
	 * Builds the form sections, picks the date layout, adds the search button and both result
	 * lists, and returns lRoot. lRoot is the container that later holds either the form or a list.
	 */
	private LinearLayout criaTela() {
		// Resolved here rather than in the constructor, yet still before preencheDadosIniciais
		// reads it, because the tab content is built inside criaTabs.
		this.buscaSafra = ServiceManager.get(ISafraBuscaPedidoService.class, false);
		lTelaPesquisa = new LinearLayout(getActivity());
		lTelaPesquisa.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		lTelaPesquisa.setOrientation(LinearLayout.VERTICAL);

		rgTipoPesquisa = new WsRadioGroup(activity);
		rgTipoPesquisa.setOrientation(LinearLayout.HORIZONTAL);
		rgTipoPesquisa.setGravity(Gravity.LEFT);
		rbTipoPesquisaPedido = new WsRadioButton(activity);
		rbTipoPesquisaPedido.setText(AppMessages.get("pedido.consulta.form.pedidos"));
		rbTipoPesquisaPedido.setTextColor(Color.BLACK);
		rgTipoPesquisa.addView(rbTipoPesquisaPedido);

		rbTipoPesquisaNotaFiscal = new WsRadioButton(activity);
		rbTipoPesquisaNotaFiscal.setText(AppMessages.get("pedido.consulta.form.notas"));
		rbTipoPesquisaNotaFiscal.setTextColor(Color.BLACK);
		rgTipoPesquisa.addView(rbTipoPesquisaNotaFiscal);

		// Checking before the listener is attached keeps the rebuild below from running now, while
		// layoutTipo and the other sections are not yet created.
		rgTipoPesquisa.check(rbTipoPesquisaPedido.getId());
		rgTipoPesquisa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final RadioGroup group, final int checkedId) {
				// The order branch re-adds the sections in the order of the first build. The
				// invoice branch keeps only the invoice type and the shared date section, because
				// pesquisaNF uses nothing else.
				if (rbTipoPesquisaPedido.getId() == checkedId) {
					lTelaPesquisa.removeAllViews();
					lTelaPesquisa.addView(rgTipoPesquisa);
					lTelaPesquisa.addView(layoutTipo);
					lTelaPesquisa.addView(layoutSituacao);
					lTelaPesquisa.addView(layoutTrans);
					lTelaPesquisa.addView(layoutOrigemPedido);
					lTelaPesquisa.addView(layoutData);

					if (rgTipoPesquisaPedidoOuSafraAnoAgricola != null) {
						rgTipoPesquisaPedidoOuSafraAnoAgricola.setVisibility(View.VISIBLE);
					}
					if (spnSafra != null) {
						spnSafra.setVisibility(View.VISIBLE);
					}
				} else {
					lTelaPesquisa.removeAllViews();
					lTelaPesquisa.addView(rgTipoPesquisa);
					lTelaPesquisa.addView(layoutTipoNF);
					lTelaPesquisa.addView(layoutData);

					if (rgTipoPesquisaPedidoOuSafraAnoAgricola != null) {
						rgTipoPesquisaPedidoOuSafraAnoAgricola.setVisibility(View.GONE);
					}

					// Checking the period option also fires the inner group's listener, so the
					// date pickers are enabled and the crop-year combo is disabled before it is
					// hidden.
					if (rgTipoPesquisaPedidoOuSafraPeriodo != null) {
						rgTipoPesquisaPedidoOuSafraPeriodo.setChecked(true);
					}

					if (spnSafra != null) {
						spnSafra.setVisibility(View.GONE);
					}
				}
			}
		});

		layoutTipoNF = new LinearLayout(getActivity());
		layoutTipoNF.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTipoNF.setOrientation(LinearLayout.VERTICAL);
		layoutTipoNF.setGravity(Gravity.CENTER_VERTICAL);
		lblTipoNF = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.tipo"));
		layoutTipoNF.addView(lblTipoNF);
		spnTipoNF = new WsSpinner(getActivity());
		spnTipoNF.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTipoNF.addView(spnTipoNF);

		layoutTipo = new LinearLayout(getActivity());
		layoutTipo.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTipo.setOrientation(LinearLayout.VERTICAL);
		layoutTipo.setGravity(Gravity.CENTER_VERTICAL);
		lblTipo = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.tipo"));
		layoutTipo.addView(lblTipo);
		spnTipo = new WsSpinner(getActivity());
		spnTipo.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTipo.addView(spnTipo);

		layoutSituacao = new LinearLayout(getActivity());
		layoutSituacao.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutSituacao.setOrientation(LinearLayout.VERTICAL);
		layoutSituacao.setGravity(Gravity.CENTER_VERTICAL);
		lblSituacao = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.situacao"));
		layoutSituacao.addView(lblSituacao);
		spnSituacao = new WsSpinner(getActivity());
		spnSituacao.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutSituacao.addView(spnSituacao);

		layoutTrans = new LinearLayout(getActivity());
		layoutTrans.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTrans.setOrientation(LinearLayout.VERTICAL);
		layoutTrans.setGravity(Gravity.CENTER_VERTICAL);

		// Id 0 is the select prompt, which the click handler reads as "all". Ids 1 to 3 narrow the
		// search by transmission or export state.
		List<ComboTO> statusList = new ArrayList<ComboTO>();
		statusList.add(new ComboTO(0L, AppMessages.get("sim3g.commons.selecione")));
		statusList.add(new ComboTO(1L, AppMessages.get("pedido.consulta.form.naotransmitidos")));
		statusList.add(new ComboTO(2L, AppMessages.get("pedido.consulta.form.transmitidos")));
		statusList.add(new ComboTO(3L, AppMessages.get("pedido.consulta.form.naoexportado")));

		cmbStatusTransmissao = new WsSpinner(getActivity(), statusList);
		cmbStatusTransmissao.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		// The radio group holds only the status combo and serves as its horizontal container.
		rdGroupTrans = new RadioGroup(getActivity());
		rdGroupTrans.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		rdGroupTrans.setOrientation(RadioGroup.HORIZONTAL);
		rdGroupTrans.addView(cmbStatusTransmissao);

		layoutTrans.addView(new WsLabel(getActivity(), AppMessages.get("viagem.aprovacao.labelstatus")));
		layoutTrans.addView(rdGroupTrans);
		layoutOrigemPedido = new LinearLayout(getActivity());
		layoutOrigemPedido.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutOrigemPedido.setOrientation(LinearLayout.VERTICAL);
		layoutOrigemPedido.setGravity(Gravity.CENTER_VERTICAL);
		lblOrigemPedido = new WsLabel(getActivity());
		lblOrigemPedido.setText(AppMessages.get("standard.pedido.filtro.origempedido"));
		layoutOrigemPedido.addView(lblOrigemPedido);
		spnOigemPedido = new WsSpinner(getActivity());
		spnOigemPedido.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutOrigemPedido.addView(spnOigemPedido);

		// Initial order of the order-search form. The date section is appended by one of the two
		// layout builders below.
		lTelaPesquisa.addView(rgTipoPesquisa);
		lTelaPesquisa.addView(layoutTipo);
		lTelaPesquisa.addView(layoutSituacao);
		lTelaPesquisa.addView(layoutTrans);
		lTelaPesquisa.addView(layoutOrigemPedido);

		if (buscaSafra != null) {
			criarLayoutParaClienteAgricola();
		} else {
			criarLayoutParaClienteNormal();
		}

		btnPesquisar = new Button(getActivity());
		btnPesquisar.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		Drawable d1 = getActivity().getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar);
		// setCompoundDrawables uses the drawable's own bounds, so the icon is drawn at 20 by 20
		// only because the bounds are set here.
		d1.setBounds(0, 0, 20, 20);
		btnPesquisar.setCompoundDrawables(d1, null, null, null);
		btnPesquisar.setText(AppMessages.get("pedido.consulta.button.pesquisar"));

		btnPesquisar.setOnClickListener(new OnClickListener() {
			// Held by the listener across clicks and assigned only when spnSafra has a selected
			// item. pesquisaPedidos discards it unless the crop-year option is checked.
			private String idSafra;

			@Override
			public void onClickHandler(View view) throws Exception {
				// When the picked start date is after the picked end date, this throws before any
				// state changes or any thread starts.
				validarDatasExc();
				// Cleared before the worker starts, so a failed search can set it back to true and
				// a later voltaPesquisa sees the right state.
				pesquisa = false;

				if (rgTipoPesquisa.getCheckedRadioButtonId() == rbTipoPesquisaPedido.getId()) {
					WsDialog.showProgressDialog(getActivity(), AppMessages.get("pedido.consulta.pesquisando"));

					// Position 0 of the type and situation combos means no filter, so the search
					// receives null. Any other position passes the selected ComboTO.
					tipoSelecionado = null;
					if (spnTipo.getSelectedItemPosition() != 0) {
						tipoSelecionado = spnTipo.getSelectedItem();
					}
					situacaoSelecionado = null;
					if (spnSituacao.getSelectedItemPosition() != 0) {
						situacaoSelecionado = spnSituacao.getSelectedItem();
					}
					// The origin is passed as selected, including the leading prompt entry whose
					// id is null.
					sglOrigemPedidoTO = spnOigemPedido.getSelectedItem();
					// For example, status id 2 gives isTodos false, isTransmitido true and
					// isNaoPedidoExportado false. Id 1 makes all three false.
					isTodos = cmbStatusTransmissao.getSelectedItem().getIdLong() == 0 ? true : false;
					isTransmitido = cmbStatusTransmissao.getSelectedItem().getIdLong() == 2 ? true : false;
					isNaoPedidoExportado = cmbStatusTransmissao.getSelectedItem().getIdLong() == 3 ? true : false;

					// spnSafra is null in the plain date layout, and may have no selection in the
					// crop-year one.
					if (spnSafra != null && spnSafra.getSelectedItem() != null) {
						idSafra = spnSafra.getSelectedItem().getId();
					}

					// The search runs off the UI thread. Results arrive through
					// atualizaListaPedido, which posts its view changes back to the UI thread.
					new Thread(new Runnable() {
						@Override
						public void run() {

							dataDE = btnDataDE.getDate();
							dataATE = btnDataATE.getDate();

							boolean pesquisou = pesquisaPedidos(dataDE, dataATE, tipoSelecionado, situacaoSelecionado, idSafra, isTransmitido, isNaoPedidoExportado, isTodos,
									sglOrigemPedidoTO);

							// A false result means no list will replace the form, so the flag goes
							// back to form mode.
							if (pesquisou == false) {
								pesquisa = true;
							}

						}
					}).start();
				} else {
					// The invoice search uses only the invoice type combo, again reading position
					// 0 as no filter, plus the dates.
					WsDialog.showProgressDialog(getActivity(), "Pesquisando NF...");

					tipoSelecionado = null;
					if (spnTipoNF.getSelectedItemPosition() != 0) {
						tipoSelecionado = spnTipoNF.getSelectedItem();
					}

					new Thread(new Runnable() {
						@Override
						public void run() {

							dataDE = btnDataDE.getDate();
							dataATE = btnDataATE.getDate();

							boolean pesquisou = pesquisaNF(dataDE, dataATE, tipoSelecionado);

							if (pesquisou == false) {
								pesquisa = true;
							}

						}
					}).start();
				}
			}
		});
		layoutBtnPesquisa = new LinearLayout(getActivity());
		layoutBtnPesquisa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		layoutBtnPesquisa.setOrientation(LinearLayout.VERTICAL);
		layoutBtnPesquisa.setGravity(Gravity.BOTTOM);
		layoutBtnPesquisa.addView(btnPesquisar);

		// layout da lista
		layoutList = new LinearLayout(getActivity());
		// Weight 1 lets the list area take the height left after its siblings.
		layoutList.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layoutList.setOrientation(LinearLayout.VERTICAL);

		listPedidosView = new ListView(getActivity());
		listPedidosView.setCacheColorHint(Color.TRANSPARENT);
		// Only rows of type TIPO_PEDIDO open the order screen. The progress dialog is shown first
		// and the activity then opens the order from the adapter's getPedido for that position.
		listPedidosView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				final PedidoResumoListagemItem item = (PedidoResumoListagemItem) parent.getAdapter().getItem(position);
				if (item.getTipo() == PedidoResumoListagemItem.TIPO_PEDIDO) {
					WsDialog.showProgressDialog();
					PedidoResumoListagemItem pedido = ((PedidoResumoListagemListViewAdapter) listPedidosView.getAdapter()).getPedido(position);
					if (pedido != null) {
						getActivity().iniciarTelaPedido(pedido);
					}
				}
			}
		});

		// Returning true consumes the long press, so a normal click does not follow it. A
		// WSException from building the menu is shown in an info dialog.
		listPedidosView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				PedidoResumoListagemItem pedido = ((PedidoResumoListagemListViewAdapter) listPedidosView.getAdapter()).getPedido(position);
				if (pedido != null) {
					try {

						activity.opcoesPedidoMenuContexto(pedido, envioService);

					} catch (WSException e) {
						WsDialog.showInfoDialog(e.getMessage());
					}

				}
				return true;
			}
		});

		listNotasView = new ListView(getActivity());
		listNotasView.setCacheColorHint(Color.TRANSPARENT);
		// The invoice list opens the invoice screen for the adapter's row at that position, and
		// does nothing when getNotaFiscal returns null.
		listNotasView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				NotaFiscalResumoListagemItem item = ((NotaFiscalListagemListViewAdapter) listNotasView.getAdapter()).getNotaFiscal(position);
				if (item != null) {
					getActivity().iniciarTelaNotaFiscal(item);
				}
			}
		});

		// The form sits in a weight-1 scroll area above a weight-0 button area, so the search
		// button stays at the bottom while the form scrolls.
		LinearLayout l = new LinearLayout(getActivity());
		l.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		l.setOrientation(LinearLayout.VERTICAL);

		LinearLayout l1 = new LinearLayout(getActivity());
		l1.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		l1.setOrientation(LinearLayout.VERTICAL);
		ScrollView sc = new ScrollView(getActivity());
		sc.addView(lTelaPesquisa);
		l1.addView(sc);

		LinearLayout l2 = new LinearLayout(getActivity());
		l2.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
		l2.setOrientation(LinearLayout.VERTICAL);
		layoutBtnPesquisa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		l2.addView(layoutBtnPesquisa);

		l.addView(l1);
		l.addView(l2);

		// Kept so voltaPesquisa can put this same form back after a result list has replaced it.
		telaAtual = l;

		lRoot = new LinearLayout(getActivity());
		lRoot.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lRoot.setOrientation(LinearLayout.VERTICAL);
		lRoot.addView(telaAtual);

		return lRoot;
	}

	/**
	 * Plain layout: two stacked label and picker pairs whose first dates come from the initial
	 * data object.
	 */
	private void criarLayoutParaClienteNormal() {
		layoutData = new LinearLayout(getActivity());
		layoutData.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layoutData.setOrientation(LinearLayout.VERTICAL);

		layoutDataEsq = new LinearLayout(getActivity());
		layoutDataEsq.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataEsq.setOrientation(LinearLayout.VERTICAL);

		layoutDataDir = new LinearLayout(getActivity());
		layoutDataDir.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataDir.setOrientation(LinearLayout.VERTICAL);

		lblData1 = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.datade"));
		btnDataDE = new WsDatePicker(activity);
		btnDataDE.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		btnDataDE.setDate(dados.getPeriodoDe());

		lblData2 = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.dataate"));
		btnDataATE = new WsDatePicker(activity);
		btnDataATE.setDate(dados.getPeriodoAte());
		btnDataATE.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		layoutDataEsq.addView(lblData1);
		layoutDataEsq.addView(btnDataDE);
		layoutDataDir.addView(lblData2);
		layoutDataDir.addView(btnDataATE);

		layoutData.addView(layoutDataEsq);
		layoutData.addView(layoutDataDir);

		lTelaPesquisa.addView(layoutData);
	}


	/**
	 * Crop-year layout: a radio group holds the period option, the date rows and the crop-year
	 * option, and the crop-year combo sits below the group. The date rows go into layoutDataDir,
	 * so layoutDataEsq stays empty here.
	 */
	private void criarLayoutParaClienteAgricola() {
		layoutData = new LinearLayout(getActivity());
		layoutData.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layoutData.setOrientation(LinearLayout.VERTICAL);

		layoutDataEsq = new LinearLayout(getActivity());
		layoutDataEsq.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataEsq.setOrientation(LinearLayout.VERTICAL);

		layoutDataDir = new LinearLayout(getActivity());
		layoutDataDir.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataDir.setOrientation(LinearLayout.VERTICAL);

		lblData1 = new WsLabel(getActivity());
		lblData1.setTextForInput("data.de");
		lblData1.setWidth(WsAndroidViewConfiguration.calculaPixels(40));

		btnDataDE = new WsDatePicker(activity);
		btnDataDE.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		btnDataDE.setDate(dados.getPeriodoDe());

		lblData2 = new WsLabel(getActivity());
		lblData2.setTextForInput("data.ate");
		lblData2.setWidth(WsAndroidViewConfiguration.calculaPixels(40));

		btnDataATE = new WsDatePicker(activity);
		btnDataATE.setDate(dados.getPeriodoAte());
		btnDataATE.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		LinearLayout lDataDe = new LinearLayout(activity);
		lDataDe.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lDataDe.addView(lblData1);
		lDataDe.addView(btnDataDE);

		LinearLayout lDataAte = new LinearLayout(activity);
		lDataAte.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lDataAte.addView(lblData2);
		lDataAte.addView(btnDataATE);

		LinearLayout lytSafra = new LinearLayout(activity);
		lytSafra.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytSafra.setOrientation(LinearLayout.VERTICAL);

		spnSafra = new WsSpinner(getActivity());
		spnSafra.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytSafra.addView(spnSafra);
		// Starts disabled to match the period option, which is checked by default.
		WsAndroidViewUtil.desabilitaView(spnSafra);

		layoutDataDir.addView(lDataDe);
		layoutDataDir.addView(lDataAte);

		rgTipoPesquisaPedidoOuSafra = new WsRadioGroup(activity);
		rgTipoPesquisaPedidoOuSafra.setOrientation(LinearLayout.VERTICAL);
		rgTipoPesquisaPedidoOuSafra.setGravity(Gravity.LEFT);
		rgTipoPesquisaPedidoOuSafraPeriodo = new WsRadioButton(activity);
		rgTipoPesquisaPedidoOuSafraPeriodo.setText("label.periodo");
		rgTipoPesquisaPedidoOuSafraPeriodo.setTextColor(Color.BLACK);

		rgTipoPesquisaPedidoOuSafraAnoAgricola = new WsRadioButton(activity);
		rgTipoPesquisaPedidoOuSafraAnoAgricola.setText("projetoagricola.form.anoagricola");
		rgTipoPesquisaPedidoOuSafraAnoAgricola.setTextColor(Color.BLACK);

		rgTipoPesquisaPedidoOuSafra.addView(rgTipoPesquisaPedidoOuSafraPeriodo);
		rgTipoPesquisaPedidoOuSafra.addView(layoutDataEsq);
		rgTipoPesquisaPedidoOuSafra.addView(layoutDataDir);
		rgTipoPesquisaPedidoOuSafra.addView(rgTipoPesquisaPedidoOuSafraAnoAgricola);

		// Checked before the listener is attached, so the initial enable and disable state comes
		// from the line that disables spnSafra above.
		rgTipoPesquisaPedidoOuSafra.check(rgTipoPesquisaPedidoOuSafraPeriodo.getId());
		rgTipoPesquisaPedidoOuSafra.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(final RadioGroup group, final int checkedId) {
				// Exactly one input mode stays editable: the period choice enables both pickers
				// and disables the crop-year combo, and the crop-year choice does the reverse.
				if (rgTipoPesquisaPedidoOuSafraPeriodo.getId() == checkedId) {
					WsAndroidViewUtil.habilitaView(btnDataDE);
					WsAndroidViewUtil.habilitaView(btnDataATE);
					WsAndroidViewUtil.desabilitaView(spnSafra);
				} else {
					WsAndroidViewUtil.desabilitaView(btnDataDE);
					WsAndroidViewUtil.desabilitaView(btnDataATE);
					WsAndroidViewUtil.habilitaView(spnSafra);
				}
			}
		});

		layoutData.addView(rgTipoPesquisaPedidoOuSafra);
		layoutData.addView(lytSafra);

		lTelaPesquisa.addView(layoutData);
	}

	/**
	 * The date arguments are ignored. The pickers are read again and the activity's result is
	 * returned as is.
	 */
	protected boolean pesquisaNF(Date dataDE2, Date dataATE2, ComboTO tipoSelecionado) {
		Date dataDE = btnDataDE.getDate();
		Date dataATE = btnDataATE.getDate();
		return getActivity().pesquisaNF(dataDE, dataATE, tipoSelecionado);
	}

	/**
	 * Like pesquisaNF, this re-reads the pickers instead of using the date arguments.
	 * rgTipoPesquisaPedidoOuSafraAnoAgricola is non-null whenever buscaSafra is, because criaTela
	 * builds both together.
	 */
	protected boolean pesquisaPedidos(Date dataDE2, Date dataATE2, ComboTO tipoSelecionado, ComboTO situacaoSelecionado, String idSafra, boolean isTransmitido, boolean isNaoPedidoExportado,
			boolean isTodos, ComboTO sglOrigemPedido) {
		Date dataDE = btnDataDE.getDate();
		Date dataATE = btnDataATE.getDate();

		// By crop year the dates become null and the crop-year id is kept. By period the id
		// becomes null and the dates are kept. Only one of the two filters reaches the activity.
		if (buscaSafra != null && rgTipoPesquisaPedidoOuSafraAnoAgricola.isChecked()) {
			dataDE = null;
			dataATE = null;
		} else {
			idSafra = null;
		}

		return activity.pesquisaPedidos(dataDE, dataATE, tipoSelecionado, situacaoSelecionado, idSafra, isTransmitido, isNaoPedidoExportado, isTodos, sglOrigemPedido);
	}

	/**
	 * Fills every combo from the initial data, builds the origin list from the logged-in user's
	 * listing facade, and leaves position 0 selected in the type, situation, invoice type and
	 * origin combos.
	 */
	private void preencheDadosIniciais() {
		List<ComboTO> tipoPedidoList = dados.getTipoPedidoList();
		this.spnTipo.setDados(tipoPedidoList);
		List<ComboTO> tipoSituacaoList = dados.getTipoSituacaoList();
		this.spnSituacao.setDados(tipoSituacaoList);
		if (buscaSafra != null) {
			List<ComboTO> safraList = dados.getSafraList();
			this.spnSafra.setDados(safraList);
		}

		List<ComboTO> tipoNotaFiscalList = dados.getTipoNotaFiscalList();
		this.spnTipoNF.setDados(tipoNotaFiscalList);
		
		ILoginController loginController = ServiceManager.get(ILoginController.class);
		IUsuarioSessao usuarioS = loginController.getUsuarioSessao();
		long usuario = usuarioS.getUsuarioLogadoTO().getIdUsuario();
		// The origin list always starts with a prompt entry whose id is null. If the facade is
		// null or its call throws, the prompt stays the only entry.
		List origens = new ArrayList();
		origens.add(new ComboTO(null, AppMessages.get("form.combo.selecione")));
		IPedidoListagemFacadeFactory factory = ServiceManager.get(IPedidoListagemFacadeFactory.class);
		IPedidoListagemFacade facade = factory.create(usuario);
		// The facade is created for the logged-in user's id taken from the session.
		if(facade!=null){
			try {
				origens.addAll(facade.getOrigensPedido());
			} catch (Exception e) {
				Log.i("ConsultaPedidoFrame",e.getMessage());
			}
		}
		
		this.spnOigemPedido.setDados(origens);
		
		WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(this.spnSituacao);
		WsAndroidViewUtil.SpinnerUtil.setaItemPadraoNaCombo(this.spnTipoNF);

		// These setSelection calls come last, so position 0 is what stays selected in each of the
		// four combos after this method.
		this.spnTipo.setSelection(0);
		this.spnSituacao.setSelection(0);
		this.spnTipoNF.setSelection(0);
		this.spnOigemPedido.setSelection(0);
		
	}

	@Override
	public void atualizaListaPedido(PedidoResumoListagemHashTO hash) {
		this.hashPedidos = hash;
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// The button stays hidden while a list is shown. voltaPesquisa shows it again.
				btnPesquisar.setEnabled(false);
				btnPesquisar.setVisibility(View.GONE);
				String valor = null;
				int valorInteiro = 0;
				try {
					IGetParam getParam = ServiceManager.get(IGetParam.class);
					// When the parameter is absent, valor stays null and no limit applies.
					valor = getParam.getString("sim3g.android.pesquisas.maximoresultados");
					if (valor != null) {
						valorInteiro = Integer.parseInt(valor);
					}

				} catch (WSException e) {
					e.printStackTrace();
				}

				List<PedidoResumoListagemTO> lista = hashPedidos.getListaOrdenada();

				// For example, a maximum of 100 with 150 orders restores the form and warns with
				// 100 and 150. With 100 orders or fewer, the list is shown.
				if (valor != null && lista.size() > valorInteiro) {
					voltaPesquisa();
					StringBuffer msg = new StringBuffer();
					msg.append(AppMessages.get("standard.pedido.exception.pesquisa.maxresults", new Object[] { valorInteiro, lista.size() }));
					WsDialog.showAvisoDialog(msg.toString());
				} else {
					List<PedidoResumoListagemItem> listaListView = PedidoResumoListagemListViewAdapter.criaListaPedidos(hashPedidos);
					listPedidosView.setAdapter(new PedidoResumoListagemListViewAdapter(getActivity(), 0, listaListView, envioService));
					((PedidoResumoListagemListViewAdapter) listPedidosView.getAdapter()).notifyDataSetChanged();

					// For three orders valued 10, 20 and 30, the title becomes the formatted 60
					// followed by " - (3) " and the orders message.
					BigDecimal total = DecimalUtils.zero();
					BigDecimal totalItens = DecimalUtils.zero();
					List<PedidoResumoListagemTO> list = hashPedidos.getListaOrdenada();
					for (PedidoResumoListagemTO to : list) {
						total = DecimalUtils.somar(to.getValorTotal(), total);
						totalItens = DecimalUtils.somar(to.getNroItens(), totalItens);
					}

					StringBuffer aux = new StringBuffer();
					aux.append(DecimalUtils.formatar(total, 1, true));
					aux.append(" - (");
					aux.append(list.size());
					aux.append(") ");// number items in list
					aux.append(AppMessages.get("pedido.consulta.pedidos"));

					// TITULO DA TAB - total e quantidade de pedidos
					TextView t = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
					t.setText(aux.toString());
					t.setTextColor(Color.BLACK);
					t.setTypeface(null, Typeface.BOLD);

					listPedidosView.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);

					// The form is removed from lRoot but stays in telaAtual, ready for
					// voltaPesquisa.
					lRoot.removeAllViews();
					layoutList.removeAllViews();
					layoutList.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
					layoutList.addView(listPedidosView);
					lRoot.addView(layoutList);
				}

			}

		});

		// Runs on the calling thread right after the UI work is posted, not after that work
		// finishes.
		WsDialog.dismissProgressDialog();
	}

	/**
	 * Moves the helper date into the start or end date according to data. The end date goes
	 * through setDataATE, so it is stored as the last second of its day.
	 */
	protected void atualizaBotoes() {
		if (this.data == 1) {
			this.setDataDE(this.dataAuxiliar);
			btnDataDE.setText(DateUtil.dateToString(this.dataDE));
		}
		if (data == 2) {
			this.setDataATE(this.dataAuxiliar);
			btnDataATE.setText(DateUtil.dateToString(this.dataATE));
		}
	}

	@Override
	public void atualizaListaNF(final NotaFiscalHashTO hash) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				btnPesquisar.setEnabled(false);
				btnPesquisar.setVisibility(View.GONE);

				List<NotaFiscalResumoListagemItem> listaListView = NotaFiscalListagemListViewAdapter.criaListaNotas(hash);
				listNotasView.setAdapter(new NotaFiscalListagemListViewAdapter(getActivity(), 0, listaListView));
				((NotaFiscalListagemListViewAdapter) listNotasView.getAdapter()).notifyDataSetChanged();

				BigDecimal total = DecimalUtils.zero();
				BigDecimal totalItens = DecimalUtils.zero();
				int quantidadeNF = 0;
				for (NotaFiscalResumoListagemItem to : listaListView) {
					totalItens = DecimalUtils.somar(to.getNotaFiscalTO().getQuantidadeFaturada(), totalItens);
					if (to.getTipo() == PedidoResumoListagemItem.TIPO_PEDIDO) {
						total = DecimalUtils.somar(to.getNotaFiscalTO().getValorFaturado(), total);
						quantidadeNF++;
					}
				}

				StringBuffer aux = new StringBuffer();
				aux.append(DecimalUtils.formatar(total, 1, true));
				aux.append(" - ");
				aux.append(AppMessages.get("pedido.consulta.group.notafiscal", quantidadeNF));

				// TITULO DA TAB - total e quantidade de notas fiscais
				TextView t = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
				t.setText(aux.toString());
				t.setTextColor(Color.BLACK);
				t.setTypeface(null, Typeface.BOLD);

				// Reuses layoutList, which stays in the same place in the hierarchy as for orders,
				// and swaps its child for the invoice list.
				lRoot.removeAllViews();
				layoutList.removeAllViews();
				layoutList.addView(listNotasView);
				lRoot.addView(layoutList);
			}
		});
		WsDialog.dismissProgressDialog();
	}

	public Date getDataDE() {
		return dataDE;
	}

	public void setDataDE(Date dataDE) {
		this.dataDE = dataDE;
	}

	public Date getDataATE() {
		return dataATE;
	}

	/**
	 * Moves the end date to one second before the same time on the next day. Midnight of a day
	 * becomes 23:59:59 of that day, so a search through that date covers the whole day. Null
	 * clears the field.
	 */
	public void setDataATE(Date dataATE) {
		if (dataATE != null) {
			GregorianCalendar c = new GregorianCalendar();
			c.setTimeInMillis(dataATE.getTime());
			c.add(GregorianCalendar.DAY_OF_MONTH, 1);
			c.add(GregorianCalendar.SECOND, -1);
			this.dataATE = new Date(c.getTimeInMillis());
		} else {
			this.dataATE = null;
		}
	}

	public Date getDataAuxiliar() {
		return dataAuxiliar;
	}

	public void setDataAuxiliar(Date dataAuxiliar) {
		this.dataAuxiliar = dataAuxiliar;
	}

	/**
	 * Returns true when it switched from results back to the form and false when the form was
	 * already current. It touches views, so callers must be on the UI thread.
	 */
	public boolean voltaPesquisa() {
		boolean resultado = true;
		if (pesquisa == false) {
			pesquisa = true;
			btnPesquisar.setEnabled(true);
			btnPesquisar.setVisibility(View.VISIBLE);

			TextView t = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
			t.setText(AppMessages.get("pedido.consulta.titulo"));

			lRoot.removeAllViews();
			lRoot.addView(telaAtual);
		} else {
			resultado = false;
		}
		return resultado;
	}

	/**
	 * Removes one order row from the shown list, rebuilds the adapter, recomputes the title and
	 * drops the order from hashPedidos.
	 */
	public void excluiPedidoLista(final long idPedido) {

		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				PedidoResumoListagemListViewAdapter adapter = (PedidoResumoListagemListViewAdapter) listPedidosView.getAdapter();
				PedidoResumoListagemItem pedido = null;

				ArrayList<PedidoResumoListagemItem> listaPedidos = adapter.getLista();

				// No break, so if several order rows share the id, the last one is removed.
				for (PedidoResumoListagemItem item : listaPedidos) {
					if (item.getPedidoTO().getIdPedido() == idPedido && item.tipo == PedidoResumoListagemItem.TIPO_PEDIDO) {
						pedido = item;
					}
				}

				ArrayList<PedidoResumoListagemItem> lista = adapter.excluiPedido(pedido);
				listPedidosView.setAdapter(new PedidoResumoListagemListViewAdapter(getActivity(), 0, lista, envioService));
				listPedidosView.invalidate();

				// The value in the title is summed only from client rows in the adapter's list,
				// and the count comes from the adapter.
				BigDecimal total = DecimalUtils.zero();
				for (PedidoResumoListagemItem to : adapter.getLista()) {
					if (to.tipo == PedidoResumoListagemItem.TIPO_CLIENTE) {
						total = DecimalUtils.somar(to.getValorTotal(), total);
					}
				}

				StringBuffer aux = new StringBuffer();
				aux.append(DecimalUtils.formatar(total, 1, true));
				aux.append(" - (");
				aux.append(adapter.getCountPedidos());
				aux.append(") ");// number items in list
				aux.append(AppMessages.get("pedido.consulta.pedidos"));

				// TITULO DA TAB - total e quantidade de pedidos
				TextView t = (TextView) tabWidgetDaTela.getChildAt(0).findViewById(android.R.id.title);
				t.setText(aux.toString());

				// aqui jah removeu da listPedidosView

				hashPedidos.removePedido(pedido.getPedidoTO()); // removendo da
				// hashPedidos
			}
		});
	}

	@SuppressWarnings("deprecation")
	private boolean validarDatas() {

		boolean valido = true;
		if (dataDE.after(dataATE) || dataATE.before(dataDE)) { // DATA INICIAL DE
			// MAIOR QUE DATA
			// FINAL
			WsDialog.showAvisoDialog(AppMessages.get("standard.pedido.msg.pesquisa.pedido.datainicio.maior.data.final"));
			btnDataATE.getBackground().setColorFilter(0xFFFFC1C1, PorterDuff.Mode.MULTIPLY);
			btnDataDE.getBackground().setColorFilter(0xFFFFC1C1, PorterDuff.Mode.MULTIPLY);
			valido = false;
		} else {
			btnDataATE.getBackground().clearColorFilter();
			btnDataDE.getBackground().clearColorFilter();
		}

		return valido;
	}

	/**
	 * Reads the pickers directly. A missing date on either side skips the check.
	 */
	private void validarDatasExc() throws ValidationException {
		Date de = btnDataDE.getDate();
		Date ate = btnDataATE.getDate();
		// A crop-year search drops the dates, so their order is not checked then.
		boolean porSafra = rgTipoPesquisaPedidoOuSafraAnoAgricola != null && rgTipoPesquisaPedidoOuSafraAnoAgricola.isChecked();
		// The error names "dataFinal", the key configureHandler registered for the end picker.
		if (!porSafra && de != null && ate != null && de.compareTo(ate) > 0) {
			throw new ValidationException("Data final", new ValidationError("Data final", "dataFinal", AppMessages.get("standard.pedido.msg.pesquisa.pedido.datainicio.maior.data.final"), null));
		}
	}

	public void erroExcluiPedido(String msg) {
		WsDialog.showAvisoDialog(getActivity(), msg);
	}

	public boolean isPesquisa() {
		return pesquisa;
	}

	public void refazBusca() {
		if (!pesquisa) {
		}
	}

	public int getData() {
		return data;
	}

	/**
	 * Replaces the first order with the same number in the updated order's client list, adds the
	 * new one to the list for its client and place, and redraws through atualizaListaPedido. That
	 * redraw reapplies the result limit and dismisses the progress dialog.
	 */
	public void atualizaPedido(PedidoResumoListagemTO pedidoAtualizado) {
		List<PedidoResumoListagemTO> pedidosPorCliente = hashPedidos.getPedidoResumoListagemCliente(pedidoAtualizado.getIdCliente());
		PedidoResumoListagemTO pedidoAntigo = null;
		for (PedidoResumoListagemTO pedido : pedidosPorCliente) {
			if (pedido.getNumeroPedido().equals(pedidoAtualizado.getNumeroPedido())) {
				pedidoAntigo = pedido;
				break;
			}
		}

		if (pedidoAntigo != null) {
			// Nothing is added or redrawn unless the old entry was actually removed from the hash.
			boolean removeuPedido = hashPedidos.removePedido(pedidoAntigo);
			if (removeuPedido) {
				hashPedidos.getPedidoResumoListagemTO(pedidoAtualizado.getIdCliente(), pedidoAtualizado.getIdLocal()).add(pedidoAtualizado);
				atualizaListaPedido(hashPedidos);
			}
		}

	}

	public ConsultaPedidoActivity getActivity() {
		return activity;
	}

	public void setActivity(ConsultaPedidoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void atualizarPedidoAprovacaoList(List pedidoAprovacaoVOList) {
	}

	public WsSpinner getCmbStatusTransmissao() {
		return cmbStatusTransmissao;
	}

	public Spinner getSpnSituacao() {
		return spnSituacao;
	}

	public WsSpinner getSpnSafra() {
		return spnSafra;
	}

	public Button getBtnPesquisar() {
		return btnPesquisar;
	}

	/**
	 * Holds the type read at the last click, from the order or the invoice combo depending on the
	 * search kind, or null when position 0 was selected.
	 */
	public ComboTO getTipoSelecionado() {
		return tipoSelecionado;
	}

	public ComboTO getSituacaoSelecionado() {
		return situacaoSelecionado;
	}

	/**
	 * isTransmitido, isNaoPedidoExportado and isTodos all describe the status combo as it was at
	 * the last order search click.
	 */
	public boolean isTransmitido() {
		return isTransmitido;
	}

	public boolean isNaoPedidoExportado() {
		return isNaoPedidoExportado;
	}

	public boolean isTodos() {
		return isTodos;
	}

	/**
	 * Origin from the last order search click. It may be the prompt entry with a null id.
	 */
	public ComboTO getSglOrigemPedidoTO() {
		return sglOrigemPedidoTO;
	}

	public void setSglOrigemPedidoTO(ComboTO sglOrigemPedidoTO) {
		this.sglOrigemPedidoTO = sglOrigemPedidoTO;
	}

	public WsSpinner getSpnOigemPedido() {
		return spnOigemPedido;
	}

	/**
	 * Replaces only the field. The spinner already placed in layoutOrigemPedido stays in the
	 * layout.
	 */
	public void setSpnOigemPedido(WsSpinner spnOigemPedido) {
		this.spnOigemPedido = spnOigemPedido;
	}

	public WsLabel getLblOrigemPedido() {
		return lblOrigemPedido;
	}

	public void setLblOrigemPedido(WsLabel lblOrigemPedido) {
		this.lblOrigemPedido = lblOrigemPedido;
	}

	public LinearLayout getLayoutOrigemPedido() {
		return layoutOrigemPedido;
	}	

}
