/*
 * Builds a scrollable form of trip search filters: four combos, two date pickers, a trip-number
 * text field and four on/off switches. The constructor turns a 10 dp spacing into pixels, builds
 * the widgets in initGUI, then fills them from the initial-data object. That order is required,
 * because filling dereferences the widget fields. Afterwards the widgets are read in one of two
 * ways: pesquisarViagens passes their values straight to the activity, and getDados packs them
 * into a selected-data transfer object.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.dorrotec.R2;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemPesquisaActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaDadosIniciaisTO;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemPesquisaDadosSelecionadosTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.util.ViewUtil;

public class ViagemPesquisaDialogFrame {

	/**
	 * Serves as the Context for every widget built here and receives the search call from
	 * pesquisarViagens.
	 */
	private ViagemPesquisaActivity activity;

	//frame
	private LinearLayout layoutFiltros;
	/**
	 * Outer vertical container handed out by getRootView; its only child is the scroll view built
	 * in getCorpo.
	 */
	private LinearLayout rootView;

	//componentes
	private WsSpinner cmbProfissional;
	private WsSpinner cmbUnidade;
	private WsDatePicker dtPeriodoDe;
	private WsDatePicker dtPeriodoAte;
	private WsSpinner cmbMotivo;
	private WsSpinner cmbAmbiente;
	private WsEditText txtNumeroViagem;
	private Switch swPendentes;
	private Switch swAprovadas;
	private Switch swReprovadas;
	private Switch swfinalizadas;

	//atributos
	private int espacamento;

	/**
	 * The spacing is 10 dp converted to pixels for the device density and then truncated by the
	 * int cast. For example, density 2.0 gives 20 px and density 1.5 gives 15 px.
	 */
	public ViagemPesquisaDialogFrame(ViagemPesquisaActivity activity, ViagemPesquisaDadosIniciaisTO dadosIniciais) {
		this.activity = activity;

		//Obtém o tamanho da tela em pixels
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();

		//Calcula o tamanho do espaçamento baseado em pixels
		espacamento = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);

		// Must run before setDadosIniciais, which calls setDados, setDate, setText and setChecked
		// on fields that only exist once initGUI has created them.
		initGUI();

		setDadosIniciais(dadosIniciais);
	}

	/**
	 * Creates the root layout, which fills its parent and uses the configured screen background
	 * colour, and adds the scrollable filter body from getCorpo to it.
	 */
	private void initGUI() {
		rootView = new LinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);

		rootView.addView(getCorpo(), WsParamsUtils.matchWrap(1));
	}

	/**
	 * Returns the same container instance that was built once in the constructor.
	 */
	public ViewGroup getRootView() {
		return rootView;
	}

	/**
	 * Adds a label and then its widget to layoutFiltros, in the same top-to-bottom order as they
	 * appear on screen. It then adds one horizontal row per status switch. The whole column is
	 * wrapped in a scroll view so the form can still be used when it is taller than the screen. As
	 * a side effect it also assigns the layoutFiltros field.
	 */
	private View getCorpo() {

		//LinearLayout principal
		layoutFiltros = new LinearLayout(activity);
		layoutFiltros.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_FILLHEIGHT_1F);
		layoutFiltros.setOrientation(LinearLayout.VERTICAL);

		WsLabel lblProfissional = new WsLabel(activity, "profissional", 1);
		layoutFiltros.addView(lblProfissional);

		cmbProfissional = new WsSpinner(activity);
		cmbProfissional.setId(R2.id.id_0);
		layoutFiltros.addView(cmbProfissional);

		WsLabel lblUnidade = new WsLabel(activity, "unidade", 1);
		layoutFiltros.addView(lblUnidade);

		cmbUnidade = new WsSpinner(activity);
		cmbUnidade.setId(R2.id.id_1);
		layoutFiltros.addView(cmbUnidade);

		WsLabel lblPeriodoDe = new WsLabel(activity, "periodo.de", 1);
		layoutFiltros.addView(lblPeriodoDe);

		dtPeriodoDe = new WsDatePicker(activity);
		dtPeriodoDe.setId(R2.id.id_2);
		layoutFiltros.addView(dtPeriodoDe);

		WsLabel lblPeriodoAte = new WsLabel(activity, "periodo.ate", 1);
		layoutFiltros.addView(lblPeriodoAte);

		dtPeriodoAte = new WsDatePicker(activity);
		dtPeriodoAte.setId(R2.id.id_3);
		layoutFiltros.addView(dtPeriodoAte);

		WsLabel lblMotivo = new WsLabel(activity, "standard.viagem.motivo", 1);
		layoutFiltros.addView(lblMotivo);

		cmbMotivo = new WsSpinner(activity);
		cmbMotivo.setId(R2.id.id_4);
		layoutFiltros.addView(cmbMotivo);

		WsLabel lblAmbiente = new WsLabel(activity, "standard.viagem.ambiente", 1);
		layoutFiltros.addView(lblAmbiente);

		cmbAmbiente = new WsSpinner(activity);
		cmbAmbiente.setId(R2.id.id_5);
		layoutFiltros.addView(cmbAmbiente);

		WsLabel lblNumero = new WsLabel(activity, "viagem.cadastro.numeroviagem", 1);
		layoutFiltros.addView(lblNumero);

		txtNumeroViagem = new WsEditText(activity);
		txtNumeroViagem.setId(R2.id.id_6);
		layoutFiltros.addView(txtNumeroViagem);

		WsLabel lblSituacao = new WsLabel(activity, "standard.viagem.situacao.label", 1);
		layoutFiltros.addView(lblSituacao);

		//Pendentes
		WsLinearLayout layPendentes = new WsLinearLayout(activity);
		// Each status row centres the label and the switch on the same vertical line.
		layPendentes.setOrientation(WsLinearLayout.HORIZONTAL);
		layPendentes.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblPendentes = new WsLabel(activity, "standard.viagem.pendentes");
		lblPendentes.setTextColor(Color.argb(0xDE, 0x00, 0x00, 0x00));
		lblPendentes.setTypeface(null, Typeface.NORMAL);
		// Weight 1 makes the label take all the width the switch leaves free, which pushes the
		// switch to the right end of the row.
		lblPendentes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layPendentes.addView(lblPendentes);

		swPendentes = new Switch(activity);
		swPendentes.setId(R2.id.id_7);
		// Weight 0 with wrap-content keeps the switch at its natural size.
		swPendentes.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layPendentes.addView(swPendentes);

		layoutFiltros.addView(layPendentes);

		WsLinearLayout layAprovadas = new WsLinearLayout(activity);
		layAprovadas.setOrientation(WsLinearLayout.HORIZONTAL);
		layAprovadas.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblAprovadas = new WsLabel(activity, "standard.viagem.aprovadas");
		lblAprovadas.setTextColor(Color.argb(0xDE, 0x00, 0x00, 0x00));
		lblAprovadas.setTypeface(null, Typeface.NORMAL);
		lblAprovadas.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layAprovadas.addView(lblAprovadas);

		swAprovadas = new Switch(activity);
		swAprovadas.setId(R2.id.id_8);
		swAprovadas.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layAprovadas.addView(swAprovadas);

		layoutFiltros.addView(layAprovadas);

		WsLinearLayout layReprovadas = new WsLinearLayout(activity);
		layReprovadas.setOrientation(WsLinearLayout.HORIZONTAL);
		layReprovadas.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblReprovadas = new WsLabel(activity, AppMessages.get("standard.viagem.reprovadas"));
		lblReprovadas.setTextColor(Color.argb(0xDE, 0x00, 0x00, 0x00));
		lblReprovadas.setTypeface(null, Typeface.NORMAL);
		lblReprovadas.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layReprovadas.addView(lblReprovadas);

		swReprovadas = new Switch(activity);
		swReprovadas.setId(R2.id.id_9);
		swReprovadas.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layReprovadas.addView(swReprovadas);

		layoutFiltros.addView(layReprovadas);

		WsLinearLayout layFinalizadas = new WsLinearLayout(activity);
		layFinalizadas.setOrientation(WsLinearLayout.HORIZONTAL);
		layFinalizadas.setGravity(Gravity.CENTER_VERTICAL);

		WsLabel lblFinalizadas = new WsLabel(activity, AppMessages.get("standard.viagem.finalizadas"));
		lblFinalizadas.setTextColor(Color.argb(0xDE, 0x00, 0x00, 0x00));
		lblFinalizadas.setTypeface(null, Typeface.NORMAL);
		lblFinalizadas.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		layFinalizadas.addView(lblFinalizadas);

		swfinalizadas = new Switch(activity);
		swfinalizadas.setId(R2.id.id_9);
		swfinalizadas.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, 0));
		layFinalizadas.addView(swfinalizadas);

		layoutFiltros.addView(layFinalizadas);

		// The scroll view holds only layoutFiltros, as a scroll view allows a single direct child.
		WsScrollView layFiltrosScroll = new WsScrollView(activity);
		layFiltrosScroll.addView(layoutFiltros);

		return layFiltrosScroll;
	}

	/**
	 * Reads every filter at the moment of the call and passes the values to the activity by
	 * position. The combos go through ViewUtil.getIdComboTO, the dates come from the pickers, the
	 * number is the raw text, and the four flags are the switch states. Any exception is passed to
	 * AndroidExceptionHandler, so it does not propagate to the caller.
	 */
	public void pesquisarViagens() {
		try {

			activity.pesquisarViagens(ViewUtil.getIdComboTO(cmbProfissional.getSelectedItem()),
			    ViewUtil.getIdComboTO(cmbUnidade.getSelectedItem()), dtPeriodoDe.getDate(), dtPeriodoAte.getDate(),
			    ViewUtil.getIdComboTO(cmbMotivo.getSelectedItem()), ViewUtil.getIdComboTO(cmbAmbiente.getSelectedItem()),
			    txtNumeroViagem.getText().toString(), swPendentes.isChecked(), swAprovadas.isChecked(),
			    swReprovadas.isChecked(), swfinalizadas.isChecked());
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	/**
	 * Builds a transfer object from the current selections. For the professional, unit and motive
	 * combos, a selected item whose id is null gives 0. Otherwise the id from getIdComboTO is
	 * converted with Long.valueOf, so an item with id "15" yields 15. The environment id is stored
	 * unconverted as sglOrigem. The trip number is set only when the text is non-null.
	 */
	public ViagemPesquisaDadosSelecionadosTO getDados() {

		long idProfissional = 0;
		// Requires that each of these combos has a selected item, because getSelectedItem() is
		// dereferenced before its id is checked.
		if (cmbProfissional.getSelectedItem().getId() != null) {
			idProfissional = Long.valueOf(ViewUtil.getIdComboTO(cmbProfissional.getSelectedItem()));
		}

		long idUnidade = 0;
		if (cmbUnidade.getSelectedItem().getId() != null) {
			idUnidade = Long.valueOf(ViewUtil.getIdComboTO(cmbUnidade.getSelectedItem()));
		}

		long idMotivo = 0;
		if (cmbMotivo.getSelectedItem().getId() != null) {
			idMotivo = Long.valueOf(ViewUtil.getIdComboTO(cmbMotivo.getSelectedItem()));
		}

		ViagemPesquisaDadosSelecionadosTO to = new ViagemPesquisaDadosSelecionadosTO();
		to.setIdProfissional(idProfissional);
		to.setIdUnidade(idUnidade);
		to.setDataSaida(dtPeriodoDe.getDate());
		to.setDataChegada(dtPeriodoAte.getDate());
		to.setIdMotivo(idMotivo);
		to.setSglOrigem(ViewUtil.getIdComboTO(cmbAmbiente.getSelectedItem()));
		if (txtNumeroViagem.getText() != null) {
			to.setNumeroViagem(txtNumeroViagem.getText().toString());
		}
		to.setPendentes(swPendentes.isChecked());
		to.setAprovadas(swAprovadas.isChecked());
		to.setReprovadas(swReprovadas.isChecked());
		to.setFinalizadas(swfinalizadas.isChecked());

		return to;
	}

	/**
	 * The professional combo always gets a preselection: an id of 0 is passed as "0". Motive and
	 * environment only receive their lists. Dates, the trip number and the four switch states are
	 * copied straight from the initial data.
	 */
	private void setDadosIniciais(ViagemPesquisaDadosIniciaisTO dadosIniciais) {
		cmbProfissional.setDados(dadosIniciais.getProfissionalList(), String.valueOf(dadosIniciais.getIdProfissional()));

		// A unit id of 0 loads the list with no preselection. Any other id preselects its string
		// form, so id 7 is passed as "7".
		if (dadosIniciais.getIdUnidade() == 0) {
			cmbUnidade.setDados(dadosIniciais.getUnidadeList());
		} else {
			cmbUnidade.setDados(dadosIniciais.getUnidadeList(), String.valueOf(dadosIniciais.getIdUnidade()));
		}

		dtPeriodoDe.setDate(dadosIniciais.getDataSaida());
		dtPeriodoAte.setDate(dadosIniciais.getDataChegada());
		cmbMotivo.setDados(dadosIniciais.getMotivoList());
		cmbAmbiente.setDados(dadosIniciais.getAmbienteList());
		txtNumeroViagem.setText(dadosIniciais.getNumeroViagem());
		swPendentes.setChecked(dadosIniciais.isFiltrarPendentes());
		swAprovadas.setChecked(dadosIniciais.isFiltrarAprovadas());
		swReprovadas.setChecked(dadosIniciais.isFiltrarReprovadas());
		swfinalizadas.setChecked(dadosIniciais.isFiltrarFinalizadas());
	}
}
