package com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Factory do <tt>NotaFiscalPedidoFacade</tt>.
 */
public interface INotaFiscalPedidoFacadeFactory extends IService {
    /**
     * Recupera o facade de nota fiscal para pedido.
     *
     * @return facade de nota fiscal para pedido.
     *
     * @throws Exception caso ocorra algum erro.
     */
    public INotaFiscalPedidoFacade novo()
        throws Exception;
}
