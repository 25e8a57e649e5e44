/*
 * Callback contract for the block listing: one method takes a full BloqueioTO list, the other a
 * single item.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.visao360.bloqueio.facade;

import com.dorrotec.sim3g.modulo.parceiro.api.to.BloqueioTO;

import java.util.List;

public interface IVisao360BloqueioListagemFacadeListener {

    public void atualizaResultadoPesquisa(List<BloqueioTO> lista);

    public void atualizaItem(BloqueioTO bloqueioTO);

}
