/*
 * Creates a SugestaoCidadeFacade bound to the sales-suggestion id it is given, returned behind the
 * ISugestaoCidadeFacade interface.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoCidadeFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoCidadeFacadeFactory;

public class SugestaoCidadeFacadeFactory implements ISugestaoCidadeFacadeFactory{

    @Override
    public ISugestaoCidadeFacade create(long idSugestaoVenda) throws Exception {
        return new SugestaoCidadeFacade(idSugestaoVenda);
    }

}
