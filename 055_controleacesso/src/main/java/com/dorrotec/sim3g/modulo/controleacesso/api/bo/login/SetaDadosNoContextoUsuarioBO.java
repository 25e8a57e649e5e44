package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.ContextoUsuario;

/**
 * Depois da senha validada, coloca o usuario (USUARIO) como usuario logado do CONTEXTOUSUARIO,
 * quando o chamador informou um.
 */
public class SetaDadosNoContextoUsuarioBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        ContextoUsuario contextoUsuario = (ContextoUsuario) contexto.getUnsafe("CONTEXTOUSUARIO");
        if (contextoUsuario != null)
        {
            contextoUsuario.setUsuarioLogado((Usuario) contexto.get("USUARIO"));
        }
    }
}
