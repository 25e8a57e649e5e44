/*
 * Extends IDAO with three overloads of busca, each returning a raw List and declaring
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CuboDimensao;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

import java.util.List;

public interface ICuboDimensaoPerfAcessoDAO extends IDAO {
    public List busca(CuboDimensao dimensao) throws DAOException;
    public List busca(CuboProfile profile) throws DAOException;
    /**
     * The arguments come in the order (perfilAcesso, profile), the reverse of the similar method
     * on the measure DAO.
     */
    public List busca(PerfilAcesso perfilAcesso, CuboProfile profile) throws DAOException;
}
