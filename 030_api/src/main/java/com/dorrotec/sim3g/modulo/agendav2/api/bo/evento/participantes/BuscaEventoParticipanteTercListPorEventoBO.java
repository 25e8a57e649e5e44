/*
 * Loads the third-party participants of the event under "EVENTO" and stores them under
 * "EVENTOPARTICIPANTETERCLIST". The per-user third-party searches write that same key, so a later
 * one overwrites this result.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;

import java.util.List;

public class BuscaEventoParticipanteTercListPorEventoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Evento evento = (Evento) contexto.get("EVENTO");
        IEventoParticipanteTercDAO dao = (IEventoParticipanteTercDAO) DAOFactory.getDao(EventoParticipanteTerc.class);
        List participantes = dao.buscaParticipantesPorEvento(evento);
        contexto.set("EVENTOPARTICIPANTETERCLIST", participantes);
    }
}
