/*
 * Slick-grid listener contract typed to AgendaClassTO rows; it declares nothing beyond what it
 * inherits.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.listener;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaClassTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAgendaClassificacaoListener
		extends
		ISlickGridListener<AgendaClassTO> {

}
