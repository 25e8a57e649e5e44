/*
 * Extends IConsulta with three void operations: one takes a Date, and two take a Usuario. None
 * declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

import java.util.Date;

public interface IControleFlexConsulta extends IConsulta {

	public void vigencia(Date vigencia);
	public void usuario(Usuario usuario);
	public void consultaParaProcess(Usuario usuario);

}
