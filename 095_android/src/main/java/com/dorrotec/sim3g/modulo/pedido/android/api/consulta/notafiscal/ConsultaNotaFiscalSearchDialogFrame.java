/*
 * Builds the filter form for the invoice search of ConsultaNotaFiscalPedidoActivity and moves
 * filter values between that form and DadosIniciaisNotaFiscalPedidoTO objects. The constructor
 * only stores the available options (dados) and the previous selection (dadosSelecionados). The
 * widgets are built when getRootView is called, which then registers date validation, wires the
 * date listeners and fills the widgets, in that order. getDadosSelecionados reads the widgets back
 * into a new transfer object, so it needs getRootView to have run first. The period/ANO_AGRICOLA
 * switch and the year list appear only when ISafraBuscaPedidoService is available, and the client
 * list only when the activity has no client set.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.notafiscal;

import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RadioGroup;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisNotaFiscalPedidoTO;
import com.dorrotec.sim3g.modulo.pedido.api.service.ISafraBuscaPedidoService;
import com.dorrotec.util.api.AppMessages;

import java.util.Date;

public class ConsultaNotaFiscalSearchDialogFrame
{
	/**
	 * Values kept in the transfer object's filtroSelecionado: getDadosSelecionados writes 1 for
	 * PERIODO and 2 for ANO_AGRICOLA, and preencheDados treats 0 as no stored choice.
	 */
	public static final int PERIODO = 1;
	public static final int ANO_AGRICOLA = 2;

	private ConsultaNotaFiscalPedidoActivity activity;
	/**
	 * Options offered in each list, plus the default period dates used when no previous pair of
	 * dates exists.
	 */
	private DadosIniciaisNotaFiscalPedidoTO dados;
	/**
	 * Previous selection used to pre-fill the form. It may be null, and then every widget falls
	 * back to the defaults in dados or stays empty.
	 */
	private DadosIniciaisNotaFiscalPedidoTO dadosSelecionados;

	private WsRadioGroup rgTipoPesquisa;
	private WsRadioButton rbPeriodo;
	private WsRadioButton rbAnoAgricola;
	private LinearLayout layRootTelaPesquisa;

	private WsMultiChoiceFilter cmbCliente;
	private WsMultiChoice cmbUnidadeVenda;
	private WsMultiChoice cmbUnidadeFaturamento;
	private WsMultiChoice cmbSegmento;
	private WsMultiChoice cmbTipo;
	private WsMultiChoice cmbCentroCusto;
	private WsMultiChoice cmbAnoAgricola;

	private WsDatePicker btnDataDE;
	private WsDatePicker btnDataAte;

	private LinearLayout layoutAnoAgricolaGeral;
	private LinearLayout layoutDataGeral;
	/**
	 * Holds both date rows and is registered with both validation keys, so an error on either date
	 * marks the whole date block.
	 */
	private WsLinearLayout layoutData;

	private WsEditText etnNumeroNotaFiscal;
	private WsEditText etnNumeroPedido;

	private WsLinearLayout rootView;

	public ConsultaNotaFiscalSearchDialogFrame(ConsultaNotaFiscalPedidoActivity activity, DadosIniciaisNotaFiscalPedidoTO dadosPesquisa, DadosIniciaisNotaFiscalPedidoTO dadosSelecionados)
	{
		this.activity = activity;
		this.dados = dadosPesquisa;
		this.dadosSelecionados = dadosSelecionados;
		initGUI();
	}

	/**
	 * Registers the two date fields with the activity's validation handler under filtroDataInicio
	 * and filtroDataFim, labelled with the translated period text plus de/ate. It must run after
	 * getCorpo, because the views passed here are null until then.
	 */
	private void configureHandler()
	{
		AndroidHandlerValidation handler = (AndroidHandlerValidation) this.activity.getHandler();
		String periodo = AppMessages.get("consulta.notas.fiscais.periodo");
		String de = AppMessages.get("data.de");
		String ate = AppMessages.get("data.ate");
		handler.add("filtroDataInicio", periodo + " " + de, new View[] { btnDataDE, this.layoutData });
		handler.add("filtroDataFim", periodo + " " + ate, new View[] { btnDataAte, this.layoutData });
	}

	private void configureActions()
	{

		// Any change to either date clears the errors on both keys, so a message raised against
		// the other end of the range does not stay shown after this one is edited.
		btnDataDE.setOnDataChangedListener(new OnDataChangedListener()
		{
			@Override
			public void onDataChangedHandle(Date data) throws Exception
			{
				AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
				handler.resetErro("filtroDataInicio");
				handler.resetErro("filtroDataFim");
			}
		});
		btnDataAte.setOnDataChangedListener(new OnDataChangedListener()
		{
			@Override
			public void onDataChangedHandle(Date data) throws Exception
			{
				AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
				handler.resetErro("filtroDataInicio");
				handler.resetErro("filtroDataFim");

			}
		});
	}

	/**
	 * Creates rootView only; the search form itself is built later, by getRootView.
	 */
	private void initGUI()
	{
		this.rootView = new WsLinearLayout(this.activity);
		this.rootView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		this.rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		this.rootView.setOrientation(LinearLayout.VERTICAL);
	}

	/**
	 * Each call builds a new widget tree, replaces the widget fields and registers the handler
	 * keys and listeners again. The order below matters because configureHandler, configureActions
	 * and preencheDados all use widgets created inside getCorpo.
	 */
	public ViewGroup getRootView()
	{
		WsScrollView layScroll = new WsScrollView(this.activity);
		layScroll.addView(this.getCorpo(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		configureHandler();
		configureActions();
		preencheDados();
		return layScroll;
	}

	/**
	 * Each list receives its full options from dados and, when a previous selection exists, the
	 * matching list from it; otherwise null is passed as the second argument.
	 */
	private void preencheDados()
	{
		cmbCliente.setParams(this.dados.getClienteList(), (dadosSelecionados != null) ? dadosSelecionados.getClienteList() : null);
		cmbUnidadeVenda.setParams(this.dados.getUnidadeVendaList(), (dadosSelecionados != null) ? dadosSelecionados.getUnidadeVendaList() : null);
		cmbUnidadeFaturamento.setParams(this.dados.getUnidadeFaturamentoList(), (dadosSelecionados != null) ? dadosSelecionados.getUnidadeFaturamentoList() : null);
		cmbSegmento.setParams(this.dados.getSegmentoList(), (dadosSelecionados != null) ? dadosSelecionados.getSegmentoList() : null);

		cmbTipo.setParams(this.dados.getTipoNotaFiscalList(), (dadosSelecionados != null) ? dadosSelecionados.getTipoNotaFiscalList() : null);
		cmbCentroCusto.setParams(this.dados.getCentroCustoList(), (dadosSelecionados != null) ? dadosSelecionados.getCentroCustoList() : null);
		cmbAnoAgricola.setParams(this.dados.getAnoAgricolaList(), (dadosSelecionados != null) ? dadosSelecionados.getAnoAgricolaList() : null);

		// Previous dates are reused only as a pair: if either one is null, both come from dados.
		// For example, a stored start date with a null end date still shows the default range.
		if (dadosSelecionados != null && dadosSelecionados.getPeriodoDe() != null && dadosSelecionados.getPeriodoAte() != null)
		{
			btnDataDE.setDate(dadosSelecionados.getPeriodoDe());
			btnDataAte.setDate(dadosSelecionados.getPeriodoAte());
		}
		else
		{
			btnDataDE.setDate(this.dados.getPeriodoDe());
			btnDataAte.setDate(this.dados.getPeriodoAte());
		}

		etnNumeroNotaFiscal.setText(dadosSelecionados != null ? dadosSelecionados.getNumeroNotaFiscal() : null);
		etnNumeroPedido.setText(dadosSelecionados != null ? dadosSelecionados.getNumeroPedido() : null);

		// A value of 0 keeps the default from criarLayoutInicial, where period is checked. PERIODO
		// checks period, and any other non-zero value checks ANO_AGRICOLA, which lets the group's
		// change listener swap the visible block.
		if (dadosSelecionados != null && dadosSelecionados.getFiltroSelecionado() != 0)
		{
			if (dadosSelecionados.getFiltroSelecionado() == PERIODO)
			{
				rbPeriodo.setChecked(true);
			}
			else
			{
				rbAnoAgricola.setChecked(true);
			}
		}
	}

	/**
	 * Builds a fresh transfer object from the current widget state rather than updating the
	 * dadosSelecionados field. The text fields go through toString, so an empty field yields an
	 * empty string, not null.
	 */
	public DadosIniciaisNotaFiscalPedidoTO getDadosSelecionados()
	{
		DadosIniciaisNotaFiscalPedidoTO dadosSelecionados = new DadosIniciaisNotaFiscalPedidoTO();
		dadosSelecionados.setClienteList(this.cmbCliente.getSelectedItens());
		dadosSelecionados.setUnidadeVendaList(this.cmbUnidadeVenda.getSelectedItens());
		dadosSelecionados.setUnidadeFaturamentoList(this.cmbUnidadeFaturamento.getSelectedItens());
		dadosSelecionados.setSegmentoList(this.cmbSegmento.getSelectedItens());
		dadosSelecionados.setTipoNotaFiscalList(this.cmbTipo.getSelectedItens());
		dadosSelecionados.setCentroCustoList(this.cmbCentroCusto.getSelectedItens());
		dadosSelecionados.setPeriodoDe(btnDataDE.getDate());
		dadosSelecionados.setPeriodoAte(btnDataAte.getDate());
		dadosSelecionados.setAnoAgricolaList(this.cmbAnoAgricola.getSelectedItens());
		dadosSelecionados.setNumeroNotaFiscal(etnNumeroNotaFiscal.getText().toString());
		dadosSelecionados.setNumeroPedido(etnNumeroPedido.getText().toString());
		// Gives 0 only when no radio button was built; otherwise it gives 1 (PERIODO) if period is
		// checked, else 2 (ANO_AGRICOLA). Without the ANO_AGRICOLA block the hidden group still
		// has period checked, so the result is 1.
		dadosSelecionados.setFiltroSelecionado((rbPeriodo == null ? 0 : (rbPeriodo.isChecked() ? 1 : 2)));
		return dadosSelecionados;
	}

	private View getCorpo()
	{

		// A null result decides whether the period/ANO_AGRICOLA switch and the year list are
		// shown.
		ISafraBuscaPedidoService buscaSafra = ServiceManager.get(ISafraBuscaPedidoService.class, false);

		this.layRootTelaPesquisa = new LinearLayout(activity);
		layRootTelaPesquisa.setLayoutParams(WsParamsUtils.MATCH_WRAP);
		layRootTelaPesquisa.setPadding(24, 24, 24, 24);
		layRootTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
		layRootTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		// Runs before the other rows are added, so the switch and the date block sit at the top of
		// the form.
		criarLayoutInicial(buscaSafra != null);

		WsLabel lbl = new WsLabel(this.activity, "label.cliente");
		this.cmbCliente = WsMultiChoiceFilter.builder.descricaoItem(AppMessages.get("consulta.notas.fiscais.cliente"), AppMessages.get("consulta.notas.fiscais.clientes")).build();
		// The client list is always built, so preencheDados and getDadosSelecionados can use it.
		// It is shown only when the activity's client is null or 0.
		if (this.activity.getCliente() == null || this.activity.getCliente() == 0l)
		{
			layRootTelaPesquisa.addView(lbl);
			layRootTelaPesquisa.addView(cmbCliente);
		}

		WsLabel lbl1 = new WsLabel(this.activity, "pedido.complemento.form.unidadevenda");
		this.cmbUnidadeVenda = new WsMultiChoice(this.activity);
		this.cmbUnidadeVenda.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.unidade.venda"), AppMessages.get("consulta.notas.fiscais.unidades.venda"));
		layRootTelaPesquisa.addView(lbl1);
		layRootTelaPesquisa.addView(cmbUnidadeVenda);

		WsLabel lbl2 = new WsLabel(this.activity, "label.unidade.faturamento", true);
		this.cmbUnidadeFaturamento = new WsMultiChoice(this.activity);
		this.cmbUnidadeFaturamento.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.faturamento"), AppMessages.get("consulta.notas.fiscais.faturamentos"));
		layRootTelaPesquisa.addView(lbl2);
		layRootTelaPesquisa.addView(cmbUnidadeFaturamento);

		WsLabel lbl3 = new WsLabel(this.activity, "venda.segmento", true);
		this.cmbSegmento = new WsMultiChoice(this.activity);
		this.cmbSegmento.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.segmento"), AppMessages.get("consulta.notas.fiscais.segmentos"));
		layRootTelaPesquisa.addView(lbl3);
		layRootTelaPesquisa.addView(cmbSegmento);

		WsLabel lbl4 = new WsLabel(this.activity, "chamado.label.tipo.chamado");
		this.cmbTipo = new WsMultiChoice(this.activity);
		this.cmbTipo.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.tipo"), AppMessages.get("consulta.notas.fiscais.tipos"));
		layRootTelaPesquisa.addView(lbl4);
		layRootTelaPesquisa.addView(cmbTipo);

		WsLabel lbl5 = new WsLabel(this.activity, "label.centro.custo");
		this.cmbCentroCusto = new WsMultiChoice(this.activity);
		this.cmbCentroCusto.setDescricaoItem(AppMessages.get("centro.custo"), AppMessages.get("centros.custos"));
		layRootTelaPesquisa.addView(lbl5);
		layRootTelaPesquisa.addView(cmbCentroCusto);

		WsLabel lbl6 = new WsLabel(this.activity, "busca.numero.notafiscal");
		this.etnNumeroNotaFiscal = new WsEditText(this.activity);
		this.etnNumeroNotaFiscal.setText("");
		layRootTelaPesquisa.addView(lbl6);
		layRootTelaPesquisa.addView(etnNumeroNotaFiscal);

		WsLabel lbl7 = new WsLabel(this.activity, "pedido.label.numeropedido");
		this.etnNumeroPedido = new WsEditText(this.activity);
		this.etnNumeroPedido.setText("");
		layRootTelaPesquisa.addView(lbl7);
		layRootTelaPesquisa.addView(etnNumeroPedido);

		return layRootTelaPesquisa;

	}

	/**
	 * Builds the switch, the date block and the ANO_AGRICOLA block. When isClienteAgricola is
	 * false, the switch and the year block are built but never added, so only the date block
	 * shows.
	 */
	private void criarLayoutInicial(boolean isClienteAgricola)
	{
		rgTipoPesquisa = new WsRadioGroup(activity);
		rgTipoPesquisa.setOrientation(LinearLayout.HORIZONTAL);
		rgTipoPesquisa.setGravity(Gravity.LEFT);

		rbPeriodo = new WsRadioButton(activity);
		rbPeriodo.setText(AppMessages.get("consulta.notas.fiscais.periodo"));
		rbPeriodo.setTextColor(Color.BLACK);
		rbAnoAgricola = new WsRadioButton(activity);
		rbAnoAgricola.setText(AppMessages.get("anoagricola"));
		rbAnoAgricola.setTextColor(Color.BLACK);

		rgTipoPesquisa.addView(rbPeriodo);
		rgTipoPesquisa.addView(rbAnoAgricola);

		// Shows the date block for period and the ANO_AGRICOLA block for any other checked id. It
		// uses layouts assigned further down in this method, which works only because nothing is
		// checked until the method's last line.
		rgTipoPesquisa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId)
			{
				if (rbPeriodo.getId() == checkedId)
				{
					layoutDataGeral.setVisibility(View.VISIBLE);
					layoutAnoAgricolaGeral.setVisibility(View.GONE);
				}
				else
				{
					layoutDataGeral.setVisibility(View.GONE);
					layoutAnoAgricolaGeral.setVisibility(View.VISIBLE);
				}
			}
		});
		if (isClienteAgricola)
		{
			layRootTelaPesquisa.addView(rgTipoPesquisa);
		}

		WsLabel lbl = new WsLabel(this.activity, "consulta.notas.fiscais.periodo", true);

		LinearLayout layoutDataEsq = new LinearLayout(this.activity);
		layoutDataEsq.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout layoutDataDir = new LinearLayout(this.activity);
		layoutDataDir.setOrientation(LinearLayout.HORIZONTAL);
		layoutDataGeral = new LinearLayout(this.activity);
		layoutDataGeral.setOrientation(LinearLayout.VERTICAL);
		layoutData = new WsLinearLayout(this.activity);

		WsLabel lblDataDe = new WsLabel(this.activity, "data.de");
		// Weight 0 with wrap width keeps the label at its natural size, while the picker, with
		// weight 1, takes the rest of the row.
		lblDataDe.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		lblDataDe.setTypeface(null, Typeface.NORMAL);
		btnDataDE = new WsDatePicker(this.activity);
		btnDataDE.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));

		layoutDataEsq.addView(lblDataDe);
		layoutDataEsq.addView(btnDataDE);

		WsLabel lblDataAte = new WsLabel(this.activity, "data.ate");
		lblDataAte.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0));
		lblDataAte.setTypeface(null, Typeface.NORMAL);
		btnDataAte = new WsDatePicker(this.activity);

		btnDataAte.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		layoutDataDir.addView(lblDataAte);
		layoutDataDir.addView(btnDataAte);

		// telas maiores que a normal mostram as datas lado a lado
		if ((this.activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_NORMAL)
		{
			// On large screens the two date rows share one line, each getting half the width
			// through weight 0.5.
			layoutData.setOrientation(LinearLayout.HORIZONTAL);
			layoutData.addView(layoutDataEsq, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
			layoutData.addView(layoutDataDir, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		}
		else
		{
			layoutData.setOrientation(LinearLayout.VERTICAL);
			layoutData.addView(layoutDataEsq, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
			layoutData.addView(layoutDataDir, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
		}
		layoutDataGeral.addView(lbl);
		layoutDataGeral.addView(layoutData);
		layRootTelaPesquisa.addView(layoutDataGeral);

		layoutAnoAgricolaGeral = new LinearLayout(this.activity);
		layoutAnoAgricolaGeral.setOrientation(LinearLayout.VERTICAL);
		WsLabel lbl1 = new WsLabel(this.activity, "anoagricola", true);
		this.cmbAnoAgricola = new WsMultiChoice(this.activity);
		this.cmbAnoAgricola.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.ano.agricola"), AppMessages.get("consulta.notas.fiscais.ano.agricolas"));
		if (isClienteAgricola)
		{
			layoutAnoAgricolaGeral.addView(lbl1);
			layoutAnoAgricolaGeral.addView(cmbAnoAgricola);
			layRootTelaPesquisa.addView(layoutAnoAgricolaGeral);
		}

		// Checking period last fires the listener after both blocks exist, so the form starts with
		// the dates visible and ANO_AGRICOLA hidden.
		rgTipoPesquisa.check(rbPeriodo.getId());
	}

}
