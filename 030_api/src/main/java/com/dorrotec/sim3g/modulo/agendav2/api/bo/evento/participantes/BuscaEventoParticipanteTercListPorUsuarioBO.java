/*
 * Fetches the third-party participants for the user under "USUARIO", using a normalized flag, and
 * stores them under "EVENTOPARTICIPANTETERCLIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.participantes;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaEventoParticipanteTercListPorUsuarioBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        // A missing flag, or any value but 1, becomes -1, so the DAO sees only 1 or -1; for
        // example, a null flag queries with -1.
        if (!new Byte((byte)1).equals(idnEnviaClient)) idnEnviaClient = new Byte((byte)-1);
        
        IEventoParticipanteTercDAO dao3 = (IEventoParticipanteTercDAO) DAOFactory.getDao(EventoParticipanteTerc.class);
        List list3 = dao3.busca(usuario, idnEnviaClient);
        ctx.set("EVENTOPARTICIPANTETERCLIST", list3);
    }

}
