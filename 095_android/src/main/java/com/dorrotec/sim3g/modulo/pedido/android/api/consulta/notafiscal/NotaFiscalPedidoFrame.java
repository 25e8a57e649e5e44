/*
 * Builds and drives a one-tab nota fiscal search screen for NotaFiscalPedidoActivity: a scrollable
 * form with a date range, an "inicia com" spinner with a text field and checkbox, a type spinner,
 * and a search button fixed below the form. The constructor builds the views before it wires
 * validation and click handlers, because both read the fields that the builders fill. A click on
 * search validates the dates, hides the button, shows a progress dialog and runs the activity's
 * search on a new thread; if the search fails, the button comes back. Results arrive through
 * atualizaListaNotaFiscalLista, which replaces the form with a new list, and voltaPesquisa either
 * returns to the form or closes the activity.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil.LayoutParamsUtil;
import com.dorrotec.android.view.util.WsAndroidViewUtil.TabWidgetUtil;
import com.dorrotec.android.view.util.tabwidget.WsTabWidgetItem;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisNotaFiscalPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalResumoValoresTO;
import com.dorrotec.sim3g.modulo.pedido.api.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade.INotaFiscalPedidoFacadeListener;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.ValidationError;
import com.dorrotec.validation.api.exception.ValidationException;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NotaFiscalPedidoFrame implements INotaFiscalPedidoFacadeListener {

	/**
	 * Initial screen data: the default period for both pickers, the options of the iniciaCom
	 * spinner and the type list for spnTipoNF.
	 */
	private DadosIniciaisNotaFiscalPedidoTO dados;
	private NotaFiscalPedidoActivity activity;
	/**
	 * Content of the single tab. It always holds lFormulario and, after a result, also the current
	 * layoutList.
	 */
	private LinearLayout lRaizFormulario;
	/**
	 * Search form returned by initGUI. voltaPesquisa checks whether it is shown to tell the form
	 * apart from the results view.
	 */
	private ViewGroup lFormulario;

	private Button btnPesquisar;
	private LinearLayout lTelaPesquisa;

	private TabHost tabHostNotaFiscal;
	/**
	 * Wrapper of the results list. Each result builds a new instance, and the previous one is
	 * removed from lRaizFormulario first.
	 */
	private LinearLayout layoutList;
	/**
	 * Replaced on every result. configureActionListView attaches its listener to whichever
	 * instance this field holds when it is called.
	 */
	private ListView listNotaFiscalView;

	private WsDatePicker btnDataATE;
	private WsDatePicker btnDataDE;

	private Date dataDE;
	private Date dataATE;

	private WsSpinner spnTipoNF;
	private WsSpinner spnIniciaCom;

	private WsCheckBox checkIniciaCom;
	private LinearLayout layoutBtnPesquisa;

	/**
	 * Selector read by atualizaBotoes: 1 picks the start date and 2 the end date. It starts at 0,
	 * and for 0 atualizaBotoes changes nothing.
	 */
	private int data;
	private Date dataAuxiliar;

	/**
	 * Set on the UI thread just before the search thread starts, which then reads it. 0 means the
	 * first spinner position, with no type filter.
	 */
	private long tipoSelecionado;

	/**
	 * Id of the iniciaCom spinner selection, or 0 when the spinner has no selection.
	 */
	private long iniciaCom;

	private WsEditText txtIniciaCom;

	/**
	 * Order matters: criarTabs creates the pickers, spinners, search button and list view that
	 * configureHandler and configureActions dereference. Calling those two first would throw
	 * NullPointerException.
	 */
	public NotaFiscalPedidoFrame(NotaFiscalPedidoActivity activity, DadosIniciaisNotaFiscalPedidoTO dados) {
		this.activity = activity;
		this.dados = dados;
		this.dataAuxiliar = DateUtil.newDate();
		this.activity.setContentView(criarTabs(activity));
		configureHandler();
		configureActions();
	}

	public NotaFiscalPedidoActivity getActivity() {
		return activity;
	}

	/**
	 * Handles back in two steps. From the form it finishes the activity. From the results it
	 * resets the tab title, restores the search button and the form, and hides layoutList, which
	 * stays attached until the next result replaces it.
	 */
	public void voltaPesquisa() {
		if (lFormulario.isShown()) {
			activity.finish();
		} else {
			atualizaTituloTabNotaFiscal(AppMessages.get("pedido.consulta.notafiscal.pesquisa.titulo"));
			btnPesquisar.setEnabled(true);
			btnPesquisar.setVisibility(View.VISIBLE);
			lFormulario.setVisibility(View.VISIBLE);
			layoutList.setVisibility(View.GONE);
		}
	}

	/**
	 * Shows and enables the search button again after a failed search, so the user can retry.
	 * Safe to call from the search thread.
	 */
	public void liberaPesquisa() {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				btnPesquisar.setEnabled(true);
				btnPesquisar.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Refreshes one button's text from its date field: data 1 writes dataDE into btnDataDE, data 2
	 * writes dataATE into btnDataATE, and any other value leaves both unchanged.
	 */
	protected void atualizaBotoes() {
		if (data == 1) {
			btnDataDE.setText(DateUtil.dateToString(dataDE));
		}

		if (data == 2) {
			btnDataATE.setText(DateUtil.dateToString(dataATE));
		}

	}

	/**
	 * All view work is posted to the UI thread, so results can be delivered from any thread. The
	 * outer keys of notaFiscalLista are matched against the keys of clienteResumoValoresLista to
	 * build the tab title total.
	 */
	@Override
	public void atualizaListaNotaFiscalLista(final Map<String, Map<String, Map<String, NotaFiscalTO>>> notaFiscalLista,
			final Map<String, NotaFiscalResumoValoresTO> clienteResumoValoresLista) {
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				listNotaFiscalView = new ListView(activity);
				listNotaFiscalView.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
				listNotaFiscalView.setCacheColorHint(0);
				// Must follow the assignment above, because configureActionListView attaches to
				// the instance currently held in listNotaFiscalView.
				configureActionListView();
				NotaFiscalPedidoListViewAdapter adp = new NotaFiscalPedidoListViewAdapter(activity,
						clienteResumoValoresLista);
				adp.setDados(notaFiscalLista);
				listNotaFiscalView.setAdapter(adp);
				StringBuffer aux = new StringBuffer();

				// CALCULA O TOTAL DE NOTAS FISCAIS DOS CLIENTES
				BigDecimal totalNotasFiscais = DecimalUtils.zero();
				// Adds the quantity of every summary entry whose key equals an outer key of
				// notaFiscalLista; summaries with no matching list key are ignored. Example: list
				// keys A and B with summaries A=3, B=2 and C=4 give a total of 5. Empty maps give
				// zero.
				for (Map.Entry<String, Map<String, Map<String, NotaFiscalTO>>> entryCliente : notaFiscalLista
						.entrySet()) {

					String keyCliente = entryCliente.getKey();

					for (Map.Entry<String, NotaFiscalResumoValoresTO> entryResumo : clienteResumoValoresLista
							.entrySet()) {

						String keyResumo = entryResumo.getKey();

						if (keyResumo.equals(keyCliente)) {

							totalNotasFiscais = DecimalUtils.somar(entryResumo.getValue()
									.getQuantidadeTotalNotaFiscal(), totalNotasFiscais);

						}
					}

				}

				aux.append(AppMessages.get("pedido.consulta.group.notafiscal", new Object[] { totalNotasFiscais }));

				// Drops the previous results wrapper so that repeated searches do not stack lists
				// under the form.
				if (layoutList != null) {
					lRaizFormulario.removeView(layoutList);
				}

				atualizaTituloTabNotaFiscal(aux.toString());
				// Hiding the form makes lFormulario.isShown() false, so the next voltaPesquisa
				// returns to the form instead of finishing.
				lFormulario.setVisibility(View.GONE);
				layoutList = new LinearLayout(getActivity());
				layoutList.setOrientation(LinearLayout.VERTICAL);
				layoutList.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
				layoutList.addView(listNotaFiscalView);
				lRaizFormulario.addView(layoutList);
			}
		});
		// Runs on the calling thread right after the Runnable is posted, so the dialog can close
		// before the list is built.
		WsDialog.dismissProgressDialog();
	}

	/**
	 * Builds the root with a single search tab whose content is lRaizFormulario.
	 * atualizaTituloTabNotaFiscal relies on this tab being child 0 of the tab widget.
	 */
	private View criarTabs(Activity activity) {
		LinearLayout lRaiz = new LinearLayout(activity);
		lRaiz.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lRaiz.setBackgroundColor(Color.WHITE);
		lRaiz.setOrientation(LinearLayout.VERTICAL);

		// CRIA A TAB UNICA DE CONSULTA
		WsTabWidgetItem tabConsulta = new WsTabWidgetItem();
		tabConsulta.setDescricao(AppMessages.get("pedido.consulta.notafiscal.pesquisa.titulo"));
		tabConsulta.setIcone(R2.drawable.ws_icone_acao_pesquisar);
		lRaizFormulario = new LinearLayout(activity);
		lRaizFormulario.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		lRaizFormulario.setOrientation(LinearLayout.VERTICAL);
		lFormulario = initGUI();
		lRaizFormulario.addView(lFormulario);
		tabConsulta.setLayoutDaTab(lRaizFormulario);

		ArrayList<WsTabWidgetItem> tabs = new ArrayList<WsTabWidgetItem>(4);
		tabs.add(tabConsulta);
		tabHostNotaFiscal = TabWidgetUtil.criaTabs(activity, tabs);
		lRaiz.addView(tabHostNotaFiscal);
		return lRaiz;
	}

	/**
	 * lTelaPesquisa must exist before criarLayoutParaClienteNormal, which appends the period label
	 * and the date rows to it. The form then shows, in order: the period, the iniciaCom spinner,
	 * the text and checkbox row, and the type row.
	 */
	private ViewGroup initGUI() {
		lTelaPesquisa = new LinearLayout(getActivity());
		lTelaPesquisa.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_0F);
		lTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
		lTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		criarLayoutParaClienteNormal();

		LinearLayout layoutInicia = new LinearLayout(getActivity());
		layoutInicia.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutInicia.setOrientation(LinearLayout.VERTICAL);
		layoutInicia.setGravity(Gravity.CENTER_VERTICAL);
		List<ComboTO> lista = dados.getIniciaCom();
		spnIniciaCom = new WsSpinner(getActivity(), lista);
		spnIniciaCom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutInicia.addView(spnIniciaCom);

		// CONTEM OS CAMPOS INICIA COM
		LinearLayout layoutIniciaCom = new LinearLayout(getActivity());
		layoutIniciaCom.setOrientation(LinearLayout.HORIZONTAL);
		layoutIniciaCom.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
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

		LinearLayout layoutTipo = new LinearLayout(getActivity());
		layoutTipo.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutTipo.setOrientation(LinearLayout.VERTICAL);
		layoutTipo.setGravity(Gravity.CENTER_VERTICAL);
		WsLabel lblTipo = new WsLabel(getActivity(), AppMessages.get("pedido.consulta.form.tipo"));
		layoutTipo.addView(lblTipo);
		// The click handler treats position 0 of this spinner as no type filter and sends 0.
		List<ComboTO> tipoNotaFiscalList = ModelUtil.configureComboToList(dados.getTipoNotaFiscalList(), true, true);
		spnTipoNF = new WsSpinner(getActivity(), tipoNotaFiscalList);
		spnTipoNF.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutTipo.addView(spnTipoNF);

		lTelaPesquisa.addView(layoutInicia);
		lTelaPesquisa.addView(layoutIniciaCom);
		lTelaPesquisa.addView(layoutTipo);

		btnPesquisar = new Button(getActivity());
		btnPesquisar.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		Drawable icone = getActivity().getResources().getDrawable(R2.drawable.ws_icone_acao_pesquisar);
		// Android uses the bounds a drawable already has when it is passed to
		// setCompoundDrawables, so they are set first; here they fix the icon at 20 by 20 pixels.
		icone.setBounds(0, 0, 20, 20);
		btnPesquisar.setCompoundDrawables(icone, null, null, null);
		btnPesquisar.setText(AppMessages.get("pedido.consulta.button.pesquisar"));

		layoutBtnPesquisa = new LinearLayout(getActivity());
		layoutBtnPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		layoutBtnPesquisa.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
		layoutBtnPesquisa.addView(btnPesquisar);

		// Created before any search so that these fields are not null: configureActions attaches
		// to this list view, and the first result has a wrapper reference to check.
		layoutList = new LinearLayout(getActivity());
		layoutList.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layoutList.setOrientation(LinearLayout.VERTICAL);

		listNotaFiscalView = new ListView(getActivity());
		listNotaFiscalView.setCacheColorHint(0);
		listNotaFiscalView.setId(Math.abs(listNotaFiscalView.hashCode()));

		// The form scrolls inside the weight-1 layoutPesquisa, while layoutBotoes, with weight 0,
		// keeps the search button visible at the bottom.
		LinearLayout layoutPrincipal = new LinearLayout(getActivity());
		layoutPrincipal.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT);
		layoutPrincipal.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutPesquisa = new LinearLayout(getActivity());
		layoutPesquisa.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layoutPesquisa.setOrientation(LinearLayout.VERTICAL);

		ScrollView scroll = new ScrollView(getActivity());
		scroll.addView(lTelaPesquisa);
		layoutPesquisa.addView(scroll);

		LinearLayout layoutBotoes = new LinearLayout(getActivity());
		layoutBotoes.setLayoutParams(LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_0F);
		layoutBotoes.setOrientation(LinearLayout.VERTICAL);
		layoutBotoes.addView(layoutBtnPesquisa);
		layoutPrincipal.addView(layoutPesquisa);
		layoutPrincipal.addView(layoutBotoes);
		return layoutPrincipal;
	}

	/**
	 * Appends the period label and the start and end date rows to lTelaPesquisa, so it must run
	 * after lTelaPesquisa is created. Both pickers start with the period from dados.
	 */
	private void criarLayoutParaClienteNormal() {
		LinearLayout layoutData = new LinearLayout(getActivity());
		layoutData
				.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT, 1));
		layoutData.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutDataEsq = new LinearLayout(getActivity());
		layoutDataEsq.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutDataEsq.setOrientation(LinearLayout.VERTICAL);

		LinearLayout layoutDataDir = new LinearLayout(getActivity());
		layoutDataDir.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layoutDataDir.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblData1 = new WsLabel(getActivity());
		lblData1.setTextForInput("data.de");
		// Both date labels get the same fixed width, so the two pickers start at the same
		// horizontal position.
		lblData1.setWidth(WsAndroidViewConfiguration.calculaPixels(40));
		btnDataDE = new WsDatePicker(activity);
		btnDataDE.setLayoutParams(LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		btnDataDE.setDate(dados.getPeriodoDe());

		WsLabel lblData2 = new WsLabel(getActivity());
		lblData2.setTextForInput("data.ate");
		lblData2.setWidth(WsAndroidViewConfiguration.calculaPixels(40));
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

	/**
	 * Registers the pickers under the field keys dataInicial and dataFinal. dataFinal is also the
	 * field key of the ValidationError raised by validarDatasExc.
	 */
	private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		handler.add("dataInicial", "label.data.inicio", new View[] { btnDataDE });
		handler.add("dataFinal", "label.data.final", new View[] { btnDataATE });
	}

	private void configureActions() {
		btnPesquisar.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(View view) throws Exception {

				// Validation runs before the button is hidden, so a rejected range throws here and
				// leaves the button usable.
				validarDatasExc();
				btnPesquisar.setEnabled(false);
				btnPesquisar.setVisibility(View.GONE);
				WsDialog.showProgressDialog(getActivity(),
						AppMessages.get("pedido.msg.pesquisando.notafiscal"));
				// Spinner selections are read on the UI thread and stored in fields before the
				// search thread starts.
				NotaFiscalPedidoFrame.this.tipoSelecionado = 0L;
				if (spnTipoNF.getSelectedItemPosition() != 0) {
					NotaFiscalPedidoFrame.this.tipoSelecionado = spnTipoNF.getSelectedItem().getIdLong();
				}

				NotaFiscalPedidoFrame.this.iniciaCom = 0L;
				if (spnIniciaCom.getSelectedItem() != null)
					NotaFiscalPedidoFrame.this.iniciaCom = spnIniciaCom.getSelectedItem().getIdLong();

				// The search runs off the UI thread. On any exception it closes the dialog,
				// restores the button through liberaPesquisa and passes the error to
				// AndroidExceptionHandler.
				new Thread(new Runnable() {
					public void run() {
						try {
							pesquisaNF(dados.getPeriodoDe(), dados.getPeriodoAte(), tipoSelecionado, iniciaCom,
									txtIniciaCom.getText().toString(), checkIniciaCom.isChecked());
						} catch (Exception e) {
							WsDialog.dismissProgressDialog();
							liberaPesquisa();
							AndroidExceptionHandler.handle(e);
						}
					}
				}).start();
			}
		});

		// Attaches the row click to the initial list view; each result list gets its own listener
		// in atualizaListaNotaFiscalLista.
		configureActionListView();
	}

	/**
	 * Sends the search to the activity with the dates currently in the two pickers, followed by
	 * the type id, the iniciaCom spinner id, the typed text and the checkbox state, in that order.
	 */
	private void pesquisaNF(Date dataDE, Date dataATE, long modoSelecionado, long tipoBusca, String strBusca,
			boolean iniciaCom) throws Exception {
		Date date = btnDataDE.getDate();
		Date date2 = btnDataATE.getDate();
		activity.pesquisaNotaFiscal(date, date2, modoSelecionado, tipoBusca, strBusca, iniciaCom);
	}

	/**
	 * Rejects a start date after the end date; equal dates pass. Example: a start on the 10th and
	 * an end on the 5th give compareTo > 0 and throw. Both pickers must return non-null dates.
	 */
	private void validarDatasExc() throws ValidationException {
		if (btnDataDE.getDate().compareTo(btnDataATE.getDate()) > 0) {
			throw new ValidationException("Data final", new ValidationError("Data final", "dataFinal", AppMessages
					.get("standard.pedido.msg.pesquisa.pedido.datainicio.maior.data.final"), null));
		}

	}

	/**
	 * Finds the title TextView of the first tab through android.R.id.title, so the tab layout must
	 * contain a view with that id.
	 */
	private void atualizaTituloTabNotaFiscal(String novoTituloDaTab) {
		TextView t = (TextView) tabHostNotaFiscal.getTabWidget().getChildAt(0).findViewById(android.R.id.title);
		t.setText(novoTituloDaTab);
		t.setTextColor(Color.BLACK);
	}

	/**
	 * Opens a note only when the adapter's row view has id 333. The note id is parsed from the
	 * text of its child with id 555, and text that is not a number throws NumberFormatException.
	 * The adapter is read from the field at click time.
	 */
	private void configureActionListView() {

		listNotaFiscalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {

				View notaFiscalView = ((NotaFiscalPedidoListViewAdapter) listNotaFiscalView.getAdapter())
						.getItem(position);

				if (notaFiscalView != null && notaFiscalView.getId() == 333) {
					TextView tv = (TextView) notaFiscalView.findViewById(555);
					getActivity().iniciarTelaNotaFiscalPedido(Long.parseLong(tv.getText().toString()));
				}

			}
		});

	}

	/**
	 * Returns the date set in the constructor from DateUtil.newDate(), or the value last passed to
	 * the setter.
	 */
	public Date getDataAuxiliar() {
		return dataAuxiliar;
	}

	public void setDataAuxiliar(Date dataAuxiliar) {
		this.dataAuxiliar = dataAuxiliar;
	}

	/**
	 * Returns the selector that atualizaBotoes uses to choose which date button to refresh.
	 */
	public int getData() {
		return this.data;
	}

}
