/*
 * Listener for pick-list facade events, which adds no methods and only fixes the SlickGrid row
 * type to CatalogoPickListTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.catalogo.facade;

import com.dorrotec.sim3g.modulo.produto.api.bo.produto.to.CatalogoPickListTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;


public interface IProdutoCatalogoPickListFacadeListener extends ISlickGridListener<CatalogoPickListTO> {

}
