/*
 * Grid listener typed to ProdutoConcorrenteTO rows; it adds no methods of its own to
 * ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.listener;

import com.dorrotec.sim3g.modulo.produto.api.produtoconcorrente.to.ProdutoConcorrenteTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IProdutoConcorrenteListener extends ISlickGridListener<ProdutoConcorrenteTO> {

}
