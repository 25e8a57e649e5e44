/*
 * Looks up the events linked to the partner stored in the context under PARCEIRO, using the Evento
 * DAO, and puts the result back in the context under EVENTOLIST.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;

import java.util.List;

public class BuscaEventoListPorParceiroParticipanteClienteBO implements
        ICommand {

    @Override
    public void execute(Context contexto) throws Exception {
        Parceiro parceiro = (Parceiro)contexto.get("PARCEIRO");
        // The DAO comes from DAOFactory keyed by Evento.class, and the cast to IEventoDAO is what
        // exposes the busca(Parceiro) overload.
        List eventoList = ((IEventoDAO)DAOFactory
        .getDao(Evento.class)).busca(parceiro);
        contexto.set("EVENTOLIST",eventoList);
    }
}
