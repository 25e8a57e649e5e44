/*
 * Extends IConsulta with two void methods, dataInicio and data, each taking a Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IRotaRealizadaConsulta extends IConsulta {

	void dataInicio(Date dataInicio);

	void data(Date data);
}
