/*
 * Builds the customer tab of the attendance screen entirely in code and keeps it in step with the
 * hosting AtendimentoActivity, which owns the ids, DadosAtendimentoTO, controller and
 * configuration that every method here reads or writes. onCreateView runs initGUI, setDados,
 * configureActions, configuraTela and configureHandler in that order, then wraps the root layout
 * in a scroll view. Selecting a local starts a background thread that loads contacts, the last
 * order and the last invoice, then switches to the UI thread to refresh every panel and the block
 * indicator. The start/finish and GPS buttons check the attendance type's authentication rules and
 * the local's registered headquarters point before calling into the activity.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.android.api.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.listener.MultiChoiceOnValueChangedListener;
import com.dorrotec.android.view.listener.OnClickListener;
import com.dorrotec.android.view.listener.OnDataChangedListener;
import com.dorrotec.android.view.listener.OnHoraChangedListener;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsDialogNovo;
import com.dorrotec.android.view.widget.WsImageButton;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsMultiChoice;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.android.view.widget.expandablelayout.WsExpandablePanel;
import com.dorrotec.model.api.Identity;
import com.dorrotec.model.api.exception.RepositoryException;
import com.dorrotec.model.api.util.ModelUtil;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.android.api.service.IConsultaPedidoService;
import com.dorrotec.sim3g.android.api.tela.botoes.IMenuConsultaAndroid;
import com.dorrotec.sim3g.entity.api.enums.EAcoesAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.enums.EAtendimentoTelas;
import com.dorrotec.sim3g.entity.api.enums.EQuandoAutenticar;
import com.dorrotec.sim3g.entity.api.enums.ETipoAutenticacao;
import com.dorrotec.sim3g.entity.api.model.AtendimentoConfig;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.TipoAtendimento;
import com.dorrotec.sim3g.modulo.atendimento.logic.api.atendimento.query.TipoAtendimentoQueryBuilder;
import com.dorrotec.sim3g.modulo.atendimentov3.android.IAtendimentoTutorialFrame;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.activity.ContatosActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.LimiteCreditoListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.OportunidadesListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.PesquisaClienteListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.TitulosListView;
import com.dorrotec.sim3g.modulo.atendimentov3.android.api.listview.ViagensListView;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DadosAtendimentoTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.NotaFiscalTO;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.promotor.DadosIniciaisAtendimentoTO;
import com.dorrotec.sim3g.modulo.gps.api.to.PontoGpsTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;
import com.dorrotec.sim3g.modulo.parceiro.api.to.SemaforoTO;
import com.dorrotec.sim3g.modulo.pedido.android.api.notafiscal.NotaFiscalActivity;
import com.dorrotec.sim3g.modulo.pedido.api.controller.cliente.PedidoResumoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.exception.WSException;
import com.dorrotec.util.api.numberutils.DecimalUtils;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Implements IAtendimentoTutorialFrame so the activity can build and show this tab's tutorial
 * through getTutorialTO and exibirTutorial. Apart from widgets, the only data held here is
 * pedidoTO, notaFiscalTO and semaforoTO; everything else is read from the activity each time it is
 * needed.
 */
public class ClienteFragment extends Fragment implements IAtendimentoTutorialFrame {

	/**
	 * Set at the start of onCreateView. Every other method dereferences it, so none of them may
	 * run before the view is created.
	 */
	private AtendimentoActivity activity;

	private WsLinearLayout layGeral;
	/**
	 * Empty layout added as the first child of layGeral; getTutorialTO uses it as the anchor for
	 * the screen-level tutorial step.
	 */
	private WsLinearLayout layTourGuide;
	/**
	 * Pixel sizes converted from dp once in onCreateView and truncated by the int cast; on a
	 * display with density 2.0, dpi_16 is 32 and dpi_1 is 2.
	 */
	private int dpi_4, dpi_16, dpi_10, dpi_56, dpi_80, dpi_1;

	// INFORMAÇÕES GERAIS
	private WsExpandablePanel panelInfGeral;
	private WsSpinner comboLocal;
	private Button  btnIniciarAtendimento, btnCatalogo;
	private WsMultiChoice comboContato, comboOutrosProfissionais;
	private WsImageButton btContato, btnGPS, btSemaforo;
	/**
	 * Row containers are kept as fields so configuraTela can hide each one (GONE) when the
	 * matching configuration flag is 0.
	 */
	private WsLinearLayout layContato, layOutrosProfissionais, layLinhaDataHoraInicioLabel, layLinhaDataHoraInicio, layLinhaDataHoraFimLabel,
			layLinhaDataHoraFim, layLinhaPedido, layLinhaAgricola, layLinhaJustificativa,
			layLinhaHomologacao;
	private WsImageButton btnNovoPedido, btnAgricola;
	WsImageButton btnJustificativa, btnHomologacao;
	private WsSpinner comboTipoAtendimento;
	private WsDatePicker dataInicio, dataFim;
	private WsTimePicker horaInicio, horaFim;
	/**
	 * Clickable inner rows of the cards. The agricola and homologacao rows are also used as
	 * tutorial anchors in getTutorialTO.
	 */
	private WsLinearLayout layClicavelHomologacao, layClicavelAgricola, layClicavelPedido;
	/**
	 * Style values applied by formatLabelRelacionamento to the last-order and last-invoice labels;
	 * of the three sizes, only the medium one is used, in sp units.
	 */
	private int COR_TEXTO_CINZA = Color.parseColor("#666666");
	private int TAMANHO_TEXTO_PEQUENO = 12;
	private int TAMANHO_TEXTO_MEDIO = 14;
	private int TAMANHO_TEXTO_GRANDE = 18;

	// INFORMAÇÕES COMPLEMENTARES
	private WsExpandablePanel panelInfComp;
	private WsLinearLayout layPainelRelacionamento;
	/**
	 * Written by the background thread in the local-selection listener and read on the UI thread
	 * afterwards; a null value hides the matching row in the relationship panel.
	 */
	private PedidoResumoTO pedidoTO;
	private NotaFiscalTO notaFiscalTO;
	private WsLabel infComp;
	private WsLabel lbUltimoPedido;
	private WsLabel lbDataPedido;
	private WsLabel lbProdutosPedido;
	private WsLabel lbQtdItensPedido;
	private WsLabel lbTotalPedido;
	private WsLabel lbUltimaNota;
	private WsLabel lbDataNota;
	private WsLabel lbProdutosNota;
	private WsLabel lbQtdItensNota;
	private WsLabel lbTotalNota;
	/**
	 * Reassigned every time criaPainelRelacionamento runs, so they always point at the rows of the
	 * newest relationship panel.
	 */
	private LinearLayout layGeralUltPedido, layUltimaNota;

	// BLOQUEIOS

	private SemaforoTO semaforoTO;

	// TITULOS

	private WsExpandablePanel panelTitulos;
	private TitulosListView layTitulos;

	// OPORTUNIDADES

	private WsExpandablePanel panelOportunidades;
	private OportunidadesListView layOportunidades;

	// LIMITE DE CREDITO

	private WsExpandablePanel panelLimiteCredito;
	private LimiteCreditoListView layLimiteCredito;

	// FORMULARIO
	private WsExpandablePanel panelPesquisaCliente;
	private PesquisaClienteListView layPesquisaCliente;

	// VIAGENS

	private WsExpandablePanel panelViagem;
	private ViagensListView layViagens;

	// VALIDADES

