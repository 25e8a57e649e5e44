/*
 * Slick grid listener whose rows are UsuarioTelefoneTO; it only fixes ISlickGridListener's row
 * type.
 */
package com.dorrotec.sim3g.modulo.usuario.api.usuario.facade.telefone;

import com.dorrotec.sim3g.modulo.usuario.api.usuario.to.telefone.UsuarioTelefoneTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IUsuarioTelefoneListener extends ISlickGridListener<UsuarioTelefoneTO> {
}
