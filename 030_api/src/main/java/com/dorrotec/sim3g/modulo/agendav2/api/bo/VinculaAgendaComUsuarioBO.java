/*
 * Links the "AGENDA" entry to the "USUARIO" user through an AgendaUsuario record, persisting a new
 * record only when the DAO finds none for that pair. It then keeps the in-memory lists on both
 * sides in step: the entry goes into the user's agenda list and the new link into the entry's link
 * list, each only when not already present.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAgendaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;
import java.util.List;

public class VinculaAgendaComUsuarioBO implements ICommand {

	@Override
	public void execute(Context contexto) throws Exception {
		Agenda agenda = (Agenda) contexto.get("AGENDA");
		Usuario usuario = (Usuario) contexto.get("USUARIO");
		
		/* vincula a agenda com o usuario */
		IAgendaUsuarioDAO audao = (IAgendaUsuarioDAO) DAOFactory.getDao(AgendaUsuario.class);
		List<AgendaUsuario> auList = audao.buscaList(agenda, usuario);
		AgendaUsuario au = null; 
		// A null result and an empty result both mean there is no link, so a repeated call does
		// not persist a duplicate.
		if (auList == null || auList.size() == 0) {
			au = new AgendaUsuario();
			au.setAgenda(agenda);
			au.setUsuario(usuario);
			audao.persist(au);
		}
		

		if (usuario.getAgendaList() == null) {
			usuario.setAgendaList(new ArrayList<Agenda>(1));
		}

		List<Agenda> agendaPorUsuarioList = usuario.getAgendaList();
		if (!EntityListUtils.contains(agenda, agendaPorUsuarioList)) {
			agendaPorUsuarioList.add(agenda);
		}

		if (agenda.getAgendaUsuarioList() == null) {
			agenda.setAgendaUsuarioList(new ArrayList<AgendaUsuario>(1));
		}

		List<AgendaUsuario> agendaPorAgendaList = agenda.getAgendaUsuarioList();
		// au stays null when a link already existed, so only a freshly created link is appended
		// here.
		if (au != null && !EntityListUtils.contains(au, agendaPorAgendaList)) {
			agendaPorAgendaList.add(au);
		}
	}

}
