/*
 * Query contract extending IConsulta with one filter call that takes a Usuario.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IWSUsuarioSenhaHistoricoConsulta extends IConsulta {

	void usuario(Usuario usuario); // =

}
