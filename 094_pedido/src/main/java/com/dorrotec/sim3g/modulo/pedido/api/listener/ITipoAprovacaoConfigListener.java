/*
 * Grid listener for TipoAprovacaoConfigTO rows, adding no members to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.listener;

import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoConfigTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoAprovacaoConfigListener extends ISlickGridListener<TipoAprovacaoConfigTO> {}
