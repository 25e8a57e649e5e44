/*
 * Creates a new SugestaoGrupoParceiroFacade on each call for the given suggestion id, so every
 * caller gets its own grid, group map and group cache.
 */
package com.dorrotec.sim3g.modulo.pedido.logic.api.produtoconfigvenda.facade;

import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoGrupoParceiroFacade;
import com.dorrotec.sim3g.modulo.pedido.api.produtoconfigvenda.facade.ISugestaoGrupoParceiroFacadeFactory;

public class SugestaoGrupoParceiroFacadeFactory implements ISugestaoGrupoParceiroFacadeFactory {

    public ISugestaoGrupoParceiroFacade create(long idSugestaoVenda) throws Exception {
        return new SugestaoGrupoParceiroFacade(idSugestaoVenda);
    }

}
