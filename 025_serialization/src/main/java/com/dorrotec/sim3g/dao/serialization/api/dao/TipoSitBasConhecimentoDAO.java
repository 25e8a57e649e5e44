/*
 * Connects the PocketDAO serialization base to TipoSitBasConhecimento entities. It declares no
 * constructor, so the implicit default one runs the base class's no-argument constructor. It
 * reports the handled class and supplies a new validator.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSitBasConhecimentoDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.TipoSitBasConhecimento;
import com.dorrotec.sim3g.validation.api.entity.TipoSitBasConhecimentoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSitBasConhecimentoDAO extends PocketDAO implements ITipoSitBasConhecimentoDAO
{
    
    @Override
    public TipoSitBasConhecimento busca(String sigla) throws DAOException
    {
        throw new UnsupportedOperationException("Não implementado");
    }
    
    @Override
    public List findSigla(String sglTipoSItBasConhecimento) throws DAOException
    {
        throw new UnsupportedOperationException("Não implementado");
    }
    
    /**
     * Class literal that identifies the entity type for this DAO.
     */
    @Override
    public Class getAcessedClass()
    {
        return TipoSitBasConhecimento.class;
    }
    
    /**
     * Builds a fresh TipoSitBasConhecimentoValidacao for each call instead of reusing one.
     */
    @Override
    public EntityValidator getValidador()
    {
        return new TipoSitBasConhecimentoValidacao();
    }
    
    @Override
    public List ativas() throws DAOException
    {
        throw new UnsupportedOperationException("Não implementado");
    }
    
}
