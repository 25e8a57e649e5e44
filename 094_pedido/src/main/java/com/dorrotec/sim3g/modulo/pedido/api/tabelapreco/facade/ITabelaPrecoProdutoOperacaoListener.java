/*
 * Listener for ITabelaPrecoProdutoOperacaoFacade that adds nothing to ISlickGridListener over
 * TabelaPrecoProdutoOperacaoTO.
 */
package com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.facade;

import com.dorrotec.sim3g.modulo.pedido.api.tabelapreco.to.TabelaPrecoProdutoOperacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITabelaPrecoProdutoOperacaoListener extends ISlickGridListener<TabelaPrecoProdutoOperacaoTO> {

}
