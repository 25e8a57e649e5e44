package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.CSetBO;

public class ValidaSenhaOuSenhaDoDiaBOChain extends ACommandChain
{
    protected void prepare()
    {
        // VALIDASENHA true lets both day-password checks run; either one clears it when it
        // accepts.
        add(new CSetBO("VALIDASENHA", new Boolean(true)));
        add(new CSetBO("IGNOREEXCEPTION", new Boolean(true)));
        // com IGNOREEXCEPTION, uma senha do dia invalida nao gera excecao
        add(new ValidaSenhaDoDiaSuporteWSBO());
        // se o suporte ws já tiver em true, nao vai verificar se a senha é a do cliente, senão vai
        add(new ValidaSenhaDoDiaClienteBO());
        // Back to false so ValidaSenhaBO throws on a mismatch unless a day password was accepted
        // above.
        add(new CSetBO("IGNOREEXCEPTION", new Boolean(false)));
        add(new ValidaSenhaBO());
        add(new ValidaSituacaoBO());

        add(new SetaDadosNoContextoUsuarioBO());

    }
}
