/*
 * Serialization DAO for WSChamadoId. It names the entity class and validator for the PocketDAO
 * base and adds a lookup over the inherited manager's stored records. That lookup returns at most
 * the first stored record, whatever arguments it receives.
 */
package com.dorrotec.sim3g.dao.serialization.api.dao;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.PocketDAO;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.sim3g.dao.api.IWSChamadoIdDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.WSChamadoId;
import com.dorrotec.sim3g.validation.api.entity.WSChamadoIdValidacao;
import com.dorrotec.validation.api.EntityValidator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class WSChamadoIdDAO extends PocketDAO implements IWSChamadoIdDAO{

    public WSChamadoIdDAO() throws DAOException {
        super();
    }

    @Override
    public Class getAcessedClass() {
        return WSChamadoId.class;
    }

    @Override
    public EntityValidator getValidador() {
        return new WSChamadoIdValidacao();
    }


    /**
     * Neither usuario nor serial is read here. The result is a one-element list holding the first
     * record from manager.getAll(). For example, with three stored records, only the one the
     * iterator yields first is returned.
     */
    public List busca(Usuario usuario, String serial) throws DAOException {
        try {
            final Iterator it = manager.getAll();
            // An empty store has no record to return, so it is reported as a DAOException rather
            // than as an empty list.
            if (it.hasNext()) {
                // The capacity is 1 because exactly one element is ever added.
                final List lista = new ArrayList(1);
                lista.add(it.next());
                return lista;
            } else {
                throw new DAOException("WSChamadoId não encontrado!");
            }
        } catch (PersistenceException e) {
            // A storage failure is wrapped with the same message as the empty case, keeping the
            // PersistenceException as its cause.
            throw new DAOException("WSChamadoId não encontrado!", e);
        }
    }

    public List busca(String serial) throws DAOException {
        throw new RuntimeException("Não implementado");
    }



}
