/*
 * Slick-grid listener typed to AgendaPrioridadeTO rows, adding one callback, atualizaItem, that
 * receives a single row.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.listener;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaPrioridadeTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAgendaPrioridadeListener extends ISlickGridListener<AgendaPrioridadeTO> {

	void atualizaItem(AgendaPrioridadeTO agendaPrioridadeTO);

}
