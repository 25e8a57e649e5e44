/*
 * Prepares the task form by registering, in this order, CriaNovaTarefaBO, OnBeforeGravaAgendaBO,
 * CriaOpcoesComboAgendaBO and BuscaAgendaClassificacaoListAtivasBO.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.tarefas;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.BuscaAgendaClassificacaoListAtivasBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.CriaOpcoesComboAgendaBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.OnBeforeGravaAgendaBO;

public class InicializaFormularioTarefasBOChain extends ACommandChain{

    protected void prepare() {
        // Registered first so the commands after it find an AGENDA in the context.
        add(new CriaNovaTarefaBO());
        add(new OnBeforeGravaAgendaBO());
        add(new CriaOpcoesComboAgendaBO());
        add(new BuscaAgendaClassificacaoListAtivasBO());       
    }

}
