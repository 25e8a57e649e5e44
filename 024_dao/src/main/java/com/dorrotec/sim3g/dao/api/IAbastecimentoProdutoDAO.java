/*
 * Adds two queries to IDAO: buscaPorAtendimento, which declares a checked DAOException, and
 * getListResumo keyed by a viagem id.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.Atendimento;

import java.util.List;

public interface IAbastecimentoProdutoDAO extends IDAO {
	List buscaPorAtendimento(Atendimento atendimento) throws DAOException;

	List getListResumo(Long viagemId, Class<?> clazz);
}
