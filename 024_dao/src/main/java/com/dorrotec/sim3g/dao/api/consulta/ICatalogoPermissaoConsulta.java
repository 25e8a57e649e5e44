/*
 * Extends IConsulta with one void operation, dataVigenciaEAtivos, that takes a single Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface ICatalogoPermissaoConsulta extends IConsulta {

	public void dataVigenciaEAtivos(Date dataVigencia);
}
