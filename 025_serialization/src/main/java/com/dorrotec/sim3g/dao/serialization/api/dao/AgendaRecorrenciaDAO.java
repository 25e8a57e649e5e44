/*
 * Binds AgendaRecorrencia to the PocketDAO base and supplies AgendaRecorrenciaValidacao, with no
 * extra queries.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.IAgendaRecorrenciaDAO;
import com.dorrotec.sim3g.entity.api.model.AgendaRecorrencia;
import com.dorrotec.sim3g.validation.api.entity.AgendaRecorrenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class AgendaRecorrenciaDAO extends PocketDAO implements IAgendaRecorrenciaDAO {
    
    public Class getAcessedClass() {
        return AgendaRecorrencia.class; 
    }
    
    public EntityValidator getValidador() {
        // A new validator is created on each call.
        return new AgendaRecorrenciaValidacao();
    }
}
