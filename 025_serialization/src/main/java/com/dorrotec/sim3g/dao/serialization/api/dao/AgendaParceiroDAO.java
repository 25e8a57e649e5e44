/*
 * Binds AgendaParceiro to the PocketDAO base with AgendaParceiroValidacao and adds two searches on
 * the inherited manager: all partner links of an agenda, and the single link for one agenda and
 * partner pair. Both turn PersistenceException into DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.IAgendaParceiroDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaParceiro;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.validation.api.entity.AgendaParceiroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AgendaParceiroDAO extends PocketDAO implements IAgendaParceiroDAO {
    
    public AgendaParceiroDAO() throws DAOException {
        super();
    }
    
    public Class getAcessedClass() {
        return AgendaParceiro.class;
    }

    public EntityValidator getValidador() {
        return new AgendaParceiroValidacao();
    }

    public List buscaPorAgenda(Agenda agenda) throws DAOException {
        // The search is created before the try, so only failures while adding the criterion or
        // listing are wrapped into DAOException.
        Search sch = manager.createSearch();
        try {
            // Matches on the agenda object itself, while AgendaDAO matches the user by its key.
            sch.add(CriterionUtil.eq("agenda", agenda));
            return sch.list();
        } catch (PersistenceException pe) {
            throw new DAOException(pe);
        }
    }

    public AgendaParceiro busca(Agenda agenda, Parceiro par) throws DAOException {
        Search sch = manager.createSearch();
        try {
            // Both criteria are added to the same search, so a row must match the agenda and the
            // partner.
            sch.add(CriterionUtil.eq("agenda", agenda));
            sch.add(CriterionUtil.eq("parceiro", par));
            // unique() expects at most one row for the pair; how it behaves on zero or several
            // rows depends on Search.
            return (AgendaParceiro)sch.unique();
        } catch (PersistenceException pe) {
            throw new DAOException(pe);
        }
    }
}
