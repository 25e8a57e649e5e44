/*
 * Filters product tax-per-UF records through the manager inherited from SerializationConsulta.
 * Only the null-location filter runs a search: it passes the result to setaLista and wraps a
 * PersistenceException in a DAOException. Both filters that take id sets throw WSRuntimeException
 * without reading the ids.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.IImpostoProdutoUFConsulta;
import com.dorrotec.util.api.exception.WSRuntimeException;

import java.util.Set;

public class ImpostoProdutoUFConsulta extends SerializationConsulta implements IImpostoProdutoUFConsulta {
    
    public ImpostoProdutoUFConsulta(final EntityManager manager) {
        super(manager);
    }
    
    @Override
    public void localNull() throws DAOException {
        try {
            // The is-null criterion selects records that have no "local" set. The DAOException is
            // built from the cause alone, so it carries no message of its own naming this filter.
            this.setaLista(this.manager.search(CriterionUtil.isNull("local")));
        } catch (final PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    @Override
    public void localFilialPorUFDestino(Set<Long> ufDestino) throws DAOException {
        throw new WSRuntimeException("nao implementado");
    }
    
    @Override
    public void localELocalUFOrigem(Set<Long> ids) throws DAOException {
        throw new WSRuntimeException("nao implementado");
    }
    
}
