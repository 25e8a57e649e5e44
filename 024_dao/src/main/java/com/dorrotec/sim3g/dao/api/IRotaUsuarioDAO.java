/*
 * Extends IDAO with a single lookup that returns the RotaUsuario entries for a given Usuario and
 * declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.RotaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IRotaUsuarioDAO extends IDAO {
    public List<RotaUsuario> get(Usuario usuario) throws DAOException;
}
