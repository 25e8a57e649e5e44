/*
 * Supplies the EventoParticipanteCliente entity type and its validator to PocketDAO, and finds an
 * event's client participants with a Search. The search comes from the factory's entity manager
 * for the class that getAcessedClass reports, so the query and the declared entity type stay in
 * step. Persistence failures leave as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteClienteDAO;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteCliente;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.EventoParticipanteClienteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventoParticipanteClienteDAO extends PocketDAO implements IEventoParticipanteClienteDAO {

    /**
     * Declares the checked DAOException, so construction must be wrapped in handling code or
     * propagated.
     */
    public EventoParticipanteClienteDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        // Also used below to pick the entity manager, so changing it changes what
        // buscaParticipantesPorEvento searches.
        return EventoParticipanteCliente.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new EventoParticipanteClienteValidacao is built on every call.
        return new EventoParticipanteClienteValidacao();
    }

    @Override
    public List buscaParticipantesPorEvento(Evento evento) throws DAOException {
        try {
            // Uses getAcessedClass() so the entity manager always matches the type this DAO
            // reports.
            Search srch = factory.getEntityManager(this.getAcessedClass()).createSearch();
            // Filters on the evento association by equality with the given Evento object.
            srch.add(CriterionUtil.eq("evento", evento));
            List list = srch.list();
            // A null search result becomes a new empty list, so callers never receive null from
            // this method.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException ex) {
            // Wraps PersistenceException so that only the declared DAOException leaves the method.
            throw new DAOException(ex);
        }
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
    public EventoParticipanteCliente busca(Evento evento, Parceiro parceiro) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
