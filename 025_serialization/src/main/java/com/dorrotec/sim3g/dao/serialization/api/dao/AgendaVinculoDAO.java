/*
 * Binds AgendaVinculo to the PocketDAO base and supplies AgendaVinculoValidacao as its validator,
 * with no queries of its own.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendaVinculoDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaVinculo;
import com.dorrotec.sim3g.validation.api.entity.AgendaVinculoValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AgendaVinculoDAO extends PocketDAO implements IAgendaVinculoDAO {
    
    public AgendaVinculoDAO() throws DAOException {
        super();
    }

    public EntityValidator getValidador() {
        // A new validator is created on each call.
        return new AgendaVinculoValidacao();
    }
    
    public Class getAcessedClass() {
        return AgendaVinculo.class;
    }
}
