package com.dorrotec.sim3g.modulo.agendav2.api.bo.tarefas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IAgendaDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

/**
 * <p>
 * Classe responsável em buscar por nota de todas as tarefas não concluídas para o usuário.
 * </p>
 * 
 */
public class BuscaAgendaTarefaListNaoConcluidasPorUsuarioBO implements ICommand {

    /**
     * The result replaces whatever AGENDALIST the context held.
     */
    public void execute(Context contexto) throws Exception {

        Usuario usuario = (Usuario) contexto.get("USUARIO");
        IAgendaDAO agendaDAO = (IAgendaDAO) DAOFactory.getDao(Agenda.class);
        // NI is the same status code CriaNovaTarefaBO gives to new tasks.
        String naoIniciado = "NI";

        List tarefas = agendaDAO.buscaTarefas(usuario, naoIniciado);

        contexto.set("AGENDALIST", tarefas);
    }
}
