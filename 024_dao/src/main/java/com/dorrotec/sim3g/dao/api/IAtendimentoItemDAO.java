/*
 * Extends IDAO with three queries that return raw Lists, so callers cast each element;
 * getListResumo takes a Class argument and, unlike the other two, declares no DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public interface IAtendimentoItemDAO extends IDAO
{
	public List buscaPorAtendimento(Atendimento atendimento) throws DAOException;
	public List getListResumo(Long idAtendimento, Class<?> classe);
	public List busca() throws DAOException;
}
