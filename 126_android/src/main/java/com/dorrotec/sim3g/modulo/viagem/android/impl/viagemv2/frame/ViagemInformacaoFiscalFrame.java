/*
 * Builds the form for one trip fiscal-info record: note number plus issue, due and receipt dates,
 * inside a scroll view under a toolbar and an empty tour-guide strip. The constructor runs a fixed
 * sequence. It first builds the widgets, then registers three of them with the activity's
 * validation handler, then copies the record's values into the widgets, and finally disables input
 * when the trip is not editable. getViagemInformacaoFiscalTO copies the widget values back into
 * that same record and returns it. getTutorialTO adds tour configurations for the screen and each
 * field to the activity's list.
 */
package com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.frame;

import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.interfaces.tutorial.ITutorialFrame;
import com.dorrotec.android.api.interfaces.tutorial.TutorialTO;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.util.WsParamsUtils;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsEditText;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsScrollView;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorial;
import com.dorrotec.sim3g.modulo.tutorial.android.api.wstutorial.WSTutorialConfiguracao;
import com.dorrotec.sim3g.modulo.viagem.android.impl.viagemv2.activity.ViagemInformacaoFiscalActivity;
import com.dorrotec.sim3g.modulo.viagem.api.viagemv2.to.ViagemInformacaoFiscalTO;
import com.dorrotec.util.api.AppMessages;
import com.dorrotec.util.tutorial.EWSTutorialControle;
import com.dorrotec.util.tutorial.EWSTutorialTela;

public class ViagemInformacaoFiscalFrame implements ITutorialFrame {
	private FrameLayout rootView;
	private ViagemInformacaoFiscalActivity activity;

	private WsLinearLayout layTourGuide;

	private WsLabel lblNumeroNota;
	private WsEditText txtNumeroNota;

	private WsLabel lblDataEmissao;
	private WsDatePicker dtDataEmissao;

	private WsLabel lblDataVencimento;
	private WsDatePicker dtDataVencimento;

	private WsLabel lblDataRecebimento;
	private WsDatePicker dtDataRecebimento;
	/**
	 * Read only in the constructor, to decide whether desabilitarCampos runs.
	 */
	private boolean isViagemEditavel;

	/**
	 * Ten density-independent pixels converted to whole pixels for the current screen.
	 */
	private int dpi_10;

	/**
	 * The record passed in by the caller. No copy is made, so edits written by preencherDadosTO
	 * are visible through the caller's own reference.
	 */
	private ViagemInformacaoFiscalTO to;

	public ViagemInformacaoFiscalFrame(ViagemInformacaoFiscalActivity itActivity, ViagemInformacaoFiscalTO pTo, boolean pIsViagemEditavel) {

		activity = itActivity;
		to = pTo;
		isViagemEditavel = pIsViagemEditavel;
		initGUI();
		// Has to follow initGUI, because it reads the label texts and widget references that
		// initGUI creates.
		configureHandler();
		preencherDadosFrame();
		// Runs last, so the fields are disabled only after they already show the record's values.
		if (!isViagemEditavel) {
			desabilitarCampos();
		}
	}

	public ViewGroup getRootView() {
		return rootView;
	}

	private void initGUI() {
		DisplayMetrics dm = activity.getResources().getDisplayMetrics();
		// applyDimension multiplies by the display density, and the cast drops the fraction. At
		// density 2.0 this gives 20 px, and at 1.5 it gives 15 px.
		dpi_10 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, dm);
		rootView = new FrameLayout(activity);
		rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		rootView.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		LinearLayout layRoot = new LinearLayout(activity);
		layRoot.setOrientation(LinearLayout.VERTICAL);

		WsLinearLayout layToolbar = new WsLinearLayout(activity);
		layToolbar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layToolbar.setOrientation(LinearLayout.VERTICAL);
		layToolbar.addView(WsAndroidViewUtil.getLayoutToolbar(activity, AppMessages.get("standard.viagem.informacao.fiscal"), null));

		layRoot.addView(layToolbar);

		layTourGuide = new WsLinearLayout(activity);
		layRoot.addView(layTourGuide, WsParamsUtils.MATCH_WRAP);

		WsLinearLayout layCorpo = new WsLinearLayout(activity);
		layCorpo.setOrientation(LinearLayout.VERTICAL);

