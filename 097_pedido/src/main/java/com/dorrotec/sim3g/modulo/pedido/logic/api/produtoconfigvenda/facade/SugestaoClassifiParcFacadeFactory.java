/*
 * Creates a SugestaoClassifiParcFacade for the given sales-suggestion id. Each call yields a new
 * instance with its own grid, cache and working set.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoClassifiParcFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoClassifiParcFacadeFactory;

public class SugestaoClassifiParcFacadeFactory implements ISugestaoClassifiParcFacadeFactory{

    @Override
    public ISugestaoClassifiParcFacade create(long idSugestaoVenda) throws Exception {
        return new SugestaoClassifiParcFacade(idSugestaoVenda);
    }

}