	private WsExpandablePanel panelValidade;
	/**
	 * Count labels whose text is rebuilt from the activity's quantities after each local
	 * selection.
	 */
	private WsLabel qtdVencer, qtdVencidos;
	/**
	 * Replaced on each rebuild; the local listener reads isExpanded from the old instance before
	 * building the new one.
	 */
	private WsExpandablePanel panelRelacionamento;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The host must be an AtendimentoActivity; any other activity makes this cast throw
		// ClassCastException.
		activity = (AtendimentoActivity) getActivity();
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		
		// Converts fixed dp sizes to pixels for the current screen density so padding and card
		// heights look the same across devices.
		dpi_56 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, dm);
		dpi_80 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, dm);
		dpi_16 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, dm);
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		dpi_4 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, dm);
		dpi_1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, dm);

		// Order matters: initGUI creates every widget the later steps use, setDados fills the
		// combos, configureActions attaches listeners, and configuraTela is what actually adds the
		// panels to layGeral. An exception in any step skips the remaining steps and goes to
		// AndroidExceptionHandler.
		try {
			initGUI();
			setDados();
			configureActions();
			configuraTela();
			configureHandler();

		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}

		// With clipToPadding off, the 75 dp bottom padding lets the last panel scroll up past the
		// bottom edge instead of stopping flush against it.
		NestedScrollView scroll = new NestedScrollView(activity);
		scroll.addView(layGeral);
		scroll.setClipToPadding(false);
		scroll.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		int alturaPixel = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 75, activity.getResources().getDisplayMetrics());
		scroll.setPadding(0, 0, 0, alturaPixel);
		scroll.scrollTo(0, 0);
		return scroll;
	}

	/**
	 * Creates every section's widgets and expandable panels, but only attaches layTourGuide to
	 * layGeral; the panels are attached later by orderPanels in configured order. The titles,
	 * opportunities, credit limit and trips lists load their data here.
	 */
	private void initGUI() {

		layGeral = new WsLinearLayout(activity);
		layGeral.setId(R2.id.atendimento_tab_cliente);
		layGeral.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		layGeral.setOrientation(LinearLayout.VERTICAL);
		// Stops the child widgets from taking focus when the tab is built or shown.
		layGeral.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);

		layTourGuide = new WsLinearLayout(activity);
		layGeral.addView(layTourGuide); // Adiciona o layout da tour guide acima dos paineis

		// INFORMAÇÕES GERAIS

		WsLinearLayout layLinha, layCombo;
		WsLabel label;

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		layLinha = new WsLinearLayout(activity);
		layLinha.setOrientation(LinearLayout.VERTICAL);
		layLinha.setGravity(Gravity.CENTER_VERTICAL);
		layLinha.setPadding(dpi_16, 0, 0, 0);
		label = new WsLabel(activity, "local.descricao", Typeface.BOLD);
		layLinha.addView(label);

		layCombo = new WsLinearLayout(activity);
		layCombo.setOrientation(LinearLayout.HORIZONTAL);
		layCombo.setGravity(Gravity.CENTER_VERTICAL);
		comboLocal = new WsSpinner(activity);
		// The tag marks the combo for AndroidHandlerValidation, where configureHandler registers
		// it under the key itemLocal.
		comboLocal.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		comboLocal.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		comboLocal.setId(R2.id.id_13);
		// Bold asterisk placed after the combo to mark the field as required.
		WsLabel obrigatorio = new WsLabel(activity, "*", Typeface.BOLD);
		layCombo.addView(comboLocal);
		layCombo.addView(obrigatorio);

		btSemaforo = new WsImageButton(activity);
		btSemaforo.setBackgroundResource(R2.drawable.bs_list_selector);
		btSemaforo.setId(R2.id.id_14);
		layCombo.addView(btSemaforo);

		layLinha.addView(layCombo);
		lay.addView(layLinha);

		WsLinearLayout layLinha1;
		WsLinearLayout layCombo1;
		WsLabel obrigatorio1;

		// Row for the attendance type: label, type combo, required marker and the GPS
		// certification button, whose icon setDados switches once a GPS point exists.
		layLinha1 = new WsLinearLayout(activity);
		layLinha1.setOrientation(LinearLayout.VERTICAL);
		layLinha1.setGravity(Gravity.CENTER_VERTICAL);
		layLinha1.setPadding(dpi_16, 0, 0, 0);
		layLinha1.setId(R2.id.id_0);
		label = new WsLabel(activity, "tipoatendimento.title", Typeface.BOLD);
		layLinha1.addView(label);

		layCombo1 = new WsLinearLayout(activity);
		layCombo1.setOrientation(LinearLayout.HORIZONTAL);
		layCombo1.setGravity(Gravity.CENTER_VERTICAL);
		comboTipoAtendimento = new WsSpinner(activity);
		comboTipoAtendimento.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		comboTipoAtendimento.setId(R2.id.id_15);
		layCombo1.addView(comboTipoAtendimento);
		obrigatorio1 = new WsLabel(activity, "*", Typeface.BOLD);
		layCombo1.addView(obrigatorio1);
		btnGPS = new WsImageButton(activity);

		btnGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps_negativo);
		btnGPS.setBackgroundResource(R2.drawable.bs_list_selector);
		btnGPS.setId(R2.id.id_16);
		layCombo1.addView(btnGPS);

		layLinha1.addView(layCombo1);
		lay.addView(layLinha1);

		layContato = new WsLinearLayout(activity);
		layContato.setOrientation(LinearLayout.VERTICAL);
		layContato.setGravity(Gravity.CENTER_VERTICAL);
		layContato.setPadding(dpi_16, 0, 0, 0);
		label = new WsLabel(activity, "regra.acesso.cliente.contato", Typeface.BOLD);
		layContato.addView(label);

		WsLinearLayout layCombo2;
		WsLabel obrigatorio2;

		layCombo2 = new WsLinearLayout(activity);
		layCombo2.setOrientation(LinearLayout.HORIZONTAL);
		layCombo2.setGravity(Gravity.CENTER_VERTICAL);
		comboContato = new WsMultiChoice(getActivity());
		comboContato.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		comboContato.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 1.0f));
		comboContato
				.setDescricaoItem(AppMessages.get("label.contato.multichoice"), AppMessages.get("label.contatos.multichoice"));
		comboContato.setId(R2.id.id_17);
		layCombo2.addView(comboContato);
		obrigatorio2 = new WsLabel(activity, "*", Typeface.BOLD);
		// The asterisk keeps its width but is drawn transparent, so this combo lines up with the
		// required combos above without showing the marker.
		obrigatorio2.setTextColor(Color.TRANSPARENT);
		layCombo2.addView(obrigatorio2);

		btContato = new WsImageButton(activity);
		btContato.setImageResource(R2.drawable.ic_person_grey600_36dp);
		btContato.setBackgroundResource(R2.drawable.bs_list_selector);
		btContato.setId(R2.id.id_18);
		layCombo2.addView(btContato);

		layContato.addView(layCombo2);
		lay.addView(layContato);

		WsLinearLayout layCombo3;

		layOutrosProfissionais = new WsLinearLayout(activity);
		layOutrosProfissionais.setOrientation(LinearLayout.VERTICAL);
		layOutrosProfissionais.setGravity(Gravity.CENTER_VERTICAL);
		layOutrosProfissionais.setPadding(dpi_16, 0, 0, 0);
		label = new WsLabel(activity, "atividade.outros.profissional", Typeface.BOLD);
		layOutrosProfissionais.addView(label);

		layCombo3 = new WsLinearLayout(activity);
		layCombo3.setOrientation(LinearLayout.HORIZONTAL);
		layCombo3.setGravity(Gravity.CENTER_VERTICAL);
		comboOutrosProfissionais = new WsMultiChoice(getActivity());
		comboOutrosProfissionais.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1.0f));
		comboOutrosProfissionais.setDescricaoItem(AppMessages.get("label.profissional.multichoice"),
				AppMessages.get("label.profissionais.multichoice"));
		comboOutrosProfissionais.setId(R2.id.id_19);
		layCombo3.addView(comboOutrosProfissionais);
		WsLabel obrigatorio3 = new WsLabel(activity, "*", Typeface.BOLD);
		// INVISIBLE keeps the space taken, and the invisible placeholder button below matches the
		// width of the contact button, so this combo lines up with the contact combo.
		obrigatorio3.setVisibility(View.INVISIBLE);
		layCombo3.addView(obrigatorio3);

		WsImageButton btFalso = new WsImageButton(activity);
		btFalso.setImageResource(R2.drawable.ic_person_grey600_36dp);
		btFalso.setBackgroundResource(R2.drawable.bs_list_selector);
		btFalso.setVisibility(View.INVISIBLE);
		layCombo3.addView(btFalso);

		layOutrosProfissionais.addView(layCombo3);
		lay.addView(layOutrosProfissionais);

		layLinhaDataHoraInicioLabel = new WsLinearLayout(activity);
		layLinhaDataHoraInicioLabel.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaDataHoraInicioLabel.setGravity(Gravity.CENTER_VERTICAL);
		layLinhaDataHoraInicioLabel.setPadding(dpi_16, 0, 0, 0);
		label = new WsLabel(activity, "atividade.data.inicio", Typeface.BOLD);
		layLinhaDataHoraInicioLabel.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.5f));
		label = new WsLabel(activity, "atividade.hora.inicio", Typeface.BOLD);
		layLinhaDataHoraInicioLabel.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.5f));
		lay.addView(layLinhaDataHoraInicioLabel);

		layLinhaDataHoraInicio = new WsLinearLayout(activity);
		layLinhaDataHoraInicio.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaDataHoraInicio.setGravity(Gravity.CENTER_VERTICAL);
		layLinhaDataHoraInicio.setPadding(dpi_16, 0, 0, 0);
		dataInicio = new WsDatePicker(activity);
		dataInicio.setGravity(Gravity.LEFT);
		dataInicio.setId(R2.id.id_8);
		// The four date/time pickers start disabled; setDados enables them through
		// enabledDataHora(true) only once the attendance has started.
		dataInicio.setEnabled(false);
		horaInicio = new WsTimePicker(activity, true);
		horaInicio.setIs24HourView(true);
		horaInicio.setTimePickerDialog();
		horaInicio.setGravity(Gravity.LEFT);
		horaInicio.setId(R2.id.id_9);
		horaInicio.setEnabled(false);
		layLinhaDataHoraInicio.addView(dataInicio, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.5f));
		layLinhaDataHoraInicio.addView(horaInicio, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.5f));
		lay.addView(layLinhaDataHoraInicio);

		layLinhaDataHoraFimLabel = new WsLinearLayout(activity);
		layLinhaDataHoraFimLabel.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaDataHoraFimLabel.setGravity(Gravity.CENTER_VERTICAL);
		layLinhaDataHoraFimLabel.setPadding(dpi_16, 0, 0, 0);
		label = new WsLabel(activity, "atividade.data.fim", Typeface.BOLD);
		layLinhaDataHoraFimLabel.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.5f));
		label = new WsLabel(activity, "atividade.hora.fim", Typeface.BOLD);
		layLinhaDataHoraFimLabel.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 0.5f));
		lay.addView(layLinhaDataHoraFimLabel);

		layLinhaDataHoraFim = new WsLinearLayout(activity);
		layLinhaDataHoraFim.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaDataHoraFim.setGravity(Gravity.CENTER_VERTICAL);
		layLinhaDataHoraFim.setPadding(dpi_16, 0, 0, 0);
		dataFim = new WsDatePicker(activity);
		dataFim.setGravity(Gravity.LEFT);
		dataFim.setTag(AndroidHandlerValidation.ENABLE_ERROR_PAINT_PARENT, "ERROR");
		dataFim.setId(R2.id.id_10);
		dataFim.setEnabled(false);
		horaFim = new WsTimePicker(activity, true);
		horaFim.setTimePickerDialog();
		horaFim.setIs24HourView(true);
		horaFim.setGravity(Gravity.LEFT);
		horaFim.setId(R2.id.id_11);
		horaFim.setEnabled(false);
		layLinhaDataHoraFim.addView(dataFim, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
				0.5f));
		layLinhaDataHoraFim.addView(horaFim, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
				0.5f));
		lay.addView(layLinhaDataHoraFim);
		
		// The last argument is the initial expanded state, the same position
		// criaPainelRelacionamento fills with isExpanded. A collapsed height of 0 hides the
		// content fully when the panel is closed.
		panelInfGeral = new WsExpandablePanel(activity, null, "informacoesgerais", lay, Color.argb(255, 0, 121, 107), true);
		panelInfGeral.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelInfGeral.setOrientation(WsExpandablePanel.VERTICAL);
		panelInfGeral.setCollapsedHeight(0);

		WsLinearLayout layLinha2;

		layLinha2 = new WsLinearLayout(activity);
		layLinha2.setOrientation(LinearLayout.HORIZONTAL);
		layLinha2.setPadding(dpi_16, 0, dpi_16, 0);

		// Buttons are inflated from layout resources to get their style, then their text and
		// typeface are overridden. The start text is replaced with the finish text by setDados
		// when the attendance has already begun.
		btnIniciarAtendimento = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterialsuccess, null);
		btnIniciarAtendimento.setText(AppMessages.get("atendimento.iniciar.abreviado"));
		btnIniciarAtendimento.setGravity(Gravity.CENTER);
		btnIniciarAtendimento.setTypeface(null, Typeface.NORMAL); // clean the bold style
		btnIniciarAtendimento.setId(R2.id.id_5);
		
		btnCatalogo = (Button) activity.getLayoutInflater().inflate(R2.layout.buttonmaterial, null);
		btnCatalogo.setText(AppMessages.get("botao.catalogo"));
		btnCatalogo.setTypeface(null, Typeface.NORMAL); // clean the bold style
		btnCatalogo.setGravity(Gravity.CENTER);
		btnCatalogo.setId(R2.id.id_6);
		
		layLinha2.addView(btnIniciarAtendimento, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		layLinha2.addView(btnCatalogo, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT, 0.5f));
		panelInfGeral.addView(layLinha2);
		
		//Pedido
		layLinhaPedido = new WsLinearLayout(activity);
		layLinhaPedido.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaPedido.setPadding(dpi_16, dpi_4, dpi_16, dpi_4);

		WsLinearLayout layCard;		
		layCard = new WsLinearLayout(activity);
		layCard.setOrientation(LinearLayout.HORIZONTAL);
		// The order card is 80 dp tall, while the agricola, justificativa and homologacao cards
		// below use 56 dp.
		layCard.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, dpi_80));
		layCard.setBackgroundResource(R2.drawable.card_background_border);

		layClicavelPedido = new WsLinearLayout(activity);
		layClicavelPedido.setOrientation(LinearLayout.HORIZONTAL);
		layClicavelPedido.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layClicavelPedido.setBackgroundResource(R2.drawable.bs_list_selector);
		layClicavelPedido.setGravity(Gravity.CENTER_VERTICAL);
		layClicavelPedido.setClickable(true);
		layClicavelPedido.setPadding(0, 0, dpi_4, 0);

		ImageView imgPedido = new ImageView(activity);
		imgPedido.setImageResource(R2.drawable.ic_mono_pedido_dp36);
		imgPedido.setPadding(dpi_16, 0, dpi_16, 0);
		layClicavelPedido.addView(imgPedido);

		WsLinearLayout layInfo = new WsLinearLayout(activity);
		layInfo.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layInfo.setOrientation(LinearLayout.VERTICAL);
		layInfo.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel linha1 = new WsLabel(activity, "pedidos.titulo");
		linha1.setTextColor(Color.argb(255, 0, 121, 107));
		linha1.setMaxLines(1);
		linha1.setEllipsize(TextUtils.TruncateAt.END);
		linha1.setPadding(dpi_16, 0, dpi_16, 0);
		linha1.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		layInfo.addView(linha1);
		layClicavelPedido.addView(layInfo);

		// Thin separator between the label area and the action button, inset 10 dp at top and
		// bottom.
		View separator = WsAndroidViewUtil.getSeparatorH(activity, dpi_1, null);
		layClicavelPedido.addView(separator);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) separator.getLayoutParams();
			params.topMargin = dpi_10;
			params.bottomMargin = dpi_10;
		separator.setLayoutParams(params);

		btnNovoPedido = new WsImageButton(activity);
		btnNovoPedido.setImageResource(R2.drawable.ic_verde_editar_dp24);
		btnNovoPedido.setBackgroundResource(R2.drawable.bs_list_selector);
		btnNovoPedido.setId(R2.id.id_4);
		// The new-order button gets a fixed 80 by 80 dp area.
		layClicavelPedido.addView(btnNovoPedido, dpi_80, dpi_80);

		// Tapping the row, as opposed to the button, looks up every registered
		// IMenuConsultaAndroid and runs each one that is also an IConsultaPedidoService; if none
		// is registered, nothing happens.
		layClicavelPedido.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				List<IMenuConsultaAndroid> list = ServiceManager.getList(IMenuConsultaAndroid.class);
				for (IMenuConsultaAndroid iMenuConsultaAndroid : list) {
					if (iMenuConsultaAndroid instanceof IConsultaPedidoService) {
						iMenuConsultaAndroid.executar(getActivity());
					}
				}
			}
		});

		// The edit icon inside the order card starts a new order through the activity, while the
		// rest of the card opens the order query.
		btnNovoPedido.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.iniciarPedido();
			}
		});

		layLinhaPedido.addView(layCard);
		layCard.addView(layClicavelPedido);
		panelInfGeral.addView(layLinhaPedido);

		// Agricola
		layLinhaAgricola = new WsLinearLayout(activity);
		layLinhaAgricola.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaAgricola.setPadding(dpi_16, dpi_4, dpi_16, dpi_4);

		WsLinearLayout layCard1;
		layCard1 = new WsLinearLayout(activity);
		layCard1.setOrientation(LinearLayout.HORIZONTAL);
		layCard1.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, dpi_56));
		layCard1.setBackgroundResource(R2.drawable.card_background_border);

		layClicavelAgricola = new WsLinearLayout(activity);
		layClicavelAgricola.setOrientation(LinearLayout.HORIZONTAL);
		layClicavelAgricola.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layClicavelAgricola.setBackgroundResource(R2.drawable.bs_list_selector);
		layClicavelAgricola.setGravity(Gravity.CENTER_VERTICAL);
		layClicavelAgricola.setClickable(true);
		layClicavelAgricola.setPadding(0, 0, dpi_4, 0);

		ImageView imgFolha = new ImageView(activity);
		imgFolha.setImageResource(R2.drawable.ic_mono_folha_36dp);
		imgFolha.setPadding(dpi_16, 0, dpi_16, 0);
		layClicavelAgricola.addView(imgFolha);

		WsLinearLayout layInfo1 = new WsLinearLayout(activity);
		layInfo1.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layInfo1.setOrientation(LinearLayout.VERTICAL);
		layInfo1.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel linha11 = new WsLabel(activity, "astec.projetoagricola.titulo");
		linha11.setTextColor(Color.argb(255, 0, 121, 107));
		linha11.setMaxLines(1);
		linha11.setEllipsize(TextUtils.TruncateAt.END);
		linha11.setPadding(dpi_16, 0, dpi_16, 0);
		linha11.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		layInfo1.addView(linha11);
		layClicavelAgricola.addView(layInfo1);

		separator = WsAndroidViewUtil.getSeparatorH(activity, dpi_1, null);
		layClicavelAgricola.addView(separator);
		params = (LinearLayout.LayoutParams) separator.getLayoutParams();
			params.topMargin = dpi_10;
			params.bottomMargin = dpi_10;
		separator.setLayoutParams(params);

		btnAgricola = new WsImageButton(activity);
		btnAgricola.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0.f));
		btnAgricola.setImageResource(R2.drawable.ic_verde_editar_dp24);
		btnAgricola.setBackgroundResource(R2.drawable.bs_list_selector);
		btnAgricola.setId(R2.id.id_3);
		layClicavelAgricola.addView(btnAgricola);

		// Tapping the row switches the activity's pager to the page whose order matches the
		// AGRICOLA screen; the button instead starts a new agricultural project with a null
		// argument.
		layClicavelAgricola.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.setCurrentPage(activity.getOrdemTela(EAtendimentoTelas.AGRICOLA.toString()));
			}
		});

		btnAgricola.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.iniciarProjetoAgricola(null);
			}
		});

		layLinhaAgricola.addView(layCard1);
		layCard1.addView(layClicavelAgricola);
		panelInfGeral.addView(layLinhaAgricola);

		// Justificativa
		layLinhaJustificativa = new WsLinearLayout(activity);
		layLinhaJustificativa.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaJustificativa.setPadding(dpi_16, dpi_4, dpi_16, dpi_4);

		WsLinearLayout layCard2;
		layCard2 = new WsLinearLayout(activity);
		layCard2.setOrientation(LinearLayout.HORIZONTAL);
		layCard2.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, dpi_56));
		layCard2.setBackgroundResource(R2.drawable.card_background_border);

		WsLinearLayout layClicavel;
		layClicavel = new WsLinearLayout(activity);
		layClicavel.setOrientation(LinearLayout.HORIZONTAL);
		layClicavel.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layClicavel.setGravity(Gravity.CENTER_VERTICAL);
		layClicavel.setClickable(true);
		layClicavel.setPadding(0, 0, dpi_4, 0);
		layClicavel.setId(R2.id.id_7);

		// Opens the justification screen; this card has no separate action button, unlike the
		// order and agricola cards.
		layClicavel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.abrirTelaJustificativa();
			}
		});

		ImageView imgLapis = new ImageView(activity);
		imgLapis.setImageResource(R2.drawable.ic_create_grey600_36dp);
		imgLapis.setPadding(dpi_16, 0, dpi_16, 0);
		layClicavel.addView(imgLapis);

		WsLinearLayout layInfo2 = new WsLinearLayout(activity);
		layInfo2.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layInfo2.setOrientation(LinearLayout.VERTICAL);
		layInfo2.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel linha12 = new WsLabel(activity, "atendimento.detalhes.justificativa");
		linha12.setTextColor(Color.argb(255, 0, 121, 107));
		linha12.setMaxLines(1);
		linha12.setEllipsize(TextUtils.TruncateAt.END);
		linha12.setPadding(dpi_16, 0, dpi_16, 0);
		linha12.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		layInfo2.addView(linha12);
		layClicavel.addView(layInfo2);

		layLinhaJustificativa.addView(layCard2);
		layCard2.addView(layClicavel);
		panelInfGeral.addView(layLinhaJustificativa);

		// Homologação
		layLinhaHomologacao = new WsLinearLayout(activity);
		layLinhaHomologacao.setOrientation(LinearLayout.HORIZONTAL);
		layLinhaHomologacao.setPadding(dpi_16, dpi_4, dpi_16, dpi_4);

		WsLinearLayout layCard3;
		layCard3 = new WsLinearLayout(activity);
		layCard3.setOrientation(LinearLayout.HORIZONTAL);
		layCard3.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, dpi_56));
		layCard3.setBackgroundResource(R2.drawable.card_background_border);

		layClicavelHomologacao = new WsLinearLayout(activity);
		layClicavelHomologacao.setOrientation(LinearLayout.HORIZONTAL);
		layClicavelHomologacao.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		layClicavelHomologacao.setGravity(Gravity.CENTER_VERTICAL);
		layClicavelHomologacao.setClickable(true);
		layClicavelHomologacao.setPadding(0, 0, dpi_4, 0);
		layClicavelHomologacao.setId(R2.id.id_7);

		// Opens the homologation screen through the activity.
		layClicavelHomologacao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.abrirTelaHomologacao();
			}
		});

		ImageView imgHomologacao = new ImageView(activity);
		imgHomologacao.setImageResource(R2.drawable.ic_action_storage);
		imgHomologacao.setPadding(dpi_16, 0, dpi_16, 0);
		layClicavelHomologacao.addView(imgHomologacao);

		WsLinearLayout layInfo3 = new WsLinearLayout(activity);
		layInfo3.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT, 1));
		layInfo3.setOrientation(LinearLayout.VERTICAL);
		layInfo3.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel linha13 = new WsLabel(activity, "homologacao.peca");
		linha13.setTextColor(Color.argb(255, 0, 121, 107));
		linha13.setMaxLines(1);
		linha13.setEllipsize(TextUtils.TruncateAt.END);
		linha13.setPadding(dpi_16, 0, dpi_16, 0);
		linha13.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		layInfo3.addView(linha13);
		layClicavelHomologacao.addView(layInfo3);

		layLinhaHomologacao.addView(layCard3);
		layCard3.addView(layClicavelHomologacao);
		panelInfGeral.addView(layLinhaHomologacao);

		// RELACIONAMENTO

		layPainelRelacionamento = new WsLinearLayout(activity);
		// The relationship panel sits inside a wrapper so the local listener can swap in a rebuilt
		// panel without changing its position inside layGeral.
		layPainelRelacionamento.addView(criaPainelRelacionamento(true));

		// INFORMAÇÕES COMPLEMENTARES
		infComp = new WsLabel(activity, "");
		infComp.setTypeface(null, Typeface.NORMAL); // clean the bold style
		infComp.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		infComp.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_MEDIA);
		infComp.setPadding(dpi_16, dpi_10, dpi_16, dpi_10);
		infComp.setVisibility(WsLabel.GONE);

		WsLinearLayout lay1 = new WsLinearLayout(activity);
		lay1.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lay1.setOrientation(LinearLayout.VERTICAL);
		lay1.addView(infComp);
		
		panelInfComp = new WsExpandablePanel(activity, null, "standard.atendimentov3.configuracao.telas.cliente.complementar", lay1, Color.argb(255, 0, 121, 107), true);
		panelInfComp.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelInfComp.setOrientation(WsExpandablePanel.VERTICAL);
		panelInfComp.setCollapsedHeight(0);

		// TITULOS
		layTitulos = new TitulosListView(activity);
		// First load uses the activity's current local and false for the overdue-titles flag;
		// later refreshes pass the flag read from the controller.
		layTitulos.atualizarTitulos(activity.getIdLocal(), false, activity.getIdUsuario());

		WsLinearLayout lay2 = new WsLinearLayout(activity);
		lay2.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lay2.setOrientation(LinearLayout.VERTICAL);
		lay2.addView(layTitulos);
		
		panelTitulos = new WsExpandablePanel(activity, null, "menu.venda.relatorios.titulosfinanceiro", lay2, Color.argb(255,
				0, 121, 107), true);
		panelTitulos.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelTitulos.setOrientation(WsExpandablePanel.VERTICAL);
		panelTitulos.setCollapsedHeight(0);

		// OPORTUNIDADES
		layOportunidades = new OportunidadesListView(activity);
		layOportunidades.atualizarOportunidades();

		WsLinearLayout lay3 = new WsLinearLayout(activity);
		lay3.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lay3.setOrientation(LinearLayout.VERTICAL);
		lay3.addView(layOportunidades);
		
		panelOportunidades = new WsExpandablePanel(activity, null, "menu.oportunidade.oportunidades", lay3, Color.argb(
				255, 0, 121, 107), true);
		panelOportunidades.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelOportunidades.setOrientation(WsExpandablePanel.VERTICAL);
		panelOportunidades.setCollapsedHeight(0);

		// LIMITE DE CREDITO
		layLimiteCredito = new LimiteCreditoListView(activity);
		layLimiteCredito.atualizarLimiteCredito();

		WsLinearLayout lay4 = new WsLinearLayout(activity);
		lay4.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lay4.setOrientation(LinearLayout.VERTICAL);
		lay4.addView(layLimiteCredito);
		
		panelLimiteCredito = new WsExpandablePanel(activity, null, "financeiro.menuprincipal.label.limitecredito", lay4, Color.argb(
				255, 0, 121, 107), true);
		panelLimiteCredito.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelLimiteCredito.setOrientation(WsExpandablePanel.VERTICAL);
		panelLimiteCredito.setCollapsedHeight(0);

		// PESQUISA DO CLIENTE

		layPesquisaCliente = new PesquisaClienteListView(activity);

		// Unlike the other lists, the customer survey list is not refreshed on creation;
		// atualizarPesquisasCliente refreshes it after a local selection and after any activity
		// result.
		WsLinearLayout lay5 = new WsLinearLayout(activity);
		lay5.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lay5.setOrientation(LinearLayout.VERTICAL);
		lay5.addView(layPesquisaCliente);

		panelPesquisaCliente = new WsExpandablePanel(activity, null, "pesquisa.menu", lay5, Color.argb(255, 0, 121, 107), true);
		panelPesquisaCliente.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelPesquisaCliente.setOrientation(WsExpandablePanel.VERTICAL);
		panelPesquisaCliente.setCollapsedHeight(0);

		// VIAGENS
		layViagens = new ViagensListView(activity);
		layViagens.atualizarViagens();

		WsLinearLayout lay6 = new WsLinearLayout(activity);
		lay6.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lay6.setOrientation(LinearLayout.VERTICAL);
		lay6.addView(layViagens);
		
		panelViagem = new WsExpandablePanel(activity, null, "viagens", lay6, Color.argb(255, 0, 121, 107), true);
		panelViagem.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelViagem.setOrientation(WsExpandablePanel.VERTICAL);
		panelViagem.setCollapsedHeight(0);

		// VALIDADES

		// produtos vencidos
		qtdVencidos = new WsLabel(activity, AppMessages.get("produtos.vencidos.numero", 0));
		qtdVencidos.setTypeface(null, Typeface.NORMAL); // clean the bold style
		qtdVencidos.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		qtdVencidos.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		qtdVencidos.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);

		// produtos a vencer
		qtdVencer = new WsLabel(activity, AppMessages.get("produtos.vencer.numero", 0));
		qtdVencer.setTypeface(null, Typeface.NORMAL); // clean the bold style
		qtdVencer.setTextColor(WsAndroidViewConfiguration.NovoPadrao.FONTE_COR_SECONDARY);
		qtdVencer.setTextSize(TypedValue.COMPLEX_UNIT_PX, WsAndroidViewConfiguration.NovoPadrao.FONTE_GRANDE);
		qtdVencer.setPadding(dpi_16, dpi_16, dpi_16, dpi_16);

		// Two clickable rows split by a separator: the first passes vencido=true to the activity's
		// scroll call, the second passes vencer=true, so each jumps to its own part of the
		// validity view.
		WsLinearLayout layV = new WsLinearLayout(activity);
		layV.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layV.setOrientation(LinearLayout.VERTICAL);
		layV.addView(getLayoutValidadeProdutosLabel(qtdVencidos, true, false));
		layV.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
		layV.addView(getLayoutValidadeProdutosLabel(qtdVencer, false, true));

		panelValidade = new WsExpandablePanel(activity, null, "atendimento.estoque.label.validade.sempontos", layV, Color.argb(255, 0, 121, 107), true);
		panelValidade.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelValidade.setOrientation(WsExpandablePanel.VERTICAL);
		panelValidade.setCollapsedHeight(0);
	}

	/**
	 * Wraps a count label in a full-width clickable row whose click asks the activity to scroll to
	 * the validity section, with the two flags saying which part to show.
	 */
	private View getLayoutValidadeProdutosLabel(WsLabel labelView, final boolean vencido, final boolean vencer) {
		WsLinearLayout layH = new WsLinearLayout(activity);
		layH.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		layH.setBackgroundResource(R2.drawable.bs_list_selector);
		layH.setOrientation(LinearLayout.HORIZONTAL);
		layH.addView(labelView);

		layH.setOnClickListener(new OnClickListener() {
			@Override
			public void onClickHandler(final View view) throws Exception {
				activity.scrollToValidade(vencido, vencer);
			}
		});

		return layH;
	}

	/**
	 * Builds a fresh relationship panel each call. getLayUltimoPedido and getLayUltimaNotaFiscal
	 * recreate their rows and overwrite the label fields, so the new rows have no text or click
	 * listener until the local listener fills them.
	 */
	private WsExpandablePanel criaPainelRelacionamento(boolean isExpanded) {

		WsLinearLayout lay = new WsLinearLayout(activity);
		lay.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		lay.setOrientation(LinearLayout.VERTICAL);
		lay.addView(getLayUltimoPedido());
		lay.addView(getLayUltimaNotaFiscal());
		
		panelRelacionamento = new WsExpandablePanel(activity, null, AppMessages.get("label.relacionamento"), lay, Color.argb(255, 0, 121, 107), isExpanded);
		panelRelacionamento.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));
		panelRelacionamento.setOrientation(WsExpandablePanel.VERTICAL);
		panelRelacionamento.setCollapsedHeight(0);

		return panelRelacionamento;
	}

	/**
	 * Fills the local, type and other-professionals combos from the activity's initial data, and
	 * applies the started-attendance state when needed.
	 */
	private void setDados() throws Exception {

		ComboTO taSelected;
		DadosIniciaisAtendimentoTO dados = activity.getDadosIniciaisAtendimento();
		// Type choice: a non-zero activity id gives a ComboTO with that id and empty text, used
		// only for selection; otherwise the controller's default is used. If that is still null
		// and a route id is set, the first item flagged padrao is taken. Example: id 0, no
		// default, route 5, list [A (not padrao), B (padrao)] selects B.
		if (activity.getIdTipoAtendimento() != 0) {
			taSelected = new ComboTO(activity.getIdTipoAtendimento(), "");
		} else {
			taSelected = activity.getController().buscaTipoAtendimentoPadrao();
		}
		if (activity.getIdRota() != 0 && taSelected == null) {
			for (ComboTO item : dados.getTipoAtendimentoList()) {
				if(item.isPadrao()) {
					taSelected = item;
					break;
				}
			}
		}
		
		List<ComboTO> localList = dados.getLocalList();
		comboLocal.setDados(localList);
		// Selection key is the activity's local id as text; when that id is 0, the default record
		// of the list is used, and if there is none the key stays empty.
		String chave = "";
		if (activity.getIdLocal() != 0L) {
			chave = Long.valueOf(activity.getIdLocal()).toString();
		} else {
			Identity<?> registroPadrao = ModelUtil.getRegistroPadrao(localList);
			if (registroPadrao != null) {
				chave = registroPadrao.toString();
			}
		}
		comboLocal.selectItemByChave(chave);

		comboTipoAtendimento.setDados(dados.getTipoAtendimentoList(),taSelected);
		comboOutrosProfissionais.setParams(dados.getOutrosProfissionaisList(), activity.getOutrosProfissionais());
		// For an attendance already under way: the button shows the finish text, the GPS icon
		// turns certified if an initial or in-progress point exists, the local is locked, the type
		// is locked unless editable, and the pickers are enabled and filled.
		if (activity.isAtendimentoIniciado()) {
			if (btnIniciarAtendimento != null) {
				btnIniciarAtendimento.setText(AppMessages.get("atendimento.finalizar.abreviado"));
			}
			if (btnGPS != null && (activity.getPontoGpsInicial() != null || activity.getPontoGpsDurante() != null)) {
				btnGPS.setImageResource(R2.drawable.ic_atendimento_certificacao_gps);
			}
			WsAndroidViewUtil.desabilitaView(comboLocal);
			if (!activity.isTipoAtendimentoEditavel()) {
				WsAndroidViewUtil.desabilitaView(comboTipoAtendimento);
			}
			enabledDataHora(true);
			atualizaDadosDataHora();
		}
	}

	/**
	 * Copies each non-null date and time from the activity's DadosAtendimentoTO into its picker; a
	 * null field leaves that picker's current value as it is.
	 */
	public void atualizaDadosDataHora() {
		DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
		if (dadosAtendimentoTO.getDataInicio() != null) {
			dataInicio.setDate(dadosAtendimentoTO.getDataInicio());
		}
		if (dadosAtendimentoTO.getHoraInicio() != null) {
			horaInicio.setValue(dadosAtendimentoTO.getHoraInicio());
		}
		if (dadosAtendimentoTO.getDataFim() != null) {
			dataFim.setDate(dadosAtendimentoTO.getDataFim());
		}
		if (dadosAtendimentoTO.getHoraFim() != null) {
			horaFim.setValue(dadosAtendimentoTO.getHoraFim());
		}

	}

	/**
	 * Reloads the customer's locals into the combo only when the list is non-empty, refreshes open
	 * titles with the overdue-dialog flag, then reselects the current local. An id of 0 becomes a
	 * null key.
	 */
	public void atualizaLocais() {
		try {
			List<Local> listLocais = activity.getController().getLocaisDoCliente(activity.getIdCliente(), activity.getIdUsuario());
			if (listLocais != null && ModelUtil.listNotEmpty(listLocais) && comboLocal != null) {
				List<ComboTO> list = ModelUtil.configureComboToList(ModelUtil.iDescricaoToComboTO(listLocais), true, true);
				comboLocal.setDados(list);
			}

			long idLocal = activity.getIdLocal();

			// Atualiza a lista de titulos abertos
			boolean isShowDialogTitulosVencidos = activity.getController().buscaTitulosVencidoParametro();
			layTitulos.atualizarTitulos(idLocal, isShowDialogTitulosVencidos,activity.getIdUsuario());
			atualizarLocal(idLocal != 0 ? String.valueOf(idLocal) : null);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Posts the selection to the UI thread, so it can be called from a background thread.
	 */
	public void atualizarLocal(final String idLocal) {
		activity.runOnUiThread(new Runnable() {

			@Override
			public void run() {
				comboLocal.selectItemByChave(idLocal);
			}
		});
	}

	/**
	 * True when the evidence the type's authentication mode needs is missing. GPS_FOTO needs both
	 * point and image, so either missing gives true; GPS needs the point; GPS_CONTINGENCIAFOTO is
	 * true only when both are missing, since either one suffices; FOTO and
	 * FOTO_GPS_SEM_CERTIFICACAO need the image. Any other mode gives false.
	 */
	private boolean getNecessarioCertificar(TipoAtendimento ta) {
		return (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_FOTO.getId()
				&& (activity.getPontoGpsInicial() == null || activity.getImgCertificacaoInicial() == null))
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS.getId() && activity.getPontoGpsInicial() == null)
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_CONTINGENCIAFOTO.getId()
						&& activity.getPontoGpsInicial() == null && activity.getImgCertificacaoInicial() == null)
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.FOTO.getId() && activity.getImgCertificacaoInicial() == null)
				|| (ta.getTipoAutenticacao() == ETipoAutenticacao.FOTO_GPS_SEM_CERTIFICACAO.getId() && activity.getImgCertificacaoInicial() == null);
	}

	/**
	 * Wires every listener. It runs after setDados, so the listeners are attached only after the
	 * combos have been filled.
	 */
	private void configureActions() {

		// Inicia ou finaliza o atendimento
		btnIniciarAtendimento.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				try {
					// Loads the attendance type for the activity's current id; a null result skips
					// all certification checks below.
					TipoAtendimento ta = new TipoAtendimentoQueryBuilder().tipoAtendimento(activity.getIdTipoAtendimento())
							.getUniqueResult(false, true, false);

					// Se tipo de atendimento necessita certificação e nenhum ponto de mapa foi cadastrado
					// no APP para o local , bloquear Finalização/Inicio do Atendimento

					boolean necessarioCertificar = false;
					// Headquarters point registered for the current local; null means none, which
					// combined with the configuration flag can block starting or finishing.
					PontoGpsTO ponto = activity.getPontoSede(activity.getIdLocal());
					// Finishing branch: certification is checked only when the type authenticates
					// at FIM or INICIO_FIM.
					if (activity.isAtendimentoIniciado()) {
						if (ta != null
								&& (ta.getQuandoAutenticar() == EQuandoAutenticar.FIM.getId() || ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO_FIM
										.getId())) {
							necessarioCertificar = getNecessarioCertificar(ta);
						}

						// Preenche data e hora fim com o momento atual caso não tenham sido preenchidas
						DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
						// When date/time editing is on and no end date was entered, the end is set
						// to now and the time is stored as HH:mm:ss, for example 14:05:09, then
						// copied into the pickers.
						if (dadosAtendimentoTO.getDataFim() == null && dadosAtendimentoTO.isEditarDataHora()) {
							dadosAtendimentoTO.setDataFim(new Date());
							dadosAtendimentoTO.setHoraFim(TimeUtils.timeToString(dadosAtendimentoTO.getDataFim(), "HH:mm:ss"));
							atualizaDadosDataHora();
						}
						
						// Finishing is refused only when certification is needed, no headquarters
						// point exists and the blocking flag is 1; in every other case the
						// activity is told this is a finish and finalizaAtendimento runs.
						if (necessarioCertificar && ponto == null
								&& (activity.buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1)) {
							
							new WsDialogNovo.Builder(activity)
									.message("standard.atendimentov3.local.pontosede.nao.possivel.finalizar")
									.textPositiveButton("button.ok").show();

						} else {
							activity.setFinalizarAtendimento(true);
							activity.finalizaAtendimento();
						}
					} else {

						// Starting branch: same rule, but for types that authenticate at INICIO or
						// INICIO_FIM, with the activity's own dialog when blocked.
						if (ta != null
								&& (ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO.getId() || ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO_FIM
										.getId())) {
							necessarioCertificar = getNecessarioCertificar(ta);
						}
						if (necessarioCertificar && ponto == null
								&& activity.buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1) {
							activity.abrirDialogPontoSedeNaoEPossivelIniciar();
						} else {
							activity.iniciarAtendimentoComValidacoes(null);
						}
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}

			}
		});

		// On each local selection the validation errors are cleared and a progress dialog is
		// shown. Queries run on a new thread, and the results are applied on the UI thread, which
		// finally dismisses the dialog.
		comboLocal.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

				activity.getHandler().resetErros();
				WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
				Thread t = new Thread() {
					public void run() {
						try {
							ComboTO comboTO = comboLocal.getSelectedItem();
							// The id is stored in the activity before the queries, because
							// getUltimoPedido and getUltimaNotaFiscal read activity.getIdLocal().
							final long idLocal = comboTO.getIdLong();
							activity.setIdLocal(idLocal);
							final List<ComboTO> contatosComboTOList = activity.getController().buscaContatosComboTO(idLocal);

							pedidoTO = activity.getController().getUltimoPedido(activity.getIdCliente(), activity.getIdLocal());
							notaFiscalTO = activity.getController().getUltimaNotaFiscal(activity.getIdCliente(), activity.getIdLocal());
							
							// UI-thread refresh order: contacts, observation, titles, credit
							// limit, opportunities, trips, validity counts, rebuilt relationship
							// panel, last order and invoice rows, blocks and surveys.
							activity.runOnUiThread(new Runnable() {
								@Override
								public void run() {
									comboContato.setParams(contatosComboTOList, activity.getContatos());

									if (activity.getLocal() != null && activity.getLocal().getObservacao() != null) {
										infComp.setText(activity.getLocal().getObservacao());
										infComp.setVisibility(WsLabel.VISIBLE);
									} else {
										infComp.setVisibility(WsLabel.GONE);
									}

									// Atualiza a lista de titulos abertos
									boolean isShowDialogTitulosVencidos = false;
									// If the parameter cannot be read, the stack trace is printed
									// and false is used, so the titles list still refreshes.
									try {
										isShowDialogTitulosVencidos = activity.getController().buscaTitulosVencidoParametro();
									} catch (WSException e) {
										e.printStackTrace();
									}
									layTitulos.atualizarTitulos(idLocal, isShowDialogTitulosVencidos,activity.getIdUsuario());
									layLimiteCredito.atualizarLimiteCredito();

									// Atualiza as oportunidades
									layOportunidades.atualizarOportunidades();

									// Atualiza as Viagens
									layViagens.atualizarViagens();

									qtdVencer.setText(AppMessages.get("produtos.vencer.numero", activity.getQuantidadeVencer()));
									qtdVencidos.setText(AppMessages.get("produtos.vencidos.numero", activity.getQuantidadeVencidos()));
									
									// Atualiza painel de relacionamento mantendo o estado do anterior (aberto ou fechado)
									boolean isExpandido = panelRelacionamento.isExpanded();
									layPainelRelacionamento.removeAllViews();
									layPainelRelacionamento.addView(criaPainelRelacionamento(isExpandido));

									// The rows belong to the panel just rebuilt; they are filled
									// and given a click action only when data exists, and hidden
									// otherwise.
									if (pedidoTO != null) {
										preencheDadosUltimoPedido();
										layGeralUltPedido.setVisibility(ViewGroup.VISIBLE);
										configureActionsUltimoPedido(pedidoTO.getIdPedido());
									} else {
										layGeralUltPedido.setVisibility(ViewGroup.GONE);
									}

									if (notaFiscalTO != null) {
										preencheDadosUltimaNota();
										layUltimaNota.setVisibility(ViewGroup.VISIBLE);
										configureActionsUltimaNotaFiscal(notaFiscalTO);
									} else {
										layUltimaNota.setVisibility(ViewGroup.GONE);

									}
									
									//Atualiza os bloqueios do local
									atualizaBloqueios();
									atualizarPesquisasCliente();

									WsDialog.dismissProgressDialog();
								}
							});
						} catch (Exception e) {
							AndroidExceptionHandler.handle(e);
						}
					}
				};
				t.start();
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
			}
		});

		// Stores the chosen type in the activity first. Before the attendance starts it stops
		// there without saving. After the start, a type requiring authentication at INICIO or
		// INICIO_FIM with missing evidence reverts the combo and shows a dialog; otherwise the
		// controller saves the choice.
		comboTipoAtendimento.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			@Override
			public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
				// The previous id is captured before the activity is updated, so it can be used to
				// reselect the old type.
				final long anterior = activity.getIdTipoAtendimento();
				final ComboTO comboTO = comboTipoAtendimento.getSelectedItem();
				try {

					
					activity.setIdTipoAtendimento(comboTO != null ? comboTO.getIdLong() : null);
	
					if (!activity.isAtendimentoIniciado()) {
						return;
					}
					TipoAtendimento ta = new TipoAtendimentoQueryBuilder().tipoAtendimento(activity.getIdTipoAtendimento())
							.getUniqueResult(false, true, false);

					// Se tipo de atendimento necessita certificação e nenhum ponto de mapa foi cadastrado
					// no APP para o local , bloquear Finalização/Inicio do Atendimento
					if (ta != null
							&& (ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO.getId() || ta.getQuandoAutenticar() == EQuandoAutenticar.INICIO_FIM
									.getId())) {
	
						// Same checks as getNecessarioCertificar except FOTO_GPS_SEM_CERTIFICACAO,
						// which never triggers the revert here.
						boolean exibirDialog = false;
						if (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_FOTO.getId()
								&& (activity.getPontoGpsInicial() == null || activity.getImgCertificacaoInicial() == null)) {
							exibirDialog = true;
						} else if (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS.getId() && activity.getPontoGpsInicial() == null) {
							exibirDialog = true;
						} else if (ta.getTipoAutenticacao() == ETipoAutenticacao.GPS_CONTINGENCIAFOTO.getId()
								&& activity.getPontoGpsInicial() == null && activity.getImgCertificacaoInicial() == null) {
							exibirDialog = true;
						} else if (ta.getTipoAutenticacao() == ETipoAutenticacao.FOTO.getId()
								&& activity.getImgCertificacaoInicial() == null) {
							exibirDialog = true;
						}
	
						if (exibirDialog) {

							comboTipoAtendimento.selectItemByChave(String.valueOf(anterior));
							WsDialogNovo.Builder dialogBuilder = new WsDialogNovo.Builder(activity);
							dialogBuilder.message("erro.selecionar.atendimento.certificacao.obrigatoria")
									.textPositiveButton("ok")
									.show();
							
							return;
						}
					}
					activity.getController().gravaTipoAtendimento(comboTO);
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {
				
			}
		});

		// Multi-choice selections are pushed straight into the activity, which the local listener
		// and onActivityResult pass back as the preselected items.
		comboContato.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {

			@Override
			public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected) throws Exception {
				activity.setContatos(selected);
			}
		});

		comboOutrosProfissionais.setOnValueChangedListener(new MultiChoiceOnValueChangedListener() {
			
			@Override
			public void onValueChangedHandler(WsMultiChoice view, List<ComboTO> list, List<ComboTO> selected) throws Exception {
				activity.setOutrosProfissionais(selected);
			}
		});

		// The headquarters-point block applies even before the attendance starts. After the start,
		// the finish flag is cleared and the certification dialog opens with isCertificado
		// (initial GPS, in-progress GPS or in-progress image present). Before the start, only a
		// toast is shown.
		btnGPS.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
				try {
					// Se não tiver ponto de sede cadastrado no local e a propriedade para bloquear estiver ligada,
					// não permite a certificação, bloqueando o menu.
					PontoGpsTO pontoSede = activity.getPontoSede(activity.getIdLocal());
					if(pontoSede == null &&  activity.buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 1) {
						activity.abrirDialogPontoSedeNaoEPossivelCertificar();
						
					}else if (activity.isAtendimentoIniciado()) {
						TipoAtendimento ta = new TipoAtendimentoQueryBuilder().tipoAtendimento(activity.getIdTipoAtendimento())
								.getUniqueResult(false, true, false);
	
						activity.setFinalizarAtendimento(false);
				
						boolean isCertificado = activity.getPontoGpsInicial() != null || activity.getPontoGpsDurante() != null ||
								activity.getImgCertificacaoDurante() != null;
						
						if (ta != null && ta.getQuandoAutenticar() == EQuandoAutenticar.DURANTE.getId()) {
							// Inside this branch the attendance has started, so the first argument
							// is always false and the second true; for DURANTE types the dialog
							// opens only when isAutenticou returns true.
							if (activity.isAutenticou(!activity.isAtendimentoIniciado(), activity.isAtendimentoIniciado(), ta)) {
								activity.abrirDialogAtendimentoCertificacao(1036,
										isCertificado, false);
							}
						} else if (ta != null && ta.getQuandoAutenticar() == 0 && !isCertificado) {
							activity.abrirDialogAtendimentoCertificacao(1036,
									isCertificado, true);
						} else {
							activity.abrirDialogAtendimentoCertificacao(1036,
									isCertificado, false);
						}
					} else {
						Toast.makeText(
								activity,
								AppMessages.get("standard.atendimentov3.necessario.iniciar.atendimento.certificar"),
								1200).show();
					}
				} catch (Exception e) {
					AndroidExceptionHandler.handle(e);
				}
			}
		});
		
		btnCatalogo.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				activity.iniciarCatalogo();
				
			}
		});

		// Opens the contacts screen from a background thread with request code 1112, which
		// onActivityResult matches to reload the contact combo; the finally block dismisses the
		// progress dialog even if building the intent fails.
		btContato.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
				Thread t = new Thread() {
					public void run() {
						try {

							Intent i = new Intent(activity, ContatosActivity.class);
							i.putExtra("IDATENDIMENTO", activity.getIdAtendimento());
							i.putExtra("IDLOCAL", activity.getIdLocal());
							i.putExtra("IDCLIENTE", activity.getIdCliente());
							startActivityForResult(i, 1112);

						} finally {
							WsDialog.dismissProgressDialog();
						}
					}
				};
				t.start();

			}
		});

		// Passes the last SemaforoTO loaded by atualizaBloqueios, which is null until the first
		// local selection finishes.
		btSemaforo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.abrirTelaListagemBloqueios(semaforoTO, layGeral);
			}
		});
		
		// Keeps the stored start time when the day changes: picking a new day while horaInicio is
		// "08:30" stores that day at 08:30, then tells the activity. A null or empty time stores
		// the date exactly as picked.
		dataInicio.setOnDataChangedListener(new OnDataChangedListener() {

			@Override
			public void onDataChangedHandle(Date dataInicio) throws Exception {
				DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();

				String horaInicio = dadosAtendimentoTO.getHoraInicio();
				if (horaInicio != null && !horaInicio.equals("")) {
					dataInicio = DateUtil.setaHorario(dataInicio, TimeUtils.stringToTime(horaInicio).getHours(), TimeUtils
							.stringToTime(horaInicio).getMinutes());
				}
				dadosAtendimentoTO.setDataInicio(dataInicio);
				activity.updateDadosAtendimento(dadosAtendimentoTO);
			}
		});

		// The end date is only stored; it is not merged with horaFim and the activity is not
		// notified, unlike the start date.
		dataFim.setOnDataChangedListener(new OnDataChangedListener() {

			@Override
			public void onDataChangedHandle(Date dataFim) throws Exception {
				DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
				dadosAtendimentoTO.setDataFim(dataFim);
			}
		});
		// Applies the new hour and minutes to an existing start date, always stores the time
		// string, then notifies the activity; with no start date only the string is saved.
		horaInicio.setOnHoraChangedListener(new OnHoraChangedListener() {

			@Override
			public void onHoraChangedHandle(String horaInicio) throws Exception {
				DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
				Date dtInicio = dadosAtendimentoTO.getDataInicio();
				if (dtInicio != null) {
					dtInicio = DateUtil.setaHorario(dtInicio, TimeUtils.stringToTime(horaInicio).getHours(), TimeUtils
							.stringToTime(horaInicio).getMinutes());
					dadosAtendimentoTO.setDataInicio(dtInicio);
				}
				dadosAtendimentoTO.setHoraInicio(horaInicio);

				activity.updateDadosAtendimento(dadosAtendimentoTO);
			}
		});

		// The end time is only stored in DadosAtendimentoTO, with no notification, like the end
		// date.
		horaFim.setOnHoraChangedListener(new OnHoraChangedListener() {

			@Override
			public void onHoraChangedHandle(String horaFim) throws Exception {
				DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
				dadosAtendimentoTO.setHoraFim(horaFim);
			}
		});
	}

	/**
	 * Rebinds the activity's shared floating button to this tab; setOnClickListener replaces any
	 * listener another page set before.
	 */
	public void onPageSelected() {
		configureFloatButton();
	}

	private void configureFloatButton() {
		FloatingActionButton fb = (FloatingActionButton) activity.findViewById(R2.id.atendimento_fab3);
		fb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.openBottomSheets();

			}
		});
	}

	/**
	 * Each flag equal to 0 hides its row or button, and any other value leaves it visible. Panels
	 * are then attached by orderPanels, and the date/time flag is stored in DadosAtendimentoTO,
	 * where the finish branch reads it to auto-fill the end date.
	 */
	private void configuraTela() {

		try {
			AtendimentoConfig conf = activity.buscaAtendimentoConf();

			if (conf.getIdnExibeContato() == 0) {
				layContato.setVisibility(WsLinearLayout.GONE);
			}
			if (conf.getIdnExibeOutProf() == 0) {
				layOutrosProfissionais.setVisibility(WsLinearLayout.GONE);
			}
			if (conf.getIdnExibePedido() == 0) {
				layLinhaPedido.setVisibility(WsLinearLayout.GONE);
			}
			if (conf.getIdnExibeHomologacao() == 0) {
				layLinhaHomologacao.setVisibility(WsLinearLayout.GONE);
			}
			if(conf.getIdnExibeBtnCatalogo() == 0){
				btnCatalogo.setVisibility(Button.GONE);
			}
			if (conf.getIdnExibeJustificativa() == 0) {
				layLinhaJustificativa.setVisibility(WsLinearLayout.GONE);
			}
			if (conf.getIdnExibeBtnIniciar() == 0) {
				btnIniciarAtendimento.setVisibility(Button.GONE);
			}
			if (conf.getIdnExibeAgricola() == 0) {
				layLinhaAgricola.setVisibility(WsLinearLayout.GONE);
			}
			// Hiding the date/time rows hides both labels and both pickers, for start and end
			// alike.
			if (conf.getIdnEditarDataHora() == 0) {
				layLinhaDataHoraInicio.setVisibility(WsLinearLayout.GONE);
				layLinhaDataHoraFim.setVisibility(WsLinearLayout.GONE);
				layLinhaDataHoraInicioLabel.setVisibility(WsLinearLayout.GONE);
				layLinhaDataHoraFimLabel.setVisibility(WsLinearLayout.GONE);
				
			}
			orderPanels(conf);
			DadosAtendimentoTO dadosAtendimentoTO = activity.getDadosAtendimentoTO();
			dadosAtendimentoTO.setEditarDataHora(conf.getIdnEditarDataHora() == 1 ? true : false);

		}catch (Exception e){
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Splits the configured string on "#" and appends the matching panel for each token,
	 * case-insensitively, in that order; a panel whose token is absent is never shown. A separator
	 * follows every token, matched or not, so three tokens always add three separators. A repeated
	 * token adds an already attached view, which Android rejects with IllegalStateException,
	 * caught by configuraTela.
	 */
	private void orderPanels(AtendimentoConfig conf) {

		String[] ordem = conf.getConfiguracaoAbaCliente().split("#");

		for (String sgl : ordem) {

			if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.INFORMACOES_GERAIS.sigla())) {

				layGeral.addView(panelInfGeral);

			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.RELACIONAMENTO.sigla())) {

				layGeral.addView(layPainelRelacionamento);
				
			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.VALIDADE_PRODUTOS.sigla())) {

				layGeral.addView(panelValidade);

			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.LIMITE_CREDITO.sigla())) {

				layGeral.addView(panelLimiteCredito);
				
			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.TITULOS_FINANCEIROS.sigla())) {

				layGeral.addView(panelTitulos);

			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.INFO_COMPLEMENTAR.sigla())) {

				layGeral.addView(panelInfComp);

			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.OPORTUNIDADE.sigla())) {

				layGeral.addView(panelOportunidades);

			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.VIAGEM.sigla())) {

				layGeral.addView(panelViagem);

			} else if (sgl.equalsIgnoreCase(EAcoesAtendimentoTelas.FORMULARIO.sigla())) {

				layGeral.addView(panelPesquisaCliente);
				
			}

			layGeral.addView(WsAndroidViewUtil.getSeparatorV(activity, null, null));
		}
	}

	/**
	 * Loads the local's SemaforoTO and sets the button icon from its code. For null or "VE", the
	 * alert icon is shown if any block has a code outside the three handled ones, and the
	 * certified icon otherwise; "VM" gives the blocked icon, "AM" the alert icon, and any other
	 * code leaves the icon unchanged.
	 */
	public void atualizaBloqueios() {
		try {
			semaforoTO = activity.getController().getSemaforo(activity.getIdLocal());

			String sglSemaforo = semaforoTO.getFiguraSemaforo();
			if (sglSemaforo == null || sglSemaforo.equals("VE")) {
				if (existeBloqueioSemSemaforo(semaforoTO.getBloqueios())) {
					btSemaforo.setImageResource(R2.drawable.ic_atendimento_alerta);
				} else {
					btSemaforo.setImageResource(R2.drawable.ic_atendimento_certificado);
				}
			} else if (sglSemaforo.equals("VM")) {
				btSemaforo.setImageResource(R2.drawable.ic_atendimento_bloqueado);
			} else if (sglSemaforo.equals("AM")) {
				btSemaforo.setImageResource(R2.drawable.ic_atendimento_alerta);
			}
		} catch (RepositoryException e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Returns true at the first block whose code is non-null and none of "VE", "VM" or "AM"; null
	 * codes are skipped and a null or empty list gives false.
	 */
	private boolean existeBloqueioSemSemaforo(List<BloqueioTO> bloqueioTOList) {
		boolean semaforo = false;
		if (!ModelUtil.listIsEmpty(bloqueioTOList)) {
			for (BloqueioTO bloqueioTO : bloqueioTOList) {
				String sglSemaforo = bloqueioTO.getSglSemaforo();
				if (sglSemaforo != null && !sglSemaforo.equals("VE") && !sglSemaforo.equals("VM") && !sglSemaforo.equals("AM")) {
					semaforo = true;
					break;
				}
			}
		}
		return semaforo;
	}

	/**
	 * Toggles all four pickers together; setDados passes true once the attendance has started.
	 */
	public void enabledDataHora(boolean enable) {
		dataInicio.setEnabled(enable);
		horaInicio.setEnabled(enable);
		dataFim.setEnabled(enable);
		horaFim.setEnabled(enable);
	}

	/**
	 * Accessors that let code outside the fragment change these widgets directly.
	 */
	public Button getButtonAtendimento() {
		return btnIniciarAtendimento;
	}

	public WsImageButton getButtonGps() {
		return btnGPS;
	}

	public WsSpinner getComboLocal() {
		return comboLocal;
	}
	
	public WsSpinner getTipoAtendimento() {
		return comboTipoAtendimento;
	}

	/**
	 * Refreshes the credit limit, opportunities, trips and surveys on every result, whatever the
	 * request or result code, creating the credit limit view if it is null. Contacts are reloaded
	 * only for 1112, the code used when opening the contacts screen.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (layLimiteCredito == null) {
			layLimiteCredito = new LimiteCreditoListView(activity);
		}
		layLimiteCredito.atualizarLimiteCredito();
		layOportunidades.atualizarOportunidades();
		layViagens.atualizarViagens();
		atualizarPesquisasCliente();

		if (requestCode == 1112) {
			try {
				List<ComboTO> contatosComboTOList = activity.getController().buscaContatosComboTO(activity.getIdLocal());
				comboContato.setParams(contatosComboTOList, activity.getContatos());
			} catch (Exception e) {
				AndroidExceptionHandler.handle(e);
			}
		}
	}

	/**
	 * A missing view is created without loading data, and only an existing one is refreshed.
	 */
	private void atualizarPesquisasCliente() {
		if (layPesquisaCliente == null) {
			layPesquisaCliente = new PesquisaClienteListView(activity);
		} else {
			layPesquisaCliente.atualizarPesquisasRealizadas();
		}
	}

	/**
	 * Shows the cannot-finish message only when the local has no headquarters point and the
	 * blocking flag is 0, the case the start/finish listener lets through.
	 */
	public void abrirDialogPontoSedeNaoEPossivelFinalizar() {
		try {
        	PontoGpsTO ponto = activity.getPontoSede(activity.getIdLocal());
			if(ponto == null && activity.buscaAtendimentoConf().getIdnBloquearCadPontoSede() == 0){
				WsDialogNovo.Builder dialogBuilder = new WsDialogNovo.Builder(activity);
				dialogBuilder.message("standard.atendimentov3.local.pontosede.nao.possivel.finalizar").textPositiveButton("button.ok").show();
	        }
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * The first step is the screen-level step anchored to layTourGuide. Control steps follow in
	 * display order, each group only when its flag equals 1, the inverse of configuraTela's
	 * hide-on-0 test. If reading the configuration or building fails, null is returned.
	 */
	@Override
	public TutorialTO getTutorialTO() {
		
		List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>();
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.CLI_VISAO360_Cliente).build());
		
		TutorialTO to = null;
		try {
			AtendimentoConfig conf = activity.buscaAtendimentoConf();
			if (conf.getIdnExibeInfGeral() == 1) {
				configList.add(WSTutorialConfiguracao.builder.view(comboLocal)			.codigo(EWSTutorialControle.CLI_VISAO360_Cliente_cboLocal).build());
				configList.add(WSTutorialConfiguracao.builder.view(btSemaforo)			.codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnSemaforo).build());
				configList.add(WSTutorialConfiguracao.builder.view(comboTipoAtendimento).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_cboTipoAtendimento).build());
				configList.add(WSTutorialConfiguracao.builder.view(btnGPS)				.codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnGps).build());
				configList.add(WSTutorialConfiguracao.builder.view(comboContato)		.codigo(EWSTutorialControle.CLI_VISAO360_Cliente_cboContato).build());
				configList.add(WSTutorialConfiguracao.builder.view(btContato)			.codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnContato).build());
				configList.add(WSTutorialConfiguracao.builder.view(comboOutrosProfissionais).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_cboOutroProfissional).build());
			}
			if (conf.getIdnExibeBtnIniciar() == 1) {
				configList.add(WSTutorialConfiguracao.builder.view(btnIniciarAtendimento).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnIniciaAtedimento).build());
			}
			if (conf.getIdnExibeBtnCatalogo() == 1){
				configList.add(WSTutorialConfiguracao.builder.view(btnCatalogo).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnCatalogo).build());
				
			}
			if (conf.getIdnExibePedido() == 1) {
				configList.add(WSTutorialConfiguracao.builder.view(layLinhaPedido).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnTelaConsulta).build());
				configList.add(WSTutorialConfiguracao.builder.view(btnNovoPedido).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnNovoPedido).build());
			}
		
			if (conf.getIdnExibeAgricola() == 1) {
				configList.add(WSTutorialConfiguracao.builder.view(layClicavelAgricola).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnTelaAgricola).build());
				configList.add(WSTutorialConfiguracao.builder.view(btnAgricola).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnNovoPrjAgricola).build());
			}
			if (conf.getIdnExibeJustificativa() == 1) {
				configList.add(WSTutorialConfiguracao.builder.view(layLinhaJustificativa).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnJustificativa).build());
			}
			if (conf.getIdnExibeHomologacao() == 1) {
				configList.add(WSTutorialConfiguracao.builder.view(layClicavelHomologacao).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_btnHomologacao).build());
			}
			if (conf.getIdnExibeInfComple() == 1) {
				configList.add(WSTutorialConfiguracao.builder.view(infComp).codigo(EWSTutorialControle.CLI_VISAO360_Cliente_lblInfoComplementar).build());
				
			}
			to = WSTutorial.build(EWSTutorialTela.CLI_VISAO360_Cliente, configList);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
		
		return to;
	}

	/**
	 * Creates a new last-order row and its five labels on every call, overwriting the fields; the
	 * rows start visible with empty text until preencheDadosUltimoPedido runs.
	 */
	public LinearLayout getLayUltimoPedido() {

		layGeralUltPedido = new LinearLayout(activity);
		layGeralUltPedido.setId(R2.id.id_12);
		layGeralUltPedido.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layGeralUltPedido.setOrientation(LinearLayout.HORIZONTAL);
		layGeralUltPedido.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layGeralUltPedido.setClickable(true);
		layGeralUltPedido.setPadding(dpi(10), dpi(5), dpi(5), dpi(5));

		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_monetario));
		layGeralUltPedido.addView(image, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		LinearLayout lay1 = new LinearLayout(activity);
		lay1.setOrientation(LinearLayout.VERTICAL);
		lay1.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		lay1.setPadding(dpi(5), 0, 0, 0);

		// TITULO -- Label(Ultimo Pedido - NUMERO PEDIDO)

		lbUltimoPedido = new WsLabel(activity);
		lbUltimoPedido = formatLabelRelacionamento(lbUltimoPedido);

		// TITULO -- Data Pedido - SITUAÇÃO PEDIDO
		lbDataPedido = new WsLabel(activity);
		lbDataPedido = formatLabelRelacionamento(lbDataPedido);

		// TITULO -- 5 Produtos (exemplo)
		lbProdutosPedido = new WsLabel(activity);
		lbProdutosPedido = formatLabelRelacionamento(lbProdutosPedido);

		// QUANTIDADE DE ITENS
		lbQtdItensPedido = new WsLabel(activity);
		lbQtdItensPedido = formatLabelRelacionamento(lbQtdItensPedido);

		// TITULO -- Total DO PEDIDO
		lbTotalPedido = new WsLabel(activity);
		lbTotalPedido = formatLabelRelacionamento(lbTotalPedido);

		lay1.addView(lbUltimoPedido);
		lay1.addView(lbDataPedido);
		lay1.addView(lbProdutosPedido);
		lay1.addView(lbQtdItensPedido);
		lay1.addView(lbTotalPedido);
		layGeralUltPedido.addView(lay1);

		return layGeralUltPedido;
	}

	/**
	 * Same structure as the last-order row, with five empty labels that preencheDadosUltimaNota
	 * fills.
	 */
	public LinearLayout getLayUltimaNotaFiscal() {

		layUltimaNota = new LinearLayout(activity);
		layUltimaNota.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		layUltimaNota.setOrientation(LinearLayout.HORIZONTAL);
		layUltimaNota.setBackgroundResource(R2.drawable.abc_item_background_holo_light);
		layUltimaNota.setClickable(true);
		layUltimaNota.setPadding(dpi(10), dpi(5), dpi(5), dpi(5));

		ImageView image = new ImageView(activity);
		image.setScaleType(ImageView.ScaleType.FIT_CENTER);
		image.setImageDrawable(activity.getResources().getDrawable(R2.drawable.ic_mono_notafiscal));
		layUltimaNota.addView(image, new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));

		LinearLayout lay1 = new LinearLayout(activity);
		lay1.setOrientation(LinearLayout.VERTICAL);
		lay1.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		lay1.setPadding(dpi(5), 0, 0, 0);

		// TITULO -- Label(Ultima Nota Fiscal - NUMERO NOTA FISCAL)
		lbUltimaNota = new WsLabel(activity);
		lbUltimaNota = formatLabelRelacionamento(lbUltimaNota);

		// TITULO -- Data Emissão - TIPO NOTA FISCAL
		lbDataNota = new WsLabel(activity);
		lbDataNota = formatLabelRelacionamento(lbDataNota);

		// TITULO -- 5 Produtos (exemplo)
		lbProdutosNota = new WsLabel(activity);
		lbProdutosNota = formatLabelRelacionamento(lbProdutosNota);

		// QUANTIDADE DE ITENS
		lbQtdItensNota = new WsLabel(activity);
		lbQtdItensNota = formatLabelRelacionamento(lbQtdItensNota);

		// TITULO -- Total DA NOTA
		lbTotalNota = new WsLabel(activity);
		lbTotalNota = formatLabelRelacionamento(lbTotalNota);

		lay1.addView(lbUltimaNota);
		lay1.addView(lbDataNota);
		lay1.addView(lbProdutosNota);
		lay1.addView(lbQtdItensNota);
		lay1.addView(lbTotalNota);
		layUltimaNota.addView(lay1);

		return layUltimaNota;
	}

	/**
	 * Converts any dp value on demand, like the dpi_ fields; at density 1.5, dpi(5) is 7.5
	 * truncated to 7.
	 */
	public int dpi(final int value) {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, dm);
	}

	/**
	 * Clicking shows a progress dialog, opens the order on a background thread only for a non-null
	 * id, and always dismisses the dialog.
	 */
	private void configureActionsUltimoPedido(final Long idPedido) {
		layGeralUltPedido.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
				Thread t = new Thread() {
					public void run() {

						if (idPedido != null) {
							activity.intentTelaPedido(idPedido);
						}

						WsDialog.dismissProgressDialog();
					}
				};
				t.start();
			}
		});

	}

	/**
	 * A null invoice leaves the click without effect; otherwise the invoice fields go into the
	 * intent extras under fixed keys and NotaFiscalActivity is started from a background thread.
	 */
	private void configureActionsUltimaNotaFiscal(final NotaFiscalTO nf) {
		layUltimaNota.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (nf != null) {

					WsDialog.showProgressDialog(activity, "label.aguarde.pontuado");
					Thread t = new Thread() {
						public void run() {

							Intent i = new Intent(activity, NotaFiscalActivity.class);

							i.putExtra("CLIENTE", nf.getDescricaoCliente());
							i.putExtra("DATAEMISSAO", nf.getDataEmissao());
							i.putExtra("IDNOTAFICAL", nf.getIdNotaFiscal());
							i.putExtra("LOCAL", nf.getDescricaoLocal());
							i.putExtra("NUMERONOTAFISCAL", nf.getNumeroNotaFiscal());
							i.putExtra("QUANTIDADEFATURADA", nf.getQuantidadeFaturada());
							i.putExtra("VALORFATURADO", nf.getValorFaturado());
							activity.startActivity(i);

							WsDialog.dismissProgressDialog();
						}
					};
					t.start();
				}
			}
		});

	}

	/**
	 * Fills the five invoice labels from notaFiscalTO, which must be non-null; the local listener
	 * calls this only after checking that.
	 */
	private void preencheDadosUltimaNota() {
		lbUltimaNota.setText(AppMessages.get("menu.venda.pedido.ultimanotafiscal") + " - " + notaFiscalTO.getNumeroNotaFiscal());
		lbDataNota.setText(DateUtil.dateToString(notaFiscalTO.getDataEmissao()) + " - " + notaFiscalTO.getDescricaoTipoNotaFiscal());
		lbProdutosNota.setText(notaFiscalTO.getQuantidadeProdutos() + " Produto(s)");
		lbQtdItensNota.setText(notaFiscalTO.getQuantidadeItems() + " Item(ns)");
		lbTotalNota.setText(DecimalUtils.formatar(notaFiscalTO.getValorFaturado(), 1, true));
	}

	/**
	 * Fills the order labels; counts go through String.valueOf and the total through
	 * DecimalUtils.formatar.
	 */
	private void preencheDadosUltimoPedido() {
		lbUltimoPedido.setText(AppMessages.get("produto.positivacao.ultimo.pedido") + " - " + pedidoTO.getNumeroPedido());
		lbDataPedido.setText(DateUtil.dateToString(pedidoTO.getData()) + " - " + pedidoTO.getSituacaoPedido());
		lbProdutosPedido.setText(String.valueOf(pedidoTO.getQuantidadePedidoProduto()) + " Produto(s)");
		lbQtdItensPedido.setText(String.valueOf(pedidoTO.getQuantidadeTotal()) + " Itens(s)");
		lbTotalPedido.setText(DecimalUtils.formatar(pedidoTO.getValorTotal(), 1, true));
	}

	/**
	 * Applies grey, medium sp size and the default typeface, and returns the same label so callers
	 * can assign it inline.
	 */
	private WsLabel formatLabelRelacionamento(WsLabel label) {
		label.setTextColor(COR_TEXTO_CINZA);
		label.setTextSize(TypedValue.COMPLEX_UNIT_SP, TAMANHO_TEXTO_MEDIO);
		label.setTypeface(Typeface.DEFAULT);
		return label;
	}

	/**
	 * Asks the activity to show this tab's tutorial, passing the fragment and the screen code as a
	 * string.
	 */
	@Override
	public void exibirTutorial() {
		activity.exibirTutorial(this, EWSTutorialTela.CLI_VISAO360_Cliente.toString(), false);
	}
	
	/**
	 * Selects by position; when the position differs from the current one, the spinner notifies
	 * the type listener wired in configureActions.
	 */
	public void updateCmbTipoAtendimento(int position) {
		comboTipoAtendimento.setSelection(position);
	}
	
	
	/**
	 * Registers fields with the activity's validation handler under their keys and message labels.
	 * idCliente gets a new WsLabel that is never added to a layout, so the key has a view even
	 * though this tab shows no customer field.
	 */
	public void configureHandler() {
		AndroidHandlerValidation v = activity.getHandler();
		
		v.add("itemLocal", AppMessages.get("standard.atendimentov3.local"), new View[] { comboLocal });
		v.add("idCliente", AppMessages.get("atendimento.consulta.table.cliente"), new View[] { new WsLabel(activity) });
		v.add("dataFim", AppMessages.get("atividade.data.fim"), new View[] { dataFim });
		v.add("contato", AppMessages.get("regra.acesso.cliente.contato"), new View[] { comboContato });

    }
}
