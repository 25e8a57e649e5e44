/*
 * Extends IDAO with one busca by Usuario and Byte situacao that returns a raw List and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.List;

public interface IBemPatrimonEquipamentoDAO extends IDAO
{
	public List busca(Usuario usuario, Byte situacao) throws DAOException;
	
}
