/*
 * Declares one search by Usuario and a Byte situacao, which may be null, that may throw
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IProdutoAreaVendaDAO extends IDAO {

	public List busca(Usuario usuario, Byte situacao) throws DAOException;
	
}
