/*
 * Each create call builds a new TipoRegistroPontoFacade, so callers never share grid state or a
 * listener delegator.
 */
package com.dorrotec.sim3g.modulo.atendimentov3.logic.api.facade.cadastro.tiporegistroponto;

import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto.ITipoRegistroPontoFacade;
import com.dorrotec.sim3g.modulo.atendimentov3.api.facade.cadastro.tiporegistroponto.ITipoRegistroPontoFacadeFactory;

public class TipoRegistroPontoFacadeFactory implements ITipoRegistroPontoFacadeFactory{
   @Override
    public ITipoRegistroPontoFacade create() throws Exception {
        return new TipoRegistroPontoFacade();
    }


}
