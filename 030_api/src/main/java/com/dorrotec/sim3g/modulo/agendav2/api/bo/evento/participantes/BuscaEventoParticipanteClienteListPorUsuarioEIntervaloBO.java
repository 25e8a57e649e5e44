/*
 * Works like the per-user client-participant search, but also passes the date under "DATAINICIAL"
 * to the DAO. The list goes to "EVENTOPARTICIPANTECLIENTELIST", the same key the other
 * client-participant searches write.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaEventoParticipanteClienteListPorUsuarioEIntervaloBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        // Only 1 or -1 ever reaches the DAO; null or any value other than 1 is sent as -1.
        if (!new Byte((byte)1).equals(idnEnviaClient)) idnEnviaClient = new Byte((byte)-1);
        
        IEventoParticipanteClienteDAO dao2 = (IEventoParticipanteClienteDAO) DAOFactory.getDao(EventoParticipanteCliente.class);
        List list2 = dao2.busca(usuario, idnEnviaClient, dataInicial);
        ctx.set("EVENTOPARTICIPANTECLIENTELIST", list2);
    }

}
