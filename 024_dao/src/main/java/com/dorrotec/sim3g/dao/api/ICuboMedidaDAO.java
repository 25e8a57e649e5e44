/*
 * Declares a DAO that adds one DAOException-throwing lookup returning a raw List for a
 * CuboProfile.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;

import java.util.List;

public interface ICuboMedidaDAO extends IDAO {
    public List busca(CuboProfile profile) throws DAOException;
}
