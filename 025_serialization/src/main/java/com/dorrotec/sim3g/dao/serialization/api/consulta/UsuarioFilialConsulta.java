/*
 * Filters user-branch links by user, by branch location, or by the idnPadrao flag. Each filter
 * runs one equality search on the query's manager and passes the matches to setaLista. A
 * PersistenceException is wrapped in a DAOException with no message.
 */
package com.dorrotec.sim3g.dao.serialization.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.serialization.api.consulta.SerializationConsulta;
import com.dorrotec.persistence.api.EntityManager;
import com.dorrotec.persistence.api.exception.PersistenceException;
import com.dorrotec.persistence.api.search.CriterionUtil;
import com.dorrotec.sim3g.dao.api.consulta.IUsuarioFilialConsulta;
import com.dorrotec.sim3g.entity.api.model.Local;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class UsuarioFilialConsulta extends SerializationConsulta implements
        IUsuarioFilialConsulta {
    public UsuarioFilialConsulta(EntityManager em) {
        super(em);
    }

    /**
     * Filtra por usuário.
     * 
     * @param usuario
     * @throws DAOException
     */
    public void usuario(Usuario usuario) throws DAOException {
        try {
            // The criterion compares the usuario field with the Usuario object itself, not with
            // its primary key.
            setaLista(manager.search(CriterionUtil.eq("usuario", usuario)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Filtra pelo filial.
     * 
     * @param filial
     * @throws DAOException
     */
    public void localFilial(Local filial) throws DAOException {
        try {
            // Compares the localFilial field with the given Local.
            setaLista(manager
                    .search(CriterionUtil.eq("localFilial", filial)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }

    /**
     * Filtra pelo idnPadrao.
     * 
     * @throws DAOException
     */
    public void idnPadrao() throws DAOException {
        try {
            // The value is cast to byte, so the criterion compares idnPadrao with the byte 1
            // rather than the int 1.
            setaLista(manager.search(CriterionUtil.eq("idnPadrao",
                    (byte) 1)));
        } catch (PersistenceException e) {
            throw new DAOException(e);
        }
    }
}
