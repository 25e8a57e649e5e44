/*
 * Extends IDAO with one busca that returns a raw List for a BaseConhecimento and declares
 * DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

import java.util.List;

public interface IBaseConheciObservacaoDAO extends IDAO
{
	public List busca(BaseConhecimento baseConhecimento) throws DAOException;
}
