/*
 * Checks whether SENHA equals the support WS day password generated for the user's login, and runs
 * only while VALIDASENHA is absent or true. A match marks the password as accepted unless the
 * login is ADMIN in any letter case. A mismatch throws only when IGNOREEXCEPTION is not true.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

public class ValidaSenhaDoDiaSuporteWSBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Boolean ignoreException = (Boolean) contexto.getUnsafe("IGNOREEXCEPTION");
        Boolean validaSenha = (Boolean) contexto.getUnsafe("VALIDASENHA");
        if (validaSenha == null || validaSenha)
        {
            Usuario usuario = (Usuario) contexto.get("USUARIO");
            Boolean criptografada = (Boolean) contexto.getUnsafe("SENHACRIPTOGRAFADA");
            String senha = (String) contexto.get("SENHA");

            // senha do dia suporte ws
            contexto.set("LOGIN4DIA", usuario.getLogin());
            // LOGIN4DIA is set before the generator runs, and its result is taken from SENHAGERADA
            // below.
            new GeraSenhaDoDiaSuporteWSBO().execute(contexto);
            if (criptografada != null && criptografada)
            {
                new CriptografaSenhaBO("SENHAGERADA", "SENHAGERADA").execute(contexto);
            }
            String senhaGerada = (String) contexto.get("SENHAGERADA");

            if (senhaGerada == senha || (senhaGerada != null && senhaGerada.equals(senha)))
            {
                // nao permite senha do dia para o usuario admin
                if (usuario.getLogin().equalsIgnoreCase("ADMIN"))
                {
                    contexto.set("SENHADODIAMENSAGEM", "sistema.licenca.login.exception.senhadodia.adminnaopermitido");
                    contexto.set("VALIDASENHA", new Boolean(true));
                }
                else
                {
                    // senha do dia suporte ws valida, deixar utiliza-la
                    contexto.set("VALIDASENHA", new Boolean(false));
                    // When ValidaSenhaBO sees VALIDASENHA false together with this flag, it skips
                    // its own comparison.
                    contexto.set("ISSENHADODIASUPORTEWS", new Boolean(true));
                }
            }
            else if (ignoreException == null || !ignoreException)
            {
                String message = (String) contexto.getUnsafe("SENHADODIAMENSAGEM");
                if (message != null)
                {
                    throw new InvalidPasswordException(message);
                }

                throw new InvalidPasswordException();
            }
        }
    }

}
