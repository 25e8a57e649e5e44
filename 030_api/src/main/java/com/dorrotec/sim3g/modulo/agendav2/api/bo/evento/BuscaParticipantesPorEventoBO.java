/*
 * Gathers both kinds of participants of the context's EVENTO and then hands off to
 * CriaParticipanteListBO on the same context. Client participants and third-party participants
 * come from two separate DAOs, and each list is stored under its own key. Those keys must be set
 * before the nested command runs, because it works on the same context object.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes.CriaParticipanteListBO;

import java.util.List;

public class BuscaParticipantesPorEventoBO implements ICommand {

	
	public void execute(Context contexto) throws Exception, DAOException {
		Evento evento = (Evento)contexto.get("EVENTO");
		// The variable names daoParceiro and daoContato map to the client-participant and
		// third-party-participant DAOs respectively.
		IEventoParticipanteClienteDAO daoParceiro = (IEventoParticipanteClienteDAO)DAOFactory.getDao(EventoParticipanteCliente.class);
		IEventoParticipanteTercDAO daoContato = (IEventoParticipanteTercDAO)DAOFactory.getDao(EventoParticipanteTerc.class);
		
		// Either list may be empty if the event has no participants of that kind. Both are still
		// stored.
		List clientesParticipantes = daoParceiro.buscaParticipantesPorEvento(evento);
		List terceirosParticipantes = daoContato.buscaParticipantesPorEvento(evento);
		
		contexto.set("PARTICIPANTETERCLIST",terceirosParticipantes);
		contexto.set("PARTICIPANTECLILIST",clientesParticipantes);
		
		// CriaParticipanteListBO is run directly, not through a chain, so it runs inside this
		// command and sees the two lists just set.
		new CriaParticipanteListBO().execute(contexto);
		
	}
}
