/*
 * Slick grid listener whose rows are UsuarioEmailTO; it only fixes ISlickGridListener's row type.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.email;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.email.UsuarioEmailTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IUsuarioEmailListener extends ISlickGridListener<UsuarioEmailTO> {
}
