/*
 * Extends IConsulta with one void method, funcionalidade, that takes a Set of Long values.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Set;

public interface ITelaConsulta extends IConsulta{
	void funcionalidade(Set<Long> tela);
}
