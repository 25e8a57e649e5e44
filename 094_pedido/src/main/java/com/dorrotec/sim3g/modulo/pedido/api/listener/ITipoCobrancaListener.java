/*
 * Grid listener for TipoCobrancaTO rows, adding no members to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.listener;

import com.dorrotec.sim3g.modulo.pedido.api.to.TipoCobrancaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoCobrancaListener extends ISlickGridListener<TipoCobrancaTO> {}
