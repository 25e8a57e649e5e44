/*
 * Deletes an image from its event, taking the image and the event from the context.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.util.api.EntityListUtils;

public class ExcluirEventoImagemBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        EventoImagem ei = (EventoImagem) contexto.get("EVENTOIMAGEM");
        Evento evento = (Evento) contexto.get("EVENTO");
        // The image is first taken out of the event's list and the event is persisted. Only after
        // that is the image entity itself removed, so the saved event no longer refers to it.
        EntityListUtils.removeEntityFromList(ei, evento.getEventoImagemList());
        DAOFactory.getDao(Evento.class).persist(evento);
        DAOFactory.getDao(EventoImagem.class).remove(ei);
    }
}
