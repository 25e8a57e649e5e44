/*
 * Builds the filter form for the order listing search and reads the user's choices back into a new
 * DadosIniciaisPedidoListagemTO. Option lists come from dados, and each field is pre-filled from
 * dadosSelecionado when it is not null, otherwise from the defaults in dados. getRootView must run
 * before getDadosSelecionados, because getCorpo creates every widget that the validation setup,
 * the listeners and the read-back use. The radio choice between period and agricultural year, and
 * the year selector, are added only when at least one IDetalhesAtendimentoService is registered.
 * The client filter is added only when the activity has no client of its own.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.pedido;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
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
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.pedido.api.DadosIniciaisPedidoListagemTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.to.ComboTO;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The form state lives in the widget fields below, and the widgets are created only inside
 * getCorpo.
 */
public class ConsultaNovoPedidoSearchDialogFrame {

	/**
	 * The hosting activity is used as the Context for every widget, as the source of the
	 * validation handler and for its current client.
	 */
	private ConsultaNovoPedidoActivity activity;
	private WsDatePicker btnDataDE, btnDataAte;

	private WsMultiChoiceFilter cmbCliente;
	private WsMultiChoice cmbUnidadeVenda;
	private WsMultiChoice cmbUnidadeFaturamento;
	private WsMultiChoice cmbSegmento;
	private WsMultiChoice cmbTipo;
	private WsMultiChoice cmbSituacao;
	private WsMultiChoice cmbAnoAgricola;
	private WsLinearLayout layoutData,layoutDataGeral;
	private LinearLayout layoutAnoAgricolaGeral;
	private WsRadioGroup rgTipoPesquisa;
	private WsRadioButton rbPeriodo;
	private WsRadioButton rbAnoAgricola;

	/**
	 * dados supplies the option lists and default dates, and it is also read for defaults when no
	 * earlier selection exists.
	 */
	private DadosIniciaisPedidoListagemTO dados;
	/**
	 * dadosSelecionado is the filter chosen on a previous opening. When it is null, every
	 * selection starts empty and text fields start as "".
	 */
	private DadosIniciaisPedidoListagemTO dadosSelecionado;

	private WsSpinner spnStatusPedido;
	private WsSpinner spnOrigemPedido;

	private WsMultiChoice cmbSituacaoAprovacao;

	private WsEditText etnNumero;
	private WsEditText etnNumeroPedidoCliente;

	private WsEditText etnMatricula;

	/**
	 * buscaSafra is set at the start of getCorpo and decides whether the agricultural-year parts
	 * of the form are attached.
	 */
	private boolean buscaSafra;

	/**
	 * PERIODO and ANO_AGRICOLA are the codes written to filtroSelecionado by getDadosSelecionados.
	 * The value 0 is used only when rbPeriodo is null.
	 */
	public final static int PERIODO = 1;
	public final static int ANO_AGRICOLA = 2;
	
	
	public ConsultaNovoPedidoSearchDialogFrame(ConsultaNovoPedidoActivity activity, DadosIniciaisPedidoListagemTO dados, DadosIniciaisPedidoListagemTO dadosSelecionado) {
		this.activity = activity;
		this.dados = dados;
		this.dadosSelecionado = dadosSelecionado;
	}

	/**
	 * Registers the keys filtroDataInicio and filtroDataFim with the activity's validation
	 * handler, each linked to its date picker and the shared layoutData. Errors reported under
	 * these keys therefore attach to those views. The label joins the period message with the
	 * "from" or "to" message.
	 */
	private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
		String msgPeriodo = AppMessages.get("consulta.notas.fiscais.periodo");
		String msgDe = AppMessages.get("data.de");
		String msgAte = AppMessages.get("data.ate");
		
