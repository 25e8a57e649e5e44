/*
 * Binds AgendaUsuario, the link between an agenda and a user, to the PocketDAO base with
 * AgendaUsuarioValidacao. It adds three searches on the inherited manager, each wrapping
 * PersistenceException in DAOException: one link for an agenda and user pair, every link for that
 * pair, and every link for an agenda.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAgendaUsuarioDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.AgendaUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AgendaUsuarioDAO extends PocketDAO implements IAgendaUsuarioDAO {
    
    public Class getAcessedClass() {
        return AgendaUsuario.class; 
    }
    
    public EntityValidator getValidador() {
        return new AgendaUsuarioValidacao();
    }

    /**
     * Both criteria must match, and unique() expects at most one link for the pair; if duplicate
     * links may exist, buscaList with the same arguments returns all of them.
     */
    public AgendaUsuario busca(Agenda agenda, Usuario usuario) throws DAOException {
        Search sch = manager.createSearch();
        try {
            sch.add(CriterionUtil.eq("agenda", agenda));
            sch.add(CriterionUtil.eq("usuario", usuario));
            return (AgendaUsuario)sch.unique();
        } catch (PersistenceException pe) {
            throw new DAOException(pe);
        }
    }
    
    /**
     * Uses the same two criteria as busca but returns every matching link as a list, so duplicates
     * for one agenda and user all appear.
     */
    public List<AgendaUsuario> buscaList(Agenda agenda, Usuario usuario) throws DAOException {
        Search sch = manager.createSearch();
        try {
            sch.add(CriterionUtil.eq("agenda", agenda));
            sch.add(CriterionUtil.eq("usuario", usuario));
            return sch.list();
        } catch (PersistenceException pe) {
            throw new DAOException(pe);
        }
    }
    
    /**
     * Filters only by agenda, so the result holds the link of every user attached to it.
     */
    public List<AgendaUsuario> buscaList(Agenda agenda) throws DAOException {
        Search sch = manager.createSearch();
        try {
            sch.add(CriterionUtil.eq("agenda", agenda));
            return sch.list();
        } catch (PersistenceException pe) {
            throw new DAOException(pe);
        }
    }
}
