/*
 * Grid listener typed to FiltroCorTO that adds no methods;
 * IIndicadorFacade.getIndicadorFiltroCorEventDelegator is typed to it.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.FiltroCorTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IIndicadorFiltroCorListener extends ISlickGridListener<FiltroCorTO> {

}
