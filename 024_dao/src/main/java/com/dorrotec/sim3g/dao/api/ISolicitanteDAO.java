/*
 * Extends IDAO with two busca overloads, one keyed by a Parceiro and one by a Usuario. Both return
 * raw Lists and declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Parceiro;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ISolicitanteDAO extends IDAO {
    public List busca(Parceiro parceiro) throws DAOException;
        
    public List busca(Usuario usuario) throws DAOException;

}
