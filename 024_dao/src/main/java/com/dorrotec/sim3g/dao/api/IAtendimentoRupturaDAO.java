/*
 * Extends IDAO with raw-List queries by Atendimento, by Long id with a Class argument, and with no
 * arguments; only getListResumo omits the checked DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public interface IAtendimentoRupturaDAO extends IDAO
{
	public List buscaPorAtendimento(Atendimento atendimento) throws DAOException;
	public List getListResumo(Long idAtendimento, Class<?> classe);
	public List busca() throws DAOException;
}
