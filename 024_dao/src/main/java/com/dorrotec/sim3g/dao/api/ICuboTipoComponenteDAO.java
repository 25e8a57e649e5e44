/*
 * Declares a DAO that adds one lookup of a single CuboTipoComponente by String name.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CuboTipoComponente;

public interface ICuboTipoComponenteDAO extends IDAO {
    public CuboTipoComponente busca(String nome) throws DAOException;
}
