/*
 * Deprecated menu entry that opens the justification screen of an AtendimentoNovoActivity. It uses
 * order 1, shows an arrow, has an empty service code and uses the same drawable for both images.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.atendimento.android.api.novo.AtendimentoNovoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.util.api.AppMessages;

@Deprecated
public class JustificaAtendimentoService implements IMenuAtendimentoService {

	@Override
	public void executar(Activity activity) {
		// Any exception, including a failed cast for a different activity type, is caught and
		// discarded, so the click then has no visible effect.
		try{
		   AtendimentoNovoActivity controller=(AtendimentoNovoActivity)activity;
		
		   controller.abrirTelaAtendimentoJustificativa();
			
		}catch (Exception e) {
		}
	}

	@Override
	public String getLabel() {
		return AppMessages.get("atendimento.button.justificar");
	}

	@Override
	public int getImage() {
		return R2.drawable.atendimentonovo_justificar;
	}

	@Override
	public int getOrdem() {
		return 1;
	}

	@Override
	public boolean seta() {
		return true;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

	@Override
	public String getSglServico() {
		return "";
	}

	@Override
	public int getImageWhite() {
		// The white variant reuses the normal justification drawable.
		return R2.drawable.atendimentonovo_justificar;
	}

}
