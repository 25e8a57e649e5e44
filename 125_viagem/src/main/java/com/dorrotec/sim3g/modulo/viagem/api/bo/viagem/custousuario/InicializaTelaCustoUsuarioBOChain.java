/*
 * Prepares the user cost screen by running, in this order, the user lookup by hierarchy, the
 * active cost type lookup and the creation of a default cost when none is in the context.
 */
package com.dorrotec.sim3g.modulo.viagem.api.bo.viagem.custousuario;

import com.dorrotec.bo.api.ACommandChain;
import com.dorrotec.sim3g.modulo.usuario.api.bo.usuario.BuscaUsuariosPorHierarquiaBO;

/*
 * Classe - InicializaTelaCustoUsuarioBOChain
 */
public class InicializaTelaCustoUsuarioBOChain extends ACommandChain
{
    public InicializaTelaCustoUsuarioBOChain ( ) {
        super();
    }
// --------------------------------------------------------------------------

    protected void prepare() {
        this.add(new BuscaUsuariosPorHierarquiaBO());
        this.add(new BuscaTipoCustoAtivosListBO());
        this.add(new CriaCustoUsuarioBO());
    }

}
