/*
 * Extends IDAO with two busca overloads by Usuario, and only the one that also takes a Byte ativo
 * declares DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IUsuarioCidadeDAO extends IDAO {

	public List busca(Usuario usuario);

	public List busca(Usuario usuario, Byte ativo) throws DAOException;

}
