/*
 * Three raw-List queries: a summary by viagem id, one per Atendimento and one without arguments;
 * the last two declare DAOException.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public interface IAtendimentoAcaoConDAO extends IDAO {

	public List getListResumo(Long viagemId, Class<?> clazz);

	public List buscaPorAtendimento(Atendimento atendimento) throws DAOException;
	
	public List busca() throws DAOException;
}
