/*
 * A grid listener type for product group rows, GrupoProdutoTO, which IGrupoProdutoFacade exposes
 * through its event delegator.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupoproduto.listener;

import com.dorrotec.sim3g.modulo.produto.api.grupoproduto.to.GrupoProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IGrupoProdutoListener extends ISlickGridListener<GrupoProdutoTO> {
}
