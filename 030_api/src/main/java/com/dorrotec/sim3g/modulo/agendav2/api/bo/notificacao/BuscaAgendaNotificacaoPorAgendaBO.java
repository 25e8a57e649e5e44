/*
 * Reads the Agenda under AGENDA from the context and asks the AgendaNotificacao DAO for that
 * agenda's notifications. It stores the list under AGENDANOTIFICACAOLIST for later commands, such
 * as the initialization chain.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.notificacao;

import com.dorrotec.bo.api.BusinessObjectException;
import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAgendaNotificacaoDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaNotificacao;

import java.util.List;

/**
 * Objectivo: Buscar a lista de notificacoes de uma agenda
 * 
 * */
public class BuscaAgendaNotificacaoPorAgendaBO implements ICommand {

    @Override
    public void execute(Context contexto) throws BusinessObjectException, DAOException {

        Agenda agenda = (Agenda) contexto.get("AGENDA");
        IAgendaNotificacaoDAO dao = (IAgendaNotificacaoDAO) DAOFactory.getFactory().getDaoByEntity(AgendaNotificacao.class);
        // The DAO result is stored as returned, with no filtering or sorting here.
        List notificacoes = dao.busca(agenda);
        contexto.set("AGENDANOTIFICACAOLIST", notificacoes);

    }

}
