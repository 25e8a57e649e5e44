/*
 * Slick-grid listener contract typed to AgendaTempLembreteTO rows, with no members of its own.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.listener;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaTempLembreteTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAgendaTempoLembreteListener extends ISlickGridListener<AgendaTempLembreteTO> {

}
