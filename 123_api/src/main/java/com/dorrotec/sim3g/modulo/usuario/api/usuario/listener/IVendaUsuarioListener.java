/*
 * Slick grid listener typed on UsuarioTO rows, declaring nothing beyond ISlickGridListener itself.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.listener;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.UsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IVendaUsuarioListener extends ISlickGridListener<UsuarioTO> {
}
