/*
 * Narrows ISlickGridListener to IdiomaTO rows, adding no methods; IIdiomaFacade's delegator is
 * typed on it.
 */
package com.dorrotec.sim3g.modulo.usuario.api.listener;

import com.dorrotec.sim3g.modulo.usuario.api.to.IdiomaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IIdiomaListener extends ISlickGridListener<IdiomaTO> {

}
