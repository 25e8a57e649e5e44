/*
 * Reads the event stored under "EVENTO" in the context and asks the image DAO for that event's
 * images. It stores the resulting list under "EVENTOIMAGEMLIST", where later commands sharing the
 * same context read it.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;

import java.util.List;

public class BuscaEventoImagemListPorEventoBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Evento evento = (Evento) contexto.get("EVENTO");
        IEventoImagemDAO dao = (IEventoImagemDAO) DAOFactory.getDao(EventoImagem.class);
        List list = dao.busca(evento);
        contexto.set("EVENTOIMAGEMLIST", list);
    }
}
