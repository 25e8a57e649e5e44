/*
 * Grid listener narrowed to UnidadeMedidaTO rows; it adds no members of its own.
 */
package com.dorrotec.sim3g.modulo.produto.api.unidademedida.facade;

import com.dorrotec.sim3g.modulo.produto.api.unidademedida.to.UnidadeMedidaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IUnidadeMedidaListener extends ISlickGridListener<UnidadeMedidaTO> {
	
}
