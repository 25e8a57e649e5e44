/*
 * Looks up TipoVinculoCliente records by sigla through a Search on the inherited manager. It also
 * provides the entity class and validator that PocketDAO subclasses supply. busca raises a
 * DAOException with the missing-record code when the search yields a null or empty list, and
 * otherwise returns the first row. Persistence failures are wrapped with the entity's simple name
 * as the message argument.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.persistence.api.search.Search;
import com.dorrotec.sim3g.dao.api.ITipoVinculoClienteDAO;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.validation.api.entity.TipoVinculoClienteValidacao;
import com.dorrotec.util.api.Clazz;
import com.dorrotec.validation.api.EntityValidator;

import java.util.List;

/**
 *
 * DAO para Tipo de Vinculo a Cliente
 */
public class TipoVinculoClienteDAO extends PocketDAO implements ITipoVinculoClienteDAO{

    @Override
    public Class getAcessedClass() {
        return TipoVinculoCliente.class;
    }

    @Override
    public EntityValidator getValidador() {
        // A new TipoVinculoClienteValidacao is built on each call.
        return new TipoVinculoClienteValidacao();
    }

    /**
     * Método que retorna o tipo de vinculo pela sigla
     *
     * @param sgl sigla do tipo de vinculo
     * @throws com.dorrotec.dao.api.DAOException
     */
    @Override
    public TipoVinculoCliente busca(String sgl) throws DAOException{
        try {
            Search s = manager.createSearch();
                 
                   
                   // The single criterion is equality on sglTipoVinculoCliente.
                   s.add(CriterionUtil.eq("sglTipoVinculoCliente", sgl));
                   
                   List list = s.list();

                   // Guards against a null list as well as an empty one before get(0). For
                   // example, a sigla with no match raises exception.dao.registrofaltando with the
                   // arguments TipoVinculoCliente and that sigla.
                   if (list == null || list.size() <= 0 ) {
                            throw new DAOException("exception.dao.registrofaltando", 
                            new Object[] { getAcessedClass().getSimpleName(), 
                            sgl});
                        }
                    
                   // There is no duplicate check. When several rows share the sigla, the first one
                   // in the search result is returned.
                   return (TipoVinculoCliente) list.get(0);
                
                 } catch (PersistenceException e) {
                   // The entity name argument is taken from getAcessedClass(), so the message
                   // follows whatever class this DAO reports.
                   throw new DAOException("exception.dao", new Object[]{Clazz.getSimpleName(getAcessedClass())}, e);
                 }
        
       

        
    }
    
}