		handler.add("filtroDataInicio", msgPeriodo + " " + msgDe, new View[]{btnDataDE, layoutData});
		handler.add("filtroDataFim", msgPeriodo + " " + msgAte, new View[]{btnDataAte, layoutData});
	}

	/**
	 * Whichever date picker changes, both date error keys are cleared, not just the one for that
	 * picker.
	 */
	private void configureActions() {
		btnDataDE.setOnDataChangedListener(new OnDataChangedListener() {
			@Override
			public void onDataChangedHandle(Date data) throws Exception {
				AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
				handler.resetErro("filtroDataInicio");
				handler.resetErro("filtroDataFim");
			}
		});
		
		btnDataAte.setOnDataChangedListener(new OnDataChangedListener() {
			@Override
			public void onDataChangedHandle(Date data) throws Exception {
				AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();
				handler.resetErro("filtroDataInicio");
				handler.resetErro("filtroDataFim");
			}
		});
	}

	/**
	 * The order here matters. getCorpo must build btnDataDE, btnDataAte and layoutData before
	 * configureHandler and configureActions reference them. Otherwise the handler would get null
	 * views and setOnDataChangedListener would throw.
	 */
	public ViewGroup getRootView() {

		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(getCorpo(), WsParamsUtils.MATCH_WRAP);

		configureHandler();
		configureActions();

		return layScroll;
	}

	private View getCorpo() {

		// Computed first because it controls whether the radio group (below) and the
		// agricultural-year section are added to the layout.
		buscaSafra = verificaClienteAgricola();

		LinearLayout layRootTelaPesquisa = new LinearLayout(activity);
		layRootTelaPesquisa.setPadding(16, 8, 16, 8);
		layRootTelaPesquisa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layRootTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
		layRootTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		rgTipoPesquisa = new WsRadioGroup(activity);
		rgTipoPesquisa.setOrientation(RadioGroup.HORIZONTAL);
		rgTipoPesquisa.setGravity(Gravity.LEFT);

		rbPeriodo = new WsRadioButton(activity);
		rbPeriodo.setText(AppMessages.get("consulta.notas.fiscais.periodo"));
		rbPeriodo.setTextColor(Color.BLACK);
		
		rbAnoAgricola = new WsRadioButton(activity);
		rbAnoAgricola.setText(AppMessages.get("anoagricola"));
		rbAnoAgricola.setTextColor(Color.BLACK);

		rgTipoPesquisa.addView(rbPeriodo);
		rgTipoPesquisa.addView(rbAnoAgricola);

		// Toggles between the date section and the year section. The two layouts it touches are
		// assigned further down, which works only because the listener first fires at the check
		// call after both exist.
		rgTipoPesquisa.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				if(rbPeriodo.getId() == checkedId) {
					layoutDataGeral.setVisibility(View.VISIBLE);
					layoutAnoAgricolaGeral.setVisibility(View.GONE);
				}else{
					layoutDataGeral.setVisibility(View.GONE);
					layoutAnoAgricolaGeral.setVisibility(View.VISIBLE);
				}
			}
			
		});
		
		// Without the safra service the radio group is built but never attached, so the form
		// always filters by period.
		if(buscaSafra)
			layRootTelaPesquisa.addView(rgTipoPesquisa);
		

		// The period label is added even when the radio group is present, so it stays visible in
		// year mode while the date fields are hidden.
		WsLabel lblPeriodo = new WsLabel(activity, "consulta.notas.fiscais.periodo", true, 1);
		layRootTelaPesquisa.addView(lblPeriodo);

		layoutDataGeral = new WsLinearLayout(activity);
		// layoutData holds the two date columns side by side, each with weight 1f, so they share
		// the width equally. It is also the view linked to the date validation errors.
		layoutData = new WsLinearLayout(activity);
		WsLinearLayout layoutDataDE = new WsLinearLayout(activity);
		layoutDataDE.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblDataDe = new WsLabel(activity, "data.de", 1);
		lblDataDe.setTypeface(null, Typeface.NORMAL);
		btnDataDE = new WsDatePicker(activity);
		// Restores the earlier start date when there is one, otherwise uses the default period
		// start from dados.
		btnDataDE.setDate(dadosSelecionado == null ? dados.getPeriodoDe() : dadosSelecionado.getPeriodoDe());
		layoutDataDE.addView(lblDataDe);
		layoutDataDE.addViewMatchWrap(btnDataDE);

		layoutData.addViewMatchWrap(layoutDataDE, 1f);

		WsLinearLayout layoutDataAte = new WsLinearLayout(activity);
		layoutDataAte.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblDataAte = new WsLabel(activity, "data.ate", 1);
		lblDataAte.setTypeface(null, Typeface.NORMAL);
		btnDataAte = new WsDatePicker(activity);
		btnDataAte.setDate(dadosSelecionado == null ? dados.getPeriodoAte() : dadosSelecionado.getPeriodoAte());
		layoutDataAte.addView(lblDataAte);
		layoutDataAte.addViewMatchWrap(btnDataAte);

		layoutData.addViewMatchWrap(layoutDataAte, 1f);

		layoutDataGeral.addViewMatchWrap(layoutData);
		layRootTelaPesquisa.addView(layoutDataGeral);
		
		
		layoutAnoAgricolaGeral = new LinearLayout(activity);
		layoutAnoAgricolaGeral.setOrientation(LinearLayout.VERTICAL);
		WsLabel lblAnoAgricola = new WsLabel(activity, "anoagricola", true, 1);
		cmbAnoAgricola = new WsMultiChoice(activity);
		cmbAnoAgricola.setDescricaoItem(AppMessages.get("consulta.notas.fiscais.ano.agricola"), AppMessages.get("consulta.notas.fiscais.ano.agricolas"));
		// The year options are always loaded, even when the section is never attached, so
		// getDadosSelecionados can always read cmbAnoAgricola.
		cmbAnoAgricola.setParams(dados.getSafraList(), dadosSelecionado == null ? new ArrayList<ComboTO>(0) : dadosSelecionado.getSafraList());
		
		if(buscaSafra){
			layoutAnoAgricolaGeral.addView(lblAnoAgricola);
			layoutAnoAgricolaGeral.addView(cmbAnoAgricola);
			layRootTelaPesquisa.addView(layoutAnoAgricolaGeral);
		}
		
		// Selecting the period radio fires the listener above. The form therefore opens with the
		// date section visible and the year section gone, whatever mode was used last time.
		rgTipoPesquisa.check(rbPeriodo.getId());

		WsLabel lblCliente = new WsLabel(activity, AppMessages.get("consulta.cliente"), 1);
		List<ComboTO> selected;
		if(dadosSelecionado == null) {
			selected = new ArrayList<ComboTO>(0);
		}else{
			selected = dadosSelecionado.getClientePedidoList();
		}

		// The client combo is always built with its earlier selection. When it is hidden, its
		// restored selection is still returned by getDadosSelecionados.
		cmbCliente = WsMultiChoiceFilter.builder
				.itens(dados.getClientePedidoList())
				.selected(selected)
				.descricaoItem(AppMessages.get("consulta.pedido.cliente"), AppMessages.get("consulta.pedido.clientes"))
				.build();

		// The client filter is shown only when the activity's client is null or 0. Any other value
		// keeps the selector off screen.
		if( activity.getCliente() == null || activity.getCliente() == 0) {
			layRootTelaPesquisa.addView(lblCliente);
			layRootTelaPesquisa.addView(cmbCliente);
		}


		WsLabel lblMatricula = new WsLabel(activity, AppMessages.get("consulta.matricula"), 1);
		etnMatricula = new WsEditText(activity);
		// On first opening the enrolment field starts empty, and later openings restore the
		// earlier text.
		String matricula = dadosSelecionado == null ? "" : dadosSelecionado.getMatricula();
		etnMatricula.setText(matricula);
		layRootTelaPesquisa.addView(lblMatricula);
		layRootTelaPesquisa.addView(etnMatricula);

		WsLabel lblUnidadeVenda = new WsLabel(activity, AppMessages.get("consulta.unidade.venda"), 1);
		cmbUnidadeVenda = new WsMultiChoice(activity);
		cmbUnidadeVenda.setDescricaoItem(AppMessages.get("consulta.pedido.unidadevenda"), AppMessages.get("consulta.pedido.unidadesvenda"));
		// The same pattern applies to each multi-choice below: all options come from dados, and
		// the preselection comes from dadosSelecionado or starts as an empty list.
		cmbUnidadeVenda.setParams(dados.getUnidadeVendaPedidoList(), dadosSelecionado == null ? new ArrayList<ComboTO>(0) : dadosSelecionado.getUnidadeVendaPedidoList());
		layRootTelaPesquisa.addView(lblUnidadeVenda);
		layRootTelaPesquisa.addView(cmbUnidadeVenda);

		WsLabel lblUnidadeFaturamento = new WsLabel(activity, AppMessages.get("consulta.unidade.faturamento"), 1);
		cmbUnidadeFaturamento = new WsMultiChoice(activity);
		cmbUnidadeFaturamento.setDescricaoItem(AppMessages.get("consulta.pedido.unidadefaturamento"), AppMessages.get("consulta.pedido.unidadesfaturamento"));
		cmbUnidadeFaturamento.setParams(dados.getUnidadeFaturamentoPedidoList(), dadosSelecionado == null ? new ArrayList<ComboTO>(0) : dadosSelecionado.getUnidadeFaturamentoPedidoList());
		layRootTelaPesquisa.addView(lblUnidadeFaturamento);
		layRootTelaPesquisa.addView(cmbUnidadeFaturamento);
		
		WsLabel lblSegmento = new WsLabel(activity, AppMessages.get("consulta.segmento"), 1);
		cmbSegmento = new WsMultiChoice(activity);
		cmbSegmento.setDescricaoItem(AppMessages.get("consulta.pedido.segmento"), AppMessages.get("consulta.pedido.segmentos"));
		cmbSegmento.setParams(dados.getSegmentoPedidoList(), dadosSelecionado == null ? new ArrayList<ComboTO>(0) : dadosSelecionado.getSegmentoPedidoList());
		layRootTelaPesquisa.addView(lblSegmento);
		layRootTelaPesquisa.addView(cmbSegmento);

		WsLabel lblTipo = new WsLabel(activity, AppMessages.get("pedido.consulta.form.tipo"), 1);
		cmbTipo = new WsMultiChoice(activity);
		cmbTipo.setDescricaoItem(AppMessages.get("consulta.pedido.tipo"), AppMessages.get("consulta.pedido.tipos"));
		cmbTipo.setParams(dados.getTipoPedidoList(), dadosSelecionado == null ? new ArrayList<ComboTO>(0) : dadosSelecionado.getTipoPedidoList());
		layRootTelaPesquisa.addView(lblTipo);
		layRootTelaPesquisa.addView(cmbTipo);

		WsLabel lblSituacao = new WsLabel(activity, AppMessages.get("pedido.consulta.form.situacao"), 1);
		cmbSituacao = new WsMultiChoice(activity);
		cmbSituacao.setDescricaoItem(AppMessages.get("consulta.pedido.situacao"), AppMessages.get("consulta.pedido.situacoes"));
		cmbSituacao.setParams(dados.getTipoSituacaoList(), dadosSelecionado == null ? new ArrayList<ComboTO>(0) : dadosSelecionado.getTipoSituacaoList());
		layRootTelaPesquisa.addView(lblSituacao);
		layRootTelaPesquisa.addView(cmbSituacao);

		WsLabel lblStatus = new WsLabel(activity, AppMessages.get("viagem.aprovacao.labelstatus"), 1);
		// Nothing here restores an earlier status or origin, so both spinners open on the item the
		// spinner selects by default.
		spnStatusPedido = new WsSpinner(activity, ModelUtil.configureComboToList(dados.getStatusPedidoList(), true, true));
		layRootTelaPesquisa.addView(lblStatus);
		layRootTelaPesquisa.addView(spnStatusPedido);
		
		
		WsLabel lblOrigem = new WsLabel(activity, AppMessages.get("standard.pedido.filtro.origempedido"), 1);
		spnOrigemPedido = new WsSpinner(activity, ModelUtil.configureComboToList(dados.getOrigemPedidoList(), true, true));
		layRootTelaPesquisa.addView(lblOrigem);
		layRootTelaPesquisa.addView(spnOrigemPedido);

		/** Situação de aprovação do pedido. */
		WsLabel lblSituacaoAprovacao = new WsLabel(activity, AppMessages.get("standard.pedido.filtro.situacao.aprovacao"), 1);

		cmbSituacaoAprovacao = new WsMultiChoice(activity);
		cmbSituacaoAprovacao.setDescricaoItem(AppMessages.get("standard.pedido.filtro.situacao.aprovacao"),
				AppMessages.get("standard.pedido.filtro.situacao.aprovacao"));
		// The same message is used for both the singular and the plural description.
		cmbSituacaoAprovacao.setParams(dados.getSituacaoAprovacaoList(), dadosSelecionado == null ? new ArrayList<ComboTO>(0) :
			dadosSelecionado.getSituacaoAprovacaoList());

		layRootTelaPesquisa.addView(lblSituacaoAprovacao);
		layRootTelaPesquisa.addView(cmbSituacaoAprovacao);

		WsLabel lblNumero = new WsLabel(activity, AppMessages.get("consulta.numero"), 1);
		etnNumero = new WsEditText(activity);
		// Numeric fields are restored as text through toString on the earlier TO's values.
		String numero = dadosSelecionado == null ? "" : dadosSelecionado.getNumero().toString();
		etnNumero.setText(numero);
		layRootTelaPesquisa.addView(lblNumero);
		layRootTelaPesquisa.addView(etnNumero);

		WsLabel lblNumeroPedidoCliente = new WsLabel(activity, AppMessages.get("consulta.numero.pedido.cliente"), 1);
		etnNumeroPedidoCliente = new WsEditText(activity);
		String numeroPedidoCli = dadosSelecionado == null ? "" : dadosSelecionado.getNumeroPedidoCliente().toString();
		etnNumeroPedidoCliente.setText(numeroPedidoCli);
		layRootTelaPesquisa.addView(lblNumeroPedidoCliente);
		layRootTelaPesquisa.addView(etnNumeroPedidoCliente);

		return layRootTelaPesquisa;
	}

	/**
	 * Returns a new TO and leaves the dados field unchanged (the local variable shadows that
	 * field). Dates and the safra list are copied whatever the mode, and filtroSelecionado records
	 * which radio was checked.
	 */
	public DadosIniciaisPedidoListagemTO getDadosSelecionados() {
		DadosIniciaisPedidoListagemTO dados = new DadosIniciaisPedidoListagemTO();

		dados.setPeriodoDe(btnDataDE.getDate());
		dados.setPeriodoAte(btnDataAte.getDate());
		dados.setClientePedidoList(cmbCliente.getSelectedItens());
		dados.setUnidadeVendaPedidoList(cmbUnidadeVenda.getSelectedItens());
		dados.setUnidadeFaturamentoPedidoList(cmbUnidadeFaturamento.getSelectedItens());
		dados.setSegmentoPedidoList(cmbSegmento.getSelectedItens());
		dados.setTipoPedidoList(cmbTipo.getSelectedItens());
		dados.setTipoSituacaoList(cmbSituacao.getSelectedItens());
		dados.setNumero(etnNumero.getText().toString());
		dados.setNumeroPedidoCliente(etnNumeroPedidoCliente.getText().toString());
		dados.setMatricula(etnMatricula.getText().toString());
		// The origin id is copied as is, even when it is null.
		dados.setOrigemPedido(spnOrigemPedido.getSelectedItem().getId());
		dados.setSafraList(cmbAnoAgricola.getSelectedItens());
		dados.setSituacaoAprovacaoList(cmbSituacaoAprovacao.getSelectedItens());
		
		// The status is set only when the selected item has a non-null id. Otherwise the new TO's
		// status is left unset.
		if (spnStatusPedido.getSelectedItem().getId() != null) {
			dados.setStatusPedido(spnStatusPedido.getSelectedItem().getIdLong());
		}
		// If rbPeriodo is checked, the result is 1 (PERIODO). If the agricultural-year radio is
		// checked, the result is 2 (ANO_AGRICOLA). It is 0 only if rbPeriodo was never created.
		dados.setFiltroSelecionado(rbPeriodo == null ? 0 : rbPeriodo.isChecked() ? PERIODO : ANO_AGRICOLA);

		return dados;
	}
	
	/**
	 * Returns true when ServiceManager lists at least one IDetalhesAtendimentoService. A null or
	 * empty list gives false.
	 */
	private boolean verificaClienteAgricola(){
		
		List<IDetalhesAtendimentoService> service = ServiceManager.getList(IDetalhesAtendimentoService.class);
		
		if (service != null && service.size() > 0)
			return true;
		
		return false;
	}
}
