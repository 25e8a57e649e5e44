/*
 * Adds one read from a Usuario to a typed ChamadoUsuarioPermissao list, declared to throw the
 * checked DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.entity.api.model.chamado.ChamadoUsuarioPermissao;

import java.util.List;

public interface IChamadoUsuarioPermissaoDAO
    extends IDAO
{

    public List<ChamadoUsuarioPermissao> buscaPorUsuario(Usuario usuario) throws DAOException;
}
