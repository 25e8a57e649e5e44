/*
 * Extends IConsulta with one void method that takes a Usuario and declares no checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IUsuarioCidadeConsulta extends IConsulta {
	public void usuario(Usuario usuario);
}
