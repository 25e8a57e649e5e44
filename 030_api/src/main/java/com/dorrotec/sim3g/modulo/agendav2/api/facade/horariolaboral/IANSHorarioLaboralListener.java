package com.dorrotec.sim3g.modulo.agendav2.api.facade.horariolaboral;

import com.dorrotec.sim3g.modulo.agendav2.api.to.ANSHorarioLaboralTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Representa o grid de ANS que estão vinculados ao Horario Laboral
 */
public interface IANSHorarioLaboralListener extends ISlickGridListener<ANSHorarioLaboralTO> {
}
