/*
 * Narrows ISlickGridListener to GrupoUsuarioTO rows and adds no methods of its own, so
 * implementers receive only the inherited callbacks.
 */
package com.dorrotec.sim3g.modulo.usuario.api.grupousuario.listener;

import com.dorrotec.sim3g.modulo.usuario.api.grupousuario.to.GrupoUsuarioTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IGrupoUsuarioListener extends ISlickGridListener<GrupoUsuarioTO>{

}
