/*
 * Builds and runs the screen where an appointment's repetition rule is edited. A mode spinner
 * chooses daily, weekly or monthly repetition, a panel of fields follows for that mode, and an end
 * condition is given either as a count of occurrences or as a date. The hosting activity must
 * first hand over the rule object and the spinner options through atualizaRecorrencia and
 * atualizaTiposRecorrencia, because getRootView builds the body straight from them. Each spinner
 * change discards the mode panel and builds a new one, reseeding its widgets from the stored rule.
 * getDadosRecorrencia copies the widget state back into that same rule object, and
 * isValidRecorrencia checks the form, paints failing sections red and shows one dialog that lists
 * every problem.
 */
package com.dorrotec.sim3g.modulo.agenda.android.impl.cadastro.recorrencia;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsCheckBox;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsDialog;
import com.dorrotec.android.view.widget.WsEditTextNumericoTeclado;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsRadioButton;
import com.dorrotec.android.view.widget.WsRadioGroup;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.android.view.widget.WsSpinner;
import com.dorrotec.sim3g.modulo.agendav2.api.facade.IAgendamentoListener;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaConviteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDespesaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaDiaSemanaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaImagemTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaLembreteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaParticipanteTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPontoGpsTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaRecorrenciaTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoOutrosTO;
import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendamentoTO;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.api.date.DateUtil;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Acts as an agenda listener so the activity can push data into it, but only the recurrence rule
 * and the recurrence types are kept; it also supplies the tutorial configuration for this screen.
 */
public class AgendaCadastroRecorrenciaFrame implements IAgendamentoListener, ITutorialFrame {

	/**
	 * Row holding the seven weekday boxes; it exists only after the weekly panel has been built
	 * and is painted red when no day is ticked.
	 */
	private WsLinearLayout layDiasSemana;
	/**
	 * The rule being edited, set by atualizaRecorrencia. The widgets are seeded from it and
	 * getDadosRecorrencia writes back into this same object, so the caller gets back the instance
	 * it handed in.
	 */
	private AgendaRecorrenciaTO to;
	/**
	 * Spinner options; each item's id is read as the mode code and compared against DIARIO,
	 * SEMANAL and MENSAL.
	 */
	private List<ComboTO> tiposRecorrencia;

	/**
	 * Mode codes, matched both against the spinner item id and against the stored rule's mode.
	 */
	public final int DIARIO = 0;
	public final int SEMANAL = 1;
	public final int MENSAL = 2;

	private AgendaCadastroRecorrenciaActivity activity;
	private WsLinearLayout rootView;

	/**
	 * Section containers kept so validation can paint them red and limpaValidacao can paint them
	 * white again; each stays null until its panel has been built once.
	 */
	private WsLinearLayout layLinhaRepetirMensal;
	private WsLinearLayout layTermina;
	private WsLinearLayout layRepeteCadaMensal;
	private WsLinearLayout layRepeteACadaSemanal;
	private WsLinearLayout layRepeteCadaSemanal;
	private WsLinearLayout layRepeteCadaDiario;
	private WsLinearLayout layTourGuide;

	/**
	 * Input widgets. The ones for a mode are recreated every time that mode's panel is built;
	 * those of modes not currently shown still point at the widgets of their last build, or are
	 * null if that mode was never shown.
	 */
	private WsEditTextNumericoTeclado etRepeteCadaDias;
	private WsEditTextNumericoTeclado etRepeteCadaSemana;
	private WsEditTextNumericoTeclado etRepeteCadaMes;
	private WsEditTextNumericoTeclado etApos;
	private WsDatePicker dpTerminaEm;
	private WsRadioButton rbApos;
	private WsRadioButton rbEm;
	private WsRadioButton rbTodoDia;
	private WsRadioButton rbNa;
	private WsSpinner cmbModoRepeticao;
	private WsCheckBox ckDomingo;
	private WsCheckBox ckQuarta;
	private WsCheckBox ckQuinta;
	private WsCheckBox ckSabado;
	private WsCheckBox ckSegunda;
	private WsCheckBox ckSexta;
	private WsCheckBox ckTerca;

	/**
	 * Mode whose panel is currently shown; starts at 0, the daily mode, and is then taken from the
	 * spinner item id.
	 */
	private int modoRepeticaoSelecionado = 0;

