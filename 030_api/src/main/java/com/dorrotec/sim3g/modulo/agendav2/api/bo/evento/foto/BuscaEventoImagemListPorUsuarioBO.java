/*
 * Looks up the images for the user held under "USUARIO", filtered by a normalized flag, and stores
 * the list under "EVENTOIMAGEMLIST" for later commands.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public class BuscaEventoImagemListPorUsuarioBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Usuario usuario = (Usuario) contexto.get("USUARIO");
        Byte idnEnviaClient = (Byte)contexto.getUnsafe("IDNENVIACLIENT");
        // The flag is optional, so it is read with getUnsafe. Any value other than exactly 1 is
        // turned into -1, including null or 0, so the DAO only ever receives 1 or -1; for example,
        // a stored 0 is sent as -1.
        if (!new Byte((byte)1).equals(idnEnviaClient)) idnEnviaClient = new Byte((byte) -1);

        IEventoImagemDAO dao = (IEventoImagemDAO)DAOFactory.getDao(EventoImagem.class);
        List list = dao.busca(usuario, idnEnviaClient );
        contexto.set("EVENTOIMAGEMLIST", list);
    }
}
