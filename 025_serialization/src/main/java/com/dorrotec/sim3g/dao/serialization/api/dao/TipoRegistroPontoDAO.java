/*
 * Links the PocketDAO serialization base to TipoRegistroPonto entities by exposing the entity
 * class and a validator, and declares the paged list and count operations of
 * ITipoRegistroPontoDAO.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoRegistroPontoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoRegistroPonto;
import com.dorrotec.sim3g.validation.api.entity.TipoRegistroPontoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoRegistroPontoDAO extends PocketDAO implements ITipoRegistroPontoDAO
{
    
    public TipoRegistroPontoDAO()
    {
        super();
    }
    
    /**
     * A new TipoRegistroPontoValidacao is built on every call; nothing is cached.
     */
    @Override
    public EntityValidator getValidador()
    {
        return new TipoRegistroPontoValidacao();
    }
    
    /**
     * Class literal naming the entity type this DAO handles.
     */
    @Override
    public Class getAcessedClass()
    {
        return TipoRegistroPonto.class;
    }
    
    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPadrao, int first, int rowsPg, Class clazz)
    {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public int getCount(String termo, String descricao, Byte[] idnAtivo, Byte[] idnPadrao)
    {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
}
