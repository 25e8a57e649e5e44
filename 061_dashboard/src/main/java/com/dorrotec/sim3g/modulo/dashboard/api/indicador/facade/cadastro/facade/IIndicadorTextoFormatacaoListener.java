/*
 * Gives ISlickGridListener typed to IndicadorTextoFormatacaoTO its own interface name, with no
 * members of its own.
 */
package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.cadastro.to.IndicadorTextoFormatacaoTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

public interface IIndicadorTextoFormatacaoListener extends ISlickGridListener<IndicadorTextoFormatacaoTO> {

}
