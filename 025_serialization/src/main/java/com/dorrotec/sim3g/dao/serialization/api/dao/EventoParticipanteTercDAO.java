/*
 * Supplies the EventoParticipanteTerc entity type and its validator to PocketDAO, and looks up an
 * event's third-party participants with a Search. The entity manager is obtained for the class
 * getAcessedClass returns, tying the search to the declared entity. Any PersistenceException from
 * building or running the search is rethrown as DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IEventoParticipanteTercDAO;
import com.dorrotec.sim3g.entity.api.model.ContatoPessoa;
import com.dorrotec.sim3g.entity.api.model.Evento;
import com.dorrotec.sim3g.entity.api.model.EventoParticipanteTerc;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.EventoParticipanteTercValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class EventoParticipanteTercDAO extends PocketDAO implements IEventoParticipanteTercDAO {

    /**
     * Declares the checked DAOException, so callers constructing this DAO must handle or pass it
     * on.
     */
    public EventoParticipanteTercDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        // Also drives the entity manager choice in buscaParticipantesPorEvento, so both must name
        // the same entity.
        return EventoParticipanteTerc.class;
    }

    @Override
    public EntityValidator getValidador() {
        // Returns a freshly built EventoParticipanteTercValidacao each time.
        return new EventoParticipanteTercValidacao();
    }

    @Override
    public List buscaParticipantesPorEvento(Evento evento) throws DAOException {
        try {
            // The search targets whatever type getAcessedClass() reports, here
            // EventoParticipanteTerc.
            Search srch = factory.getEntityManager(this.getAcessedClass()).createSearch();
            // Keeps only rows whose evento association equals the given Evento.
            srch.add(CriterionUtil.eq("evento", evento));
            List list = srch.list();
            // Replaces a null search result with a new empty list so callers can iterate safely.
            return list == null ? new ArrayList(0) : list;
        } catch (PersistenceException ex) {
            // Persistence errors are converted to the DAOException this method declares.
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
    public EventoParticipanteTerc busca(Evento evento, ContatoPessoa cp) throws DAOException {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
