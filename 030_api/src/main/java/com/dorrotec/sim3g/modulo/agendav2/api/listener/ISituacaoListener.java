/*
 * Slick-grid listener contract typed to AgendaSitTO rows, declaring no extra members.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.listener;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSitTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ISituacaoListener extends ISlickGridListener<AgendaSitTO> {

}
