/*
 * Extends IConsulta with one void operation, dataVigencia, that takes a single Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IComissaoUsuarioConsulta extends IConsulta {
	
	public void dataVigencia(Date data);

}
