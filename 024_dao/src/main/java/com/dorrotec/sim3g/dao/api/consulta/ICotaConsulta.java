/*
 * Extends IConsulta with three void operations that take a two-Date period, a single Date or a
 * Usuario, and none declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface ICotaConsulta extends IConsulta {

	public void periodo(Date vigenciaPrimeiro, Date vigenciaUltimo);
	public void emVigencia(Date data);
	public void cotaPorUsuarioSuperior(Usuario usuario);
}
