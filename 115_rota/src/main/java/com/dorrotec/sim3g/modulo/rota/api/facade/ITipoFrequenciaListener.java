/*
 * Adds nothing to ISlickGridListener and only fixes the grid row type to TipoFrequenciaTO.
 */
package com.dorrotec.sim3g.modulo.rota.api.facade;

import com.dorrotec.sim3g.modulo.rota.api.to.TipoFrequenciaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface ITipoFrequenciaListener extends ISlickGridListener<TipoFrequenciaTO> {

}
