package com.dorrotec.sim3g.modulo.parceiro.api.bo.usuario;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.parceiro.api.bo.local.BuscaLocalListPorUsuarioBO;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;

public class GravaUsuarioLocalListBOChain extends ACommandChain
{

    /**
     * GravaUsuarioLocalListBO reads "USUARIO" and "LOCALLIST", so both searches must run before
     * it.
     */
    protected void prepare()
    {
        // busca do usuario pelo id
        add(new BuscaUsuarioPorIdBO());
        // busca os locais associados
        add(new BuscaLocalListPorUsuarioBO());
        // faz a gravacao da lista de locais
        add(new GravaUsuarioLocalListBO());
    }
}
