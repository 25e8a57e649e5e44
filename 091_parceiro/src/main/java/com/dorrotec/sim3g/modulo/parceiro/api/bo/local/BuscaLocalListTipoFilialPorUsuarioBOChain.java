/*
 * Registers BuscaUsuarioPorIdBO, BuscaLocalListTipoFilialPorUsuarioBO and
 * BuscaLocalFilialPadraoPorUsuarioBO, in that order, as steps sharing one context.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.bo.local;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuarioPorIdBO;

public class BuscaLocalListTipoFilialPorUsuarioBOChain extends ACommandChain{

    protected void prepare() {
        add(new BuscaUsuarioPorIdBO());
        add(new BuscaLocalListTipoFilialPorUsuarioBO());
        add(new BuscaLocalFilialPadraoPorUsuarioBO());
    }

}
