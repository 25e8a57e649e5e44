/*
 * A visit menu entry that starts the new agricultural project screen. executar gathers the visit's
 * ids into a map of Long values. It then asks the visit to start that screen by class name, with
 * REQUEST_CODE_AGRICOLA. The other methods describe the entry with fixed values.
 */
package com.dorrotec.sim3g.modulo.agricolav2.android.api.utils;

import android.app.Activity;

import com.dorrotec.R2;
import com.dorrotec.android.view.util.AndroidExceptionHandler;
import com.dorrotec.sim3g.modulo.atendimento.android.api.service.IMenuAtendimentoService;
import com.dorrotec.sim3g.modulo.atendimentov2.android.api.AtendimentoActivity;
import com.dorrotec.util.api.AppMessages;

import java.util.HashMap;

/**
 * The visit's agricultural entry: opens a new agricultural project for the visit's client and
 * local, with the visit's REQUEST_CODE_AGRICOLA, on whose result the visit reloads its projects.
 */
public class NovoAtendimentoAgricolaService implements IMenuAtendimentoService {

	@Override
	public void executar(Activity atividade) {
		try {
			// The cast ties this entry to AtendimentoActivity; called from any other activity, it
			// throws ClassCastException, which the catch hands to AndroidExceptionHandler.
			AtendimentoActivity atendimentoActivity = (AtendimentoActivity) atividade;
			HashMap<String, Long> parametros = new HashMap<String, Long>();
			// Every parameter is a Long, so the new-project flag is sent as 1.
			parametros.put("NOVOPROJETO", 1L);
			parametros.put("IDUSUARIO", atendimentoActivity.getIdUsuario());
			parametros.put("IDUNIDADE", atendimentoActivity.getIdUnidade());
			parametros.put("IDCLIENTE", atendimentoActivity.getIdCliente());
			parametros.put("IDLOCAL", atendimentoActivity.getIdLocal());
			parametros.put("IDATENDIMENTO", atendimentoActivity.getIdAtendimento());
			parametros.put("IDTIPOATENDIMENTO", Long.valueOf(atendimentoActivity.getController().getAtendimentoTO().getIdTipoAtendimento()));
			atendimentoActivity.iniciarActivityForResult("com.dorrotec.sim3g.modulo.agricolav2.android.api.activity.NovoProjetoAgricolaActivity",
					parametros, AtendimentoActivity.REQUEST_CODE_AGRICOLA);
		} catch (Exception e) {
			AndroidExceptionHandler.handle(e);
		}
	}

	@Override
	public String getLabel() {
		return AppMessages.get("adicionar.projeto.agricola.abreviado");
	}

	@Override
	public int getImage() {
		return R2.drawable.ic_mono_add_projeto_agricola;
	}

	@Override
	public int getImageWhite() {
		return R2.drawable.ic_mono_add_projeto_agricola;
	}

	@Override
	public boolean seta() {
		return true;
	}

	@Override
	public int getOrdem() {
		return 0;
	}

	@Override
	public boolean isNegrito() {
		return false;
	}

	@Override
	public String getSglServico() {
		// The constant is not declared in this class, so it comes from what the class implements.
		return SGL_SERVICO_PROJETO_AGRICOLA;
	}

}
