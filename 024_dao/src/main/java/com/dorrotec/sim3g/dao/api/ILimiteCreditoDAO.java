/*
 * Declares two lookups returning raw Lists: one takes two raw Lists, tipo and id, the other a
 * Usuario plus a nullable Byte situacao.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface ILimiteCreditoDAO extends IDAO {

    public List busca(List tipo, List id) throws DAOException;

    public List buscaPorUsuarioESuaHierarquia(Usuario usuario, Byte situacao) throws DAOException;

}
