package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;

/**
 * Monta um usuario provisorio (USUARIOFAKE) com o LOGIN e a SENHA informados, usado enquanto a
 * base local precisa ser sincronizada antes do login.
 */
public class GeraUsuarioFakeBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Usuario usuarioFake = new Usuario();
        usuarioFake.setLogin((String) contexto.get("LOGIN"));
        usuarioFake.setSenha((String) contexto.get("SENHA"));
        contexto.set("USUARIOFAKE", usuarioFake);
    }
}
