/*
 * Creates a new WsDvIdSequenceFacade on each create call, so every caller gets separate grid state
 * and its own listener delegator.
 */
package com.dorrotec.sim3g.modulo.usuario.logic.api.conexao.facade;

import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacade;
import com.dorrotec.sim3g.modulo.configuracao.api.sincronizacao.facade.IWsDvIdSequenceFacadeFactory;

public class WsDvIdSequenceFacadeFactory implements IWsDvIdSequenceFacadeFactory {

    public IWsDvIdSequenceFacade create() throws Exception {
        return new WsDvIdSequenceFacade();
    }
}
