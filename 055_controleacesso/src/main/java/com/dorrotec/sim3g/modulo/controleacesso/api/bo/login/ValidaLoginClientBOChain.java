/*
 * Builds the client login path by adding its steps in this order: the base login checks,
 * configuration setup, password encryption, the combined password or day-password validation, and
 * finally password-expiration and pending-password checks on the user the earlier steps put in the
 * context.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.InicializaConfiguracaoBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario.VerificaExpiracaoSenhaBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario.VerificaSenhaPendenteBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

public class ValidaLoginClientBOChain extends ACommandChain
{
    protected void prepare()
    {
        add(new ValidaLoginBOChain());

        add(new InicializaConfiguracaoBO());

        add(new CriptografaSenhaBO());

        add(new ValidaSenhaOuSenhaDoDiaBOChain());

        add(new VerificaExpiracaoSenhaBO());
        
        add(new VerificaSenhaPendenteBO());
    }
}
