/*
 * Loads the event list for the context's USUARIO through the Evento DAO, together with a one-byte
 * flag from IDNENVIACLIENT, and stores the list under EVENTOLIST.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class BuscaEventoListPorUsuarioBO implements ICommand {

    public void execute(Context ctx) throws Exception {

    	Usuario usuario = (Usuario)ctx.get("USUARIO");
    	
    	// getUnsafe is used because IDNENVIACLIENT may be absent; a null here is handled by the
    	// check below.
    	Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
    	
    	// Only the value 1 is kept: null, 0 or any other byte fails equals and becomes -1, so the
    	// DAO always receives either 1 or -1.
    	if (!new Byte((byte)1).equals(idnEnviaClient)) {
    	    idnEnviaClient = new Byte((byte)-1);
    	}
    	
        ctx.set("EVENTOLIST",((IEventoDAO)DAOFactory
                .getDao(Evento.class)).busca(usuario,idnEnviaClient));
    }

}
