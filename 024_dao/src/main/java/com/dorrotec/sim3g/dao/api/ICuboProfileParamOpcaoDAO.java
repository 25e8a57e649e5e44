/*
 * Declares a DAO that adds one lookup returning a raw List for a CuboProfileParametro and may
 * throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CuboProfileParametro;

import java.util.List;

public interface ICuboProfileParamOpcaoDAO extends IDAO {
    public List busca(CuboProfileParametro profileParam) throws DAOException;
}
