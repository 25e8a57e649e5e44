/*
 * Fetches the event client participants for the user under "USUARIO", using a normalized flag, and
 * stores them under "EVENTOPARTICIPANTECLIENTELIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaEventoParticipanteClienteListPorUsuarioBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        // The optional flag is reduced to 1 or -1: null, 0 or any other value becomes -1 before
        // the DAO call, so a missing flag and an explicit 0 query the same way.
        if (!new Byte((byte)1).equals(idnEnviaClient)) idnEnviaClient = new Byte((byte)-1);
        
        IEventoParticipanteClienteDAO dao2 = (IEventoParticipanteClienteDAO)
                DAOFactory.getDao(EventoParticipanteCliente.class);
        List list2 = dao2.busca(usuario, idnEnviaClient);
        ctx.set("EVENTOPARTICIPANTECLIENTELIST", list2);
    }

}
