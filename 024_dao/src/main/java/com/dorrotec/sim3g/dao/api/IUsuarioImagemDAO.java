/*
 * Declares lookups for user images, as a raw list per user and as a single record by id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IUsuarioImagemDAO extends IDAO {

    public List busca(Usuario usuario) throws DAOException;

    /**
     * Returns Object, so callers must cast the result.
     */
    public Object getUsuarioImagemFromId(Long id) throws DAOException;
}
