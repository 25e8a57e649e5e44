/*
 * Prepares the image screen. If the context has no image under "EVENTOIMAGEM", a new one bound to
 * the event under "EVENTO" is created and stored there; an image that is already present is left
 * as it is.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;

public class InicializaTelaEventoImagemBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        Evento evento = (Evento) contexto.get("EVENTO");
        EventoImagem ei = (EventoImagem) contexto.getUnsafe("EVENTOIMAGEM");
        if (ei==null) {
	        ei = new EventoImagem();
	        ei.setEvento(evento);
	        contexto.set("EVENTOIMAGEM", ei);
        }
    }
}
