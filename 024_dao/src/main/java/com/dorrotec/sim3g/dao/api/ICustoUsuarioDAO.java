/*
 * Declares a DAO that adds one lookup by Usuario and a Byte situation limit.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ICustoUsuarioDAO extends IDAO {
    List busca(Usuario usuario, Byte situacaoMaxima) throws DAOException;
}
