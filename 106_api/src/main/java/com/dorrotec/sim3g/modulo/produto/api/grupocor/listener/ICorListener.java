/*
 * A grid listener type for color rows; IGrupoCorFacade exposes it through getEventDelegatorCor.
 */
package com.dorrotec.sim3g.modulo.produto.api.grupocor.listener;

import com.dorrotec.sim3g.modulo.produto.api.grupocor.to.CorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ICorListener extends ISlickGridListener<CorTO> {
	
}
