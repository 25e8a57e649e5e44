/*
 * Saves an event image, filling in a generated description when the current one is empty. When the
 * image is new, it is also appended to its event's image list and the event is persisted.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.util.api.EntityListUtils;

import java.util.ArrayList;

public class GravarEventoImagemBO implements ICommand{
    public void execute(Context contexto) throws Exception {
        Evento evento = (Evento) contexto.get("EVENTO");
        EventoImagem eventoimagem = (EventoImagem)contexto.get("EVENTOIMAGEM");
        
        // A PK of 0 marks an image that has not been saved yet. The check is made before persist
        // so that the insert branch below still sees the image's state as it was before saving.
        boolean isInsert = (eventoimagem.getPK()==0);

        // A null description is treated the same as an empty one, so the default below applies to
        // both.
        StringBuffer descricao = new StringBuffer(eventoimagem.getDescricao() == null ? "" : eventoimagem.getDescricao());

        if (descricao == null || descricao.toString().equals("")) {
            descricao.append(evento.getAgenda().getDescricao());
            descricao.append("-");
            descricao.append("IMG");
            // The default is the agenda description, then "-IMG", then the image's 1-based
            // position in the event's list. For example, agenda "Reuniao" at index 2 gives
            // "Reuniao-IMG3".
            descricao.append(EntityListUtils.getIndex(eventoimagem, evento.getEventoImagemList()) + 1);
            eventoimagem.setDescricao(descricao.toString());
        }
        DAOFactory.getDao(EventoImagem.class).persist(eventoimagem);
        if (isInsert) {
            // An event with no images may have a null list, so a list is created before the add.
            if (evento.getEventoImagemList()==null) evento.setEventoImagemList(new ArrayList(0));    
            evento.getEventoImagemList().add(eventoimagem);
	        DAOFactory.getDao(Evento.class).persist(evento);
        }
    }
}
