/*
 * Fixes the generic ISlickGridListener type to UsuarioLocalTO and adds no methods here.
 */
package com.dorrotec.sim3g.modulo.parceiro.api.local.listener;

import com.dorrotec.sim3g.modulo.parceiro.api.local.to.UsuarioLocalTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IUsuarioLocalListener extends ISlickGridListener<UsuarioLocalTO> {
}
