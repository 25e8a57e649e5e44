/*
 * Extends IConsulta with a single void method, usuarioSemHierarquia, that takes a Usuario.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IUsuarioHorarioLaboralConsulta extends IConsulta {
	public void usuarioSemHierarquia(Usuario usuario);
}
