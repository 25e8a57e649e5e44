/*
 * Marks the task in AGENDA as concluded, with a conclusion date and 100 percent completion, and
 * writes it back. execute stores the task in a field that setDataConclusao reads, so execute must
 * run first.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.tarefas;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.util.api.date.DateUtil;

import java.math.BigDecimal;
import java.util.Date;

public class BuscaDataConclusaoTarefaBO implements ICommand {

    private Agenda agenda;

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
        agenda = (Agenda) contexto.get("AGENDA");

        setDataConclusao();

        //Seta o percentual de conclusao
        agenda.setPercentualConclusao(BigDecimal.valueOf(100));

        contexto.set("AGENDA", agenda);
    }

    /**
     * Define a data correta de conclusao da tarefa
     */
    public void setDataConclusao() {
        // The conclusion date becomes the later of today and the task date: a future task date is
        // kept, otherwise today is used. Without a task date nothing changes.
        if (agenda.getData() != null) {
            Date dataAtual = DateUtil.newDate();
            boolean flag;
            if (DateUtil.compareTo(dataAtual, agenda.getData()) == -1)
                flag = true;
            else
                flag = false;

            if (flag == true)
                agenda.setDataConclusao(agenda.getData());
            else
                agenda.setDataConclusao(dataAtual);
        }
    }

}