	/**
	 * Builds only the toolbar and the tutorial anchor here; the body needs the rule and the types,
	 * so it is built later by getRootView.
	 */
	public AgendaCadastroRecorrenciaFrame(final AgendaCadastroRecorrenciaActivity activity) {
		super();
		this.activity = activity;
		initGUI();
	}

	private void initGUI() {

		rootView = new WsLinearLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		rootView.setOrientation(LinearLayout.VERTICAL);
		rootView.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.agenda.recorrencia"),
				null));
		// Empty full-width layout used as the anchor for the screen-level tutorial entry.
		layTourGuide = new WsLinearLayout(activity);
		rootView.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);
	}

	/**
	 * Adds the scrollable body below the toolbar with weight 1 so it fills the remaining height.
	 * Requires to and tiposRecorrencia to be set already, and each call appends another body to
	 * the same root.
	 */
	public ViewGroup getRootView() {
		rootView.addView(getCorpo(), new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, 1.0f));
		return rootView;
	}

	private View getCorpo() {
		final WsLinearLayout root = new WsLinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		final WsLinearLayout layModoRepeticao = new WsLinearLayout(activity);
		layModoRepeticao.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layLinha = new WsLinearLayout(activity);
		layLinha.setOrientation(LinearLayout.VERTICAL);
		WsLabel label = new WsLabel(activity, "standard.agenda.modo.repeticao", true);
		layLinha.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
				(float) 0.7));
		cmbModoRepeticao = new WsSpinner(activity);
		cmbModoRepeticao.setDados(tiposRecorrencia);
		// Preselects the stored mode by position while the listener reads the item id, so position
		// and mode code only line up when the options are listed in mode-code order.
		cmbModoRepeticao.setSelection((int) to.getModoRepeticao());
		cmbModoRepeticao.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

			public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
				// The id, not the position, picks the panel. The old panel is removed before the
				// new one is added, so layModoRepeticao holds one mode panel at a time.
				modoRepeticaoSelecionado = (int) id;
				layModoRepeticao.removeAllViews();
				layModoRepeticao.addView(getViewModoRepeticaoSelecionado(modoRepeticaoSelecionado));
			}

			public void onNothingSelected(final AdapterView<?> parent) {

			}

		});
		layLinha.addView(cmbModoRepeticao, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT, (float) 0.3));
		root.addView(layLinha);

		// Builds the panel for the mode held in the field, which is 0 (daily) on the first build;
		// the listener swaps it whenever the spinner reports a selection.
		layModoRepeticao.addView(getViewModoRepeticaoSelecionado(modoRepeticaoSelecionado));
		root.addView(layModoRepeticao);

		// Wraps the form in a scroll view so a tall panel, such as the weekly one with seven
		// checkboxes followed by the date picker, can still be reached.
		final WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(root, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

		return layScroll;
	}

	/**
	 * Builds the fields for one mode, then the end-condition section shared by every mode. Widget
	 * fields are replaced on each call, so getDadosRecorrencia and isValidRecorrencia read the
	 * widgets of the latest build.
	 */
	private View getViewModoRepeticaoSelecionado(final int modoView) {
		final WsLinearLayout root = new WsLinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		// rbTodoDia and rbNa are reset to fresh, detached buttons first. In daily and weekly mode
		// they stay unchecked and are never shown, and the monthly branch replaces them again with
		// the buttons it displays.
		rbTodoDia = new WsRadioButton(activity);
		rbNa = new WsRadioButton(activity);
		if (modoView == DIARIO) {

			layRepeteCadaDiario = new WsLinearLayout(activity);
			layRepeteCadaDiario.setOrientation(LinearLayout.VERTICAL);
			WsLabel label = new WsLabel(activity, "standard.agenda.repete.cada", true);
			layRepeteCadaDiario.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, (float) 0.7));
			WsLinearLayout layLinhaDosCampos = new WsLinearLayout(activity);
			layLinhaDosCampos.setOrientation(LinearLayout.HORIZONTAL);
			etRepeteCadaDias = new WsEditTextNumericoTeclado(activity, 0, false);
			// Shows the stored interval only if the stored rule is daily, otherwise 0. For a
			// stored weekly rule repeating every 2 weeks, this field shows 0 while the weekly
			// field shows 2.
			etRepeteCadaDias.setText((to.getModoRepeticao() == DIARIO) ? String.valueOf(to.getRepeteCada()) : "0");

			WsLabel labelDias = new WsLabel(activity, "standard.agenda.recorrencia.dias", false);
			layLinhaDosCampos.addView(etRepeteCadaDias, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 1));
			layLinhaDosCampos.addView(labelDias, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 0.0));
			layRepeteCadaDiario.addView(layLinhaDosCampos);
			root.addView(layRepeteCadaDiario);
		} else if (modoView == SEMANAL) {
			layRepeteCadaSemanal = new WsLinearLayout(activity);
			layRepeteCadaSemanal.setOrientation(LinearLayout.VERTICAL);
			layRepeteACadaSemanal = new WsLinearLayout(activity);
			layRepeteACadaSemanal.setOrientation(LinearLayout.VERTICAL);
			WsLabel label = new WsLabel(activity, "standard.agenda.repete.cada", true);
			layRepeteACadaSemanal.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, (float) 0.7));
			WsLinearLayout layLinhaDosCampos = new WsLinearLayout(activity);
			layLinhaDosCampos.setOrientation(LinearLayout.HORIZONTAL);
			etRepeteCadaSemana = new WsEditTextNumericoTeclado(activity, 0, false);
			// Same seeding rule as the daily field: the stored interval only for a stored weekly
			// rule, else 0.
			etRepeteCadaSemana.setText((to.getModoRepeticao() == SEMANAL) ? String.valueOf(to.getRepeteCada()) : "0");

			WsLabel labelDias = new WsLabel(activity, "standard.agenda.semanas", false);
			layLinhaDosCampos.addView(etRepeteCadaSemana, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 1));
			layLinhaDosCampos.addView(labelDias, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 0.0));
			layRepeteACadaSemanal.addView(layLinhaDosCampos);
			layRepeteCadaSemanal.addView(layRepeteACadaSemanal);
			layDiasSemana = new WsLinearLayout(activity);
			layDiasSemana.setOrientation(LinearLayout.HORIZONTAL);
			WsLabel label1 = new WsLabel(activity, "standard.agenda.repete", true);
			label1.setPadding(0, 0, WsAndroidViewConfiguration.calculaPixels(10), 0);
			layDiasSemana.addView(label1, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 0.0));
			WsLinearLayout l = new WsLinearLayout(activity);
			l.setOrientation(LinearLayout.VERTICAL);
			ckDomingo = new WsCheckBox(activity);
			ckDomingo.setText("standard.agenda.domingo");
			ckDomingo.setTextColor(Color.BLACK);
			ckSegunda = new WsCheckBox(activity);
			ckSegunda.setText("standard.agenda.segunda.feira");
			ckSegunda.setTextColor(Color.BLACK);
			ckTerca = new WsCheckBox(activity);
			ckTerca.setText("standard.agenda.terca.feira");
			ckTerca.setTextColor(Color.BLACK);
			ckQuarta = new WsCheckBox(activity);
			ckQuarta.setText("standard.agenda.quarta.feira");
			ckQuarta.setTextColor(Color.BLACK);
			ckQuinta = new WsCheckBox(activity);
			ckQuinta.setText("standard.agenda.quinta.feira");
			ckQuinta.setTextColor(Color.BLACK);
			ckSexta = new WsCheckBox(activity);
			ckSexta.setText("standard.agenda.sexta.feira");
			ckSexta.setTextColor(Color.BLACK);
			ckSabado = new WsCheckBox(activity);
			ckSabado.setText("standard.agenda.sabado");
			ckSabado.setTextColor(Color.BLACK);
			l.addView(ckDomingo);
			l.addView(ckSegunda);
			l.addView(ckTerca);
			l.addView(ckQuarta);
			l.addView(ckQuinta);
			l.addView(ckSexta);
			l.addView(ckSabado);

			// Ticks one box per stored day code when the stored rule is weekly, mapping 1 to
			// Sunday through 7 to Saturday. A code outside 1 to 7 ticks nothing, and a repeated
			// code ticks the same box again.
			if ((to.getDiaSemanaRecorenciaList() != null) && (to.getDiaSemanaRecorenciaList().size() > 0)
					&& to.getModoRepeticao() == SEMANAL) {
				for (AgendaDiaSemanaRecorrenciaTO toDiaSemana : to.getDiaSemanaRecorenciaList()) {
					if (toDiaSemana.getDiaSemana().equalsIgnoreCase("1")) {
						ckDomingo.setChecked(true);
					} else if (toDiaSemana.getDiaSemana().equalsIgnoreCase("2")) {
						ckSegunda.setChecked(true);
					} else if (toDiaSemana.getDiaSemana().equalsIgnoreCase("3")) {
						ckTerca.setChecked(true);
					} else if (toDiaSemana.getDiaSemana().equalsIgnoreCase("4")) {
						ckQuarta.setChecked(true);
					} else if (toDiaSemana.getDiaSemana().equalsIgnoreCase("5")) {
						ckQuinta.setChecked(true);
					} else if (toDiaSemana.getDiaSemana().equalsIgnoreCase("6")) {
						ckSexta.setChecked(true);
					} else if (toDiaSemana.getDiaSemana().equalsIgnoreCase("7")) {
						ckSabado.setChecked(true);
					}
				}
			}

			layDiasSemana.addView(l, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 1));
			layRepeteCadaSemanal.addView(layDiasSemana);
			root.addView(layRepeteCadaSemanal);
		} else if (modoView == MENSAL) {
			layRepeteCadaMensal = new WsLinearLayout(activity);
			layRepeteCadaMensal.setOrientation(LinearLayout.VERTICAL);

			WsLabel label = new WsLabel(activity, "standard.agenda.repete.cada", true);
			layRepeteCadaMensal.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, (float) 0.7));
			WsLinearLayout layLinhaDosCampos = new WsLinearLayout(activity);
			layLinhaDosCampos.setOrientation(LinearLayout.HORIZONTAL);
			etRepeteCadaMes = new WsEditTextNumericoTeclado(activity, 0, false);
			// Same seeding rule again: the stored interval only for a stored monthly rule, else 0.
			etRepeteCadaMes.setText((to.getModoRepeticao() == MENSAL) ? String.valueOf(to.getRepeteCada()) : "0");

			WsLabel labelDias = new WsLabel(activity, "standard.agenda.meses", false);
			layLinhaDosCampos.addView(etRepeteCadaMes, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 1));
			layLinhaDosCampos.addView(labelDias, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT, (float) 0.0));
			layRepeteCadaMensal.addView(layLinhaDosCampos);
			root.addView(layRepeteCadaMensal);

			layLinhaRepetirMensal = new WsLinearLayout(activity);
			layLinhaRepetirMensal.setOrientation(LinearLayout.VERTICAL);
			WsLabel label1 = new WsLabel(activity, "standard.agenda.repetir", true);
			layLinhaRepetirMensal.addView(label1);

			WsRadioGroup radioGroupMes = new WsRadioGroup(activity);
			radioGroupMes.setOrientation(LinearLayout.VERTICAL);
			rbTodoDia = new WsRadioButton(activity);
			rbTodoDia.setTextColor(Color.BLACK);
			// Both option labels come from the rule's own description texts, so the rule must
			// carry them before the monthly panel is built.
			rbTodoDia.setText(to.getDiaMesDescricao());
			radioGroupMes.addView(rbTodoDia);
			rbNa = new WsRadioButton(activity);
			rbNa.setTextColor(Color.BLACK);
			rbNa.setText(to.getDiaSemanaMesDescricao());
			radioGroupMes.addView(rbNa);
			// The day of month counts as set only when it is not null, not the text "null" and not
			// "0", and then the first option is ticked. Otherwise a non-empty weekday list ticks
			// the second. Both tests need a stored monthly rule, so a rule of another mode opens
			// with neither option ticked.
			if (to.getDiaMes() != null && !to.getDiaMes().equals(String.valueOf("null"))
					&& !to.getDiaMes().equals(String.valueOf("0")) && to.getModoRepeticao() == MENSAL) {
				rbTodoDia.setChecked(true);
			} else if (to.getDiaSemanaRecorenciaList() != null && to.getDiaSemanaRecorenciaList().size() > 0
					&& to.getModoRepeticao() == MENSAL) {
				rbNa.setChecked(true);
			}
			layLinhaRepetirMensal.addView(radioGroupMes, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
					LayoutParams.WRAP_CONTENT, (float) 0.3));
			root.addView(layLinhaRepetirMensal);
		}

		// End-condition section, rebuilt with every mode panel so its widgets also start again
		// from the stored rule.
		layTermina = new WsLinearLayout(activity);
		layTermina.setOrientation(LinearLayout.VERTICAL);
		WsLabel label = new WsLabel(activity, "standard.agenda.termina", true);
		layTermina.addView(label, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
				(float) 0.7));

		WsLinearLayout layCamposGeral = new WsLinearLayout(activity);
		layCamposGeral.setOrientation(LinearLayout.HORIZONTAL);

		WsRadioGroup radioGroup = new WsRadioGroup(activity);
		radioGroup.setOrientation(LinearLayout.VERTICAL);
		rbApos = new WsRadioButton(activity);
		rbApos.setTextColor(Color.BLACK);
		rbApos.setText("standard.agenda.apos");
		radioGroup.addView(rbApos);
		rbEm = new WsRadioButton(activity);
		rbEm.setTextColor(Color.BLACK);
		rbEm.setText("standard.agenda.recorrencia.em");
		radioGroup.addView(rbEm);

		layCamposGeral.addView(radioGroup, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT));

		WsLinearLayout layCampos = new WsLinearLayout(activity);
		layCampos.setOrientation(LinearLayout.VERTICAL);
		WsLinearLayout lay1 = new WsLinearLayout(activity);
		lay1.setOrientation(LinearLayout.HORIZONTAL);
		etApos = new WsEditTextNumericoTeclado(activity, 0, false);
		etApos.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT,
				(float) 1));
		// Shows the stored count, for example 0 when the rule ends by date or has no end set.
		etApos.setText(String.valueOf(to.getQuantidadeTermino()));
		lay1.addView(etApos);
		WsLabel labelAgendamentos = new WsLabel(activity, "standard.agenda.agendamentos.lower", false);
		lay1.addView(labelAgendamentos);
		layCampos.addView(lay1);
		WsLinearLayout lay2 = new WsLinearLayout(activity);
		lay2.setOrientation(LinearLayout.HORIZONTAL);
		dpTerminaEm = new WsDatePicker(activity);
		dpTerminaEm.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		// Seeds the picker with the stored end date, which may be null for a rule that ends by
		// count.
		dpTerminaEm.setDate(to.getDataTermina());
		lay2.addView(dpTerminaEm);
		layCampos.addView(lay2);

		// A positive count ticks the count option, otherwise a stored end date ticks the date
		// option, and if neither holds nothing is ticked and validation will ask for a choice. A
		// rule with both count 3 and a date opens with the count option.
		if (to.getQuantidadeTermino() > 0) {
			rbApos.setChecked(true);
		} else if (to.getDataTermina() != null) {
			rbEm.setChecked(true);
		}
		layCamposGeral.addView(layCampos, new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
				LayoutParams.WRAP_CONTENT));

		layTermina.addView(layCamposGeral);
		root.addView(layTermina);

		return root;
	}

	/**
	 * Writes the form back into the rule and returns that same object. The mode is the spinner's
	 * item id, and the weekday list is replaced by an empty list first, so entries never pile up
	 * across calls. An id that matches no case keeps the earlier interval and day-of-month values.
	 */
	public AgendaRecorrenciaTO getDadosRecorrencia() {
		to.setDiaSemanaRecorenciaList(new ArrayList<AgendaDiaSemanaRecorrenciaTO>());
		to.setModoRepeticao(cmbModoRepeticao.getSelectedItemId());
		switch ((int) cmbModoRepeticao.getSelectedItemId()) {
		case DIARIO:
			// An empty or unreadable interval field is read as zero, which fails validation. This
			// also applies to the week, month and count fields.
			to.setRepeteCada(parseLongOuZero(etRepeteCadaDias.getText().toString()));
			to.setDiaMes(null);
			to.setDiaSemanaRecorenciaList(new ArrayList<AgendaDiaSemanaRecorrenciaTO>());
			to.setSemanaMes(null);
			break;
		case SEMANAL:
			to.setRepeteCada(parseLongOuZero(etRepeteCadaSemana.getText().toString()));
			to.setDiaMes(null);
			to.setDiaSemanaRecorenciaList(new ArrayList<AgendaDiaSemanaRecorrenciaTO>());
			to.setSemanaMes(null);
			// Adds one entry per ticked box in Sunday-to-Saturday order; ticking Monday and Friday
			// yields the codes "2" then "6".
			if (ckDomingo.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana("1");
				to.getDiaSemanaRecorenciaList().add(diaSemana);
			}
			if (ckSegunda.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana("2");
				to.getDiaSemanaRecorenciaList().add(diaSemana);
			}
			if (ckTerca.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana("3");
				to.getDiaSemanaRecorenciaList().add(diaSemana);
			}
			if (ckQuarta.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana("4");
				to.getDiaSemanaRecorenciaList().add(diaSemana);
			}
			if (ckQuinta.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana("5");
				to.getDiaSemanaRecorenciaList().add(diaSemana);
			}
			if (ckSexta.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana("6");
				to.getDiaSemanaRecorenciaList().add(diaSemana);
			}
			if (ckSabado.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana("7");
				to.getDiaSemanaRecorenciaList().add(diaSemana);
			}
			break;
		case MENSAL:
			to.setRepeteCada(parseLongOuZero(etRepeteCadaMes.getText().toString()));

			// The weekday option stores a single entry whose code comes from the rule's own
			// monthly weekday value, not from any widget, and clears the day of month.
			if (rbNa.isChecked()) {
				AgendaDiaSemanaRecorrenciaTO diaSemana = new AgendaDiaSemanaRecorrenciaTO();
				diaSemana.setDiaSemana(to.getDiaSemana_RecorrenciaMensal());
				to.getDiaSemanaRecorenciaList().add(diaSemana);
				to.setDiaMes(null);
			}
			// The day-of-month option clears the weekday list and the week of month so only the
			// day rule remains.
			if (rbTodoDia.isChecked()) {
				to.setDiaSemanaRecorenciaList(new ArrayList<AgendaDiaSemanaRecorrenciaTO>());
				to.setSemanaMes(null);
				// A real null or the stored text "null" is replaced. It becomes today's day of
				// month, for example "17" on the 17th. Any other value is left as is.
				if(to.getDiaMes()==null || to.getDiaMes().equals(String.valueOf("null"))){
					to.setDiaMes(String.valueOf(DateUtil.getDay(DateUtil.newDate())));
				}
			}
			break;

		}
		// Both end fields are cleared first so only the chosen condition survives. With the count
		// option and "5" typed, the rule ends after 5 occurrences and has no date; with neither
		// option ticked, both stay cleared.
		to.setDataTermina(null);
		to.setQuantidadeTermino(0L);

		if (rbEm.isChecked()) {
			to.setDataTermina(dpTerminaEm.getDate());
		} else if (rbApos.isChecked()) {
			to.setQuantidadeTermino(parseLongOuZero(etApos.getText().toString()));
		}

		return to;
	}

	/**
	 * Reads the interval and mode from dados but the ticked options straight from the widgets, so
	 * dados should come from getDadosRecorrencia on the same form. Every failure is collected
	 * before anything is shown.
	 */
	public boolean isValidRecorrencia(final AgendaRecorrenciaTO dados) {
		// Clears the red highlights from an earlier run so only the current failures stay marked.
		limpaValidacao();
		String messageErro = "";
		boolean isValid = true;
		// Only the section for the mode in dados is painted; a mode matching none of the three
		// gets the message but no highlight.
		if (dados.getRepeteCada() <= 0) {
			isValid = false;
			messageErro += AppMessages.get("standard.agenda.repete.cada") + ": "
					+ AppMessages.get("agenda.preenchido.selecionado") + "\n";
			// light red highlight for invalid fields
			if (dados.getModoRepeticao() == DIARIO) {
				this.layRepeteCadaDiario.setBackgroundColor(0xFFFFC1C1);
			} else if (dados.getModoRepeticao() == SEMANAL) {
				this.layRepeteACadaSemanal.setBackgroundColor(0xFFFFC1C1);
			} else if (dados.getModoRepeticao() == MENSAL) {
				this.layRepeteCadaMensal.setBackgroundColor(0xFFFFC1C1);
			}
		}

		// A monthly rule needs one of the two day options ticked.
		if ((dados.getModoRepeticao() == MENSAL) && (!rbTodoDia.isChecked() && !rbNa.isChecked())) {
			isValid = false;
			messageErro += AppMessages.get("standard.agenda.repetir") + ": "
					+ AppMessages.get("agenda.preenchido.selecionado") + "\n";
			this.layLinhaRepetirMensal.setBackgroundColor(0xFFFFC1C1);
		}

		// A weekly rule needs at least one weekday ticked.
		if ((dados.getModoRepeticao() == SEMANAL)
				&& (!ckDomingo.isChecked() && !ckSegunda.isChecked() && !ckTerca.isChecked() && !ckQuarta.isChecked()
						&& !ckQuinta.isChecked() && !ckSexta.isChecked() && !ckSabado.isChecked())) {
			isValid = false;
			messageErro += AppMessages.get("standard.agenda.repete") + ": "
					+ AppMessages.get("projetoagricola.form.dialog.selecarea.alert.selecitem") + ".\n";
			this.layDiasSemana.setBackgroundColor(0xFFFFC1C1);
		}

		// Reports only the first end-condition problem: no option ticked, a count that parses to 0
		// or below, or the date option with no date picked. With the count option and "-2" typed,
		// the second case fires and the quantity message is added.
		if (!rbApos.isChecked() && !rbEm.isChecked()) {
			isValid = false;
			messageErro += AppMessages.get("standard.agenda.termina") + ": "
					+ AppMessages.get("agenda.preenchido.selecionado") + "\n";
			this.layTermina.setBackgroundColor(0xFFFFC1C1);
		} else if (rbApos.isChecked() && etApos != null
				&& parseLongOuZero(etApos.getText().toString()) <= 0) {
			isValid = false;
			messageErro += String.valueOf(rbApos.getText()) + ": "
					+ AppMessages.get("cadastro.modulo.produto.produto.quantidade") + "\n";
			this.layTermina.setBackgroundColor(0xFFFFC1C1);
		} else if (rbEm.isChecked() && dpTerminaEm.getDate() == null) {
			isValid = false;
			messageErro += String.valueOf(rbEm.getText()) + ": "
					+ AppMessages.get("agenda.preenchido.selecionado") + "\n";
			this.layTermina.setBackgroundColor(0xFFFFC1C1);
		}
		// One dialog lists all failures, one per line; a weekly rule with interval 0 and no day
		// ticked shows two lines.
		if (!isValid) {

			WsDialog.showAvisoDialog(messageErro);
		}

		return isValid;
	}

	/**
	 * Paints every section white. The null checks are needed because a section only exists after
	 * its panel has been built at least once.
	 */
	private void limpaValidacao() {
		if (this.layRepeteCadaDiario != null) {
			this.layRepeteCadaDiario.setBackgroundColor(Color.WHITE);
		}
		if (this.layRepeteACadaSemanal != null) {
			this.layRepeteACadaSemanal.setBackgroundColor(Color.WHITE);
		}
		if (this.layRepeteCadaMensal != null) {
			this.layRepeteCadaMensal.setBackgroundColor(Color.WHITE);
		}
		if (this.layTermina != null) {
			this.layTermina.setBackgroundColor(Color.WHITE);

		}
		if (this.layLinhaRepetirMensal != null) {
			this.layLinhaRepetirMensal.setBackgroundColor(Color.WHITE);
		}
		if (this.layDiasSemana != null) {
			this.layDiasSemana.setBackgroundColor(Color.WHITE);
		}
	}

	/**
	 * Reads a whole number from a field, returning zero when the text is empty or unreadable.
	 */
	private long parseLongOuZero(final String texto) {
		try {
			return Long.parseLong(texto);
		} catch (final NumberFormatException e) {
			return 0L;
		}
	}

	/**
	 * The remaining listener callbacks have empty bodies; this screen keeps only the recurrence
	 * rule and the recurrence types.
	 */
	public void atualizaItemGravadoDespesa(final AgendaDespesaTO agendaDespesaTO) {

	}

	public void atualizaDadosIniciais(final List<AgendaDespesaTO> toList) {

	}

	public void atualizaTipoDespesas(final List<ComboTO> comboTOList) {

	}

	public void atualizaDadosIniciaisImagem(final ArrayList<AgendaImagemTO> toList, final String sk) {

	}

	public void atualizaItemGravadoImagem(final AgendaImagemTO agendaImagemTO) {

	}

	public void atualizaDetalhesDespesa(final AgendaDespesaTO retorno) {

	}

	public void atualizaAgendamentoGravado(final long idAgendamento) {

	}

	public void atualizaListAgendamento(final List<AgendamentoTO> toList) {

	}

	public void atualizaAgendamentoEdicao(final AgendamentoTO to) {

	}

	public void atualizaParticipantes(final AgendaParticipanteTO to) {

	}

	public void atualizaDadosIniciasParticipantes(final AgendaParticipanteTO to) {

	}

	public void atualizaDadosIniciaisLembrete(final List<AgendaLembreteTO> toList) {

	}

	public void atualizaAgendaTempoLembretes(final List<ComboTO> retorno) {

	}

	public void atualizaItemGravadoLembrete(final AgendaLembreteTO agendaLembreteTO) {

	}

	public void atualizaConvites(final List<AgendaConviteTO> retorno) {

	}

	/**
	 * Must run before getRootView, since the form is seeded from this object and later written
	 * back into it.
	 */
	public void atualizaRecorrencia(final AgendaRecorrenciaTO agendaRecorrencia) {
		to = agendaRecorrencia;
	}

	/**
	 * Must run before getRootView, since the spinner is filled from this list when the body is
	 * built.
	 */
	public void atualizaTiposRecorrencia(final List<ComboTO> items) {
		tiposRecorrencia = items;
	}

	public void atualizaAgendamentos(final List<AgendamentoTO> toList) {

	}

	public void atualizaValidacao(final String messageError) {

	}

	public void atualizaPontoGps(final AgendaPontoGpsTO agendaPontoGps) {

	}

	public void atualizaAgendamentosOutros(final List<AgendamentoOutrosTO> toList) {

	}

	public void atualizaValidacaoDataRecorrencia(final boolean valida) {

	}

	public void atualizaErroDatas(final String message) {

	}

	public void atualizaTipoCobrancas(final List<ComboTO> comboTOList) {

	}

	@Override
	public TutorialTO getTutorialTO() {
		// Copies the activity's entries into a new list so the additions below leave the
		// activity's own list unchanged.
		final List<WSTutorialConfiguracao> configList = new ArrayList<WSTutorialConfiguracao>(activity.configList);
		// Adds the screen entry anchored on the empty layout, then one entry per main control. The
		// day, week and month fields are whichever widgets were built last, and a mode that was
		// never shown leaves its field null here.
		configList.add(WSTutorialConfiguracao.builder.view(layTourGuide)
				.codigo(EWSTutorialTela.AGE_AGENDA_CadastroRecorencia).build());
		configList.add(WSTutorialConfiguracao.builder.view(cmbModoRepeticao)
				.codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_cboModoRepeticao).build());
		configList.add(WSTutorialConfiguracao.builder.view(etRepeteCadaDias)
				.codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_txtRepeteACadaDias).build());
		configList.add(WSTutorialConfiguracao.builder.view(etRepeteCadaSemana)
				.codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_txtRepeteACadaSemana).build());
		configList.add(WSTutorialConfiguracao.builder.view(etRepeteCadaMes)
				.codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_txtRepeteACadaMes).build());
		configList.add(WSTutorialConfiguracao.builder.view(layTermina)
				.codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_layTermina).build());
		configList.add(WSTutorialConfiguracao.builder.view(rbApos)
				.codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_rdbApos).build());
		configList.add(WSTutorialConfiguracao.builder.view(rbEm)
				.codigo(EWSTutorialControle.AGE_AGENDA_CadastroRecorencia_rdbEm).build());

		return WSTutorial.build(EWSTutorialTela.AGE_AGENDA_CadastroRecorencia, configList);
	}

}
