package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.ACommandChain;

public class ValidaLoginBOChain extends ACommandChain
{
    protected void prepare()
    {
        // ValidateLoginBO has to run before ValidaUsuarioDonoBaseBO, which reads the USUARIO it
        // sets.
        add(new ValidaDatsBO());

        add(new ValidateLoginBO()); // seta o USUARIO no contexto

        // fora do hibernate, valida se o usuario e o dono da base
        add(new ValidaUsuarioDonoBaseBO());
    }
}
