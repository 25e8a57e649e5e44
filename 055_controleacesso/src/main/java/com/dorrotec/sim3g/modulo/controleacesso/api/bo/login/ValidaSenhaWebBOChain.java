/*
 * Validates a password for a user without the day-password steps: the user is looked up, SENHA
 * encrypted, compared by ValidaSenhaBO, then checked for inactivity and copied into context data.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

public class ValidaSenhaWebBOChain extends ACommandChain
{
    protected void prepare()
    {
        add(new BuscaUsuarioPorIdBO());

        add(new CriptografaSenhaBO());

        // No VALIDASENHA or IGNOREEXCEPTION is set here, so unless the caller set them, a mismatch
        // throws.
        add(new ValidaSenhaBO());

        add(new ValidaSituacaoBO());

        add(new SetaDadosNoContextoUsuarioBO());
    }
}
