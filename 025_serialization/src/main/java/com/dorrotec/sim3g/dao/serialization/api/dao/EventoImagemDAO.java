/*
 * Supplies the EventoImagem entity type and an EventoImagemValidacao to PocketDAO. It lists an
 * event's images by reading them from the Evento itself rather than querying.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEventoImagemDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoImagem;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.EventoImagemValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventoImagemDAO extends PocketDAO implements IEventoImagemDAO {

    /**
     * Declares the checked DAOException, which callers of this constructor must handle.
     */
    public EventoImagemDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return EventoImagem.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Creates a new EventoImagemValidacao for every call.
        return new EventoImagemValidacao();
    }

    @Override
    public List busca(Evento evento) throws DAOException {
        // evento must not be null; a null image list becomes a new empty list, otherwise the list
        // from the Evento's getter is returned as received.
        return evento.getEventoImagemList() == null ? new ArrayList(0) : evento.getEventoImagemList();
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient, Date dataInicial) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
