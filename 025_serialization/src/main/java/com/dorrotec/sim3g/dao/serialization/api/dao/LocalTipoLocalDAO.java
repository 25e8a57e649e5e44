/*
 * Handles LocalTipoLocal links over the PocketDAO base. The one working lookup walks a Local's
 * in-memory LocalTipoLocal list and does not query storage. The DAO also reports its entity class,
 * builds its validator and creates a LocalTipoLocalConsulta bound to the inherited manager.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoLocalDAO;
import com.dorrotec.sim3g.dao.serialization.api.consulta.LocalTipoLocalConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoLocal;
import com.dorrotec.sim3g.entity.api.model.TipoLocal;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoLocalValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.Iterator;
import java.util.List;

public class LocalTipoLocalDAO extends PocketDAO implements ILocalTipoLocalDAO {

    /**
     * The empty body runs the PocketDAO constructor implicitly, and any DAOException from it
     * passes through this clause.
     */
    public LocalTipoLocalDAO() throws DAOException {
        
    }

    
    public List busca(Usuario usuario, Byte ativo,TipoLocal tipoLocal) throws DAOException {
        throw new UnsupportedOperationException("Não implementado...");
    }

    @Override
    public List busca(Usuario usuario, Byte ativo) throws DAOException {
        return null;
    }

    /**
     * Returns the first link in the local's list whose TipoLocal id matches the given one, by a
     * linear scan in iteration order. It returns null when the local has no list or no link
     * matches. A null local or tipoLocal throws NullPointerException.
     */
    @Override
    public LocalTipoLocal busca(Local local, TipoLocal tipoLocal) throws DAOException {
        // The list is fetched again for the iterator, so both calls must return the same list for
        // the null check to cover the loop.
        if (local.getLocalTipoLocalList() != null) {
            Iterator<LocalTipoLocal> i = local.getLocalTipoLocalList().iterator();

            while (i.hasNext()) {
                LocalTipoLocal ltpl1 = i.next();
                
                // The ids are compared with ==, and the method returns on the first match, so
                // later links with the same TipoLocal are never examined.
                if(ltpl1.getTipoLocal().getIdTipoLocal() == tipoLocal.getIdTipoLocal())
                    return ltpl1;
            }
        }
        return null;
    }

    @Override
    public List busca(TipoLocal tipoLocal) throws DAOException {
        return null;
    }

    @Override
    public void remove(Local local, TipoLocal tipoLocal) throws DAOException {
        throw new UnsupportedOperationException("Não implementado...");
    }

    @Override
    public Class getAcessedClass() {
        return LocalTipoLocal.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new LocalTipoLocalValidacao();
    }

    @Override
    public IConsulta criaConsulta() throws DAOException {
        // Unlike LocalTabelaPrecoDAO, the query object here receives only the inherited manager
        // and no factory.
        return new LocalTipoLocalConsulta(manager);
    }
}
