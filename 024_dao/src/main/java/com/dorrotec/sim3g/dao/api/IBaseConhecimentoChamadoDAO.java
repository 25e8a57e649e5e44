/*
 * Extends IDAO with queries involving BaseConhecimento and Chamado, all declaring DAOException:
 * raw-List lookups starting from either side, a single BaseConhecimentoChamado for a given pair,
 * and a variant of the lookup by BaseConhecimento that also takes a raw Class argument.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimentoChamado;
import com.dorrotec.sim3g.entity.api.model.chamado.Chamado;

import java.util.List;

public interface IBaseConhecimentoChamadoDAO extends IDAO
{
	public List buscaPorBase(BaseConhecimento baseConhecimento) throws DAOException;
	
	public BaseConhecimentoChamado buscaPorBaseEChamado(BaseConhecimento baseConhecimento, Chamado chamado) throws DAOException;

	public List chamado(Chamado chamado) throws DAOException;
	
	public List buscaVinculosBaseConhecimentoChamado(BaseConhecimento baseConhecimento, Class classe) throws DAOException;
	
}
