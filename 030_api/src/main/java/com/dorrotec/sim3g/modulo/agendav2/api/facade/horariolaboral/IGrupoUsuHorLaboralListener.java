/*
 * Grid listener for user-group schedule links; it adds nothing to the inherited grid callbacks.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.sim3g.modulo.agendav2.api.to.GrupoUsuHorLaboralTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IGrupoUsuHorLaboralListener extends ISlickGridListener<GrupoUsuHorLaboralTO> {
}
