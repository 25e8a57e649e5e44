/*
 * Query contract exposing two Number totals and two calls that bind it to an IViagemConsulta; both
 * calls declare DAOException.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;

public interface IViagemPercursoConsulta extends IConsulta {

	public Number getTotalKmPercurso();

	public Number getTotalValorPercurso();

	void inViagem(IViagemConsulta viagem) throws DAOException;

	public void comViagem(IViagemConsulta viagem) throws DAOException;

}
