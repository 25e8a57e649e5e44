/*
 * Turns the partner list under "PARCEIROLIST" into new client-participant entries for the event
 * under "EVENTO" and stores them under "PARTICIPANTECLILIST". Partners the event already has as
 * client participants are skipped, with check comparing PKs against the event's current list. The
 * new entries are only built here, not persisted.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.entity.api.IPrimaryKey;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaParticipanteClienteListBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        Evento evento = (Evento)contexto.get("EVENTO");
        List parceiros = (List)contexto.getUnsafe("PARCEIROLIST");
        // A missing partner list still leaves an empty list under the key, so later commands
        // reading "PARTICIPANTECLILIST" find a list.
        if (parceiros==null) {
            contexto.set("PARTICIPANTECLILIST", new ArrayList(0));
        } else {
            List participantes = new ArrayList(0);
            Iterator it = parceiros.iterator();
            Parceiro parceiro = null;
            while (it.hasNext()) {
                parceiro = (Parceiro)it.next();
                // Only partners that are not yet participants get an entry, so the same partner is
                // not added twice to the event.
                if (check(evento, parceiro)) {
                    EventoParticipanteCliente evpt = new EventoParticipanteCliente();
                    evpt.setEvento(evento);
                    evpt.setParceiroCliente(parceiro);
                    participantes.add(evpt);
                }
            }
            contexto.set("PARTICIPANTECLILIST", participantes);
        }
    }

    /**
     * Returns false as soon as any existing client participant of the event has a partner with the
     * same PK as ipk. Otherwise it returns true, including when the event's participant list is
     * null.
     */
    public boolean check(Evento ev, IPrimaryKey ipk) {
        if (ev.getEventoParticipanteClienteList()!=null) {
            Iterator it = ev.getEventoParticipanteClienteList().iterator();
            EventoParticipanteCliente evp = null;
            while (it.hasNext()) {
                evp = (EventoParticipanteCliente)it.next();
                // Matching is by PK, not by object, so a separately loaded partner with the same
                // key still counts as a duplicate.
                if (evp.getParceiroCliente().getPK()==ipk.getPK()) return false;
            }
        }
        return true;
    }
}
