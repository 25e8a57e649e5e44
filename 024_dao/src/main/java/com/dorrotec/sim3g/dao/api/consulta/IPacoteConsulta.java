/*
 * Gives pacote queries their own type while declaring nothing beyond IConsulta.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface IPacoteConsulta extends IConsulta
{
	
}
