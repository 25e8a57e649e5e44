/*
 * Builds the sync login path: after the base login checks it sets SENHACRIPTOGRAFADA true without
 * encrypting SENHA, so the day-password steps encrypt their generated value before comparing; the
 * user is then fetched by login and its backup password removed.
 */
package com.dorrotec.sim3g.modulo.controleacesso.api.bo.login;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.bo.api.util.entidade.CSetBO;
import com.dorrotec.sim3g.modulo.controleacesso.api.bo.usuario.BuscaUsuarioPeloLoginBO;

public class ValidaLoginSyncBOChain extends ACommandChain
{
    protected void prepare()
    {
        add(new ValidaLoginBOChain());

        add(new CSetBO("SENHACRIPTOGRAFADA", new Boolean(true)));

        add(new ValidaSenhaOuSenhaDoDiaBOChain());

        add(new BuscaUsuarioPeloLoginBO());
        
        add(new RemoveSenhaBackupBO());
    }
}
