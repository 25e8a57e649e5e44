/*
 * Has no members of its own and inherits everything from IConsulta.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface ILocalPositivacaoConsulta extends IConsulta
{
}
