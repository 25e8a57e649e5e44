/*
 * Extends IDAO with three busca overloads keyed by measure, profile, or both, each returning a raw
 * List.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CuboMedida;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;

import java.util.List;

public interface ICuboMedidaPerfilAcessoDAO extends IDAO {
    public List busca(CuboMedida medida) throws DAOException;
    public List busca(CuboProfile profile) throws DAOException;
    /**
     * Takes the profile first and the access profile second.
     */
    public List busca(CuboProfile profile, PerfilAcesso perfilAcesso) throws DAOException;
}
