/*
 * Extends IConsulta with one void operation that takes a single Date, dataVigencia.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface ICatalogoConsulta extends IConsulta {

	public void dataVigencia(Date dataVigencia);
}
