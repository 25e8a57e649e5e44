/*
 * Empty extension of IConsulta, so all of its operations come from IConsulta.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IOperacaoLoteConsulta extends IConsulta
{

}
