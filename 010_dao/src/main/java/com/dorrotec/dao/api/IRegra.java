/*
 * Callback that applies extra criteria to an IConsulta query.
 */
package com.dorrotec.dao.api;

public interface IRegra {
	void regras(IConsulta consulta);
}
