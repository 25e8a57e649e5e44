/*
 * Builds the web login path in the same order as the client chain up to password validation: base
 * login checks, configuration setup, password encryption and validation. It then fetches the user
 * by login instead of checking password expiration or pending passwords.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.configuracao.api.bo.parametro.InicializaConfiguracaoBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario.BuscaUsuarioPeloLoginBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.CriptografaSenhaBO;

public class ValidaLoginWebBOChain extends ACommandChain
{
    protected void prepare()
    {
        add(new ValidaLoginBOChain());

        add(new InicializaConfiguracaoBO());

        add(new CriptografaSenhaBO());

        add(new ValidaSenhaOuSenhaDoDiaBOChain());

        add(new BuscaUsuarioPeloLoginBO());
    }
}
