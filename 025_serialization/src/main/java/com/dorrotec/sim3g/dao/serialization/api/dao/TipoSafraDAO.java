/*
 * Ties the PocketDAO serialization base to TipoSafra entities; it supplies only the entity class
 * and a new TipoSafraValidacao per request and leaves all other behaviour to the base class.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSafraDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoSafra;
import com.dorrotec.sim3g.validation.api.entity.TipoSafraValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoSafraDAO extends PocketDAO implements ITipoSafraDAO
{
    
    public TipoSafraDAO()
    {
        super();
    }
    
    public Class getAcessedClass()
    {
        return TipoSafra.class;
    }
    
    public EntityValidator getValidador()
    {
        return new TipoSafraValidacao();
    }
    
}
