/*
 * Rejects inactive users, but only when VALIDARUSUARIOINATIVO is true in the context, with false
 * used as the fallback.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;

public class ValidaSituacaoBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Boolean validaUsuarioInativo = (Boolean) contexto.getUnsafe("VALIDARUSUARIOINATIVO", Boolean.valueOf(false));

        if (validaUsuarioInativo)
        {
            Usuario usuario = (Usuario) contexto.get("USUARIO");

            // Only 0 counts as inactive; for example, a user with IdnAtivo 1 passes.
            if (usuario.getIdnAtivo() == 0)
            {
                throw new InactiveUserException();
            }
        }
    }
}
