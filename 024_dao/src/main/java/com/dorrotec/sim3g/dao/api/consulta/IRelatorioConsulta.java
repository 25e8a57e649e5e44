/*
 * Extends IConsulta with one void method, vigencia, that takes a Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IRelatorioConsulta extends IConsulta {
	void vigencia(Date vigencia);
}
