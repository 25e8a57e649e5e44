/*
 * Works like the per-user third-party search, but also passes the date under "DATAINICIAL" to the
 * DAO. The list goes to "EVENTOPARTICIPANTETERCLIST", the key shared with the other third-party
 * searches.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaEventoParticipanteTercListPorUsuarioEIntervaloBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        // Null, 0 or any other value but 1 becomes -1, so only 1 or -1 is passed on.
        if (!new Byte((byte)1).equals(idnEnviaClient)) idnEnviaClient = new Byte((byte)-1);
        
        IEventoParticipanteTercDAO dao = (IEventoParticipanteTercDAO) DAOFactory.getDao(EventoParticipanteTerc.class);
        List lst = dao.busca(usuario, idnEnviaClient, dataInicial);
        ctx.set("EVENTOPARTICIPANTETERCLIST", lst);
    }

}