		lblNumeroNota = new WsLabel(activity, "standard.viagem.numero.nota", Typeface.BOLD);
		lblNumeroNota.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblNumeroNota);
		txtNumeroNota = new WsEditText(activity);
		txtNumeroNota.setId(R2.id.id_0);
		txtNumeroNota.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Number, issue date and due date are each wrapped by getHandlerLayout before being added.
		// The receipt-date picker is added directly.
		layCorpo.addView(getHandlerLayout(txtNumeroNota));

		lblDataEmissao = new WsLabel(activity, "standard.viagem.data.emissao", Typeface.BOLD);
		lblDataEmissao.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblDataEmissao);
		dtDataEmissao = new WsDatePicker(activity);
		dtDataEmissao.setId(R2.id.id_1);
		dtDataEmissao.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(getHandlerLayout(dtDataEmissao));

		lblDataVencimento = new WsLabel(activity, "standard.viagem.data.vencimento", Typeface.BOLD);
		lblDataVencimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblDataVencimento);
		dtDataVencimento = new WsDatePicker(activity);
		dtDataVencimento.setId(R2.id.id_2);
		dtDataVencimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(getHandlerLayout(dtDataVencimento));

		lblDataRecebimento = new WsLabel(activity, "standard.viagem.data.recebimento", Typeface.BOLD);
		lblDataRecebimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(lblDataRecebimento);
		dtDataRecebimento = new WsDatePicker(activity);
		dtDataRecebimento.setId(R2.id.id_3);
		dtDataRecebimento.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		layCorpo.addView(dtDataRecebimento);

		// The scroll view gets a single child, layCorpo, so the field column can scroll on small
		// screens while the toolbar stays fixed.
		WsScrollView layScroll = new WsScrollView(activity);
		layScroll.addView(layCorpo);

		layRoot.addView(layScroll);

		rootView.addView(layRoot, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

	}

	/**
	 * Registers the number, issue-date and due-date fields under fixed keys, using each label's
	 * current text as the display name. The activity's handler must be an
	 * AndroidHandlerValidation, or the cast throws ClassCastException.
	 */
	public void configureHandler() {
		AndroidHandlerValidation handler = (AndroidHandlerValidation) activity.getHandler();

		handler.add("numeroNota", lblNumeroNota.getText().toString(), new View[]{txtNumeroNota});
		handler.add("dataEmissao", lblDataEmissao.getText(), new View[]{dtDataEmissao});
		handler.add("dataVencimento", lblDataVencimento.getText(), new View[]{dtDataVencimento});
	}

	/**
	 * Wraps the component in a full-width LinearLayout with the screen background and a weight of
	 * 1, and tags it under a fixed key. The component must not already have a parent, because
	 * addView throws IllegalStateException on a child that is already attached.
	 */
	public static View getHandlerLayout(View component) {
		LinearLayout handlerLayout = new LinearLayout(component.getContext());
		handlerLayout.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);
		handlerLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

		component.setTag(344043440, new Object());
		handlerLayout.addView(component, WsParamsUtils.MATCH_WRAP);

		return handlerLayout;
	}

	/**
	 * Overwrites all four record fields with the current widget contents, including any values the
	 * user has edited.
	 */
	private void preencherDadosTO() {
		to.setNumeroNota(txtNumeroNota.getText().toString());
		to.setDataEmissao(dtDataEmissao.getDate());
		to.setDataVencimento(dtDataVencimento.getDate());
		to.setDataRecebimento(dtDataRecebimento.getDate());
	}

	/**
	 * The opposite direction of preencherDadosTO: it loads the record's values into the four
	 * widgets. Called once from the constructor.
	 */
	private void preencherDadosFrame() {
		txtNumeroNota.setText(to.getNumeroNota());
		dtDataEmissao.setDate(to.getDataEmissao());
		dtDataVencimento.setDate(to.getDataVencimento());
		dtDataRecebimento.setDate(to.getDataRecebimento());
	}

	/**
	 * Syncs widgets to the record before returning it, so each call reflects the form as it is at
	 * that moment.
	 */
	public ViagemInformacaoFiscalTO getViagemInformacaoFiscalTO() {
		preencherDadosTO();
		return to;
	}

	/**
	 * The text field is disabled outright, while the three date pickers are only made
	 * non-clickable.
	 */
	private void desabilitarCampos() {
		txtNumeroNota.setClickable(false);
		txtNumeroNota.setEnabled(false);
		dtDataEmissao.setClickable(false);
		dtDataVencimento.setClickable(false);
		dtDataRecebimento.setClickable(false);

	}

	@Override
	public TutorialTO getTutorialTO() {

		// Adds one entry for the tour-guide strip, keyed by the screen code, and then one entry
		// per input field, each keyed by its control code, to the activity's configList.
		this.activity.configList.add(WSTutorialConfiguracao.builder.view(layTourGuide).codigo(EWSTutorialTela.VGM_VIAGEM_AddInformacaoFiscal).build());

		this.activity.configList.add(WSTutorialConfiguracao.builder.view(txtNumeroNota).codigo(EWSTutorialControle.VGM_VIAGEM_AddInformacaoFiscal_txtNumeroNota).build());
		this.activity.configList.add(WSTutorialConfiguracao.builder.view(dtDataEmissao).codigo(EWSTutorialControle.VGM_VIAGEM_AddInformacaoFiscal_dtpDataEmissao).build());
		this.activity.configList.add(WSTutorialConfiguracao.builder.view(dtDataVencimento).codigo(EWSTutorialControle.VGM_VIAGEM_AddInformacaoFiscal_dtpDataVencimento).build());
		this.activity.configList.add(WSTutorialConfiguracao.builder.view(dtDataRecebimento).codigo(EWSTutorialControle.VGM_VIAGEM_AddInformacaoFiscal_dtpDataRecebimento).build());

		// Builds the tutorial for this screen code from the whole configList, including any
		// entries already in the list before this call.
		return WSTutorial.build(EWSTutorialTela.VGM_VIAGEM_AddInformacaoFiscal, this.activity.configList);
	}
}
