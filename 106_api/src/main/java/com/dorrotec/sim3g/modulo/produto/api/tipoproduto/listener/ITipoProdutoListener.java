/*
 * Product-type listener that adds nothing itself and only fixes the ISlickGridListener row type to
 * TipoProdutoTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.tipoproduto.listener;

import com.dorrotec.sim3g.modulo.produto.api.tipoproduto.to.TipoProdutoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoProdutoListener extends ISlickGridListener<TipoProdutoTO>{
	
}
