/*
 * Connects PocketDAO to the LeadAnexo entity and its validator, and answers every ILeadAnexoDAO
 * attachment query with null whatever the lead or attachment id.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILeadAnexoDAO;
import com.dorrotec.sim3g.entity.api.model.LeadAnexo;
import com.dorrotec.sim3g.validation.api.entity.LeadAnexoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class LeadAnexoDAO extends PocketDAO implements ILeadAnexoDAO {

    public LeadAnexoDAO() throws DAOException {
    }

    @Override
    public Class getAcessedClass() {
        return LeadAnexo.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LeadAnexoValidacao();
    }

    /**
     * Returns null for any idLead; callers that iterate the result must check for null first.
     */
    public List getAnexoList(long idLead) {
        return null;
    }

    @Override
    public List getAnexoList(long idLead, Class clazz) {
        return null;
    }
    
    @Override
    public Object getAnexo(long idLeadAnexo, Class clazz) {
        // Yields null for any attachment id and target class, without throwing.
        return null;
    }
    
    @Override
    public List getAnexoPorLead(long idLead) {
        return null;
    }
}
