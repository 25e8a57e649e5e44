/*
 * Binds the PocketDAO serialization base to TipoSituacaoAnotacao entities by naming that class and
 * providing a TipoSituacaoAnotacaoValidacao. The class is marked deprecated and uses the implicit
 * default constructor, which runs the base class's no-argument constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoAnotacaoDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoAnotacao;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoAnotacaoValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

@Deprecated
public class TipoSituacaoAnotacaoDAO extends PocketDAO implements ITipoSituacaoAnotacaoDAO
{
    
    /**
     * Class literal identifying the entity type this DAO works with.
     */
    @Override
    public Class getAcessedClass()
    {
        return TipoSituacaoAnotacao.class;
    }
    
    /**
     * Creates a new validator per call; no instance is cached in a field.
     */
    @Override
    public EntityValidator getValidador()
    {
        return new TipoSituacaoAnotacaoValidacao();
    }
    
    @Override
    public List buscaAtivasOrdenados() throws DAOException
    {
        throw new DAOException("Não implementado");
    }
    
    @Override
    public TipoSituacaoAnotacao finalizado() throws DAOException
    {
        throw new DAOException("Não implementado");
    }
    
    @Override
    public TipoSituacaoAnotacao novo() throws DAOException
    {
        throw new DAOException("Não implementado");
    }
    
    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, Byte[] idnNovo, Byte[] idnFinalizado,
            int first, int rowsPg, Class clazz)
    {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public int getCountTipoSituacaoAnotacao(String termo, String descricao, Byte[] idnAtivo, Byte[] idnNovo, Byte[] idnFinalizado)
    {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
}
