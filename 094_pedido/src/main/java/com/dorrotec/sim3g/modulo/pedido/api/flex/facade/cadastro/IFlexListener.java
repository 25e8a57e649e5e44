/*
 * Grid listener typed to FlexTO rows. It adds nothing to the base slick-grid callbacks.
 */
package com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro;

import com.dorrotec.sim3g.modulo.pedido.api.flex.facade.cadastro.to.FlexTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IFlexListener extends ISlickGridListener<FlexTO> {

}
