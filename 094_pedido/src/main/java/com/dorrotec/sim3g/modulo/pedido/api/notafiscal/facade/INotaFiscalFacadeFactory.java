package com.dorrotec.sim3g.modulo.pedido.api.notafiscal.facade;

import com.dorrotec.osgi.api.services.IService;

/**
 * Fábrica do serviço de <tt>NotaFiscalFacade</tt>.
 */
public interface INotaFiscalFacadeFactory extends IService {
    /**
     * Recupera o facade de nota fiscal.
     *
     * @return facade de nota fiscal.
     *
     * @throws Exception caso ocorra algum erro.
     */
    public INotaFiscalFacade novo()
        throws Exception;
}
