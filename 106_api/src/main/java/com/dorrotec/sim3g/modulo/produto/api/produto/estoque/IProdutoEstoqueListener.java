/*
 * Grid listener for a product's stock rows, typed to ProdutoEstoqueTO, adding no methods of its
 * own.
 */
package com.dorrotec.sim3g.modulo.produto.api.produto.estoque;

import com.dorrotec.sim3g.modulo.produto.api.produto.estoque.to.ProdutoEstoqueTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProdutoEstoqueListener extends ISlickGridListener<ProdutoEstoqueTO> {

}
