/*
 * Outside a Hibernate-backed DAO factory, lets only the database owner log in: the user found by
 * login must have the same id as the owner. Otherwise it throws InvalidUserException.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.dao.api.DAOFactory;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioDonoDaBase;
import com.dorrotec.util.api.StringUtil;

public class ValidaUsuarioDonoBaseBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        // nao valida o usuario dono da base quando for hibernate
        if (!StringUtil.contains(DAOFactory.getFactory().getClass().getName(), "Hibernate"))
        {
            Usuario usuarioEncontrado = (Usuario) contexto.get("USUARIO");
            Usuario usuarioDonoBase = (Usuario) contexto.get("USUARIODONOBASE");

            if (usuarioDonoBase == null)
            {
                // A separate context keeps the owner lookup from overwriting the logged-in USUARIO
                // in the caller's context.
                Context ctx = new Context();
                new BuscaUsuarioDonoDaBase().execute(ctx);
                usuarioDonoBase = (Usuario) ctx.get("USUARIO");
            }

            // A missing user or a missing owner fails the same way as different ids.
            if (usuarioEncontrado == null || usuarioDonoBase == null || usuarioEncontrado.getIdUsuario() != usuarioDonoBase.getIdUsuario())
            {
                throw new InvalidUserException();
            }
        }
    }
}
