/*
 * Extends IConsulta with two void methods that take no arguments.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface ITipoAtendimentoConsulta extends IConsulta {

	void tipoAtendimentoPromotor();

	void tipoAtendimentoVenda();
}
