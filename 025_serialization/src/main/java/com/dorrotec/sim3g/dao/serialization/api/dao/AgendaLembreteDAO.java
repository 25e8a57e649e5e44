/*
 * Binds AgendaLembrete to the PocketDAO base with AgendaLembreteValidacao, and answers its two
 * extra interface methods with fixed results.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendaLembreteDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaLembrete;
import com.dorrotec.sim3g.validation.api.entity.AgendaLembreteValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.List;

public class AgendaLembreteDAO extends PocketDAO implements IAgendaLembreteDAO {

    public Class getAcessedClass() {
        return AgendaLembrete.class; 
    }
    
    public EntityValidator getValidador() {
        return new AgendaLembreteValidacao();
    }

    public List<AgendaLembrete> buscaPorDataHoraVazio() {
        // Returns a new empty list on every call, so no reminder is ever found through this
        // method.
        return new ArrayList<AgendaLembrete>(0);
    }


    /**
     * The body is empty, so clearing the cache does nothing here.
     */
    public void limpaCache(AgendaLembrete obj) throws DAOException {
        
    }

}
