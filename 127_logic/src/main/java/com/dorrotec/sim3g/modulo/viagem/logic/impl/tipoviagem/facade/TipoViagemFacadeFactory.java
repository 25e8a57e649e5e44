/*
 * Creates a new TipoViagemFacade on every call, so grid state is never shared between callers.
 */
package com.dorrotec.sim3g.modulo.viagem.logic.impl.tipoviagem.facade;

import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoViagemFacade;
import com.dorrotec.sim3g.modulo.viagem.api.facade.ITipoViagemFacadeFactory;

public class TipoViagemFacadeFactory implements ITipoViagemFacadeFactory {

    @Override
    public ITipoViagemFacade create() throws Exception {
        return new TipoViagemFacade();
    }
}
