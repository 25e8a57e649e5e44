/*
 * Grid listener for TipoAprovacaoUsuarioTO rows, adding no members to ISlickGridListener.
 */
package com.dorrotec.sim3g.modulo.pedido.api.listener;

import com.dorrotec.sim3g.modulo.pedido.api.to.TipoAprovacaoUsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoAprovacaoUsuarioListener extends ISlickGridListener<TipoAprovacaoUsuarioTO> {}
