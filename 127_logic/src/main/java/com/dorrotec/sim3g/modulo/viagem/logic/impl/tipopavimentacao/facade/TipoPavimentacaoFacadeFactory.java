/*
 * Builds a new TipoPavimentacaoFacade on each create call, so each caller gets its own grid state
 * and listener; constructor exceptions propagate.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipopavimentacao.facade;

import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoPavimentacaoFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoPavimentacaoFacadeFactory;

public class TipoPavimentacaoFacadeFactory implements ITipoPavimentacaoFacadeFactory {

    @Override
    public ITipoPavimentacaoFacade create() throws Exception {
        return new TipoPavimentacaoFacade();
    }
}
