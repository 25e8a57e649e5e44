/*
 * Extends IConsulta with three void operations that take a boolean, a primitive long id or
 * nothing.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;

public interface ICotacaoIndexadorConsulta extends IConsulta {

	public void filialIsNull(boolean notNull);
	public void usuarioFilial(long usuarioFilialId);
	public void somentePadroes();
}
