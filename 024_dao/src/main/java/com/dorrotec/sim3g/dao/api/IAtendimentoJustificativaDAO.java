/*
 * Extends IDAO with one raw-List query filtered by a Usuario, a Byte classificacao and a Date,
 * which may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;
import java.util.List;

public interface IAtendimentoJustificativaDAO extends IDAO
{
	public List busca(Usuario usuario, Byte classificacao, Date data) throws DAOException;
}
