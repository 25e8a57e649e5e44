/*
 * Connects the PocketDAO serialization base to TipoProdAgrVigencia entities by reporting the
 * handled class and supplying the validator for it.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoProdAgrVigenciaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.Cultura;
import com.dorrotec.sim3g.entity.api.model.agricola.Safra;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProdAgrVigencia;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.validation.api.entity.TipoProdAgrVigenciaValidacao;
import com.dorrotec.validation.api.EntityValidator;

public class TipoProdAgrVigenciaDAO extends PocketDAO implements ITipoProdAgrVigenciaDAO
{
    
    public TipoProdAgrVigenciaDAO() throws DAOException
    {
        super();
    }
    
    /**
     * Returns the class literal, not an instance, so every call yields the same
     * TipoProdAgrVigencia type without touching stored data.
     */
    public Class getAcessedClass()
    {
        return TipoProdAgrVigencia.class;
    }
    
    /**
     * Builds a new TipoProdAgrVigenciaValidacao on each call, so callers never share one validator
     * object between validations.
     */
    public EntityValidator getValidador()
    {
        return new TipoProdAgrVigenciaValidacao();
    }
    
    public TipoProdAgrVigencia busca(TipoProducaoAgricola tpa, Cultura cultura, Safra safra) throws DAOException
    {
        throw new DAOException("Não implementado, ainda.");
    }
    
}
