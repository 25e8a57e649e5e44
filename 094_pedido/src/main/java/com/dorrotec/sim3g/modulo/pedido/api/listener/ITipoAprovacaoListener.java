/*
 * Grid listener for TipoAprovacaoTO rows, adding no members to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.listener;

import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoAprovacaoListener extends ISlickGridListener<TipoAprovacaoTO> {}
