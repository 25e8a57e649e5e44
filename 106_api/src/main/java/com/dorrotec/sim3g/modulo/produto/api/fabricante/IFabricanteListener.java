/*
 * A grid listener type for manufacturer rows, FabricanteTO.
 */
package com.dorrotec.sim3g.modulo.produto.api.fabricante;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IFabricanteListener extends ISlickGridListener<FabricanteTO> {
	
}
