/*
 * Runs the same lookup as the per-user image search, but also passes the date stored under
 * "DATAINICIAL" to the DAO. The result is left under "EVENTOIMAGEMLIST".
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public class BuscaEventoImagemListPorUsuarioEIntervaloBO implements ICommand {

    public void execute(Context ctx) throws Exception {
        Usuario usuario = (Usuario) ctx.get("USUARIO");
        Date dataInicial = (Date) ctx.get("DATAINICIAL");
        Byte idnEnviaClient = (Byte) ctx.getUnsafe("IDNENVIACLIENT");
        // A null flag, or any value but 1, becomes -1, so only 1 or -1 ever reaches the DAO; for
        // example, a missing flag queries with -1.
        if (!new Byte((byte)1).equals(idnEnviaClient)) idnEnviaClient = new Byte((byte)-1);
        
        IEventoImagemDAO dao = (IEventoImagemDAO) DAOFactory.getDao(EventoImagem.class);
        List list = dao.busca(usuario, idnEnviaClient, dataInicial);
        ctx.set("EVENTOIMAGEMLIST", list);
    }

}
