/*
 * Gathers the report data for one event into the shared context. It reads the event id from
 * IDEVENTO and runs the four lookup commands in turn. It then reads EVENTO and its agenda, and
 * stores the translated status and priority texts under AGENDASTATUS and AGENDAPRIORIDADE. Finally
 * it stores the participant total under NUMEROPARTICIPANTES.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.bo.api.util.entidade.BuscaEntidadePorClasseEIdBO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.BuscaAgendaClassificacaoListBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.BuscaParticipantesPorEventoBO;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto.BuscaEventoImagemListPorEventoBO;
import com.dorrotec.util.api.AppMessages;

import java.util.List;

/**
 * Este commando busca os dados de um evento (participantes, imagens, status, prioridade e numero de
 * participantes) para o relatorio
 * 
 */
public class CriaRelatorioAgendaBO implements ICommand {

    /*
     * (non-Javadoc)
     * 
     * @see com.dorrotec.bo.api.ICommand#execute(com.dorrotec.bo.api.Context)
     */
    public void execute(Context contexto) throws Exception {
       
        Long idEvento = (Long) contexto.get("IDEVENTO");
        new BuscaAgendaClassificacaoListBO().execute(contexto);
        new BuscaEntidadePorClasseEIdBO(idEvento, Evento.class).execute(contexto);
        new BuscaParticipantesPorEventoBO().execute(contexto);
        new BuscaEventoImagemListPorEventoBO().execute(contexto);
        
        // Read only after the lookups above have run on this same context; EVENTO must be present
        // by then.
        Evento ev =(Evento) contexto.get("EVENTO");
        Agenda ag = ev.getAgenda();        
        contexto.set("AGENDASTATUS",getStatus(ag));
        contexto.set("AGENDAPRIORIDADE",getPrioridade(ag));
        
        long qtdClientes  = ev.getNumeroParticipantesClientes();
        long qtdTerceiros = ev.getNumeroParticipantesTerceiros();
        
        // A stored count of 0 falls back to the size of the participant list in the context. For
        // example, 0 stored clients with 3 listed plus 2 stored third parties gives 3 + 2 = 5.
        if (qtdClientes==0)
            qtdClientes =  new Long(((List)contexto.get("PARTICIPANTECLILIST")).size());
        if (qtdTerceiros==0)
            qtdTerceiros =  new Long(((List)contexto.get("PARTICIPANTETERCLIST")).size());
        
        // The long sum is narrowed to an Integer, so a total above the int range would wrap.
        Integer nr = new Long(qtdClientes+qtdTerceiros).intValue();        
        contexto.set("NUMEROPARTICIPANTES",nr);
    }
    
    /**
     * Maps status code CA to the cancelled text, CC to concluded and NI to not started. Any other
     * code returns null.
     */
    private String getStatus(Agenda ag){
        String sglStatus =null;
        if (ag.getSglStatus().equals("CA"))
            sglStatus = AppMessages.getString("agenda.compromissos.combostatus.cancelado");
        else
        if (ag.getSglStatus().equals("CC"))
            sglStatus = AppMessages.getString("agenda.compromissos.combostatus.concluido");
        else
        if (ag.getSglStatus().equals("NI"))
            sglStatus = AppMessages.getString("agenda.compromissos.combostatus.naoiniciado");
    return  sglStatus;
            
    }
    /**
     * Same pattern for priority: AT gives high, BX low and NR normal. Any other code returns null.
     */
    private String getPrioridade(Agenda ag){
        String sglPri =null;
        if (ag.getSglPrioridade().equals("AT"))
            sglPri  = AppMessages.getString("agenda.compromissos.comboprioridade.alta");
        else
        if (ag.getSglPrioridade().equals("BX"))
            sglPri  = AppMessages.getString("agenda.compromissos.comboprioridade.baixa");
        else
        if (ag.getSglPrioridade().equals("NR"))
            sglPri  = AppMessages.getString("agenda.compromissos.comboprioridade.normal");
        return  sglPri;
            
    }
}
