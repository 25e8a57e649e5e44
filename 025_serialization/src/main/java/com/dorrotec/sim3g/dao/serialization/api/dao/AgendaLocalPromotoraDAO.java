/*
 * Binds AgendaLocalPromotora to the PocketDAO base with AgendaLocalPromotoraValidacao; the two
 * lookups by agenda make no query.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendaLocalPromotoraDAO;
import com.dorrotec.sim3g.entity.api.model.Agenda;
import com.dorrotec.sim3g.entity.api.model.AgendaLocalPromotora;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.validation.api.entity.AgendaLocalPromotoraValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class AgendaLocalPromotoraDAO extends PocketDAO implements IAgendaLocalPromotoraDAO {
    
    public AgendaLocalPromotoraDAO() throws DAOException {
        super();
    }
    
    public Class getAcessedClass() {
        return AgendaLocalPromotora.class; 
    }

    public EntityValidator getValidador() {
        return new AgendaLocalPromotoraValidacao();
    }

    public List buscaPorAgenda(Agenda agenda) throws DAOException{
        // Returns null for any agenda, so callers must handle null instead of an empty list.
        return null;
    }
    
    public AgendaLocalPromotora busca(Agenda agenda, Local local) {
        // Returns null for every agenda and local pair.
        return null;
    }
}
