/*
 * Declares two LinhaUsuario lookups for a Usuario: a raw List filtered by a boxed Byte situacao,
 * and a single LinhaUsuario for a given Linha.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Linha;
import com.dorrotec.sim3g.entity.api.model.LinhaUsuario;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILinhaUsuarioDAO extends IDAO {

    public List busca(Usuario usuario, Byte situacao) throws DAOException;

    public LinhaUsuario busca(Usuario usuario, Linha linha) throws DAOException;
}
