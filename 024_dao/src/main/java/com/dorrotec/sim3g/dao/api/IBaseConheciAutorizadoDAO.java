/*
 * Extends IDAO with a raw-List query by BaseConhecimento and a void removeVinculo taking a
 * TipoUsuario and a BaseConhecimento; both declare DAOException, so failures reach callers as
 * checked exceptions.
 */
package com.dorrotec.sim3g.dao.api;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IDAO;
import com.dorrotec.sim3g.entity.api.model.TipoUsuario;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

import java.util.List;

public interface IBaseConheciAutorizadoDAO extends IDAO
{
	public List buscaPorBaseConhecimento(BaseConhecimento baseConhecimento) throws DAOException;
	
	public void removeVinculo(TipoUsuario tipoUsuario, BaseConhecimento baseConhecimento)throws DAOException;	
}
