/*
 * Extends IConsulta with one filter that takes a minimum date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IOcorrenciaIdentImagemConsulta extends IConsulta {

	void dataMinima(Date dataMinima);

}
