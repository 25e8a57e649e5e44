/*
 * Button entry that opens the contact editing screen on any activity implementing
 * IAtendimentoActivity, and can ask that same activity to run its required-field check. It reports
 * order 2, no arrow and normal weight, with a raw message key as label.
 */
package com.dorrotec.sim3g.modulo.atendimento.android.impl.service.editarcliente;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.sim3g.modulo.atendimento.android.api.IAtendimentoActivity;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IBotaoNovoAtendimentoEditarContatoService;

public class ContatoEditarClienteService implements IBotaoNovoAtendimentoEditarContatoService {

	public String getLabel() {
		return "standard.local.contato";
	}

	public int getImage() {
		return R2.drawable.ic_contato_edicao;
	}

	public int getOrdem() {
		return 2;
	}

	public boolean seta() {
		return false;
	}

	public void executar(Activity activity) {
		// The check is against the interface, not the AtendimentoActivity class used by the client
		// and local entries, so any activity implementing it qualifies.
		if (activity instanceof IAtendimentoActivity) {
			IAtendimentoActivity _activity = (IAtendimentoActivity) activity;
			_activity.irTelaEditarCadastroContato();
		}
	}

	public boolean isNegrito() {
		return false;
	}

	public void validaDadosObrigatorios(Activity activity) {
		// Same type guard as executar: other activities are left untouched and no validation runs.
		if (activity instanceof IAtendimentoActivity) {
			IAtendimentoActivity _activity = (IAtendimentoActivity) activity;
			_activity.validarDadosObrigatorios();
		}

	}

}
