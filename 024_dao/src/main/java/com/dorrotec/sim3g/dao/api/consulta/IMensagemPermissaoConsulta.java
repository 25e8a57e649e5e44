package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * A single call matches either the permitted user or the permission's own user.
 */
public interface IMensagemPermissaoConsulta extends IConsulta
{

    /**
     * Filtra pelo Usuário Permitido ou pelo Usuário para a Mensagem Permissão
     * 
     * @param usuario
     */
    public void mensagemUsuarioPermitidoOuUsuario(Usuario usuario);

}
