/*
 * Extends IConsulta with a single void operation, dataMinima, that takes one Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IAtendimentoImagemConsulta extends IConsulta {

	public void dataMinima(Date data);
}
