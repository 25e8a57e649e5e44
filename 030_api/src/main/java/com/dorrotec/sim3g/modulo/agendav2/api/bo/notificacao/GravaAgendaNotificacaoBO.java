/*
 * Saves the notification under AGENDANOTIFICACAO. When its PK is 0 it is treated as new, so after
 * persisting it is appended to the AGENDA's list and the agenda is saved too. An existing
 * notification is persisted alone.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;

import java.util.ArrayList;

public class GravaAgendaNotificacaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        AgendaNotificacao agNotifica = (AgendaNotificacao) contexto.get("AGENDANOTIFICACAO");
        // AGENDA may be null here; it is required only for new notifications, as checked below.
        Agenda agenda = (Agenda) contexto.getUnsafe("AGENDA");
        boolean addOnList = (agNotifica.getPK() == 0);

        if (addOnList && agenda == null) {
            throw new DAOException("exception.dao.objetorequirido", new Object[] { "Agenda" });
        }

        // The notification is persisted before being added, so the agenda is saved with the stored
        // entity.
        DAOFactory.getFactory().getDaoByEntity(AgendaNotificacao.class).persist(agNotifica);

        if (addOnList) {
            if (agenda.getAgendaNotificacaoList() == null) {
                // A missing list is replaced with an empty one so the add below has a target.
                agenda.setAgendaNotificacaoList(new ArrayList(0));
            }

            agenda.getAgendaNotificacaoList().add(agNotifica);
            DAOFactory.getFactory().getDaoByEntity(Agenda.class).persist(agenda);
        }
    }
}
