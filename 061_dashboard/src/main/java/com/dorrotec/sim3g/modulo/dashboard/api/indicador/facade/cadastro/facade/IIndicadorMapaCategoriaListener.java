/*
 * Declares a grid listener contract for IndicadorMapaCategoriaTO rows. It takes its methods from
 * ISlickGridListener and adds none of its own.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorMapaCategoriaTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IIndicadorMapaCategoriaListener extends ISlickGridListener<IndicadorMapaCategoriaTO> {

}
