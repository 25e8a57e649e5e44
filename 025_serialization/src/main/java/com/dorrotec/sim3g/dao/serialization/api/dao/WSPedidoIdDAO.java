/*
 * Serialization DAO for WSPedidoId. It reports the entity class and validator to the PocketDAO
 * base and adds a lookup that reads from the inherited manager. The lookup returns at most one
 * record.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IWSPedidoIdDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSPedidoId;
import com.dorrotec.sim3g.validation.api.entity.WSPedidoIdValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WSPedidoIdDAO extends PocketDAO implements IWSPedidoIdDAO {

    public WSPedidoIdDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WSPedidoId.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new WSPedidoIdValidacao();
    }

    @Override
    public List busca(Usuario usuario, String serial) throws DAOException {
        try {
            final Iterator it = manager.getAll();
            // An empty store is signalled with a DAOException carrying the
            // pedido.exception.wspedidoid.naoencontrado text, not with an empty list.
            if (it.hasNext()) {
                final List lista = new ArrayList(1);
                lista.add(it.next());
                return lista;
            } else {
                throw new DAOException("pedido.exception.wspedidoid.naoencontrado");
            }
        } catch (PersistenceException e) {
            // A PersistenceException from the manager becomes a DAOException with the same text as
            // the empty case, keeping the original as its cause.
            throw new DAOException("pedido.exception.wspedidoid.naoencontrado", e);
        }
    }

    @Override
    public List busca(String serial) throws DAOException {
        throw new RuntimeException("Não implementado");
    }

    @Override
    public WSPedidoId buscaFromId(String serial) {
        throw new RuntimeException("Não implementado");
    }
}
