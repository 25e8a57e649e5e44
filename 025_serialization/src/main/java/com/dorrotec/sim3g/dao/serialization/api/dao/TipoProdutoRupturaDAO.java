/*
 * Serves TipoProdutoRuptura entities through the inherited manager and reports the handled class
 * and validator to the PocketDAO base. busca builds a Search with no criteria and returns its
 * result list. Persistence failures are wrapped in DAOException, with the entity name as a message
 * argument.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoProdutoRupturaDAO;
import com.dorrotec.sim3g.entity.api.model.TipoProdutoRuptura;
import com.dorrotec.sim3g.validation.api.entity.TipoProdutoRupturaValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoProdutoRupturaDAO extends PocketDAO implements ITipoProdutoRupturaDAO
{
    
    public TipoProdutoRupturaDAO()
    {
        super();
    }
    
    @Override
    public EntityValidator getValidador()
    {
        return new TipoProdutoRupturaValidacao();
    }
    
    @Override
    public Class getAcessedClass()
    {
        return TipoProdutoRuptura.class;
    }
    
    @Override
    public List busca() throws DAOException
    {
        try
        {
            // No criterion is added before list(), so the result is whatever the unfiltered search
            // of this DAO's entity returns; no filtering or ordering is applied here.
            Search search = manager.createSearch();
            return search.list();
        }
        catch (PersistenceException e)
        {
            // The PersistenceException is kept as the cause, so its stack trace survives the wrap.
            throw new DAOException("exception.dao", new Object[] { "TipoProdutoRuptura" }, e);
        }
    }
    
    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz)
    {
        return null;
    }
    
    @Override
    public int getCount(String termo, String descricao, Byte[] idnAtivo)
    {
        return 0;
    }
}
