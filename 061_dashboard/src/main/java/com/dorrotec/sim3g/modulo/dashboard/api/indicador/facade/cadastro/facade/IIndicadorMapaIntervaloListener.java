/*
 * Binds ISlickGridListener to IndicadorMapaIntervaloTO rows as its own named type, with no added
 * methods.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaIntervaloTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IIndicadorMapaIntervaloListener extends ISlickGridListener<IndicadorMapaIntervaloTO> {

}
