package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IDiaSemanaRecorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.entity.api.model.DiaSemanaRecorrencia;
import com.dorrotec.sim3g.validation.api.entity.DiaSemanaRecorrenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 * Classe de acesso ao <code>DiaSemanaRecorrencia</code>.
 *
 *
 */
public class DiaSemanaRecorrenciaDAO extends PocketDAO implements IDiaSemanaRecorrenciaDAO {

    /**
     * Cria uma nova instância de DiaSemanaRecorrenciaDAO.
     *
     * @throws DAOException exception de acesso a dados.
     */
    public DiaSemanaRecorrenciaDAO() throws DAOException {
        // Only delegates; a DAOException from PocketDAO aborts construction.
        super();
    }

    public Class getAcessedClass() {
        return DiaSemanaRecorrencia.class;
    }

    public EntityValidator getValidador() {
        return new DiaSemanaRecorrenciaValidacao();
    }

    /**
     * Recupera uma lista de dias da semana da recorrencia, baseado na recorrencia da agenda.
     *
     * @return lista de dias da semana da recorrencia informada.
     * @throws DAOException excessao de acesso aos dados.
     */
    public List buscaPorRecorrencia(AgendaRecorrencia entidade) throws DAOException {
        try {
            // The search is built from the factory's manager for DiaSemanaRecorrencia, the same
            // class getAcessedClass returns, rather than from this.manager.
            Search dsrSearch = factory.getEntityManager(DiaSemanaRecorrencia.class).createSearch();
            // Matches on the agendaRecorrencia association by passing the entity itself rather
            // than its id.
            dsrSearch.add(CriterionUtil.eq("agendaRecorrencia",entidade));
            return dsrSearch.list();
        } catch (PersistenceException pe) {
            // Search errors reach callers only as DAOException, with the original as cause.
            throw new DAOException(pe);
        }
    }


}
