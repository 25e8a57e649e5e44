/*
 * Client summary menu entry. It reads user, unit, client and location values from the
 * AtendimentoActivity controller's parameters and opens the attendance summary activity with them.
 * Lookup or launch errors go to AndroidExceptionHandler. The entry has order 2, an arrow, no bold
 * text and the money icon.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.AtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuClienteResumoService;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

public class ResumoAtendimentoService implements IMenuClienteResumoService {

	@Override
	public void executar(Activity activity) {

		// The cast is outside the try, so a non-AtendimentoActivity throws ClassCastException to
		// the caller.
		AtendimentoActivity atendimentoActivity = (AtendimentoActivity) activity;
		HashMap<String, Long> parametros = new HashMap<String, Long>();

		try {
	
			// Each value is converted with Long.valueOf; a failure here stops the remaining puts,
			// and no activity is started.
			parametros.put("USUARIO", Long.valueOf(atendimentoActivity.getController().getParametros().getUsuario()));
			parametros.put("UNIDADE", Long.valueOf(atendimentoActivity.getController().getParametros().getFilial()));
			parametros.put("CLIENTE", Long.valueOf(atendimentoActivity.getController().getParametros().getCliente()));
			parametros.put("LOCAL", Long.valueOf(atendimentoActivity.getController().getParametros().getLocal()));
			
			// Started with iniciarActivity rather than for a result, so no request code is
			// involved.
			atendimentoActivity.iniciarActivity("com.dorrotec.sim3g.modulo.atendimento.android.api.resumo.ResumoAtendimentoActivity", parametros);
			
		} catch (Exception e) {
			// Failures in the parameter lookup, the conversion or the launch are passed to
			// AndroidExceptionHandler instead of propagating.
			AndroidExceptionHandler.handle(e);
		}

	}

	@Override
	public String getLabel() {
		return AppMessages.get("atendimento.detalhes.titulo");
	}

	@Override
	public int getImage() {
		return R2.drawable.atendimento_resumo_money_dollar;
	}

	@Override
	public int getOrdem() {
		return 2;
	}

	@Override
	public boolean seta() {
		return true;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

}
