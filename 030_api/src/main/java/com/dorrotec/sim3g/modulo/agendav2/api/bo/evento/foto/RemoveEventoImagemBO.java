/*
 * Removes an image and renumbers the remaining images of its event. The event's images are
 * fetched, the removed one is dropped from that list and deleted, and each remaining image is then
 * given its list position as its order and persisted.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.bo.evento.foto;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.dao.api.IEventoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.util.api.EntityListUtils;

import java.util.List;

public class RemoveEventoImagemBO implements ICommand {
    public void execute(Context contexto) throws Exception {
        EventoImagem eventoImagem = (EventoImagem) contexto.get("EVENTOIMAGEM");
        IEventoImagemDAO imagemDao = (IEventoImagemDAO)DAOFactory.getDao(EventoImagem.class);
        List imagens = imagemDao.busca(eventoImagem.getEvento());
        EntityListUtils.removeEntityFromList(eventoImagem, imagens);
        imagemDao.remove(eventoImagem);
        
        int size = imagens.size();
        EventoImagem img = null;
        // Orders become 0 to size-1 with no gaps, following the fetched list's order. For example,
        // images at positions 0, 1 and 2 with the middle one removed end up with orders 0 and 1.
        for (int i=0;i<size;i++) {
            img = (EventoImagem)imagens.get(i);
            img.setOrdem(i);
            imagemDao.persist(img);
        }
    }
}
