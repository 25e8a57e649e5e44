/*
 * Builds a new, independent facade on each call, so no working set, grid or listener state is
 * shared between suggestion ids.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoTipologiaFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoTipologiaFacadeFactory;

public class SugestaoTipologiaFacadeFactory implements ISugestaoTipologiaFacadeFactory {

    public ISugestaoTipologiaFacade create(long idSugestaoVenda) throws Exception {
        return new SugestaoTipologiaFacade(idSugestaoVenda);
    }

}
