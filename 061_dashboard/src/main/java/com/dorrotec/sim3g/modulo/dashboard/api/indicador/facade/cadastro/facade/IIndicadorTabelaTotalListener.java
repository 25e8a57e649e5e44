/*
 * Types ISlickGridListener to IndicadorTabelaTotalTO rows under its own name, declaring nothing
 * beyond what it inherits.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTabelaTotalTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IIndicadorTabelaTotalListener extends ISlickGridListener<IndicadorTabelaTotalTO> {

}
