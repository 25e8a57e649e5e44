/*
 * Builds a per-user summary of agenda entries. It chooses the user to query and runs
 * BuscaAgendaListPorUsuarioEPeriodoBO. It then walks AGENDALIST and groups each entry by the PK of
 * its generating user into one AgendaVO per user, stored as AGENDAVOLIST in order of each user's
 * first entry.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.relatorio;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.agendav2.api.bo.BuscaAgendaListPorUsuarioEPeriodoBO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CriaRelatorioAgendaResumoBO implements ICommand {

    /**
     * Este commando cria e popula uma lista com o total tarefas, compromissos e eventos por usuario
     * 
     */
    public void execute(Context ctx) throws Exception {
        // Busca a agenda de um usuario especifico ou do usuario logado
        Object u = ctx.getUnsafe("USUARIO");
        Object uLogado = ctx.getUnsafe("USUARIOLOGADO");
        
        Boolean idnFiltraPorHierarquia = new Boolean(false);
        // With no explicit USUARIO, the logged user is used and the hierarchy flag becomes true;
        // an explicit user keeps it false.
        if (u == null && uLogado != null) {
            ctx.set("USUARIO", uLogado);
            idnFiltraPorHierarquia = new Boolean(true);
        }
        ctx.set("IDNFILTRARPORHIERARQUIA", idnFiltraPorHierarquia);        
        new BuscaAgendaListPorUsuarioEPeriodoBO().execute(ctx);

        List itens = (List) ctx.get("AGENDALIST");
        List retorno = new ArrayList(0);
        // When the search leaves no list, AGENDAVOLIST is not set.
        if (itens != null) {
            for (Iterator it = itens.iterator(); it.hasNext();) {
                Agenda ag = (Agenda) it.next();
                add(retorno, ag);
            }
            ctx.set("AGENDAVOLIST", retorno);
        }

    }

    private void add(List itens, Agenda ag) {
        AgendaVO vo = getAgendaVO(itens, ag.getUsuarioGerador());
        // TF counts as a task, EV as an event, and any other code as an appointment. For example,
        // entries A:TF, B:EV, A:TF give A two tasks and B one event.
        if (ag.getSglTipoAgendamento().equals("TF"))
            vo.addTarefa(ag);
        else if (ag.getSglTipoAgendamento().equals("EV"))
            vo.addEvento(ag);
        else
            vo.addCompromisso(ag);

        addAgenda(itens, vo);
    }

    /**
     * A matching VO is the instance already in the list, so the set rewrites the same slot; a new
     * user's VO is appended.
     */
    private void addAgenda(List itens, AgendaVO vo) {
        for (int i = 0; i < itens.size(); i++) {
            AgendaVO aux = (AgendaVO) itens.get(i);
            if (aux.getUsuario().getPK() == vo.getUsuario().getPK()) {
                itens.set(i, vo);
                return;
            }
        }
        itens.add(vo);
    }

    private AgendaVO getAgendaVO(List retorno, Usuario usu) {
        long pkUsuario = usu.getPK();
        for (Iterator it = retorno.iterator(); it.hasNext();) {
            AgendaVO vo = (AgendaVO) it.next();
            if (vo.getUsuario().getPK() == pkUsuario)
                return vo;
        }
        AgendaVO vo = new AgendaVO(usu);
        return vo;
    }

}
