/*
 * Returns a new WsConfigConsultaNotaFiscalFacade on every call, each with its own listener and
 * grid state, from no parameters.
 */
package com.dorrotec.sim3g.modulo.pedidoconfig.logic.impl.cadastro.consulta.notafiscal.facade;

import com.dorrotec.sim3g.modulo.pedidoconfig.api.cadastro.consulta.notafiscal.facade.IWsConfigConsultaNotaFiscalFacadeFactory;

public class WsConfigConsultaNotaFiscalFacadeFactory implements IWsConfigConsultaNotaFiscalFacadeFactory
{

    @Override
    public WsConfigConsultaNotaFiscalFacade create() throws Exception
    {
        return new WsConfigConsultaNotaFiscalFacade();
    }

}
