/*
 * Before an agenda entry is saved, sets its creator to the logged-in user from "USUARIOLOGADO".
 * This happens only when the entry is unsaved (key zero) and has no creator yet, so an existing
 * creator is kept.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class OnBeforeGravaAgendaBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Agenda agenda = (Agenda) contexto.get("AGENDA");
		Usuario usuarioLogado = (Usuario) contexto.get("USUARIOLOGADO");
		if (agenda.getPK() == 0 && agenda.getUsuarioGerador() == null ) {
			agenda.setUsuarioGerador(usuarioLogado);
		}
	}

}
