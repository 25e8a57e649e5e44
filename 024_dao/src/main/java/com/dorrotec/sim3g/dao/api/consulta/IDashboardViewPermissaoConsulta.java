/*
 * Extends IConsulta with four void operations that take a GrupoUsuario, a PerfilAcesso or a
 * Usuario, and none declares a checked exception.
 */
package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.GrupoUsuario;
import com.dorrotec.sim3g.entity.api.model.PerfilAcesso;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public interface IDashboardViewPermissaoConsulta extends IConsulta {

    public void grupoUsuario(GrupoUsuario grupoUsuario);

    /**
     * Takes a Usuario even though it is named permissao, so it has the same parameter type as
     * usuario below.
     */
    public void permissao(Usuario permissao);

    public void perfilAcesso(PerfilAcesso perfilAcesso);

    public void usuario(Usuario usuario);
    
}
