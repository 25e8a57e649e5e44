/*
 * Checks whether SENHA equals the client day password generated for the user's login, and runs
 * only while VALIDASENHA is absent or true. On a match it marks the password as accepted for
 * ValidaSenhaBO, except for administrator profiles. On a mismatch it throws unless IGNOREEXCEPTION
 * is true, which ValidaSenhaOuSenhaDoDiaBOChain sets so that the later normal check decides.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.Context;
import com.dorrotec.bo.api.ICommand;
import com.dorrotec.osgi.api.util.ServiceManager;
import com.dorrotec.sim3g.entity.api.model.Usuario;
import com.dorrotec.sim3g.modulo.controleacesso.api.IRetornaNomeClienteSenhaDoDiaService;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

public class ValidaSenhaDoDiaClienteBO implements ICommand
{
    public void execute(Context contexto) throws Exception
    {
        Boolean ignoreException = (Boolean) contexto.getUnsafe("IGNOREEXCEPTION");
        Boolean validaSenha = (Boolean) contexto.getUnsafe("VALIDASENHA");
        // A support WS day password accepted earlier sets VALIDASENHA false, so this check is
        // skipped.
        if (validaSenha == null || validaSenha)
        {
            Usuario usuario = (Usuario) contexto.get("USUARIO");
            Boolean criptografada = (Boolean) contexto.getUnsafe("SENHACRIPTOGRAFADA");
            String senha = (String) contexto.get("SENHA");

            // senha do dia cliente
            contexto.set("DESCRICAOPARCEIRO", ((IRetornaNomeClienteSenhaDoDiaService) ServiceManager.get(IRetornaNomeClienteSenhaDoDiaService.class)).getNomeCliente());
            contexto.set("LOGIN4DIA", usuario.getLogin());
            new GeraSenhaDoDiaClienteBO().execute(contexto);
            // With SENHACRIPTOGRAFADA true, CriptografaSenhaBO overwrites the generated value in
            // place, so it is compared in the same form as SENHA.
            if (criptografada != null && criptografada)
            {
                new CriptografaSenhaBO("SENHAGERADA", "SENHAGERADA").execute(contexto);
            }
            String senhaGerada = (String) contexto.get("SENHAGERADA");

            // The identity test makes two nulls count as a match.
            if (senhaGerada == senha || (senhaGerada != null && senhaGerada.equals(senha)))
            {
            	//nao permitir senha do dia para usuario admin
            	if(usuario.getPerfilAcesso().getIdnAdministrador() ==1){
                    // VALIDASENHA stays true, so ValidaSenhaBO still demands the normal password
                    // and throws with this key if it fails; this key replaces any key the support
                    // WS step left.
                    contexto.set("SENHADODIAMENSAGEM", "sistema.licenca.login.exception.senhadodia.usuariosadminnaopermitido");
            		contexto.set("VALIDASENHA", new Boolean(true));
            	} else {
	                // senha do dia cliente valida, deixar utiliza-la
	                contexto.set("VALIDASENHA", new Boolean(false));
	                contexto.set("ISSENHADODIACLIENTE", new Boolean(true));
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
