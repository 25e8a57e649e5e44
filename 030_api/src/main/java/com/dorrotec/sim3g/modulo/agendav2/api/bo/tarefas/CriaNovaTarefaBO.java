/*
 * Supplies a default task only when AGENDA is absent from the context, leaving an existing one
 * untouched.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.tarefas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.util.api.TimeUtils;
import com.dorrotec.util.api.date.DateUtil;

/**
 * <p>
 * Classe responsável em Criar uma nova tarefa quando nenhuma agenda foi informada.
 * </p>
 * 
 */
public class CriaNovaTarefaBO implements ICommand {

    
    public void execute(Context contexto) throws Exception {
    	Agenda agenda = (Agenda) contexto.getUnsafe("AGENDA");

        if (agenda == null) {
            // The defaults are today for the date and the conclusion date, the current time,
            // status NI and priority BX. These are codes that CriaRelatorioAgendaBO maps to not
            // started and low.
            Agenda novaAgenda = new Agenda();
            novaAgenda.setData(DateUtil.newDate());
            novaAgenda.setDataConclusao(DateUtil.newDate());
            novaAgenda.setHora(TimeUtils.newTime());
            novaAgenda.setSglStatus("NI");
            novaAgenda.setSglPrioridade("BX");

            contexto.set("AGENDA", novaAgenda);
        }
    }          

}
