/*
 * Slick-grid listener contract typed to TipoDataComemorativaTO rows, with no members beyond the
 * inherited ones.
 */
package com.dorrotec.sim3g.modulo.agendav2.api.listener;

import com.dorrotec.sim3g.modulo.agendav2.api.to.TipoDataComemorativaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoDataComemorativaListener
		extends
		ISlickGridListener<TipoDataComemorativaTO> {

}
