/*
 * Serves TipoSituacaoCadastro entities through the inherited manager's Search API. buscaPorSigla
 * builds a search with one equality criterion on the sglTipoSituacaoCadastro property and asks for
 * a unique result, and persistence failures are wrapped in DAOException. The class and a fresh
 * validator are supplied to the PocketDAO base. No constructor is declared, so the default one
 * runs the base class's no-argument constructor.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoSituacaoCadastroDAO;
import com.dorrotec.sim3g.entity.api.model.TipoSituacaoCadastro;
import com.dorrotec.sim3g.validation.api.entity.TipoSituacaoCadastroValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

public class TipoSituacaoCadastroDAO extends PocketDAO implements ITipoSituacaoCadastroDAO
{
    
    @Override
    public EntityValidator getValidador()
    {
        return new TipoSituacaoCadastroValidacao();
    }
    
    @Override
    public Class getAcessedClass()
    {
        return TipoSituacaoCadastro.class;
    }
    
    @Override
    public TipoSituacaoCadastro buscaPorSigla(String sigla) throws DAOException
    {
        try
        {
            // Each call builds its own Search, so criteria from one lookup never leak into the
            // next.
            Search search = manager.createSearch();
            // The property name is a string literal, so renaming the entity field without updating
            // it breaks this query only at run time.
            search.add(CriterionUtil.eq("sglTipoSituacaoCadastro", sigla));
            // The result is cast straight to TipoSituacaoCadastro, and a null from unique() passes
            // the cast unchanged.
            return (TipoSituacaoCadastro) search.unique();
        }
        catch (PersistenceException e)
        {
            // Wraps the PersistenceException as the cause, with no message key or arguments.
            throw new DAOException(e);
        }
    }
    
    @Override
    public List buscaAtivos() throws DAOException
    {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz)
    {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public int getCountTipoSituacaoCadastro(String termo, String descricao, Byte[] idnAtivo)
    {
        throw new UnsupportedOperationException("Not implemented, yet!");
    }
    
    @Override
    public List buscaValoresParaAnonimizacao(String coluna, int limit, Class clazz)
    {
		return null;
    }
    
    @Override
    public Object buscaEntidadeAnonima(Long idTipoSCadastro, Class clazz) 
    {
		return null;
    }
    
}
