/*
 * A grid listener type for color group rows, used by the main getEventDelegator of
 * IGrupoCorFacade.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupocor.listener;

import com.dorrotec.sim3g.modulo.produto.api.grupocor.to.GrupoCorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IGrupoCorListener extends ISlickGridListener<GrupoCorTO> {
	
}
