package com.dorrotec.sim3g.dao.api.consulta;

import com.dorrotec.dao.api.DAOException;
import com.dorrotec.dao.api.IConsulta;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * usuarioSemHierarquia matches groups listing the user as a participant. Only
 * comMensagemGrupoPermissao declares DAOException.
 */
public interface IGrupoUsuarioConsulta extends IConsulta
{
    /**
     * Verifica se o GrupoUsuario a ser trazido possui como participante o usuario informado.
     * @param usuario
     */
    public void usuarioSemHierarquia(Usuario usuario);

    /**
     * Verifica se o GrupoUsuario a ser trazido possui mensagem permissão com o grupo do usuario informado
     * @param usuario
     */
    public void comMensagemGrupoPermissao(Usuario usuario) throws DAOException;
}
