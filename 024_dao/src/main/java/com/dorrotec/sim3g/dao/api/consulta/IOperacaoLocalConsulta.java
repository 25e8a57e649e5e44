package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

/**
 * Adds one method, localNull, to the inherited IConsulta operations.
 */
public interface IOperacaoLocalConsulta extends IConsulta
{
	/**
	 * Adiciona à consulta o campo Local
	 */
	void localNull();
}
