/*
 * Same lookup as the per-user search, but it also passes DATAINICIAL to the DAO, so the events are
 * narrowed by a start date as well as by user and flag.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public class BuscaEventoListPorUsuarioEIntervaloBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        
        Usuario usuario = (Usuario)ctx.get("USUARIO");
        Date dataInicial = (Date)ctx.get("DATAINICIAL");
        
    	// A missing IDNENVIACLIENT comes back as null here instead of stopping the command.
    	Byte idnEnviaClient = (Byte)ctx.getUnsafe("IDNENVIACLIENT");
    	
    	// For example, a stored 1 is passed through unchanged, while null or 0 becomes -1 before
    	// the DAO call.
    	if (!new Byte((byte)1).equals(idnEnviaClient)) {
    	    idnEnviaClient = new Byte((byte)-1);
    	}
        
        // The argument order (usuario, flag, date) selects the three-argument busca overload of
        // IEventoDAO.
        ctx.set("EVENTOLIST",((IEventoDAO)DAOFactory
                .getDao(Evento.class)).busca(usuario,idnEnviaClient, dataInicial));
    }

}
