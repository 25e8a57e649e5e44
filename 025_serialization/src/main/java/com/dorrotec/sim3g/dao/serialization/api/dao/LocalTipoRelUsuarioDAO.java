/*
 * Connects PocketDAO to LocalTipoRelUsuario. It also answers one lookup by filtering the relations
 * already loaded on a Local, in memory, by link type.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.sim3g.dao.api.ILocalTipoRelUsuarioDAO;
import com.dorrotec.sim3g.dao.serialization.mapping.api.lazy.LocalTipoRelUsuarioLazy;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.LocalTipoRelUsuario;
import com.dorrotec.sim3g.entity.api.model.TipoVinculoCliente;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.validation.api.entity.LocalTipoRelUsuarioValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class LocalTipoRelUsuarioDAO extends PocketDAO implements ILocalTipoRelUsuarioDAO {

    @Override
    public Class getAcessedClass() {
        return LocalTipoRelUsuario.class;
    }

    /**
     * Returns a new LocalTipoRelUsuarioValidacao each time it is called.
     */
    @Override
    public EntityValidator getValidador() {
        return new LocalTipoRelUsuarioValidacao();
    }

    @Override
    public LocalTipoRelUsuario busca(Local local, Usuario usuario, TipoVinculoCliente tipo) throws DAOException {
        throw new DAOException("Nao implementado...");
    }

    @Override
    public List busca(Local local, Usuario usuario) throws DAOException {
        throw new DAOException("Nao implementado...");
    }

    /**
     * Walks local.getLocalTipoRelUsuarioList() and keeps each relation whose
     * getIdTipoVinculoCliente() equals tipo's primary key, preserving list order. Example:
     * relations with type ids 3, 5, 3 and a tipo with PK 3 give the first and third relations.
     */
    @Override
    public List busca(Local local, TipoVinculoCliente tipo) throws DAOException {
        // Starts empty, so a Local whose relation list is null yields an empty list instead of
        // null.
        List retorno = new ArrayList(0);
        List itens = local.getLocalTipoRelUsuarioList();
        if (itens != null) {
            // Read once before the loop; tipo must be non-null whenever the Local has a relation
            // list.
            long idTipo = tipo.getPK();
            Iterator it = itens.iterator();
            LocalTipoRelUsuarioLazy rel = null;
            while (it.hasNext()) {
                // Every element must be a LocalTipoRelUsuarioLazy, or the cast throws
                // ClassCastException.
                rel = (LocalTipoRelUsuarioLazy) it.next();
                if (rel.getIdTipoVinculoCliente() == idTipo) {
                    retorno.add(rel);
                }
            }
        }
        return retorno;
    }

}
