/*
 * Builds and runs an Android order-search screen: one tab holds a scrollable filter form and a
 * fixed search button. The date section is either a plain date range or, when an
 * ISafraBuscaPedidoService is registered, a radio choice between that range and a crop-year
 * spinner. Pressing search validates the dates, stores the spinner selections in fields, shows a
 * progress dialog and hands the search to the activity on a new thread. atualizarPedidoLista takes
 * the nested result map and summary values, totals them on the UI thread, and then either warns
 * that a configured maximum was exceeded or hides the form behind a newly built ListView with the
 * totals in the tab title. voltaPesquisa undoes that swap or finishes the activity, and taps on
 * list rows forward the row's id text to the activity.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import static com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration.calculaPixels;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.DialogOnClickListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.util.tabwidget.WsTabWidgetItem;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.enums.EOrigem;
import com.dorrotec.sim3g.entity.api.enums.EPedidoSituacao;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.PedidoListagemTO;
import com.dorrotec.sim3g.modulo.pedido.api.pedido.consulta.facade.IConsultaPedidoListagemFacadeListener;
import com.dorrotec.sim3g.modulo.pedido.api.service.ISafraBuscaPedidoService;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.service.IGetParam;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ConsultaPedidoFrame implements IConsultaPedidoListagemFacadeListener {

	/**
	 * Looked up in initGUI. A non-null service selects the crop-year layout, turns off the
	 * date-order check in validarDatasExc, and lets pesquisaPedidos send null dates.
	 */
	private ISafraBuscaPedidoService buscaSafra;

	private LinearLayout lRaiz;
	private LinearLayout lRaizFormulario;
	private LinearLayout lTelaPesquisa;
	private LinearLayout layoutData;
	private LinearLayout layoutDataEsq;
	private LinearLayout layoutDataDir;

	private WsLabel lblData1;
	private WsLabel lblData2;
	private WsDatePicker btnDataDE;
	private WsDatePicker btnDataATE;
	private ConsultaPedidoActivity activity;
	private Button btnPesquisar;
	private TabHost tabHostPedido;
	private ViewGroup lFormulario;
	private LinearLayout layoutList;
	private WsSpinner spnStatusTransmissao;
	private WsSpinner spnIniciaCom;
	private WsEditText txtIniciaCom;
	private WsSpinner spnTipo;
	private WsSpinner spnSituacao;
	/**
	 * The radio group and its two buttons are created only by criarLayoutParaClienteAgricola and
	 * stay null in the plain layout. Any code that reads them first checks buscaSafra or null.
	 */
	private WsRadioGroup rgTipoPesquisaPedidoOuSafra;
	private WsRadioButton rgTipoPesquisaPedidoOuSafraPeriodo;
	private WsRadioButton rgTipoPesquisaPedidoOuSafraAnoAgricola;
	private LinearLayout layoutTipo;
	private LinearLayout layoutSituacao;
	private LinearLayout layoutTrans;
	private LinearLayout layoutBtnPesquisa;
	private LinearLayout layoutInicia;
	private LinearLayout layoutIniciaCom;
	/**
	 * Created only in the crop-year layout, so it is null in the plain layout. The search click
	 * checks for null and then sends idSafra 0.
	 */
	private WsSpinner spnSafra;
	private WsCheckBox checkIniciaCom;

	private DadosIniciaisPedidoListagemTO dados;

	/**
	 * Replaced as a whole by atualizarPedidoLista. Its outer keys are matched against the keys of
	 * the summary-values map to compute the totals.
	 */
	private Map<String, Map<String, Map<String, PedidoListagemTO>>> itens;
	private ListView listPedidosView;
	private boolean pesquisa;
	private Date dataDE;
	private Date dataATE;
	private RadioGroup rdGroupTrans;

	private LinearLayout layoutOrigemPedido;
	private WsSpinner spnOrigemPedido;

	private Date dataAuxiliar;
	private int data;
	private String sglOrigemPedidoTO;
	/**
	 * The search click writes these filter values on the UI thread, and the Runnable it starts
	 * reads them. They are fields rather than locals because an anonymous class can capture only
	 * final locals.
	 */
	private long tipoSelecionado;
	private long situacaoSelecionado;
	private long iniciaCom;
	private boolean isTransmitido;
	private boolean isNaoPedidoExportado;
	private boolean isTodos;

	/**
	 * The order of these calls matters. criarTabs runs initGUI, which creates btnPesquisar,
	 * listPedidosView and the date pickers. configureActions and configureHandler use those views,
	 * so they must run after setContentView.
	 */
	public ConsultaPedidoFrame(ConsultaPedidoActivity activity, DadosIniciaisPedidoListagemTO dados) {
		this.activity = activity;
		this.dados = dados;
		itens = new LinkedHashMap<String, Map<String, Map<String, PedidoListagemTO>>>();
		pesquisa = true;
		activity.setContentView(criarTabs(activity));

		preencheDadosIniciais();
		configureActions();
		configureHandler();
	}

	private ViewGroup initGUI() {

		// The service may be absent. The null check below treats a null result as having no
		// crop-year search.
		buscaSafra = ServiceManager.get(ISafraBuscaPedidoService.class, false);

		lTelaPesquisa = new LinearLayout(getActivity());
		lTelaPesquisa.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
		lTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
		lTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		// The date section is added to lTelaPesquisa here, before every other filter section, so
		// it sits at the top of the form.
		if (buscaSafra != null) {
			criarLayoutParaClienteAgricola();
		} else {
			criarLayoutParaClienteNormal();
		}

		layoutInicia = new LinearLayout(getActivity());
		layoutInicia.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutInicia.setOrientation(LinearLayout.VERTICAL);
		layoutInicia.setGravity(Gravity.CENTER_VERTICAL);

		// When the search runs, the selected item's id is sent as tipoBusca, the text field's
		// content as strBusca, and the checkbox state as the iniciaCom flag.
		List<ComboTO> lista = dados.getIniciaCom();

		spnIniciaCom = new WsSpinner(getActivity(), lista);
		spnIniciaCom.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		layoutInicia.addView(spnIniciaCom);

		layoutIniciaCom = new LinearLayout(getActivity());
		layoutIniciaCom.setOrientation(LinearLayout.HORIZONTAL);
		layoutIniciaCom.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		txtIniciaCom = new WsEditText(getActivity());
		txtIniciaCom.setGravity(Gravity.LEFT);
		txtIniciaCom.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_1F);
		txtIniciaCom.setSingleLine();

		LinearLayout layoutCheckIniciaCom = new LinearLayout(getActivity());
		layoutCheckIniciaCom.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_WRAPWIDTH_WRAPHEIGHT_0F);
		layoutCheckIniciaCom.setGravity(Gravity.RIGHT);

		checkIniciaCom = new WsCheckBox(getActivity());
		checkIniciaCom.setText(AppMessages.get("label.iniciacom.literal"));
		checkIniciaCom.setTextColor(Color.BLACK);
		checkIniciaCom.setTypeface(null, Typeface.NORMAL);

		layoutIniciaCom.addView(txtIniciaCom);

		layoutIniciaCom.addView(checkIniciaCom);

		layoutTipo = new LinearLayout(getActivity());
		layoutTipo.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTipo.setOrientation((LinearLayout.VERTICAL));
		layoutTipo.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblTipo = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.tipo"));

		layoutTipo.addView(lblTipo);

		List<ComboTO> tipoPedidoList = ModelUtil.configureComboToList(dados.getTipoPedidoList(), true, true);

		spnTipo = new WsSpinner(getActivity(), tipoPedidoList);
		spnTipo.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTipo.addView(spnTipo);

		// SITUACAO PEDIDO
		layoutSituacao = new LinearLayout(getActivity());
		layoutSituacao.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutSituacao.setOrientation((LinearLayout.VERTICAL));
		layoutSituacao.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblSituacao = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.situacao"));

		layoutSituacao.addView(lblSituacao);

		List<ComboTO> tipoSituacaoList = ModelUtil.configureComboToList(dados.getTipoSituacaoList(), true, true);

		spnSituacao = new WsSpinner(getActivity(), tipoSituacaoList);
		spnSituacao.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		layoutSituacao.addView(spnSituacao);

		// TRANSMISSÃO
		layoutTrans = new LinearLayout(getActivity());
		layoutTrans.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutTrans.setOrientation((LinearLayout.VERTICAL));
		layoutTrans.setGravity(Gravity.CENTER_VERTICAL);

		// Unlike the type, situation and origin spinners, this list is used exactly as received.
		// The click handler compares the selected id with EPedidoSituacao values to set the
		// isTodos, isTransmitido and isNaoPedidoExportado flags.
		final List<ComboTO> statusPedidoList = dados.getStatusPedidoList();
		spnStatusTransmissao = new WsSpinner(getActivity(), statusPedidoList);
		spnStatusTransmissao.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		// This RadioGroup holds no radio buttons. It only serves as a horizontal container for the
		// status spinner.
		rdGroupTrans = new RadioGroup(getActivity());
		rdGroupTrans.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		rdGroupTrans.setOrientation(LinearLayout.HORIZONTAL);
		rdGroupTrans.addView(spnStatusTransmissao);

		layoutTrans.addView(new WsLabel(getActivity(), AppMessages.get("viagem.aprovacao.labelstatus")));
		layoutTrans.addView(rdGroupTrans);

		// ORIGEM
		layoutOrigemPedido = new LinearLayout(getActivity());
		layoutOrigemPedido.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutOrigemPedido.setOrientation((LinearLayout.VERTICAL));
		layoutOrigemPedido.setGravity(Gravity.CENTER_VERTICAL);

		final WsLabel lblOrigemPedido = new WsLabel(getActivity());
		lblOrigemPedido.setText(AppMessages.get("standard.pedido.filtro.origempedido"));

		layoutOrigemPedido.addView(lblOrigemPedido);

		final List<ComboTO> origemList = ModelUtil.configureComboToList(dados.getOrigemPedidoList(), true, true);
		spnOrigemPedido = new WsSpinner(getActivity(), origemList);
		spnOrigemPedido.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		layoutOrigemPedido.addView(spnOrigemPedido);

		// The order of these calls sets the on-screen order below the date section: prefix
		// spinner, text field with checkbox, type, situation, status, origin.
		lTelaPesquisa.addView(layoutInicia);
		lTelaPesquisa.addView(layoutIniciaCom);
		lTelaPesquisa.addView(layoutTipo);
		lTelaPesquisa.addView(layoutSituacao);
		lTelaPesquisa.addView(layoutTrans);
		lTelaPesquisa.addView(layoutOrigemPedido);

		btnPesquisar = new Button(getActivity());
		btnPesquisar.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		Drawable d1 = getActivity().getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar);
		// setCompoundDrawables draws the icon using the drawable's own bounds. Without setBounds
		// the icon would have zero size, so it is fixed here at 20 by 20 pixels.
		d1.setBounds(0, 0, 20, 20);
		btnPesquisar.setCompoundDrawables(d1, null, null, null);
		btnPesquisar.setText(AppMessages.get("pedido.consulta.button.pesquisar"));

		layoutBtnPesquisa = new LinearLayout(getActivity());
		layoutBtnPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layoutBtnPesquisa.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);

		layoutBtnPesquisa.addView(btnPesquisar);

		// CRIANDO A LISTA DE PEDIDOS
		layoutList = new LinearLayout(getActivity());
		layoutList.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layoutList.setOrientation(LinearLayout.VERTICAL);

		listPedidosView = new ListView(getActivity());
		// A zero cache color hint keeps the list background transparent while scrolling, instead
		// of filling it with a solid color.
		listPedidosView.setCacheColorHint(0);
		listPedidosView.setId(Math.abs(listPedidosView.hashCode()));

		LinearLayout l = new LinearLayout(getActivity());
		l.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		l.setOrientation(LinearLayout.VERTICAL);

		LinearLayout l1 = new LinearLayout(getActivity());
		l1.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		l1.setOrientation(LinearLayout.VERTICAL);

		// The filter form scrolls inside l1, which takes the remaining height with weight 1. l2
		// has weight 0, so the search button stays fixed below the form.
		ScrollView sc = new ScrollView(getActivity());
		sc.addView(lTelaPesquisa);

		l1.addView(sc);
		LinearLayout l2 = new LinearLayout(getActivity());
		l2.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
		l2.setOrientation(LinearLayout.VERTICAL);
		l2.addView(layoutBtnPesquisa);

		l.addView(l1);
		l.addView(l2);

		return l;
	}

	public ConsultaPedidoActivity getActivity() {
		return activity;
	}

	public void configureHandler() {
		// The cast assumes the activity's handler is an AndroidHandlerValidation. The field name
		// dataFinal registered here is the same one named by the ValidationError in
		// validarDatasExc, which ties that error to btnDataATE.
		AndroidHandlerValidation v = (AndroidHandlerValidation) activity.getHandler();
		v.add("dataInicial", "label.data.inicio", new View[] { btnDataDE });
		v.add("dataFinal", "label.data.final", new View[] { btnDataATE });
	}

	private void configureActions() {
		btnPesquisar.setOnClickListener(new OnClickListener() {

			private long idSafra;

			public void onClickHandler(View view) throws Exception {
				// Validation runs first. A ValidationException leaves the handler before the
				// button is hidden or the progress dialog opens, so the form stays usable.
				validarDatasExc();

				// Hiding and disabling the button blocks a second search while this one runs.
				// voltaPesquisa, or dismissing the max-results warning, brings the button back.
				btnPesquisar.setEnabled(false);
				btnPesquisar.setVisibility(View.GONE);
				pesquisa = false;
				WsDialog.showProgressDialog(getActivity(), AppMessages.get("pedido.msg.pesquisando"));

				// A missing selection or a null id gives 0 for both the type and the situation
				// filters.
				tipoSelecionado = 0l;
				if (spnTipo != null && spnTipo.getSelectedItem() != null) {
					tipoSelecionado = spnTipo.getSelectedItem().getId() != null ? spnTipo.getSelectedItem().getIdLong() : 0l;
				}

				situacaoSelecionado = 0l;
				if (spnSituacao != null && spnSituacao.getSelectedItem() != null) {
					situacaoSelecionado = spnSituacao.getSelectedItem().getId() != null ? spnSituacao.getSelectedItem().getIdLong() : 0l;
				}

				// Stays null when no origin item is selected. Otherwise EOrigem converts the
				// selected id into the value sent as sglOrigemPedido.
				sglOrigemPedidoTO = null;
				if (spnOrigemPedido != null && spnOrigemPedido.getSelectedItem() != null) {
					sglOrigemPedidoTO = EOrigem.getSglOrigemPedido(spnOrigemPedido.getSelectedItem().getId());
				}

				isTodos = spnStatusTransmissao.getSelectedItem().getId()
						.equals(EPedidoSituacao.getValor(EPedidoSituacao.TODOS.toString()));

				isTransmitido = spnStatusTransmissao.getSelectedItem().getId()
						.equals(EPedidoSituacao.getValor(EPedidoSituacao.TR.toString()));

				isNaoPedidoExportado = spnStatusTransmissao.getSelectedItem().getId()
						.equals(EPedidoSituacao.getValor(EPedidoSituacao.NE.toString()));
				// idSafra lives on the listener object so the Runnable below can read it. It is 0
				// when there is no crop-year spinner or nothing is selected.
				idSafra = 0;
				if (spnSafra != null && spnSafra.getSelectedItem() != null) {
					idSafra = spnSafra.getSelectedItem().getIdLong();
				}

				iniciaCom = 0l;
				if (spnIniciaCom.getSelectedItem() != null) {
					iniciaCom = spnIniciaCom.getSelectedItem().getIdLong();
				}

				// The search runs off the UI thread. Its results come back to the view through
				// atualizarPedidoLista, which posts its view work to the UI thread.
				new Thread(new Runnable() {
					public void run() {
						pesquisaPedidos(dados.getPeriodoDe(), dados.getPeriodoAte(), tipoSelecionado, situacaoSelecionado, idSafra,
								isTransmitido, isNaoPedidoExportado, isTodos, sglOrigemPedidoTO, iniciaCom, txtIniciaCom.getText()
										.toString(), checkIniciaCom.isChecked());
					}
				}).start();
			}
		});
		configureListView();
	}

	private void configureListView() {
		// The adapter's getItem returns a View. Only rows whose id is 333 respond: the text of
		// their child view with id 555 is passed to iniciarTelaPedido, and taps on any other row
		// are ignored.
		listPedidosView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				View viewPedido = ((ConsultaPedidoListagemListViewAdapter) listPedidosView.getAdapter()).getItem(position);
				if (viewPedido != null && viewPedido.getId() == 333) {
					TextView t = (TextView) viewPedido.findViewById(555);

					getActivity().iniciarTelaPedido(t.getText().toString());
				}
			}

		});

		listPedidosView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, final int position, long id) {
				// The selected position is stored in the adapter before the row check, so it
				// changes even for rows without id 333. For matching rows, the text of child 555
				// is parsed as a Long for the context menu, and a WSException from the activity is
				// shown in an info dialog.
				View viewPedido = ((ConsultaPedidoListagemListViewAdapter) listPedidosView.getAdapter()).getItem(position);

				((ConsultaPedidoListagemListViewAdapter) listPedidosView.getAdapter()).setPosicaoSelecionada(position);

				if (viewPedido != null && viewPedido.getId() == 333) {
					try {
						TextView t = (TextView) viewPedido.findViewById(555);

						activity.opcoesPedidoMenuContexto(new Long(t.getText().toString()), position);
					} catch (WSException e) {
						WsDialog.showInfoDialog(e.getMessage());
					}
				}

				// Returning true consumes the long press, so the short-click listener does not
				// also fire for the same touch.
				return true;
			}
		});
	}

	private void preencheDadosIniciais() {

	}

	/**
	 * Builds a single tab whose content is lRaizFormulario. The same container later receives the
	 * result list, so the form and the list share this tab and are swapped by visibility.
	 */
	private ViewGroup criarTabs(Activity activity) {
		lRaiz = new LinearLayout(activity);
		lRaiz.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lRaiz.setBackgroundColor(Color.WHITE);
		lRaiz.setOrientation(LinearLayout.VERTICAL);

		WsTabWidgetItem tabConsulta = new WsTabWidgetItem();
		tabConsulta.setDescricao(AppMessages.get("pedido.consulta.pesquisa.titulo"));
		tabConsulta.setIcone(R2.drawable.ws_icone_acao_pesquisar);

		lRaizFormulario = new LinearLayout(activity);
		lRaizFormulario.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lRaizFormulario.setOrientation(LinearLayout.VERTICAL);
		lFormulario = initGUI();

		lRaizFormulario.addView(lFormulario);
		tabConsulta.setLayoutDaTab(lRaizFormulario);

		ArrayList<WsTabWidgetItem> tabs = new ArrayList<WsTabWidgetItem>(4);
		tabs.add(tabConsulta);

		tabHostPedido = WsAndroidViewUtil.TabWidgetUtil.criaTabs(activity, tabs);

		lRaiz.addView(tabHostPedido);

		return lRaiz;
	}

	private void atualizaTituloTabProdutos(String novoTituloDaTab) {
		// Assumes the first child of the tab widget, the only tab, contains a TextView with
		// android.R.id.title. The text color is set to black every time the text changes.
		TextView t = (TextView) tabHostPedido.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		t.setText(novoTituloDaTab);
		t.setTextColor(Color.BLACK);
	}

	/********************************************** CRIAR LAYOUTS **********************************************/

	private void criarLayoutParaClienteNormal() {
		// In the plain layout layoutDataEsq stays empty, and both date rows go into layoutDataDir.
		// The period label and layoutData are then added directly to lTelaPesquisa.
		layoutData = new LinearLayout(getActivity());
		layoutData.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layoutData.setOrientation(LinearLayout.VERTICAL);

		layoutDataEsq = new LinearLayout(getActivity());
		layoutDataEsq.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataEsq.setOrientation(LinearLayout.VERTICAL);

		layoutDataDir = new LinearLayout(getActivity());
		layoutDataDir.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataDir.setOrientation(LinearLayout.VERTICAL);

		lblData1 = new WsLabel(getActivity());
		lblData1.setTextForInput("data.de");
		lblData1.setWidth(calculaPixels(40));

		btnDataDE = new WsDatePicker(activity);
		btnDataDE.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		btnDataDE.setDate(dados.getPeriodoDe());

		lblData2 = new WsLabel(getActivity());
		lblData2.setTextForInput("data.ate");
		lblData2.setWidth(calculaPixels(40));

		btnDataATE = new WsDatePicker(activity);
		btnDataATE.setDate(dados.getPeriodoAte());
		btnDataATE.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		LinearLayout lDataDe = new LinearLayout(activity);
		lDataDe.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lDataDe.addView(lblData1);
		lDataDe.addView(btnDataDE);

		LinearLayout lDataAte = new LinearLayout(activity);
		lDataAte.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lDataAte.addView(lblData2);
		lDataAte.addView(btnDataATE);

		WsLabel lblPeriodo = new WsLabel(getActivity());
		lblPeriodo.setTextForInput("label.periodo");
		lblPeriodo.setTextColor(Color.BLACK);

		layoutDataDir.addView(lDataDe);
		layoutDataDir.addView(lDataAte);

		layoutData.addView(layoutDataEsq);
		layoutData.addView(layoutDataDir);

		lTelaPesquisa.addView(lblPeriodo);
		lTelaPesquisa.addView(layoutData);
	}

	private void criarLayoutParaClienteAgricola() {
		// Builds the same date rows as the plain layout, but wraps them in a radio group with a
		// second option that switches the search to the crop-year spinner.
		layoutData = new LinearLayout(getActivity());
		layoutData.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layoutData.setOrientation(LinearLayout.VERTICAL);

		layoutDataEsq = new LinearLayout(getActivity());
		layoutDataEsq.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataEsq.setOrientation(LinearLayout.VERTICAL);

		layoutDataDir = new LinearLayout(getActivity());
		layoutDataDir.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layoutDataDir.setOrientation(LinearLayout.VERTICAL);

		lblData1 = new WsLabel(getActivity());
		lblData1.setTextForInput("data.de");
		lblData1.setWidth(calculaPixels(40));

		btnDataDE = new WsDatePicker(activity);
		btnDataDE.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		btnDataDE.setDate(dados.getPeriodoDe());

		lblData2 = new WsLabel(getActivity());
		lblData2.setTextForInput("data.ate");
		lblData2.setWidth(calculaPixels(40));

		btnDataATE = new WsDatePicker(activity);
		btnDataATE.setDate(dados.getPeriodoAte());
		btnDataATE.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		LinearLayout lDataDe = new LinearLayout(activity);
		lDataDe.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lDataDe.addView(lblData1);
		lDataDe.addView(btnDataDE);

		LinearLayout lDataAte = new LinearLayout(activity);
		lDataAte.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lDataAte.addView(lblData2);
		lDataAte.addView(btnDataATE);

		LinearLayout lytSafra = new LinearLayout(activity);
		lytSafra.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytSafra.setOrientation(LinearLayout.VERTICAL);

		// The spinner always gets a list: it starts empty and is filled from dados.getSafraList
		// when the service is present.
		List<ComboTO> safraList = new ArrayList<ComboTO>();
		if (buscaSafra != null) {
			safraList = dados.getSafraList();
		}
		spnSafra = new WsSpinner(getActivity(), safraList);
		spnSafra.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		lytSafra.addView(spnSafra);

		// The period option is checked below before the listener is attached, so the listener does
		// not run for that first state. Disabling spnSafra here produces the matching start state:
		// pickers enabled, crop-year spinner disabled.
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
		// The two date containers are plain children of the radio group, placed between the two
		// buttons, so the date rows appear directly under the period option.
		rgTipoPesquisaPedidoOuSafra.addView(layoutDataEsq);
		rgTipoPesquisaPedidoOuSafra.addView(layoutDataDir);
		rgTipoPesquisaPedidoOuSafra.addView(rgTipoPesquisaPedidoOuSafraAnoAgricola);
		rgTipoPesquisaPedidoOuSafra.check(rgTipoPesquisaPedidoOuSafraPeriodo.getId());

		rgTipoPesquisaPedidoOuSafra.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				// Only one side is enabled at a time. The period option enables both pickers and
				// disables spnSafra, and any other checked id does the reverse.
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

	/********************************************** CARREGAR PEDIDOS **********************************************/

	protected void pesquisaPedidos(Date dataDE, Date dataATE, long tipoSelecionado, long situacaoSelecionado, long idSafra,

	boolean isTransmitido, boolean isExportado, boolean isTodos, String sglOrigemPedido, long tipoBusca, String strBusca,
			boolean iniciaCom) {

		// The dates are read from the pickers at call time, not from the dataDE and dataATE
		// parameters. With the crop-year option checked, both are sent as null. The buscaSafra
		// test comes first because the radio button is null in the plain layout.
		Date date = btnDataDE.getDate();
		Date date1 = btnDataATE.getDate();

		if (buscaSafra != null && rgTipoPesquisaPedidoOuSafraAnoAgricola.isChecked()) {
			date = null;
			date1 = null;
		}

		// tipoBusca is narrowed to int here. strBusca and iniciaCom hold the txtIniciaCom text and
		// checkIniciaCom state read when the Runnable ran.
		activity.pesquisaPedidos(date, date1, tipoSelecionado, situacaoSelecionado, idSafra, isTransmitido, isExportado, isTodos,
				sglOrigemPedido, (int) tipoBusca, strBusca, iniciaCom);

	}

	/**
	 * When the form is visible, the back action finishes the activity. When the result list is
	 * showing, it restores the form, the tab title and the search button, and hides the list.
	 */
	public void voltaPesquisa() {
		if (lFormulario.isShown()) {
			activity.finish();
		} else {
			atualizaTituloTabProdutos(AppMessages.get("pedido.consulta.pesquisa.titulo"));
			btnPesquisar.setEnabled(true);
			btnPesquisar.setVisibility(View.VISIBLE);
			lFormulario.setVisibility(View.VISIBLE);
			layoutList.setVisibility(View.GONE);
		}
	}

	public void atualizarPedidoLista(Map<String, Map<String, Map<String, PedidoListagemTO>>> listaValidos,
			Map<String, PedidoListagemResumoValoresTO> mapValores) {

		final Map<String, PedidoListagemResumoValoresTO> valoresListagem = mapValores;
		// The results are stored in a field before posting, and the posted Runnable reads them
		// from that field.
		this.itens = listaValidos;

		// All view changes are posted with runOnUiThread, so this method can be called from the
		// search thread.
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {

				BigDecimal valorParam = null;
				try {
					IGetParam getParam = ServiceManager.get(IGetParam.class);

					BigDecimal total = DecimalUtils.zero();
					BigDecimal totalItens = DecimalUtils.zero();
					BigDecimal totalProdutos = DecimalUtils.zero();
					BigDecimal totalPedidos = DecimalUtils.zero();

					// Only summary entries whose key equals an outer key of itens are added to the
					// totals. Example: itens has keys A and B, and the summaries are A with 3
					// orders, B with 2 and C with 5. C has no match, so totalPedidos is 5.
					for (Map.Entry<String, Map<String, Map<String, PedidoListagemTO>>> entryCliente : itens.entrySet()) {

						String keyCliente = entryCliente.getKey();

						for (Map.Entry<String, PedidoListagemResumoValoresTO> entryResumo : valoresListagem.entrySet()) {
							String keyResumo = entryResumo.getKey();

							if (keyResumo.equals(keyCliente)) {
								totalProdutos = DecimalUtils.somar(entryResumo.getValue().getQuantidadeProdutos(), totalProdutos);
								totalItens = DecimalUtils.somar(entryResumo.getValue().getQuantidadeItens(), totalItens);
								total = DecimalUtils.somar(entryResumo.getValue().getValorTotalPedido(), total);
								totalPedidos = DecimalUtils.somar(entryResumo.getValue().getQuantidadePedidos(), totalPedidos);

							}
						}

					}

					// The limit parameter is optional. When it is null, valorParam stays null and
					// the short-circuit in the next test skips compareTo, so no limit applies.
					String valor = getParam.getString("sim3g.android.pesquisas.maximoresultados");

					if (valor != null) {
						valorParam = DecimalUtils.parse(valor);
					}

					// Example: with a limit of 10 and totalPedidos of 12, compareTo returns 1 and
					// the warning appears. With exactly 10 orders compareTo returns 0 and the list
					// is shown, so reaching the limit is allowed.
					if ((valor != null) && (totalPedidos.compareTo(valorParam) > 0)) {
						StringBuffer msg = new StringBuffer();
						msg.append(AppMessages.get("standard.pedido.exception.pesquisa.maxresults", new Object[] { valorParam,
								totalPedidos }));
						WsDialog.showAvisoDialog(msg.toString(), new DialogOnClickListener() {
							@Override
							public void onClickHandler(DialogInterface dialog, int which) throws Exception {

								// Dismissing the warning returns to the form with the search
								// button usable again. The tab title is left as it was.
								btnPesquisar.setEnabled(true);
								btnPesquisar.setVisibility(View.VISIBLE);
								lFormulario.setVisibility(View.VISIBLE);
								layoutList.setVisibility(View.GONE);
							}
						});

					} else {

						// A new ListView is built for each result set. configureListView must run
						// again because its listeners were attached to the previous instance.
						listPedidosView = new ListView(activity);
						listPedidosView.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
						listPedidosView.setCacheColorHint(0);
						configureListView();

						// The adapter receives the summary map in its constructor and the nested
						// results through setDados.
						ConsultaPedidoListagemListViewAdapter adp = new ConsultaPedidoListagemListViewAdapter(activity,
								valoresListagem);

						adp.setDados(itens);
						listPedidosView.setAdapter(adp);

						// The tab title is built as the order count, a total value with one
						// decimal, the product count, and the item count with two decimals, each
						// in parentheses and followed by its message label. For example, 12 orders
						// and 30 products begin the title with (12) and later include (30).
						StringBuffer aux = new StringBuffer();
						aux.append("(");
						aux.append(totalPedidos);
						aux.append(") ");
						aux.append(AppMessages.get("pedidos.titulo"));
						aux.append(" / (");
						aux.append(DecimalUtils.formatar(total, 1, true));
						aux.append(") - (");
						aux.append(totalProdutos);
						aux.append(") ");
						aux.append(AppMessages.get("pedido.items.produtos"));
						aux.append(" / (");
						aux.append(DecimalUtils.formatar(totalItens, 2));
						aux.append(") ");
						aux.append(AppMessages.get("standard.pedido.itens"));

						// The previous result list is removed from the tab container before the
						// new one is added, so repeated searches do not stack lists.
						if (layoutList != null) {
							lRaizFormulario.removeView(layoutList);
						}

						atualizaTituloTabProdutos(aux.toString());
						// The form is hidden while the list is shown. voltaPesquisa shows the form
						// again and hides layoutList.
						lFormulario.setVisibility(View.GONE);
						layoutList = new LinearLayout(getActivity());
						layoutList.setOrientation(LinearLayout.VERTICAL);
						layoutList.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
						layoutList.addView(listPedidosView);
						lRaizFormulario.addView(layoutList);
					}

				} catch (WSException e) {

					// A WSException raised inside the posted Runnable is passed to
					// AndroidExceptionHandler instead of reaching the UI thread's loop.
					AndroidExceptionHandler.handle(e);
				}

			}
		});

		// This runs right after posting, not inside the Runnable. The progress dialog can
		// therefore close before the posted work has updated the views.
		WsDialog.dismissProgressDialog();
	}

	public void atualizarPedido(PedidoListagemTO pedido) {

	}

	/** Exclui o pedido com o id passado. */
	public void removerPedido(long idPedido) {
		((ConsultaPedidoListagemListViewAdapter) listPedidosView.getAdapter()).excluirItem(idPedido);
	}

	public Date getDataAuxiliar() {
		return dataAuxiliar;
	}

	public void setDataAuxiliar(Date dataAuxiliar) {
		this.dataAuxiliar = dataAuxiliar;
	}

	public int getData() {
		return data;
	}

	public WsSpinner getCmbStatusTransmissao() {

		return spnStatusTransmissao;
	}

	public Spinner getSpnSituacao() {
		return spnSituacao;
	}

	public Button getBtnPesquisar() {
		return btnPesquisar;
	}

	/**
	 * The date-order check applies only when no ISafraBuscaPedidoService was found and the
	 * crop-year option is not checked; in the plain layout that option is null, so isChecked stays
	 * true. Example: a start date of the 10th and an end date of the 5th gives compareTo greater
	 * than 0 and throws for field dataFinal. Equal dates pass.
	 */
	private void validarDatasExc() throws ValidationException {

		boolean isChecked = true;

		if (rgTipoPesquisaPedidoOuSafraAnoAgricola != null && rgTipoPesquisaPedidoOuSafraAnoAgricola.isChecked()) {
			isChecked = false;
		}

		if (buscaSafra == null && isChecked && (btnDataDE.getDate().compareTo(btnDataATE.getDate()) > 0)) {
			throw new ValidationException("Data final", new ValidationError("Data final", "dataFinal", AppMessages
					.get("standard.pedido.msg.pesquisa.pedido.datainicio.maior.data.final"), null));

		}
	}

	/**
	 * Returns the current ListView. atualizarPedidoLista replaces it after each result set that is
	 * shown, so references kept from earlier calls stop matching the screen.
	 */
	public ListView getListPedidosView() {
		return listPedidosView;
	}
}
