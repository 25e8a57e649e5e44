/*
 * Declares one list lookup by Usuario and a boxed Byte situacao, which may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IProdutoSaldoRetirarDAO extends IDAO {
	
	public List busca(Usuario user,Byte situacao) throws DAOException ;

}
