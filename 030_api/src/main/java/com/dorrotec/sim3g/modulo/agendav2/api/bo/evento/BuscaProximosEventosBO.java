/*
 * Fetches the upcoming agenda entries for the context's USUARIO through the Agenda DAO and stores
 * them under EVENTOLIST.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaProximosEventosBO implements ICommand {

	
	public void execute(Context contexto) throws Exception {
		Usuario usuario = (Usuario)contexto.get("USUARIO");
		// "EV" and "NI" are the same codes that CriaNovoEventoBO sets for sglTipoAgendamento and
		// sglStatus on a fresh agenda.
		List eventos = ((IAgendaDAO)DAOFactory.getDao(Agenda.class)).buscaProximos(usuario,"EV","NI");
		contexto.set("EVENTOLIST",eventos);
	}
	

}
