/*
 * Saves a task. It runs OnBeforeGravaAgendaBO, checks the agenda against both the event and the
 * task validation rules, and persists it. Only when the agenda was new is
 * VinculaAgendaComUsuarioBO run afterwards.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.tarefas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.OnBeforeGravaAgendaBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.VinculaAgendaComUsuarioBO;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.AgendaEventoValidacaoLogica;
import com.dorrotec.sim3g.modulo.agendav2.api.validacao.AgendaTarefaValidacaoLogica;
import com.dorrotec.validation.api.CompositeValidation;

public class GravaTarefaBO  implements ICommand {

    public void execute(Context contexto) throws Exception {
        Agenda agenda = (Agenda) contexto.get("AGENDA");
        Usuario usuario = (Usuario) contexto.get("USUARIO");
      
        new OnBeforeGravaAgendaBO().execute(contexto);
        
        // PK ainda nao definida indica uma agenda nova
        boolean novaAgenda = agenda.getPK() == 0L;
        
        CompositeValidation cv = new CompositeValidation();
        cv.add(new AgendaEventoValidacaoLogica(), agenda);
        cv.add(new AgendaTarefaValidacaoLogica(), agenda);
        // If validation throws, both persist and the user link are skipped.
        cv.performValidation();   
        
        DAOFactory.getDao(Agenda.class).persist(agenda);
        
        if (novaAgenda)
            new VinculaAgendaComUsuarioBO().execute(contexto);
        
    }
    
}
