/*
 * Ties PocketDAO to the LeadHistorico entity with a LeadHistoricoValidacao validator; both of its
 * per-lead history queries return null for any lead.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILeadHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.LeadHistorico;
import com.dorrotec.sim3g.validation.api.entity.LeadHistoricoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LeadHistoricoDAO extends PocketDAO implements ILeadHistoricoDAO {

    public LeadHistoricoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return LeadHistorico.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LeadHistoricoValidacao();
    }

    @Override
    public List getEvents(long idLead, Class clazz) {
        return null;
    }

    @Override
    public List<LeadHistorico> getHistoricoPorLead(long idLead) {
        return null;
    }
}
