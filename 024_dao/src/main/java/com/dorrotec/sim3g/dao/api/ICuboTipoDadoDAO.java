/*
 * Declares a DAO that adds one lookup of a single CuboTipoDado by name.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CuboTipoDado;

public interface ICuboTipoDadoDAO extends IDAO {
    public CuboTipoDado busca(String nome) throws DAOException;
}
