/*
 * Serves TipoServico records to callers of ITipoServicoDAO over the inherited manager. findAtivos
 * reads the stored records through manager.getAll() and keeps those whose active flag is 1,
 * wrapping any PersistenceException in DAOException. The entity class and a fresh
 * TipoServicoValidacao are handed to the PocketDAO base.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.entity.api.ICodigo;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoServicoDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoServico;
import com.dorrotec.sim3g.validation.api.entity.TipoServicoValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.lang.NotImplementedException;

public class TipoServicoDAO extends PocketDAO implements ITipoServicoDAO
{
    
    public TipoServicoDAO() throws DAOException
    {
        super();
    }
    
    @Override
    public Class getAcessedClass()
    {
        return TipoServico.class;
    }
    
    @Override
    public EntityValidator getValidador()
    {
        return new TipoServicoValidacao();
    }
    
    @Override
    public List findAtivos() throws DAOException
    {
        try
        {
            // The iterator is fetched before the result list exists, so if getAll fails the
            // PersistenceException goes straight to the catch and no partial list is returned.
            Iterator it = manager.getAll();
            List tipos = new ArrayList();
            
            while (it.hasNext())
            {
                // The cast requires every object from the manager to be a TipoServico; any other
                // type throws ClassCastException, which this method does not catch.
                TipoServico tipo = (TipoServico) it.next();
                // Strict equality with 1: three stored records flagged 1, 0 and 1 give a
                // two-element list in iteration order, and any other flag value excludes the
                // record.
                if (tipo.getIdnAtivo() == 1)
                {
                    tipos.add(tipo);
                }
            }
            return tipos;
        }
        catch (PersistenceException e)
        {
            throw new DAOException(e);
        }
    }
    
    @Override
    public ICodigo busca(String codigo) throws DAOException
    {
        throw new DAOException("Não implementado...");
    }
    
    @Override
    public List getList(String termo, String descricao, Byte[] idnAtivo, int first, int rowsPg, Class clazz)
    {
        throw new NotImplementedException("Não implementado!");
    }
    
    @Override
    public int getCount(String termo, String descricao, Byte[] idnAtivo)
    {
        throw new NotImplementedException("Não implementado!");
    }
    
    @Override
    public List<ComboTO> getListComboTO(String term)
    {
        return null;
    }
    
}
