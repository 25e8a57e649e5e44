/*
 * Grid listener for user schedule links; it adds nothing to the inherited grid callbacks.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.sim3g.modulo.agendav2.api.to.UsuarioHorarioLaboralTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IUsuarioHorarioLaboralListener extends ISlickGridListener<UsuarioHorarioLaboralTO> {
}
