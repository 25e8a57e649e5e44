/*
 * Filters payment-condition-per-location records by one property at a time. Each method builds an
 * equality or is-null criterion, runs it through the manager inherited from SerializationConsulta
 * and passes the result to setaLista. A persistence failure is rethrown as a DAOException that
 * keeps the original exception as its cause.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.management.EntityManagerFactory;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.ILocalCondicaoPagamentoConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class LocalCondicaoPagamentoConsulta extends SerializationConsulta implements ILocalCondicaoPagamentoConsulta {
    
    private EntityManagerFactory factory;
    
    /**
     * The manager goes to SerializationConsulta, which provides the manager field that every
     * filter searches with. The factory is held separately in this class.
     */
    public LocalCondicaoPagamentoConsulta(EntityManager manager, EntityManagerFactory factory) {
        super(manager);
        this.factory = factory;
    }
    
    @Override
    public void local(Local local) throws DAOException {
        try {
            // Matches on the "local" property, while filial matches on the separate "localFilial"
            // property. The same Local object therefore selects different records depending on
            // which of the two methods is called.
            setaLista(manager.search(CriterionUtil.eq("local", local)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    @Override
    public void localIsNull() throws DAOException {
        try {
            // This method and usuarioIsNull are the null counterparts of local and usuario: they
            // use an is-null criterion on the same property instead of equality.
            setaLista(manager.search(CriterionUtil.isNull("local")));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    @Override
    public void filial(Local filial) throws DAOException {
        try {
            setaLista(manager.search(CriterionUtil.eq("localFilial", filial)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    @Override
    public void usuario(Usuario usuario) throws DAOException {
        try {
            // Equality on the "usuario" property against the given Usuario entity. It follows the
            // same search, setaLista and wrap pattern as the location filters.
            setaLista(manager.search(CriterionUtil.eq("usuario", usuario)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
    @Override
    public void usuarioIsNull() throws DAOException {
        try {
            setaLista(manager.search(CriterionUtil.isNull("usuario")));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
    
}
