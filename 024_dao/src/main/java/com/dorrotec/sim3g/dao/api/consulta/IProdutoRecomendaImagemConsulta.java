/*
 * Extends IConsulta with one void method, dataMinima, that takes a Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IProdutoRecomendaImagemConsulta extends IConsulta {

	void dataMinima(Date data);

}
