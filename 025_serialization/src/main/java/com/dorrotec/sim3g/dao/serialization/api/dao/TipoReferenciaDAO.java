/*
 * Binds the PocketDAO serialization base to TipoReferencia entities by naming that class and
 * providing a TipoReferenciaValidacao for validation.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoReferenciaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoReferencia;
import com.dorrotec.sim3g.validation.api.entity.TipoReferenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoReferenciaDAO extends PocketDAO implements ITipoReferenciaDAO
{
    
    public TipoReferenciaDAO() throws DAOException
    {
        super();
    }
    
    @Override
    public Class getAcessedClass()
    {
        return TipoReferencia.class;
    }
    
    @Override
    public List getListComboTO(String termo, Class classe)
    {
        return null;
    }
    
    /**
     * Returns a new validator each time rather than one cached in a field, so separate validations
     * share no object.
     */
    @Override
    public EntityValidator getValidador()
    {
        return new TipoReferenciaValidacao();
    }
    
}
