/*
 * Shows a dialog for editing the start and end date and time of an atendimento held in a
 * DuracaoAtendimentoTO, and sends the edited values back to the calling AtendimentoNovoActivity.
 * The constructor builds the views, wires both buttons to this class and shows the dialog at once,
 * so callers never call show themselves. On confirm, the picker values are copied into the same TO
 * instance that was passed in, and that instance goes to activity.corrigirDuracao. Cancel only
 * closes the dialog and leaves the TO untouched.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ultimoatendimento;

import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.dorrotec.R2;
import com.dorrotec.android.api.validation.AndroidHandlerValidation;
import com.dorrotec.android.view.configuracao.WsAndroidViewConfiguration;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.android.view.util.WsAndroidViewUtil;
import com.dorrotec.android.view.widget.WsButton;
import com.dorrotec.android.view.widget.WsDatePicker;
import com.dorrotec.android.view.widget.WsLabel;
import com.dorrotec.android.view.widget.WsLinearLayout;
import com.dorrotec.android.view.widget.WsTableLayout;
import com.dorrotec.android.view.widget.WsTimePicker;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimentov3.api.to.DuracaoAtendimentoTO;
import com.dorrotec.util.api.service.IGetParam;

import java.util.Arrays;
import java.util.List;

public class TempoAtendimentoFrame extends Dialog implements View.OnClickListener {

	protected AtendimentoNovoActivity activity;
	protected LinearLayout root;

	protected WsLabel lblDataInicio;
	protected WsDatePicker txtDataIncio;

	protected WsLabel lblDataFim;
	protected WsDatePicker txtDataFim;

	protected WsLabel lblHoraInicio;
	protected WsTimePicker txtHoraInicio;

	protected WsLabel lblHoraFim;
	protected WsTimePicker txtHoraFim;

	protected WsButton btnCancelar;
	protected WsButton btnConfimar;

	/**
	 * The caller's object, not a copy: configAtendimento writes the edited dates and times
	 * straight into it.
	 */
	protected DuracaoAtendimentoTO atendimento;

	/**
	 * initGui must run before configureActions, because the buttons it wires are created there.
	 */
	public TempoAtendimentoFrame(AtendimentoNovoActivity activity, DuracaoAtendimentoTO atendimento) throws Exception {
		super(activity, android.R.style.Theme_Dialog);
		this.atendimento = atendimento;
		this.activity = activity;
		this.setContentView(initGui());
		configureActions();
		setTitle("Finalizar atendimento:");
		this.show();
	}

	

	protected void configureActions() {
		btnCancelar.setOnClickListener(this);
		btnConfimar.setOnClickListener(this);
	}

	/**
	 * Call only after construction, since the labels and pickers are created in initGui; each
	 * field key is bound to its label text and its single picker.
	 */
	public void configureHandler(AndroidHandlerValidation handler) {
	    handler.add("dataInicioAtendimento", lblDataInicio.getText(), new View[]{txtDataIncio});
	    handler.add("horaInicioAtendimento", lblHoraInicio.getText(), new View[]{txtHoraInicio});
	    handler.add("dataFimAtendimento", lblDataFim.getText(), new View[]{txtDataFim});
	    handler.add("horaFimAtendimento", lblHoraFim.getText(), new View[]{txtHoraFim});
    }

	protected LinearLayout initGui() throws Exception {
		final WsTableLayout layout = new WsTableLayout(activity, 2);

		IGetParam iGetParam = ServiceManager.get(IGetParam.class);
		// When the parameter is false, which is also its default, the start date and start time
		// pickers are disabled, so only the end can be changed.
		final boolean permiteAtendimentoRetroativo = iGetParam.getBoolean("sim3g.atendimento.permite.retroativo", false);

		final WsLinearLayout layDataInicio = new WsLinearLayout(activity);
		layDataInicio.setGravity(Gravity.CENTER_VERTICAL);
		lblDataInicio = new WsLabel(activity, "inicio", true);
		layDataInicio.addView(lblDataInicio);

		txtDataIncio = new WsDatePicker(activity, atendimento.getInicio());
		txtDataIncio.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		if (!permiteAtendimentoRetroativo)
			WsAndroidViewUtil.desabilitaView(txtDataIncio);

		layout.addView(layDataInicio, txtDataIncio);

		final WsLinearLayout layHoraInicio = new WsLinearLayout(activity);
		layDataInicio.setGravity(Gravity.CENTER_VERTICAL);
		lblHoraInicio = new WsLabel(activity, "hora", true);
		layHoraInicio.addView(lblHoraInicio);

		// getHoraInicio is split on ":" with the hour first, e.g. "14:30" gives hour 14 and minute
		// 30; a value without ":" or with non-numeric parts throws here and aborts the
		// constructor.
		Integer horaInicio = new Integer(atendimento.getHoraInicio().split(":")[0]);
		Integer minutoInicio = new Integer(atendimento.getHoraInicio().split(":")[1]);

		txtHoraInicio = new WsTimePicker(activity, true, horaInicio, minutoInicio);
		txtHoraInicio.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);
		if (!permiteAtendimentoRetroativo)
			WsAndroidViewUtil.desabilitaView(txtHoraInicio);

		layout.addView(layHoraInicio, txtHoraInicio);

		final WsLinearLayout layDataFim = new WsLinearLayout(activity);
		layDataFim.setGravity(Gravity.CENTER_VERTICAL);
		lblDataFim = new WsLabel(activity, "termino", true);
		layDataFim.addView(lblDataFim);

		txtDataFim = new WsDatePicker(activity, atendimento.getFim());
		txtDataFim.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		layout.addView(layDataFim, txtDataFim);

		final WsLinearLayout layHoraFim = new WsLinearLayout(activity);
		layHoraFim.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
		layDataInicio.setGravity(Gravity.CENTER_VERTICAL);
		lblHoraFim = new WsLabel(activity, "hora", true);
		layHoraFim.addView(lblHoraFim);

		// The end time may still be unset; in that case the picker is built with only the 24-hour
		// flag and no preset hour or minute.
		if (atendimento.getHoraFim() != null) {
			Integer horaFim = new Integer(atendimento.getHoraFim().split(":")[0]);
			Integer minutoFim = new Integer(atendimento.getHoraFim().split(":")[1]);

			txtHoraFim = new WsTimePicker(activity, true, horaFim, minutoFim);
		} else {
			txtHoraFim = new WsTimePicker(activity, true);
		}

		txtHoraFim.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		layout.addView(layHoraFim, txtHoraFim);

		btnCancelar = new WsButton(activity, "cancelar");
		btnCancelar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_cancelar, 0, 0, 0);
		btnCancelar.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);

		btnConfimar = new WsButton(activity, "confirmar");
		btnConfimar.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LINEAR_LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT_1F);
		btnConfimar.setCompoundDrawablesWithIntrinsicBounds(R2.drawable.ic_btn_confirmar, 0, 0, 0);

		final LinearLayout lytBotoes = getLayouHorizontal(Arrays.asList(btnCancelar, btnConfimar));
		lytBotoes.setGravity(Gravity.RIGHT);
		layout.addView(lytBotoes);

		root = getLayoutVertical(Arrays.asList(layout));
		root.setBackgroundColor(WsAndroidViewConfiguration.COR_FUNDO_TELA);

		return root;
	}

	private LinearLayout getLayouHorizontal(List<? extends View> childs) {
		final LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.HORIZONTAL);
		layout.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		for (final View view : childs) {
			layout.addView(view);
		}
		return layout;
	}

	private LinearLayout getLayoutVertical(List<? extends View> childs) {
		final LinearLayout layout = new LinearLayout(activity);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setLayoutParams(WsAndroidViewUtil.LayoutParamsUtil.LAYOUTPARAMS_FILLWIDTH_WRAPHEIGHT);

		for (final View view : childs) {
			layout.addView(view);
		}
		return layout;
	}

	/**
	 * Dates come from getDate and times from getHorario of each picker, overwriting all four
	 * fields of the TO.
	 */
	private void configAtendimento() {

		atendimento.setInicio(txtDataIncio.getDate());
		atendimento.setHoraInicio(txtHoraInicio.getHorario());
		atendimento.setFim(txtDataFim.getDate());

		atendimento.setHoraFim(txtHoraFim.getHorario());
	}

	/**
	 * If configAtendimento or corrigirDuracao throws, dismiss is skipped, so the dialog stays open
	 * and the error goes to AndroidExceptionHandler.
	 */
	public void onClick(View view) {
		try {
			if (view == btnCancelar) {
				dismiss();
			} else if (view == btnConfimar) {
				configAtendimento();
				activity.corrigirDuracao( atendimento );
				dismiss();
			}
		} catch (Throwable throwable) {
			AndroidExceptionHandler.handle(throwable);
		}

	}

}
