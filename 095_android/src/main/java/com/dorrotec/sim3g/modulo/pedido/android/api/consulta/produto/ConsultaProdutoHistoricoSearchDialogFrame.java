/*
 * Builds the filter form for the product history search: a date range plus, when no client is
 * fixed on the activity, a multi-choice client filter. getRootView must be called first, because
 * getCorpo creates the pickers and the filter that configureHandler, configureActions and
 * getDadosSelecionados use. Starting values come from the previous selection when one exists,
 * otherwise from the defaults. The activity's validation handler tracks both date fields, and any
 * date change clears their errors.
 */
package com.dorrotec.sim3g.modulo.pedido.android.api.consulta.produto;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoiceFilter;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimentov3.api.service.IDetalhesAtendimentoService;
import com.dorrotec.sim3g.modulo.pedido.api.produto.to.DadosIniciaisConsultaProdutoTO;
import com.dorrotec.util.api.AppMessages;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ConsultaProdutoHistoricoSearchDialogFrame {

	/**
	 * dados supplies the defaults and the full client list. dadosSelecionado is the previous
	 * filter and may be null.
	 */
	private DadosIniciaisConsultaProdutoTO dados;
	private DadosIniciaisConsultaProdutoTO dadosSelecionado;

	public static final int PERIODO = 1;
	public static final int ANO_AGRICOLA = 2;

	private WsDatePicker btnDataDE;
	private WsDatePicker btnDataAte;

	private WsLinearLayout layoutPrevisaoFaturamento;
	private WsLinearLayout layoutPrevisaoFaturamentoGeral;

	private ConsultaProdutoHistoricoActivity activity;

	private WsMultiChoiceFilter cmbCliente;

	public ConsultaProdutoHistoricoSearchDialogFrame(ConsultaProdutoHistoricoActivity activity, DadosIniciaisConsultaProdutoTO dados, DadosIniciaisConsultaProdutoTO dadosSelecionado) {
		this.activity = activity;
		this.dados = dados;
		this.dadosSelecionado = dadosSelecionado;
	}

	/**
	 * Needs the pickers and layoutPrevisaoFaturamento from getCorpo; called before it, it would
	 * register null views.
	 */
	private void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

		String nomeAba = AppMessages.get("consulta.notas.fiscais.periodo");

		String nomeLabelDataDE = AppMessages.get("data.de");
		String nomeLabelDataAte = AppMessages.get("data.ate");

		// Each key is tied to its picker and the shared row layout; the message text joins the
		// section name and the field label with a space.
		handler.add("filtroDataInicio", nomeAba + " " + nomeLabelDataDE, new View[] { btnDataDE, layoutPrevisaoFaturamento });
		handler.add("filtroDataFim", nomeAba + " " + nomeLabelDataAte, new View[] { btnDataAte, layoutPrevisaoFaturamento });
	}

	private void configureActions() {
		// Both keys are reset on either change, since a range error can be reported against both
		// dates at once.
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

	public ViewGroup getRootView() {
		WsScrollView layScroll = new WsScrollView(activity);
		// The body is built before the handler and actions are set up, because both depend on the
		// views it creates.
		layScroll.addView(getCorpo(), WsParamsUtils.MATCH_WRAP);

		configureHandler();
		configureActions();

		return layScroll;
	}

	private View getCorpo() {
		LinearLayout layRootTelaPesquisa = new LinearLayout(activity);
		layRootTelaPesquisa.setPadding(16, 8, 16, 8);
		layRootTelaPesquisa.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layRootTelaPesquisa.setOrientation(LinearLayout.VERTICAL);
		layRootTelaPesquisa.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		WsLabel lblPeriodo = new WsLabel(activity, "consulta.notas.fiscais.periodo", true, 1);
		layRootTelaPesquisa.addView(lblPeriodo);

		layoutPrevisaoFaturamentoGeral = new WsLinearLayout(activity);
		layoutPrevisaoFaturamento = new WsLinearLayout(activity);

		// EDITDATE
		WsLinearLayout layoutDataDE = new WsLinearLayout(activity);
		layoutDataDE.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblDataDe = new WsLabel(activity, "data.de", 1);
		lblDataDe.setTypeface(null, Typeface.NORMAL);

		btnDataDE = new WsDatePicker(activity);
		// A previous selection takes priority over the default start date; the end date follows
		// the same rule.
		btnDataDE.setDate(dadosSelecionado == null ? dados.getPeriodoDe() : dadosSelecionado.getPeriodoDe());

		layoutDataDE.addView(lblDataDe);
		layoutDataDE.addViewMatchWrap(btnDataDE);

		layoutPrevisaoFaturamento.addViewMatchWrap(layoutDataDE, 1f);

		WsLinearLayout layoutDataAte = new WsLinearLayout(activity);
		layoutDataAte.setOrientation(WsLinearLayout.VERTICAL);
		WsLabel lblDataAte = new WsLabel(activity, "data.ate", 1);
		lblDataAte.setTypeface(null, Typeface.NORMAL);

		btnDataAte = new WsDatePicker(activity);
		btnDataAte.setDate(dadosSelecionado == null ? dados.getPeriodoAte() : dadosSelecionado.getPeriodoAte());

		layoutDataAte.addView(lblDataAte);
		layoutDataAte.addViewMatchWrap(btnDataAte);

		layoutPrevisaoFaturamento.addViewMatchWrap(layoutDataAte, 1f);

		layoutPrevisaoFaturamentoGeral.addViewMatchWrap(layoutPrevisaoFaturamento);

		layRootTelaPesquisa.addView(layoutPrevisaoFaturamentoGeral);

		// Cliente
		WsLabel lblCliente = new WsLabel(activity, AppMessages.get("consulta.cliente"), 1);
		// Pre-selected clients; the list is empty when there is no previous selection.
		List list = dadosSelecionado == null ? new ArrayList<>(0) : dadosSelecionado.getClientePedidoList();

		// Built even when it is not shown, so getDadosSelecionados can always read its selection.
		cmbCliente = WsMultiChoiceFilter.builder.itens(dados.getClientePedidoList()).selected(list).descricaoItem(AppMessages.get("consulta.pedido.cliente"), AppMessages.get("consulta.pedido.clientes")).build();

		// The client filter appears only when the activity has no client, meaning null or 0.
		if (activity.getCliente()==null || activity.getCliente() == 0) {
			layRootTelaPesquisa.addView(lblCliente);
			layRootTelaPesquisa.addView(cmbCliente);
		}

		return layRootTelaPesquisa;
	}

	/**
	 * Copies the current form values into a new TO. getRootView must have run first. The
	 * grouping id comes from dadosSelecionado, or from the defaults when there is none.
	 */
	public DadosIniciaisConsultaProdutoTO getDadosSelecionados() {
		// This local shadows the field, so the defaults are read through this.dados further down.
		DadosIniciaisConsultaProdutoTO dados = new DadosIniciaisConsultaProdutoTO();
		dados.setPeriodoDe(btnDataDE.getDate());
		dados.setPeriodoAte(btnDataAte.getDate());
		dados.setClientePedidoList(cmbCliente.getSelectedItens());
		dados.setIdAgrupamento(dadosSelecionado == null ? this.dados.getIdAgrupamento() : dadosSelecionado.getIdAgrupamento());

		return dados;
	}

	/**
	 * True only when the registry returns a non-null list with at least one detail service.
	 */
	private boolean verificaClienteAgricola() {
		List<IDetalhesAtendimentoService> list = ServiceManager.getList(IDetalhesAtendimentoService.class);

		return list != null && list.size() > 0 ? true : false;
	}

}
