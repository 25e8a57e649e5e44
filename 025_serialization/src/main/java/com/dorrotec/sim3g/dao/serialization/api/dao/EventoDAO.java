/*
 * Supplies the Evento entity type and an EventoValidacao to PocketDAO. It answers the
 * event-for-agenda lookup from the object graph rather than through a query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IEventoDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.EventoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Date;
import java.util.List;

public class EventoDAO extends PocketDAO implements IEventoDAO {

    /**
     * Declares the checked DAOException, so creating this DAO requires catching or propagating it.
     */
    public EventoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return Evento.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Each call returns its own new EventoValidacao.
        return new EventoValidacao();
    }

    @Override
    public Evento buscaEventoPorAgenda(Agenda agenda) throws DAOException {
        // Returns the Evento already linked to the agenda without any search; agenda must not be
        // null, and whatever getEvento holds, possibly null, is passed back unchanged.
        return agenda.getEvento();
    }

    public List busca(Usuario usuario) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient, Date dataInicial) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public List busca(Parceiro parceiro) throws DAOException {
        throw new DAOException("Não implementado...");
    }

    @Override
    public List busca(Usuario usuario, Byte idnEnviaClient, Date dataInicial, Date dataFinal) throws DAOException {
        throw new DAOException("Não implementado...");
    }
}
