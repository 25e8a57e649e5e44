/*
 * Declares no methods of its own. Every callback comes from ISlickGridListener, typed to
 * AgendaSituacaoTO rows.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.facade;

import com.dorrotec.sim3g.modulo.agendav2.api.to.AgendaSituacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IAgendaSituacaoListener extends ISlickGridListener<AgendaSituacaoTO> {

}
