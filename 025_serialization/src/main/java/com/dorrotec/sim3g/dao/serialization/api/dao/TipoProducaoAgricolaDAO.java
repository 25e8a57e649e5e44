/*
 * Serves TipoProducaoAgricola lookups over the inherited manager by reading the stored records
 * through manager.getAll() and filtering them in memory. buscaAtivos keeps the records whose
 * active flag equals 1, and busca returns the first record whose sigla matches exactly.
 * Persistence failures from the manager are rethrown wrapped in DAOException.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.ITipoProducaoAgricolaDAO;
import com.dorrotec.sim3g.entity.api.model.agricola.TipoProducaoAgricola;
import com.dorrotec.sim3g.validation.api.entity.TipoProducaoAgricolaValidacao;
import com.dorrotec.util.api.to.ComboTO;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TipoProducaoAgricolaDAO extends PocketDAO implements ITipoProducaoAgricolaDAO
{
    
    public TipoProducaoAgricolaDAO() throws DAOException
    {
        super();
    }
    
    @Override
    public Class getAcessedClass()
    {
        return TipoProducaoAgricola.class;
    }
    
    @Override
    public EntityValidator getValidador()
    {
        return new TipoProducaoAgricolaValidacao();
    }
    
    @Override
    public List buscaAtivos() throws DAOException
    {
        try
        {
            List retorno = new ArrayList();
            // Full scan: each record is checked in Java rather than by a query, and the returned
            // list keeps the manager's iteration order.
            Iterator it = manager.getAll();
            
            while (it.hasNext())
            {
                TipoProducaoAgricola tipo = (TipoProducaoAgricola) it.next();
                // Only the value 1 counts as active, so a flag of 0 or any other value leaves the
                // record out; an empty store gives an empty list, not an error.
                if (tipo.getIdnAtivo() == 1)
                {
                    retorno.add(tipo);
                }
            }
            return retorno;
        }
        catch (PersistenceException e)
        {
            throw new DAOException(e);
        }
    }
    
    @Override
    public TipoProducaoAgricola busca(String sigla) throws DAOException
    {
        try
        {
            Iterator it = manager.getAll();
            
            while (it.hasNext())
            {
                TipoProducaoAgricola tpa = (TipoProducaoAgricola) it.next();
                // sigla is the receiver, so a null sigla raises NullPointerException once a record
                // is read, while a record with a null sigla simply fails to match. The comparison
                // is case-sensitive, and the first hit wins if duplicates exist.
                if (sigla.equals(tpa.getSglTipoProducaoAgricola()))
                {
                    return tpa;
                }
            }
            // Reached only when the scan ends without a match; the message key gets the entity
            // name key and the searched value, e.g. "sigla = XY", as arguments.
            throw new DAOException("exception.dao.registrofaltando", new Object[] { "tipoproducaoagricola.nomeentidade",
                    "sigla = " + sigla });
        }
        catch (PersistenceException e)
        {
            throw new DAOException(e);
        }
    }
    
    @Override
    public List<ComboTO> getListComboTO(String term)
    {
        return null;
    }
    
}
