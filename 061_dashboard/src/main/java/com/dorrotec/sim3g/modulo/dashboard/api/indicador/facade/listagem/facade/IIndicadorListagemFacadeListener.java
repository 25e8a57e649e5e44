package com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.facade;

import com.dorrotec.sim3g.modulo.dashboard.api.indicador.facade.listagem.to.IndicadorListagemTO;
import com.dorrotec.util.api.slickgrid.listener.ISlickGridListener;

/**
 * Listener da listagem de indicadores.
 * 
 */
public interface IIndicadorListagemFacadeListener extends ISlickGridListener<IndicadorListagemTO> {

}
