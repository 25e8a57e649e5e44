/*
 * Slick-grid listener typed to TipoServicoTO rows, adding no members of its own.
 */
package com.dorrotec.sim3g.modulo.agricolav2.api.tipoServico.listener;

import com.dorrotec.sim3g.modulo.agricolav2.api.to.TipoServicoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoServicoListener  extends ISlickGridListener<TipoServicoTO> {

}
