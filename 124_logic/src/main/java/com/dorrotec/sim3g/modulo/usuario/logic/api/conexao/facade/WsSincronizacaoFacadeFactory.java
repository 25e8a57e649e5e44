/*
 * Creates a new WsSincronizacaoFacade on each create call, giving every caller its own grid state
 * and listener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsSincronizacaoFacadeFactory;

public class WsSincronizacaoFacadeFactory implements IWsSincronizacaoFacadeFactory {
    
    public IWsSincronizacaoFacade create() throws Exception {
        return new WsSincronizacaoFacade();
    }

}
