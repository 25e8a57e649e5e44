/*
 * Ties PocketDAO to the LeadEtapaHistorico entity and its validator, and answers the per-lead
 * stage history query with null.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILeadEtapaHistoricoDAO;
import com.dorrotec.sim3g.entity.api.model.LeadEtapaHistorico;
import com.dorrotec.sim3g.validation.api.entity.LeadEtapaHistoricoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LeadEtapaHistoricoDAO extends PocketDAO implements ILeadEtapaHistoricoDAO {

    /**
     * Only the implicit call to the PocketDAO constructor runs here.
     */
    public LeadEtapaHistoricoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return LeadEtapaHistorico.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LeadEtapaHistoricoValidacao();
    }
    
    @Override
    public List<LeadEtapaHistorico> getEtapaHistoricoPorLead(long idLead){   
        return null;
    }
}
