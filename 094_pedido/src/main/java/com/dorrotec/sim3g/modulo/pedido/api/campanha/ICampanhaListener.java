/*
 * SlickGrid listener typed to CampanhaTO rows, adding no methods.
 */
package com.dorrotec.sim3g.modulo.pedido.api.campanha;

import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICampanhaListener extends ISlickGridListener<CampanhaTO> {

}
