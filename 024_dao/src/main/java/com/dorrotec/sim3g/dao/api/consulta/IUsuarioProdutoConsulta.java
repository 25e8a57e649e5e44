/*
 * Query contract extending IConsulta with two filter calls, one taking a Usuario and one taking no
 * argument.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IUsuarioProdutoConsulta extends IConsulta {

    public void grupoUsuarioNull();

    void usuario(Usuario u);

}
