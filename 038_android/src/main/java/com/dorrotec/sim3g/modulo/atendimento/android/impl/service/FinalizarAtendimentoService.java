/*
 * Deprecated menu entry that asks the attendance screen's frame to show the finish-attendance
 * dialog. It uses order 2, no arrow, no bold text and an empty service code. It uses the tick
 * drawable for both the normal and the white image.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.util.api.AppMessages;

@Deprecated
public class FinalizarAtendimentoService implements IMenuAtendimentoService {

	@Override
	public void executar(Activity activity) {
		// The activity must be an AtendimentoNovoActivity; anything else throws
		// ClassCastException, which is not caught here.
		AtendimentoNovoActivity actAtendimento = (AtendimentoNovoActivity) activity;
		actAtendimento.getFrame().showFinalizarAtendimentoDialog();
		
	}

	@Override
	public String getLabel() {
		return AppMessages.get("atendimento.button.finalizar");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_tick;
	}

	@Override
	public int getOrdem() {
		return 2;
	}

	@Override
	public boolean seta() {
		return false;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

	@Override
	public String getSglServico() {
		// Returns an empty code rather than either constant of IMenuAtendimentoService.
		return "";
	}

	@Override
	public int getImageWhite() {
		return R2.drawable.ic_tick;
	}

}
