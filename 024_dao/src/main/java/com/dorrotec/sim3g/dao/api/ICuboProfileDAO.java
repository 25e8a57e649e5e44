/*
 * Extends IDAO with lookups of a CuboProfile by name, by user permission and by profile id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.CuboProfile;

import java.util.List;

public interface ICuboProfileDAO extends IDAO {
    public CuboProfile busca(String nome) throws DAOException;
    /**
     * Unlike busca, this method declares no checked exception.
     */
    public List getListPorPermissao(long usuarioId, boolean acesso, Class clazz);
    
    public String buscaQuery(Long idProfile);
}
