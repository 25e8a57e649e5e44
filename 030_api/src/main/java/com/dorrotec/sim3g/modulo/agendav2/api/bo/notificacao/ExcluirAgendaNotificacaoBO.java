/*
 * Deletes the notification under AGENDANOTIFICACAO. It is first dropped from the AGENDA's
 * notification list and the agenda is persisted, then the notification is removed through its own
 * DAO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluirAgendaNotificacaoBO implements ICommand {

    public void execute(Context contexto) throws Exception {
        AgendaNotificacao agNotifica = (AgendaNotificacao) contexto.get("AGENDANOTIFICACAO");
        Agenda agenda = (Agenda) contexto.get("AGENDA");
        // Unlinking and saving the agenda first means the agenda no longer lists the notification
        // when it is deleted.
        EntityListUtils.removeEntityFromList(agNotifica, agenda.getAgendaNotificacaoList());
        DAOFactory.getFactory().getDaoByEntity(Agenda.class).persist(agenda);
        DAOFactory.getFactory().getDaoByEntity(AgendaNotificacao.class).remove(agNotifica);
    }

}
