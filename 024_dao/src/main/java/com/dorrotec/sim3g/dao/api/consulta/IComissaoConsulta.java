/*
 * Extends IConsulta with four void operations: three take primitive long ids for local, filial and
 * usuario, and one takes a Date.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

import java.util.Date;

public interface IComissaoConsulta extends IConsulta {

	public void local(long localId);
	public void filial(long filialId);
	public void usuario(long usuarioId);
	public void dataVigencia(Date data);
}
