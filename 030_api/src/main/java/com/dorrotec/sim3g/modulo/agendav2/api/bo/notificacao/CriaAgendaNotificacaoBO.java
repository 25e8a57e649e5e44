/*
 * Builds a new, unsaved AgendaNotificacao tied to the AGENDA context entry and puts it under
 * AGENDANOTIFICACAO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;

public class CriaAgendaNotificacaoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Agenda agenda = (Agenda) contexto.get("AGENDA");
        AgendaNotificacao agNotifica = new AgendaNotificacao();
        agNotifica.setAgenda(agenda);
        // The type starts as an empty string rather than null, because
        // BuscaValorPadraoDestinatarioAgendaNotificacaoBO calls equals on it.
        agNotifica.setSglTipoNotificacao("");
        agNotifica.setHoraNotificacao("");
        agNotifica.setIdnNotificado((byte) 0);
        agNotifica.setDestinatario("");
        contexto.set("AGENDANOTIFICACAO", agNotifica);
    }

}
