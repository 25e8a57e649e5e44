/*
 * Extends IConsulta with two void operations, one taking a BaseConhecimento and one a primitive
 * long ordem, and both may throw DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.chamado.BaseConhecimento;

public interface IBaseConheciObservacaoConsulta extends IConsulta {

	public void baseConhecimento(BaseConhecimento baseConhecimento) throws DAOException;
	public void ordem(long ordem) throws DAOException;
}
